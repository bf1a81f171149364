package unnamed

import java.util.TreeMap
import androidx.sqlite.db.SupportSQLiteDatabase

class TableInfo(val name: String, val columns: Map<String, ColumnInfo>, foreignKeys: Set<ForeignKey>, val indices: Set<IndexInfo2>?) {
    val foreignKeys: Set<ForeignKey> = foreignKeys

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TableInfo) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (columns != other.columns) {
            return false
        }
        if (foreignKeys != other.foreignKeys) {
            return false
        }
        // 任一方未读取到索引时不比较索引
        val otherIndices = other.indices
        if (indices != null && otherIndices != null) {
            return indices == otherIndices
        }
        // Example: matching name, columns and keys, with one side's indices null and the other
        // holding two indices, returns true.
        return true
    }

    /**
     * Indices are left out because equals may ignore them. Two tables that are equal while one has
     * null indices must still hash the same, and the three fields used here are compared in every
     * equals call.
     */
    override fun hashCode(): Int {
        return (((name.hashCode() * 31) + columns.hashCode()) * 31) + foreignKeys.hashCode()
    }

    override fun toString(): String {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices=" + indices + "}"
    }

    companion object {
        @JvmStatic
        fun read(database: SupportSQLiteDatabase, tableName: String): TableInfo{
            // Read columns
            val columns: Map<String, ColumnInfo> = database.query("PRAGMA table_info(`$tableName`)").use {
                // A cursor reporting no columns yields an empty map instead of looking up column
                // indexes.
                if (it.columnCount <= 0) {
                    mapOf<String, ColumnInfo>()
                }else{
                    val nameIndex = it.getColumnIndex("name")
                    val typeIndex = it.getColumnIndex("type")
                    val notNullIndex = it.getColumnIndex("notnull")
                    val pkIndex = it.getColumnIndex("pk")
                    val defaultValueIndex = it.getColumnIndex("dflt_value")
                    buildMap<String, ColumnInfo> {
                        while (it.moveToNext()) {
                            val name: String = it.getString(nameIndex)
                            val type: String = it.getString(typeIndex)
                            val notNull = it.getInt(notNullIndex) != 0
                            val primaryKeyPosition = it.getInt(pkIndex)
                            val defaultValue = it.getString(defaultValueIndex)
                            // Entries are keyed by column name. pk is the column's position in the
                            // primary key, or 0 when the column is not part of it.
                            put(name, ColumnInfo(name, primaryKeyPosition, type, defaultValue, 2, notNull))
                        }
                    }
                }
            }
            // Read foreign keys
            val foreignKeys: Set<ForeignKey> = database.query("PRAGMA foreign_key_list(`$tableName`)").use {
                val idColumnIndex = it.getColumnIndex("id")
                val seqColumnIndex = it.getColumnIndex("seq")
                val tableColumnIndex = it.getColumnIndex("table")
                val onDeleteColumnIndex = it.getColumnIndex("on_delete")
                val onUpdateColumnIndex = it.getColumnIndex("on_update")
                val fromColumnIndex = it.getColumnIndex("from")
                val toColumnIndex = it.getColumnIndex("to")
                // Collects one ForeignKeyColumn per row and sorts them by ForeignKeyColumn's own
                // ordering, which fixes the column order inside each key.
                val ordered = buildList<ForeignKeyColumn> {
                    while (it.moveToNext()) {
                        val id: Int = it.getInt(idColumnIndex)
                        val seq: Int = it.getInt(seqColumnIndex)
                        val from: String = it.getString(fromColumnIndex)
                        val to: String = it.getString(toColumnIndex)
                        add(ForeignKeyColumn(id, seq, from, to))
                    }
                }.sorted()
                // The first loop left the cursor past the last row. Rewinding to -1 lets the
                // second loop read every row again; without it no ForeignKey would be built.
                it.moveToPosition(-1)
                buildSet<ForeignKey> {
                    while (it.moveToNext()) {
                        // A multi-column key has one row per column, and only its seq 0 row
                        // creates a ForeignKey from all entries sharing that id. Example: rows (id
                        // 0, seq 0, a to x) and (id 0, seq 1, b to y) give one key with columns
                        // [a, b] and references [x, y] when the sort places seq 0 first.
                        if (it.getInt(seqColumnIndex) == 0) {
                            val foreignKeyId = it.getInt(idColumnIndex)
                            val columnsInFk = mutableListOf<String>()
                            val referenceColumnInFk = mutableListOf<String>()
                            ordered.filter {
                                it.id == foreignKeyId
                            }.forEach {
                                columnsInFk.add(it.from)
                                referenceColumnInFk.add(it.to)
                            }
                            val refTable: String = it.getString(tableColumnIndex)
                            val onDelete: String = it.getString(onDeleteColumnIndex)
                            val onUpdate: String = it.getString(onUpdateColumnIndex)
                            add(ForeignKey(refTable, onDelete, columnsInFk, referenceColumnInFk, onUpdate))
                        } else {
                            continue
                        }
                    }
                }
            }
            // Read indices
            val indices: Set<IndexInfo2>? = database.query("PRAGMA index_list(`$tableName`)").use {cursor2 ->
                val nameColumnIndex = cursor2.getColumnIndex("name")
                val originColumnIndex = cursor2.getColumnIndex("origin")
                val uniqueColumnIndex = cursor2.getColumnIndex("unique")
                // If the cursor lacks any needed column, indices become null and equals then skips
                // them.
                if (nameColumnIndex == -1 || originColumnIndex == -1 || uniqueColumnIndex == -1) {
                    null
                } else {
                    buildSet<IndexInfo2> {
                        while (cursor2.moveToNext()) {
                            // Only origin c rows, indices made by CREATE INDEX, are kept. Those
                            // SQLite creates for UNIQUE or PRIMARY KEY constraints are skipped.
                            if ("c" != cursor2.getString(originColumnIndex)) {
                                continue
                            } else {
                                val indexName: String = cursor2.getString(nameColumnIndex)
                                val unique = cursor2.getInt(uniqueColumnIndex) == 1
                                // 任一索引读取失败时整体不返回索引
                                val indexInfo = readIndexInfo(database, indexName, unique) ?: return@use null
                                add(indexInfo)
                            }
                        }
                    }
                }
            }
            return TableInfo(tableName, columns, foreignKeys, indices)
        }
    }
}
private fun readIndexInfo(database: SupportSQLiteDatabase, indexName: String, isUnique: Boolean): IndexInfo2? {
    val CID_COLUMN_NAME = "cid"
    val INDEX_INFO_PRAGMA_STATEMENT = "PRAGMA index_xinfo(`$indexName`)"
    val INDEX_INFO_SEQNO_COLUMN_NAME = "seqno"
    val INDEX_INFO_COLUMN_NAME = "name"
    val INDEX_INFO_DESC_COLUMN_NAME = "desc"
    return database.query(INDEX_INFO_PRAGMA_STATEMENT).use {
        val seqnoColumnIndex = it.getColumnIndex(INDEX_INFO_SEQNO_COLUMN_NAME)
        val cidColumnIndex = it.getColumnIndex(CID_COLUMN_NAME)
        val nameColumnIndex = it.getColumnIndex(INDEX_INFO_COLUMN_NAME)
        val descColumnIndex = it.getColumnIndex(INDEX_INFO_DESC_COLUMN_NAME)
        if (seqnoColumnIndex == -1 || cidColumnIndex == -1 || nameColumnIndex == -1 || descColumnIndex == -1) {
           null
        } else {
            // TreeMaps keyed by seqno return columns and orders by position in the index, whatever
            // the row order. Example: rows (seqno 1, b) and (seqno 0, a) give columns [a, b].
            val columnsMap = TreeMap<Int, String>()
            val ordersMap = TreeMap<Int, String>()
            while (it.moveToNext()) {
                // Rows with a negative cid, meaning the rowid or an expression, are skipped, so
                // only named table columns enter the index.
                if (it.getInt(cidColumnIndex) >= 0) {
                    val seqno = it.getInt(seqnoColumnIndex)
                    val columnName: String = it.getString(nameColumnIndex)
                    // A positive desc flag marks a descending key column; anything else is
                    // recorded as ASC.
                    val desc = if (it.getInt(descColumnIndex) > 0) "DESC" else "ASC"
                    columnsMap.put(seqno, columnName)
                    ordersMap.put(seqno, desc)
                } else {
                    continue
                }
            }
            val columns = columnsMap.values.toList()
            val orders = ordersMap.values.toList()
            IndexInfo2(
                    indexName, isUnique, columns, orders
            )
        }
    }
}
