/*
 * Turns a change into the set of observed table names it touches and passes any non-empty set to
 * the database's collectTables. Ids and names are parallel arrays. notifyInvalidated matches by
 * id, and notifyTablesChanged matches names without regard to case. Both reuse the prebuilt
 * one-name set when a single table is observed and build a new set otherwise.
 */
package unnamed;

import kotlin.text.StringsKt;

import kotlin.collections.EmptySet;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class TableObserver2 {
    public final TableQuery database;
    public final int[] tableIds;
    public final String[] tableNames;
    public final Set observedTables;

    public TableObserver2(TableQuery database, int[] tableIds, String[] tableNames) {
        this.database = database;
        this.tableIds = tableIds;
        this.tableNames = tableNames;
        // Prebuilt set holding the first name, or empty when there are no names, so the one-table
        // case needs no new set.
        this.observedTables = ((tableNames.length == 0 ? 1 : 0) ^ 1) != 0 ? CoroutineDispatchers.setOf(tableNames[0]) : EmptySet.INSTANCE;
        // Position i of the id array names the same table as position i of the name array, so
        // their lengths must match; a mismatch throws once the set is built.
        if (tableIds.length != tableNames.length) {
            throw new IllegalStateException("Check failed.".toString());
        }
    }

    public final void notifyInvalidated(Set invalidatedTablesIds) {
        Intrinsics.checkNotNullParameter(invalidatedTablesIds, "invalidatedTablesIds");
        int[] ids = this.tableIds;
        int idsLength = ids.length;
        Set result = EmptySet.INSTANCE;
        if (idsLength != 0) {
            int index = 0;
            if (idsLength != 1) {
                ArrayListBuilder builder = new ArrayListBuilder();
                int idsLength1 = ids.length;
                int tableIndex = 0;
                // Ids and names advance together, so a match at position i adds the name at i: ids
                // [3, 7], names [a, b] and invalidated {7} give {b}.
                while (index < idsLength1) {
                    int tableId = ids[index];
                    int nextTableIndex = tableIndex + 1;
                    if (invalidatedTablesIds.contains(tableId)) {
                        builder.add(this.tableNames[tableIndex]);
                    }
                    index++;
                    tableIndex = nextTableIndex;
                }
                result = CoroutineDispatchers.toSet(builder);
            } else if (invalidatedTablesIds.contains(ids[0])) {
                result = this.observedTables;
            }
        }
        // An empty result sends nothing to the database; the same holds in notifyTablesChanged.
        if (!result.isEmpty()) {
            this.database.collectTables(result);
        }
    }

    public final void notifyTablesChanged(String[] tables) {
        String[] names = this.tableNames;
        int length = names.length;
        Set result = EmptySet.INSTANCE;
        if (length != 0) {
            if (length == 1) {
                for (String table : tables) {
                    // The single-table case stops at the first match.
                    if (StringsKt.equals(table, names[0], true)) {
                        result = this.observedTables;
                        break;
                    }
                }
            } else {
                ArrayListBuilder builder = new ArrayListBuilder();
                for (String table : tables) {
                    for (String name : names) {
                        // Case is ignored, and the stored spelling of the name is added, not the
                        // one passed in.
                        if (StringsKt.equals(name, table, true)) {
                            builder.add(name);
                        }
                    }
                }
                result = CoroutineDispatchers.toSet(builder);
            }
        }
        if (!result.isEmpty()) {
            this.database.collectTables(result);
        }
    }
}
