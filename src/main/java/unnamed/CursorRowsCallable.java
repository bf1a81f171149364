/*
 * Runs a Room query on the database held by an AiCommentDao and maps every cursor row into an
 * AiSearchHistory, returning them as a list. call() is the Callable entry point and delegates to
 * queryRows(). Both methods bracket their work with the NBS instrumentation pre and suf hooks, so
 * those hooks nest. Column positions are looked up by name once, then each row is read by
 * position. The cursor is closed and the statement released in a finally block, whether mapping
 * succeeds or throws.
 */
package unnamed;

import android.database.Cursor;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class CursorRowsCallable implements Callable {
    /**
     * DAO whose database field gives the database the query runs against.
     */
    final AiCommentDao this$0;
    /**
     * Bound query to execute. queryRows releases it in its finally block, so this callable is
     * responsible for it once constructed.
     */
    final RoomSQLiteQuery val$_statement;
    /**
     * Handler object for the NBS instrumentation. Being transient, it is skipped by Java
     * serialization.
     */
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    public CursorRowsCallable(AiCommentDao aiCommentDao, RoomSQLiteQuery statement) {
        this.this$0 = aiCommentDao;
        this.val$_statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        NBSRunnableInstrumentation.preRunMethod(this);
        List<AiSearchHistory> queryRows = queryRows();
        NBSRunnableInstrumentation.sufRunMethod(this);
        return queryRows;
    }

    public List<AiSearchHistory> queryRows() throws Exception {
        NBSRunnableInstrumentation.preRunMethod(this);
        // maySort is false and no cancellation signal is passed. The cursor returned here must be
        // closed, which the finally block does.
        Cursor runQuery = DBUtil.query(this.this$0.database, this.val$_statement, false, null);
        try {
            // getColumnIndexOrThrow throws if the result lacks any named column, and the finally
            // block still closes the cursor and releases the statement.
            int columnIndexOf = CursorUtil.getColumnIndexOrThrow(runQuery, "id");
            int columnIndexOf2 = CursorUtil.getColumnIndexOrThrow(runQuery, "query");
            int columnIndexOf3 = CursorUtil.getColumnIndexOrThrow(runQuery, "start_time");
            int columnIndexOf4 = CursorUtil.getColumnIndexOrThrow(runQuery, "req_id");
            int columnIndexOf5 = CursorUtil.getColumnIndexOrThrow(runQuery, "cp_session_id");
            int columnIndexOf6 = CursorUtil.getColumnIndexOrThrow(runQuery, "weather_data");
            int columnIndexOf7 = CursorUtil.getColumnIndexOrThrow(runQuery, "is_support_ppt");
            int columnIndexOf8 = CursorUtil.getColumnIndexOrThrow(runQuery, "llm_info");
            int columnIndexOf9 = CursorUtil.getColumnIndexOrThrow(runQuery, "nami_pic");
            int columnIndexOf10 = CursorUtil.getColumnIndexOrThrow(runQuery, "pic_risk_pass_result");
            int columnIndexOf11 = CursorUtil.getColumnIndexOrThrow(runQuery, "think");
            int columnIndexOf12 = CursorUtil.getColumnIndexOrThrow(runQuery, "answer");
            int columnIndexOf13 = CursorUtil.getColumnIndexOrThrow(runQuery, "outline");
            int columnIndexOf14 = CursorUtil.getColumnIndexOrThrow(runQuery, "refer");
            int columnIndexOf15 = CursorUtil.getColumnIndexOrThrow(runQuery, "feedback_state");
            int columnIndexOf16 = CursorUtil.getColumnIndexOrThrow(runQuery, "version_code");
            int columnIndexOf17 = CursorUtil.getColumnIndexOrThrow(runQuery, "b_req_id");
            // The numbered json_, str_ and int_ columns feed the last constructor arguments in the
            // same order they are looked up.
            int columnIndexOf18 = CursorUtil.getColumnIndexOrThrow(runQuery, "json_1");
            int columnIndexOf19 = CursorUtil.getColumnIndexOrThrow(runQuery, "json_2");
            int columnIndexOf20 = CursorUtil.getColumnIndexOrThrow(runQuery, "json_3");
            int columnIndexOf21 = CursorUtil.getColumnIndexOrThrow(runQuery, "json_4");
            int columnIndexOf22 = CursorUtil.getColumnIndexOrThrow(runQuery, "json_5");
            int columnIndexOf23 = CursorUtil.getColumnIndexOrThrow(runQuery, "str_1");
            int columnIndexOf24 = CursorUtil.getColumnIndexOrThrow(runQuery, "str_2");
            int columnIndexOf25 = CursorUtil.getColumnIndexOrThrow(runQuery, "str_3");
            int columnIndexOf26 = CursorUtil.getColumnIndexOrThrow(runQuery, "str_4");
            int columnIndexOf27 = CursorUtil.getColumnIndexOrThrow(runQuery, "str_5");
            int columnIndexOf28 = CursorUtil.getColumnIndexOrThrow(runQuery, "int_1");
            int columnIndexOf29 = CursorUtil.getColumnIndexOrThrow(runQuery, "int_2");
            int columnIndexOf30 = CursorUtil.getColumnIndexOrThrow(runQuery, "int_3");
            int columnIndexOf31 = CursorUtil.getColumnIndexOrThrow(runQuery, "int_4");
            int columnIndexOf32 = CursorUtil.getColumnIndexOrThrow(runQuery, "int_5");
            // The list is pre-sized to the row count. A query with no rows returns an empty list,
            // not null.
            ArrayList arrayList = new ArrayList(runQuery.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one and
            // the loop ends after the last row.
            while (runQuery.moveToNext()) {
                // Arguments follow the column lookup order above. id, start_time and version_code
                // are read with no null check. Every other text column maps SQL NULL to null.
                // is_support_ppt becomes null on NULL, otherwise true for any nonzero int (2 gives
                // true, 0 gives false). The int_ slots become boxed Integers, or null on NULL.
                arrayList.add(new AiSearchHistory(runQuery.getLong(columnIndexOf), runQuery.isNull(columnIndexOf2) ? null : runQuery.getString(columnIndexOf2), runQuery.getLong(columnIndexOf3), runQuery.isNull(columnIndexOf4) ? null : runQuery.getString(columnIndexOf4), runQuery.isNull(columnIndexOf5) ? null : runQuery.getString(columnIndexOf5), runQuery.isNull(columnIndexOf6) ? null : runQuery.getString(columnIndexOf6), runQuery.isNull(columnIndexOf7) ? null : Integer.valueOf(runQuery.getInt(columnIndexOf7)) == null ? null : Boolean.valueOf(runQuery.getInt(columnIndexOf7) != 0), runQuery.isNull(columnIndexOf8) ? null : runQuery.getString(columnIndexOf8), runQuery.isNull(columnIndexOf9) ? null : runQuery.getString(columnIndexOf9), runQuery.isNull(columnIndexOf10) ? null : runQuery.getString(columnIndexOf10), runQuery.isNull(columnIndexOf11) ? null : runQuery.getString(columnIndexOf11), runQuery.isNull(columnIndexOf12) ? null : runQuery.getString(columnIndexOf12), runQuery.isNull(columnIndexOf13) ? null : runQuery.getString(columnIndexOf13), runQuery.isNull(columnIndexOf14) ? null : runQuery.getString(columnIndexOf14), runQuery.isNull(columnIndexOf15) ? null : runQuery.getString(columnIndexOf15), runQuery.getInt(columnIndexOf16), runQuery.isNull(columnIndexOf17) ? null : runQuery.getString(columnIndexOf17), runQuery.isNull(columnIndexOf18) ? null : runQuery.getString(columnIndexOf18), runQuery.isNull(columnIndexOf19) ? null : runQuery.getString(columnIndexOf19), runQuery.isNull(columnIndexOf20) ? null : runQuery.getString(columnIndexOf20), runQuery.isNull(columnIndexOf21) ? null : runQuery.getString(columnIndexOf21), runQuery.isNull(columnIndexOf22) ? null : runQuery.getString(columnIndexOf22), runQuery.isNull(columnIndexOf23) ? null : runQuery.getString(columnIndexOf23), runQuery.isNull(columnIndexOf24) ? null : runQuery.getString(columnIndexOf24), runQuery.isNull(columnIndexOf25) ? null : runQuery.getString(columnIndexOf25), runQuery.isNull(columnIndexOf26) ? null : runQuery.getString(columnIndexOf26), runQuery.isNull(columnIndexOf27) ? null : runQuery.getString(columnIndexOf27), runQuery.isNull(columnIndexOf28) ? null : Integer.valueOf(runQuery.getInt(columnIndexOf28)), runQuery.isNull(columnIndexOf29) ? null : Integer.valueOf(runQuery.getInt(columnIndexOf29)), runQuery.isNull(columnIndexOf30) ? null : Integer.valueOf(runQuery.getInt(columnIndexOf30)), runQuery.isNull(columnIndexOf31) ? null : Integer.valueOf(runQuery.getInt(columnIndexOf31)), runQuery.isNull(columnIndexOf32) ? null : Integer.valueOf(runQuery.getInt(columnIndexOf32))));
            }
            return arrayList;
        } finally {
            // The cleanup order is cursor first, then statement, then the instrumentation hook
            // that pairs with this method's preRunMethod.
            runQuery.close();
            // release() is Room's end-of-use call for an acquired RoomSQLiteQuery. The statement
            // is not touched after this.
            this.val$_statement.release();
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    }
}
