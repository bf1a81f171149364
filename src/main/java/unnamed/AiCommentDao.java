/*
 * Reads and writes the AI search history table through Room. Inserts go through the insertion
 * adapter, whose bind maps each AiSearchHistory field to its column in the order of the insert's
 * column list. Reads bind their arguments into acquired queries and either read the cursor here or
 * hand the query to a row loader. Updates and deletes share executeUpdate, which binds a value
 * list and runs the statement inside one transaction. Each call first checks that it is not being
 * made inside a suspending transaction.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO of the AI database's search_history table, built by AiDatabase_Impl. Rows map to
 * AiSearchHistory through CursorRowsCallable (lists) and ChatRecordLoader (one row); str_1 is the
 * key that groups the rows of one conversation.
 */
public final class AiCommentDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<AiSearchHistory> insertionAdapter;

    public AiCommentDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<AiSearchHistory>(database) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns a historyId of 0 into NULL, so SQLite assigns a new row id.
                // Any other id replaces the row with that id because of OR REPLACE. For example,
                // historyId 0 inserts a new row, while historyId 42 overwrites row 42. The 32
                // markers match bind indexes 1 to 32.
                return "INSERT OR REPLACE INTO `search_history` (`id`,`query`,`start_time`,`req_id`,`cp_session_id`,`weather_data`,`is_support_ppt`,`llm_info`,`nami_pic`,`pic_risk_pass_result`,`think`,`answer`,`outline`,`refer`,`feedback_state`,`version_code`,`b_req_id`,`json_1`,`json_2`,`json_3`,`json_4`,`json_5`,`str_1`,`str_2`,`str_3`,`str_4`,`str_5`,`int_1`,`int_2`,`int_3`,`int_4`,`int_5`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, AiSearchHistory entity) {
                // Index order here must follow the column list in createQuery: index 1 is id and
                // 32 is int_5. Shifting one field would move every later value into the wrong
                // column.
                statement.bindLong(1, entity.historyId);
                bindText(statement, 2, entity.query);
                statement.bindLong(3, entity.startTime);
                bindText(statement, 4, entity.reqId);
                bindText(statement, 5, entity.cpSessionId);
                bindText(statement, 6, entity.weatherData);
                // The Boolean is stored as 1 or 0, and null stays NULL, so an unknown flag is kept
                // apart from false.
                if (entity.isSupportPpt == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.isSupportPpt ? 1 : 0);
                }
                bindText(statement, 8, entity.llmInfo);
                bindText(statement, 9, entity.namiPic);
                bindText(statement, 10, entity.picRiskPassResult);
                bindText(statement, 11, entity.think);
                bindText(statement, 12, entity.answer);
                bindText(statement, 13, entity.outline);
                bindText(statement, 14, entity.refer);
                bindText(statement, 15, entity.feedbackState);
                statement.bindLong(16, entity.versionCode);
                bindText(statement, 17, entity.bReqId);
                bindText(statement, 18, entity.json1);
                bindText(statement, 19, entity.json2);
                bindText(statement, 20, entity.json3);
                bindText(statement, 21, entity.json4);
                bindText(statement, 22, entity.json5);
                bindText(statement, 23, entity.str1);
                bindText(statement, 24, entity.str2);
                bindText(statement, 25, entity.str3);
                bindText(statement, 26, entity.str4);
                bindText(statement, 27, entity.str5);
                // int1 to int5 are nullable. A null becomes SQL NULL rather than 0, and any other
                // value is unboxed and bound as a long.
                if (entity.int1 == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindLong(28, entity.int1);
                }
                if (entity.int2 == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindLong(29, entity.int2);
                }
                if (entity.int3 == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindLong(30, entity.int3);
                }
                if (entity.int4 == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindLong(31, entity.int4);
                }
                if (entity.int5 == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindLong(32, entity.int5);
                }
            }
        };
    }

    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * Builds the markers for an IN list. For example, 3 gives "?,?,?"; a count of 0 appends
     * nothing.
     */
    private static String placeholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(i == 0 ? "?" : ",?");
        }
        return sb.toString();
    }

    /**
     * Binds positionally from index 1: null as NULL, any Number as a long, so ids and strings
     * share one path, and anything else through toString. For example, ["x", 7L] binds "x" at 1
     * and 7 at 2.
     */
    private static void bindAll(SupportSQLiteStatement statement, List<?> values) {
        int index = 1;
        for (Object value : values) {
            if (value == null) {
                statement.bindNull(index);
            } else if (value instanceof Number) {
                statement.bindLong(index, ((Number) value).longValue());
            } else {
                statement.bindString(index, value.toString());
            }
            index++;
        }
    }

    private int executeUpdate(String sql, List<?> values) {
        // This is Room's guard against running this blocking call from inside a suspending
        // transaction.
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = database.compileStatement(sql);
        bindAll(statement, values);
        // The transaction starts after binding. setTransactionSuccessful is reached only if
        // executeUpdateDelete returns, so a statement that throws is rolled back by
        // endTransaction.
        database.beginTransaction();
        try {
            int count = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return count;
        } finally {
            database.endTransaction();
            // Closing is attempted even when the update throws. A failed close is swallowed so it
            // cannot replace the update's result or its exception.
            try {
                statement.close();
            } catch (Exception ignored) {
                // Nothing more to release.
            }
        }
    }

    public AiSearchHistory findChatRecordBy(long id) throws Exception {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM search_history WHERE id = ?", 1);
        query.bindLong(1, id);
        database.assertNotSuspendingTransaction();
        // ChatRecordLoader receives this DAO and the already bound query, and runs it to build the
        // record.
        return new ChatRecordLoader(this, query).loadRecord();
    }

    /** The rows of one conversation (same str_1), oldest first. */
    public List<AiSearchHistory> findChatHistoryBy(String key) throws Exception {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM search_history WHERE str_1 = ? ORDER BY start_time ASC", 1);
        // A null key is bound as NULL. Because "str_1 = NULL" is never true in SQL, this matches
        // no rows, so rows without a key are never returned here.
        if (key == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, key);
        }
        database.assertNotSuspendingTransaction();
        return new CursorRowsCallable(this, query).queryRows();
    }

    /**
     * The ids of the history page's rows, newest first: each row without a conversation key, and
     * the first row (earliest start_time) of each conversation, as the page lists them.
     */
    public List<Long> queryAll() {
        // The first part picks rows whose key is null or empty. The second picks, for each key,
        // the rows whose start_time equals that key's minimum, so two rows tied on the earliest
        // time both appear. UNION drops duplicate ids. For example, key A at times 5 and 9 plus
        // one keyless row returns the id of A at 5 and the keyless id, highest id first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM search_history WHERE str_1 IS NULL OR str_1 = '' "
                + "UNION SELECT id FROM search_history WHERE str_1 IS NOT NULL AND str_1 != '' AND start_time = ("
                + "SELECT MIN(start_time) FROM search_history sh2 WHERE sh2.str_1 = search_history.str_1) ORDER BY id DESC", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        try {
            List<Long> ids = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
            }
            return ids;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** The non-empty conversation keys (str_1) of the given rows. */
    public ArrayList queryKeysByIds(List ids) {
        // Both the marker count and acquire's argument count come from ids.size(). Each element is
        // cast to Number and bound as a long, in list order. DISTINCT reduces several rows of one
        // conversation to a single key.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT str_1 FROM search_history WHERE id IN (" + placeholders(ids.size()) + ") AND str_1 IS NOT NULL AND str_1 != ''", ids.size());
        int index = 1;
        for (Object id : ids) {
            query.bindLong(index++, ((Number) id).longValue());
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        try {
            ArrayList keys = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                keys.add(cursor.getString(0));
            }
            return keys;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** How many of the given rows there are (taken before the job deletes their conversations). */
    public int countByIds(List ids) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM search_history WHERE id IN (" + placeholders(ids.size()) + ")", ids.size());
        int index = 1;
        for (Object id : ids) {
            query.bindLong(index++, ((Number) id).longValue());
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        try {
            // COUNT(*) yields one row, and the 0 fallback covers a cursor that has none.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** Deletes every row of the given conversations (str_1). */
    public int deleteByKeys(List keys) {
        // Keys are bound as strings through bindAll, so two keys give "IN (?,?)" with each key at
        // its own index.
        return executeUpdate("DELETE FROM search_history WHERE str_1 IN (" + placeholders(keys.size()) + ")", keys);
    }

    public int updateOutline(long id, String outline) {
        List<Object> values = new ArrayList<>();
        values.add(outline);
        values.add(id);
        // The order of values follows the order of markers: outline binds at 1 and id at 2.
        return executeUpdate("UPDATE search_history SET outline = ? WHERE id = ?", values);
    }

    /** Writes an answer's images (nami_pic) and their risk-pass record (pic_risk_pass_result) into its row. */
    /** Writes only the answer's image risk record (pic_risk_pass_result) into its row. */
    public int updateRecord(long id, String picRiskPassResult) {
        List<Object> values = new ArrayList<>();
        values.add(picRiskPassResult);
        values.add(id);
        return executeUpdate("UPDATE search_history SET pic_risk_pass_result = ? WHERE id = ?", values);
    }

    /**
     * Both image columns are set by one statement in one transaction, so they change together or
     * not at all.
     */
    public int updateImages(long id, String namiPic, String picRiskPassResult) {
        List<Object> values = new ArrayList<>();
        values.add(namiPic);
        values.add(picRiskPassResult);
        values.add(id);
        return executeUpdate("UPDATE search_history SET nami_pic = ?, pic_risk_pass_result = ? WHERE id = ?", values);
    }
}
