/*
 * Loads one AiSearchHistory record from a prepared Room query, packaged as a Callable. call()
 * hands off to loadRecord, which runs the statement against the DAO's database and resolves every
 * column index up front. It then maps at most the first row, field by field, and closes the cursor
 * and releases the statement. NBS instrumentation hooks bracket both methods, so one call produces
 * two nested pairs of pre and suf hooks.
 */
package unnamed;

import android.database.Cursor;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class ChatRecordLoader implements Callable {
    /**
     * Handle used by the NBS instrumentation; transient keeps it out of Java serialization.
     */
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    /**
     * Prepared query owned by this loader: loadRecord releases it when done, so an instance serves
     * a single run.
     */
    final RoomSQLiteQuery statement;
    final AiCommentDao dao;

    public ChatRecordLoader(final AiCommentDao dao, final RoomSQLiteQuery roomsqlquery) {
        this.dao = dao;
        this.statement = roomsqlquery;
    }

    /**
     * Runs loadRecord between its own pre and suf instrumentation hooks and returns the mapped
     * record, or null.
     */
    @Override
    public Object call() throws Exception {
        NBSRunnableInstrumentation.preRunMethod(this);
        final AiSearchHistory history = this.loadRecord();
        NBSRunnableInstrumentation.sufRunMethod(this);
        return history;
    }

    // Reads the first row of the query result, or null when there is none.
    public AiSearchHistory loadRecord() throws Exception {
        NBSRunnableInstrumentation.preRunMethod(this);
        // false asks Room not to copy the cursor into memory, and null passes no cancellation
        // signal, so the raw cursor is read directly and must be closed in the finally block.
        final Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        AiSearchHistory history;
        try {
            // All 32 indexes are looked up before any row is read. A column missing from the
            // result throws IllegalArgumentException here, and the finally block still closes the
            // cursor and releases the statement.
            final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int queryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "query");
            final int startTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
            final int reqIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "req_id");
            final int cpSessionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cp_session_id");
            final int weatherDataColumn = CursorUtil.getColumnIndexOrThrow(cursor, "weather_data");
            final int isSupportPptColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_support_ppt");
            final int llmInfoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "llm_info");
            final int namiPicColumn = CursorUtil.getColumnIndexOrThrow(cursor, "nami_pic");
            final int picRiskPassResultColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pic_risk_pass_result");
            final int thinkColumn = CursorUtil.getColumnIndexOrThrow(cursor, "think");
            final int answerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "answer");
            final int outlineColumn = CursorUtil.getColumnIndexOrThrow(cursor, "outline");
            final int referColumn = CursorUtil.getColumnIndexOrThrow(cursor, "refer");
            final int feedbackStateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "feedback_state");
            final int versionCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "version_code");
            final int bReqIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "b_req_id");
            final int json1Column = CursorUtil.getColumnIndexOrThrow(cursor, "json_1");
            final int json2Column = CursorUtil.getColumnIndexOrThrow(cursor, "json_2");
            final int json3Column = CursorUtil.getColumnIndexOrThrow(cursor, "json_3");
            final int json4Column = CursorUtil.getColumnIndexOrThrow(cursor, "json_4");
            final int json5Column = CursorUtil.getColumnIndexOrThrow(cursor, "json_5");
            final int str1Column = CursorUtil.getColumnIndexOrThrow(cursor, "str_1");
            final int str2Column = CursorUtil.getColumnIndexOrThrow(cursor, "str_2");
            final int str3Column = CursorUtil.getColumnIndexOrThrow(cursor, "str_3");
            final int str4Column = CursorUtil.getColumnIndexOrThrow(cursor, "str_4");
            final int str5Column = CursorUtil.getColumnIndexOrThrow(cursor, "str_5");
            final int int1Column = CursorUtil.getColumnIndexOrThrow(cursor, "int_1");
            final int int2Column = CursorUtil.getColumnIndexOrThrow(cursor, "int_2");
            final int int3Column = CursorUtil.getColumnIndexOrThrow(cursor, "int_3");
            final int int4Column = CursorUtil.getColumnIndexOrThrow(cursor, "int_4");
            final int int5Column = CursorUtil.getColumnIndexOrThrow(cursor, "int_5");
            // history stays null when moveToFirst fails, which is the empty-result case; when
            // there are several rows, only the first is mapped.
            history = null;
            if (cursor.moveToFirst()) {
                // id, startTime and versionCode are read without an isNull check, unlike the other
                // columns, so the mapping treats them as always present.
                final long id = cursor.getLong(idColumn);
                // Nullable text columns are checked with isNull first, so SQL NULL maps explicitly
                // to a Java null.
                final String query = cursor.isNull(queryColumn) ? null : cursor.getString(queryColumn);
                final long startTime = cursor.getLong(startTimeColumn);
                final String reqId = cursor.isNull(reqIdColumn) ? null : cursor.getString(reqIdColumn);
                final String cpSessionId = cursor.isNull(cpSessionIdColumn) ? null : cursor.getString(cpSessionIdColumn);
                final String weatherData = cursor.isNull(weatherDataColumn) ? null : cursor.getString(weatherDataColumn);
                // is_support_ppt is stored as an integer and turned into a three-state Boolean: 1,
                // or any other non-zero value, gives TRUE, 0 gives FALSE, and SQL NULL stays null.
                final Integer supportPptValue = cursor.isNull(isSupportPptColumn) ? null : Integer.valueOf(cursor.getInt(isSupportPptColumn));
                final Boolean isSupportPpt = supportPptValue == null ? null : Boolean.valueOf(supportPptValue.intValue() != 0);
                final String llmInfo = cursor.isNull(llmInfoColumn) ? null : cursor.getString(llmInfoColumn);
                final String namiPic = cursor.isNull(namiPicColumn) ? null : cursor.getString(namiPicColumn);
                final String picRiskPassResult = cursor.isNull(picRiskPassResultColumn) ? null : cursor.getString(picRiskPassResultColumn);
                final String think = cursor.isNull(thinkColumn) ? null : cursor.getString(thinkColumn);
                final String answer = cursor.isNull(answerColumn) ? null : cursor.getString(answerColumn);
                final String outline = cursor.isNull(outlineColumn) ? null : cursor.getString(outlineColumn);
                final String refer = cursor.isNull(referColumn) ? null : cursor.getString(referColumn);
                final String feedbackState = cursor.isNull(feedbackStateColumn) ? null : cursor.getString(feedbackStateColumn);
                final int versionCode = cursor.getInt(versionCodeColumn);
                final String bReqId = cursor.isNull(bReqIdColumn) ? null : cursor.getString(bReqIdColumn);
                final String json1 = cursor.isNull(json1Column) ? null : cursor.getString(json1Column);
                final String json2 = cursor.isNull(json2Column) ? null : cursor.getString(json2Column);
                final String json3 = cursor.isNull(json3Column) ? null : cursor.getString(json3Column);
                final String json4 = cursor.isNull(json4Column) ? null : cursor.getString(json4Column);
                final String json5 = cursor.isNull(json5Column) ? null : cursor.getString(json5Column);
                final String str1 = cursor.isNull(str1Column) ? null : cursor.getString(str1Column);
                final String str2 = cursor.isNull(str2Column) ? null : cursor.getString(str2Column);
                final String str3 = cursor.isNull(str3Column) ? null : cursor.getString(str3Column);
                final String str4 = cursor.isNull(str4Column) ? null : cursor.getString(str4Column);
                final String str5 = cursor.isNull(str5Column) ? null : cursor.getString(str5Column);
                // The int_1 to int_5 columns are boxed so SQL NULL stays null instead of reading
                // as 0.
                final Integer int1 = cursor.isNull(int1Column) ? null : Integer.valueOf(cursor.getInt(int1Column));
                final Integer int2 = cursor.isNull(int2Column) ? null : Integer.valueOf(cursor.getInt(int2Column));
                final Integer int3 = cursor.isNull(int3Column) ? null : Integer.valueOf(cursor.getInt(int3Column));
                final Integer int4 = cursor.isNull(int4Column) ? null : Integer.valueOf(cursor.getInt(int4Column));
                final Integer int5 = cursor.isNull(int5Column) ? null : Integer.valueOf(cursor.getInt(int5Column));
                // Arguments are positional and follow the order of the column lookups above;
                // reordering either list would put values into the wrong AiSearchHistory fields.
                history = new AiSearchHistory(id, query, startTime, reqId, cpSessionId, weatherData, isSupportPpt, llmInfo,
                        namiPic, picRiskPassResult, think, answer, outline, refer, feedbackState, versionCode, bReqId,
                        json1, json2, json3, json4, json5, str1, str2, str3, str4, str5, int1, int2, int3, int4, int5);
            }
        } finally {
            // The cursor is closed before the statement is released, and the closing
            // instrumentation hook runs last, after success and after any exception alike.
            cursor.close();
            this.statement.release();
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
        return history;
    }
}
