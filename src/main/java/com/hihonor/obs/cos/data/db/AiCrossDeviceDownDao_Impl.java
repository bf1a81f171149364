/*
 * Reads and writes ai_file_info rows as DownloadInfo objects through Room. Writes go through one
 * of three paths: two entity adapters (an insert and a full-row update keyed on id), one shared
 * prepared UPDATE for the thumbnail column, or freshly compiled DELETE statements whose IN list
 * grows to the size of the argument list. Every write runs inside a database transaction that is
 * committed only after the statement returns. Reads acquire a pooled RoomSQLiteQuery and bind it
 * in the calling method; inside the Callable each cursor row is mapped column by column into the
 * 36-argument DownloadInfo constructor, then the cursor is closed and the query released. The four
 * fields set in the constructor are the only state the methods share.
 */
package com.hihonor.obs.cos.data.db;

import androidx.room.util.StringUtil;
import android.database.Cursor;
import android.os.CancellationSignal;

import com.hihonor.obs.cos.data.model.DownloadInfo;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import unnamed.AppLog;
import unnamed.CommonUtils;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Data access for the ai_file_info table, one row per DownloadInfo. Every method hands its work to
 * AppLog.execute or AppLog.executeCancellable together with the caller's continuation and returns
 * whatever that call returns. The statement work runs inside a Callable, so no SQL executes in the
 * calling frame itself.
 */
public final class AiCrossDeviceDownDao_Impl implements AiCrossDeviceDownDao {

    /**
     * The database every operation runs against: it opens and ends the transactions, compiles the
     * DELETE statements, and is passed to DBUtil.query and to AppLog on each call.
     */
    private final RoomDatabase __db;

    /**
     * Builds and binds the full-row INSERT that insert uses; it is created once per DAO so later
     * inserts reuse it.
     */
    private final EntityInsertionAdapter __insertionAdapterOfDownloadInfo;

    /**
     * Builds and binds the full-row UPDATE keyed on id that update uses; its handle call reports
     * how many rows changed.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfDownloadInfo;

    /**
     * Reusable UPDATE for the thumbnail column. Each use must acquire it, bind it, execute it and
     * release it, as updateThumbnailByTaskId does, so it can be handed out again to the next
     * caller.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateThumbnailByTaskId;

    /**
     * Points every statement holder at the same database, so each statement runs on the connection
     * that also carries the transactions the methods below open. No SQL is executed here.
     */
    public AiCrossDeviceDownDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfDownloadInfo = new DownloadInfoInsertionAdapter(this, database);
        this.__updateAdapterOfDownloadInfo = new DownloadInfoUpdateAdapter(this, database);
        // Anonymous statement that only supplies SQL text. Placeholder 1 is the new thumbnail_url
        // and placeholder 2 is the task_id to match, which is the order updateThumbnailByTaskId
        // binds them in.
        this.__preparedStmtOfUpdateThumbnailByTaskId = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE ai_file_info SET thumbnail_url = ? WHERE task_id = ?";
            }
        };
    }

    /**
     * Room asks each DAO for the type converters it needs. The list is empty because every column
     * maps to a String, long, int or Integer with no conversion.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Inserts one row and yields the row id that is stored. Because the INSERT wraps the id in
     * nullif(?, 0), a DownloadInfo with id 0 lets SQLite pick the id, while one with id 12 is
     * stored as 12. If the id clashes with an existing row, the statement aborts, the exception
     * propagates, and the transaction is not committed.
     */
    @Override
    public Object insert(final DownloadInfo aiFileInfo, Continuation<? super Long> continuation) {
        // AppLog.execute receives the database, this Callable and the continuation, and its result
        // is returned unchanged. All transaction handling happens inside call().
        return AppLog.execute(this.__db, new Callable<Long>() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public Long call() throws Exception {
                // Instrumentation hook paired with sufRunMethod in the finally block, so the pair
                // closes on both the normal path and the exception path.
                NBSRunnableInstrumentation.preRunMethod(this);
                // The transaction is opened before the insert so that endTransaction can roll it
                // back if insertAndReturnId throws.
                AiCrossDeviceDownDao_Impl.this.__db.beginTransaction();
                try {
                    // The adapter binds aiFileInfo into its INSERT, executes it and returns the
                    // rowid of the new row.
                    Long lInsertAndReturnId = AiCrossDeviceDownDao_Impl.this.__insertionAdapterOfDownloadInfo.insertAndReturnId(aiFileInfo);
                    // Marks the transaction for commit. This line is skipped when the insert
                    // throws, and endTransaction then rolls back.
                    AiCrossDeviceDownDao_Impl.this.__db.setTransactionSuccessful();
                    return lInsertAndReturnId;
                } finally {
                    // Commits or rolls back depending on whether setTransactionSuccessful ran. It
                    // sits in finally so the transaction is always ended, including after a
                    // failure.
                    AiCrossDeviceDownDao_Impl.this.__db.endTransaction();
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            }
        }, continuation);
    }

    /**
     * Overwrites every column of the row whose id equals aiFileInfo's id and yields the number of
     * rows changed. That is 1 when the id exists and 0 when it does not; a missing id adds no new
     * row.
     */
    @Override
    public Object update(final DownloadInfo aiFileInfo, Continuation<? super Integer> continuation) {
        return AppLog.execute(this.__db, new Callable<Integer>() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public Integer call() throws Exception {
                NBSRunnableInstrumentation.preRunMethod(this);
                AiCrossDeviceDownDao_Impl.this.__db.beginTransaction();
                try {
                    // handle binds the entity, with its id placed in both the SET and the WHERE
                    // clause, executes the UPDATE and returns the affected-row count.
                    int iHandle = AiCrossDeviceDownDao_Impl.this.__updateAdapterOfDownloadInfo.handle(aiFileInfo);
                    AiCrossDeviceDownDao_Impl.this.__db.setTransactionSuccessful();
                    return Integer.valueOf(iHandle);
                } finally {
                    AiCrossDeviceDownDao_Impl.this.__db.endTransaction();
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            }
        }, continuation);
    }

    /**
     * Sets thumbnail_url on every row whose task_id equals taskId and yields the number of rows
     * changed; three rows sharing the task id return 3. A null taskId binds NULL, and task_id =
     * NULL is never true in SQL, so nothing changes and 0 is returned. A null thumbnailUrl clears
     * the column.
     */
    @Override
    public Object updateThumbnailByTaskId(final String taskId, final String thumbnailUrl, Continuation<? super Integer> continuation) {
        return AppLog.execute(this.__db, new Callable<Integer>() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public Integer call() throws Exception {
                NBSRunnableInstrumentation.preRunMethod(this);
                // Borrows the shared statement. It is released in the outer finally, after the
                // transaction has ended, so it goes back whether the update succeeds or throws.
                SupportSQLiteStatement statementAcquire = AiCrossDeviceDownDao_Impl.this.__preparedStmtOfUpdateThumbnailByTaskId.acquire();
                String str = thumbnailUrl;
                // Nullable arguments go through bindNull because Android's SQLite bindString
                // throws IllegalArgumentException when given a null value.
                if (str == null) {
                    statementAcquire.bindNull(1);
                } else {
                    statementAcquire.bindString(1, str);
                }
                String str2 = taskId;
                if (str2 == null) {
                    statementAcquire.bindNull(2);
                } else {
                    statementAcquire.bindString(2, str2);
                }
                // The two nested try blocks fix the cleanup order: the transaction ends first,
                // then the statement is released and the instrumentation hook closes.
                try {
                    AiCrossDeviceDownDao_Impl.this.__db.beginTransaction();
                    try {
                        // executeUpdateDelete returns the number of rows the UPDATE matched, boxed
                        // here as the method's result.
                        Integer numValueOf = Integer.valueOf(statementAcquire.executeUpdateDelete());
                        AiCrossDeviceDownDao_Impl.this.__db.setTransactionSuccessful();
                        return numValueOf;
                    } finally {
                        AiCrossDeviceDownDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    // Releasing hands the statement back for the next call. Using it after this
                    // line would share it with another caller.
                    AiCrossDeviceDownDao_Impl.this.__preparedStmtOfUpdateThumbnailByTaskId.release(statementAcquire);
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            }
        }, continuation);
    }

    /**
     * Loads the row with the given id, or null when none exists. The query is acquired from Room's
     * pool and bound here in the caller's frame. It is released only inside the Callable after its
     * cursor is closed, so the query object passes from this method into the work AppLog runs.
     */
    @Override
    public Object getDownInfoById(final long id, Continuation<? super DownloadInfo> continuation) {
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // Pooled query sized for one argument; the second parameter must equal the number of ?
        // placeholders in the SQL.
        final RoomSQLiteQuery roomSqlQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM ai_file_info WHERE id = ?", 1);
        roomSqlQueryAcquire.bindLong(1, id);
        // A new CancellationSignal is made per call and handed to AppLog.executeCancellable. No
        // field keeps it, so nothing else in this class holds a reference to it.
        return AppLog.executeCancellable(this.__db, new CancellationSignal(), new Callable<DownloadInfo>() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public DownloadInfo call() throws Exception {
                NBSRunnableInstrumentation.preRunMethod(this);
                // Runs the query with maybeCopy set to false, so the cursor is not copied into
                // memory first, and with no cancellation signal passed to DBUtil itself.
                Cursor cursorRunQuery = DBUtil.query(AiCrossDeviceDownDao_Impl.this.__db, roomSqlQueryAcquire, false, null);
                try {
                    // Column indexes are looked up by name once, before any row is read.
                    // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks a
                    // column, so a renamed column fails here instead of yielding a half-filled
                    // object.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "user_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "task_id");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "file_name");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "file_type");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "thumbnail_url");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "cos_path");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "cos_temp_value");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "secret_key");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "file_path");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "local_file_path");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "file_md5");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "create_time");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "update_time");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "file_size");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "down_state");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "device_id");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "device_type");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "device_name");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "req_id");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "web_req_id");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "json_1");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "json_2");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "json_3");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "json_4");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "json_5");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "str_1");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "str_2");
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "str_3");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "str_4");
                    int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "str_5");
                    int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "int_1");
                    int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "int_2");
                    int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "int_3");
                    int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "int_4");
                    int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "int_5");
                    // Stays null when the cursor has no rows, and that null becomes the method's
                    // result.
                    DownloadInfo downloadInfo = null;
                    // Only the first row is read. If several rows matched, the rest are ignored.
                    if (cursorRunQuery.moveToFirst()) {
                        // id, create_time, update_time, file_size and down_state are read without
                        // an isNull check because they feed primitive parameters. A NULL stored in
                        // one of them comes back from Android's cursor as 0.
                        long j = cursorRunQuery.getLong(columnIndexOrThrow);
                        String string = cursorRunQuery.isNull(columnIndexOrThrow2) ? null : cursorRunQuery.getString(columnIndexOrThrow2);
                        String string2 = cursorRunQuery.isNull(columnIndexOrThrow3) ? null : cursorRunQuery.getString(columnIndexOrThrow3);
                        String string3 = cursorRunQuery.isNull(columnIndexOrThrow4) ? null : cursorRunQuery.getString(columnIndexOrThrow4);
                        String string4 = cursorRunQuery.isNull(columnIndexOrThrow5) ? null : cursorRunQuery.getString(columnIndexOrThrow5);
                        String string5 = cursorRunQuery.isNull(columnIndexOrThrow6) ? null : cursorRunQuery.getString(columnIndexOrThrow6);
                        String string6 = cursorRunQuery.isNull(columnIndexOrThrow7) ? null : cursorRunQuery.getString(columnIndexOrThrow7);
                        String string7 = cursorRunQuery.isNull(columnIndexOrThrow8) ? null : cursorRunQuery.getString(columnIndexOrThrow8);
                        String string8 = cursorRunQuery.isNull(columnIndexOrThrow9) ? null : cursorRunQuery.getString(columnIndexOrThrow9);
                        String string9 = cursorRunQuery.isNull(columnIndexOrThrow10) ? null : cursorRunQuery.getString(columnIndexOrThrow10);
                        String string10 = cursorRunQuery.isNull(columnIndexOrThrow11) ? null : cursorRunQuery.getString(columnIndexOrThrow11);
                        String string11 = cursorRunQuery.isNull(columnIndexOrThrow12) ? null : cursorRunQuery.getString(columnIndexOrThrow12);
                        long j2 = cursorRunQuery.getLong(columnIndexOrThrow13);
                        long j3 = cursorRunQuery.getLong(columnIndexOrThrow14);
                        long j4 = cursorRunQuery.getLong(columnIndexOrThrow15);
                        int i = cursorRunQuery.getInt(columnIndexOrThrow16);
                        String string12 = cursorRunQuery.isNull(columnIndexOrThrow17) ? null : cursorRunQuery.getString(columnIndexOrThrow17);
                        String string13 = cursorRunQuery.isNull(columnIndexOrThrow18) ? null : cursorRunQuery.getString(columnIndexOrThrow18);
                        String string14 = cursorRunQuery.isNull(columnIndexOrThrow19) ? null : cursorRunQuery.getString(columnIndexOrThrow19);
                        String string15 = cursorRunQuery.isNull(columnIndexOrThrow20) ? null : cursorRunQuery.getString(columnIndexOrThrow20);
                        String string16 = cursorRunQuery.isNull(columnIndexOrThrow21) ? null : cursorRunQuery.getString(columnIndexOrThrow21);
                        String string17 = cursorRunQuery.isNull(columnIndexOrThrow22) ? null : cursorRunQuery.getString(columnIndexOrThrow22);
                        String string18 = cursorRunQuery.isNull(columnIndexOrThrow23) ? null : cursorRunQuery.getString(columnIndexOrThrow23);
                        String string19 = cursorRunQuery.isNull(columnIndexOrThrow24) ? null : cursorRunQuery.getString(columnIndexOrThrow24);
                        String string20 = cursorRunQuery.isNull(columnIndexOrThrow25) ? null : cursorRunQuery.getString(columnIndexOrThrow25);
                        String string21 = cursorRunQuery.isNull(columnIndexOrThrow26) ? null : cursorRunQuery.getString(columnIndexOrThrow26);
                        String string22 = cursorRunQuery.isNull(columnIndexOrThrow27) ? null : cursorRunQuery.getString(columnIndexOrThrow27);
                        String string23 = cursorRunQuery.isNull(columnIndexOrThrow28) ? null : cursorRunQuery.getString(columnIndexOrThrow28);
                        String string24 = cursorRunQuery.isNull(columnIndexOrThrow29) ? null : cursorRunQuery.getString(columnIndexOrThrow29);
                        String string25 = cursorRunQuery.isNull(columnIndexOrThrow30) ? null : cursorRunQuery.getString(columnIndexOrThrow30);
                        String string26 = cursorRunQuery.isNull(columnIndexOrThrow31) ? null : cursorRunQuery.getString(columnIndexOrThrow31);
                        // int_1 to int_5 are boxed. isNull chooses between null and
                        // Integer.valueOf because getInt alone would turn NULL into 0 and lose the
                        // difference.
                        Integer numValueOf = cursorRunQuery.isNull(columnIndexOrThrow32) ? null : Integer.valueOf(cursorRunQuery.getInt(columnIndexOrThrow32));
                        Integer numValueOf2 = cursorRunQuery.isNull(columnIndexOrThrow33) ? null : Integer.valueOf(cursorRunQuery.getInt(columnIndexOrThrow33));
                        Integer numValueOf3 = cursorRunQuery.isNull(columnIndexOrThrow34) ? null : Integer.valueOf(cursorRunQuery.getInt(columnIndexOrThrow34));
                        Integer numValueOf4 = cursorRunQuery.isNull(columnIndexOrThrow35) ? null : Integer.valueOf(cursorRunQuery.getInt(columnIndexOrThrow35));
                        Integer numValueOf5 = cursorRunQuery.isNull(columnIndexOrThrow36) ? null : Integer.valueOf(cursorRunQuery.getInt(columnIndexOrThrow36));
                        // The argument order must match the DownloadInfo constructor exactly, 36
                        // values in all: id, eleven text columns from user_id to file_md5, the
                        // three longs, down_state, fifteen text columns from device_id to str_5,
                        // then int_1 to int_5. A new column needs changes here, in the other three
                        // readers and in both adapters.
                        downloadInfo = new DownloadInfo(j, string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, j2, j3, j4, i, string12, string13, string14, string15, string16, string17, string18, string19, string20, string21, string22, string23, string24, string25, string26, numValueOf, numValueOf2, numValueOf3, numValueOf4, numValueOf5);
                    }
                    return downloadInfo;
                } finally {
                    // The cursor closes before the query goes back to the pool, and both steps run
                    // even when mapping throws.
                    cursorRunQuery.close();
                    roomSqlQueryAcquire.release();
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            }
        }, continuation);
    }

    /**
     * Loads every row as a DownloadInfo, in whatever order SQLite returns them, since the query
     * has no ORDER BY. An empty table yields an empty list, never null.
     */
    @Override
    public Object getAllDownInfo(Continuation<? super List<DownloadInfo>> continuation) {
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // Acquired with zero arguments because the statement has no placeholders and nothing is
        // bound.
        final RoomSQLiteQuery roomSqlQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM ai_file_info", 0);
        return AppLog.executeCancellable(this.__db, new CancellationSignal(), new Callable<List<DownloadInfo>>() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public List<DownloadInfo> call() throws Exception {
                NBSRunnableInstrumentation.preRunMethod(this);
                Cursor cursorRunQuery = DBUtil.query(AiCrossDeviceDownDao_Impl.this.__db, roomSqlQueryAcquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "user_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "task_id");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "file_name");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "file_type");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "thumbnail_url");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "cos_path");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "cos_temp_value");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "secret_key");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "file_path");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "local_file_path");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "file_md5");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "create_time");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "update_time");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "file_size");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "down_state");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "device_id");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "device_type");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "device_name");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "req_id");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "web_req_id");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "json_1");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "json_2");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "json_3");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "json_4");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "json_5");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "str_1");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "str_2");
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "str_3");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "str_4");
                    int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "str_5");
                    int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "int_1");
                    int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "int_2");
                    int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "int_3");
                    int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "int_4");
                    int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "int_5");
                    // The list is sized to the cursor's row count up front, so 40 rows give an
                    // ArrayList of capacity 40 and adding them never grows the backing array.
                    ArrayList arrayList = new ArrayList(cursorRunQuery.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row
                    // exactly once and returns false after the last one.
                    while (cursorRunQuery.moveToNext()) {
                        long j = cursorRunQuery.getLong(columnIndexOrThrow);
                        String string = cursorRunQuery.isNull(columnIndexOrThrow2) ? null : cursorRunQuery.getString(columnIndexOrThrow2);
                        String string2 = cursorRunQuery.isNull(columnIndexOrThrow3) ? null : cursorRunQuery.getString(columnIndexOrThrow3);
                        String string3 = cursorRunQuery.isNull(columnIndexOrThrow4) ? null : cursorRunQuery.getString(columnIndexOrThrow4);
                        String string4 = cursorRunQuery.isNull(columnIndexOrThrow5) ? null : cursorRunQuery.getString(columnIndexOrThrow5);
                        String string5 = cursorRunQuery.isNull(columnIndexOrThrow6) ? null : cursorRunQuery.getString(columnIndexOrThrow6);
                        String string6 = cursorRunQuery.isNull(columnIndexOrThrow7) ? null : cursorRunQuery.getString(columnIndexOrThrow7);
                        String string7 = cursorRunQuery.isNull(columnIndexOrThrow8) ? null : cursorRunQuery.getString(columnIndexOrThrow8);
                        String string8 = cursorRunQuery.isNull(columnIndexOrThrow9) ? null : cursorRunQuery.getString(columnIndexOrThrow9);
                        String string9 = cursorRunQuery.isNull(columnIndexOrThrow10) ? null : cursorRunQuery.getString(columnIndexOrThrow10);
                        String string10 = cursorRunQuery.isNull(columnIndexOrThrow11) ? null : cursorRunQuery.getString(columnIndexOrThrow11);
                        String string11 = cursorRunQuery.isNull(columnIndexOrThrow12) ? null : cursorRunQuery.getString(columnIndexOrThrow12);
                        long j2 = cursorRunQuery.getLong(columnIndexOrThrow13);
                        long j3 = cursorRunQuery.getLong(columnIndexOrThrow14);
                        long j4 = cursorRunQuery.getLong(columnIndexOrThrow15);
                        int i = cursorRunQuery.getInt(columnIndexOrThrow16);
                        String string12 = cursorRunQuery.isNull(columnIndexOrThrow17) ? null : cursorRunQuery.getString(columnIndexOrThrow17);
                        String string13 = cursorRunQuery.isNull(columnIndexOrThrow18) ? null : cursorRunQuery.getString(columnIndexOrThrow18);
                        String string14 = cursorRunQuery.isNull(columnIndexOrThrow19) ? null : cursorRunQuery.getString(columnIndexOrThrow19);
                        String string15 = cursorRunQuery.isNull(columnIndexOrThrow20) ? null : cursorRunQuery.getString(columnIndexOrThrow20);
                        String string16 = cursorRunQuery.isNull(columnIndexOrThrow21) ? null : cursorRunQuery.getString(columnIndexOrThrow21);
                        String string17 = cursorRunQuery.isNull(columnIndexOrThrow22) ? null : cursorRunQuery.getString(columnIndexOrThrow22);
                        String string18 = cursorRunQuery.isNull(columnIndexOrThrow23) ? null : cursorRunQuery.getString(columnIndexOrThrow23);
                        String string19 = cursorRunQuery.isNull(columnIndexOrThrow24) ? null : cursorRunQuery.getString(columnIndexOrThrow24);
                        String string20 = cursorRunQuery.isNull(columnIndexOrThrow25) ? null : cursorRunQuery.getString(columnIndexOrThrow25);
                        String string21 = cursorRunQuery.isNull(columnIndexOrThrow26) ? null : cursorRunQuery.getString(columnIndexOrThrow26);
                        String string22 = cursorRunQuery.isNull(columnIndexOrThrow27) ? null : cursorRunQuery.getString(columnIndexOrThrow27);
                        String string23 = cursorRunQuery.isNull(columnIndexOrThrow28) ? null : cursorRunQuery.getString(columnIndexOrThrow28);
                        String string24 = cursorRunQuery.isNull(columnIndexOrThrow29) ? null : cursorRunQuery.getString(columnIndexOrThrow29);
                        String string25 = cursorRunQuery.isNull(columnIndexOrThrow30) ? null : cursorRunQuery.getString(columnIndexOrThrow30);
                        String string26 = cursorRunQuery.isNull(columnIndexOrThrow31) ? null : cursorRunQuery.getString(columnIndexOrThrow31);
                        Integer numValueOf = cursorRunQuery.isNull(columnIndexOrThrow32) ? null : Integer.valueOf(cursorRunQuery.getInt(columnIndexOrThrow32));
                        Integer numValueOf2 = cursorRunQuery.isNull(columnIndexOrThrow33) ? null : Integer.valueOf(cursorRunQuery.getInt(columnIndexOrThrow33));
                        Integer numValueOf3 = cursorRunQuery.isNull(columnIndexOrThrow34) ? null : Integer.valueOf(cursorRunQuery.getInt(columnIndexOrThrow34));
                        Integer numValueOf4 = cursorRunQuery.isNull(columnIndexOrThrow35) ? null : Integer.valueOf(cursorRunQuery.getInt(columnIndexOrThrow35));
                        Integer numValueOf5 = cursorRunQuery.isNull(columnIndexOrThrow36) ? null : Integer.valueOf(cursorRunQuery.getInt(columnIndexOrThrow36));
                        // Each row is built with the same 36-argument mapping as getDownInfoById
                        // and appended in cursor order.
                        arrayList.add(new DownloadInfo(j, string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, j2, j3, j4, i, string12, string13, string14, string15, string16, string17, string18, string19, string20, string21, string22, string23, string24, string25, string26, numValueOf, numValueOf2, numValueOf3, numValueOf4, numValueOf5));
                    }
                    return arrayList;
                } finally {
                    cursorRunQuery.close();
                    roomSqlQueryAcquire.release();
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            }
        }, continuation);
    }

    /**
     * Returns the first row whose task_id equals taskId, or null when none matches; if several
     * rows match, only the first the cursor yields is returned. A null taskId binds NULL, which
     * equals nothing in SQL, so the result is then null.
     */
    @Override
    public Object getDownInfoByTaskId(final String taskId, Continuation<? super DownloadInfo> continuation) {
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        final RoomSQLiteQuery roomSqlQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM ai_file_info WHERE task_id = ?", 1);
        // Binding happens here, before AppLog runs the Callable, so the query already carries its
        // argument when handed over.
        if (taskId == null) {
            roomSqlQueryAcquire.bindNull(1);
        } else {
            roomSqlQueryAcquire.bindString(1, taskId);
        }
        return AppLog.executeCancellable(this.__db, new CancellationSignal(), new Callable<DownloadInfo>() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public DownloadInfo call() throws Exception {
                NBSRunnableInstrumentation.preRunMethod(this);
                Cursor cursorRunQuery = DBUtil.query(AiCrossDeviceDownDao_Impl.this.__db, roomSqlQueryAcquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "user_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "task_id");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "file_name");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "file_type");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "thumbnail_url");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "cos_path");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "cos_temp_value");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "secret_key");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "file_path");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "local_file_path");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "file_md5");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "create_time");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "update_time");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "file_size");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "down_state");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "device_id");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "device_type");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "device_name");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "req_id");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "web_req_id");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "json_1");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "json_2");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "json_3");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "json_4");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "json_5");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "str_1");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "str_2");
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "str_3");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "str_4");
                    int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "str_5");
                    int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "int_1");
                    int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "int_2");
                    int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "int_3");
                    int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "int_4");
                    int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "int_5");
                    DownloadInfo downloadInfo = null;
                    // With no ORDER BY, which of several rows sharing a task id comes first is up
                    // to SQLite.
                    if (cursorRunQuery.moveToFirst()) {
                        long j = cursorRunQuery.getLong(columnIndexOrThrow);
                        String string = cursorRunQuery.isNull(columnIndexOrThrow2) ? null : cursorRunQuery.getString(columnIndexOrThrow2);
                        String string2 = cursorRunQuery.isNull(columnIndexOrThrow3) ? null : cursorRunQuery.getString(columnIndexOrThrow3);
                        String string3 = cursorRunQuery.isNull(columnIndexOrThrow4) ? null : cursorRunQuery.getString(columnIndexOrThrow4);
                        String string4 = cursorRunQuery.isNull(columnIndexOrThrow5) ? null : cursorRunQuery.getString(columnIndexOrThrow5);
                        String string5 = cursorRunQuery.isNull(columnIndexOrThrow6) ? null : cursorRunQuery.getString(columnIndexOrThrow6);
                        String string6 = cursorRunQuery.isNull(columnIndexOrThrow7) ? null : cursorRunQuery.getString(columnIndexOrThrow7);
                        String string7 = cursorRunQuery.isNull(columnIndexOrThrow8) ? null : cursorRunQuery.getString(columnIndexOrThrow8);
                        String string8 = cursorRunQuery.isNull(columnIndexOrThrow9) ? null : cursorRunQuery.getString(columnIndexOrThrow9);
                        String string9 = cursorRunQuery.isNull(columnIndexOrThrow10) ? null : cursorRunQuery.getString(columnIndexOrThrow10);
                        String string10 = cursorRunQuery.isNull(columnIndexOrThrow11) ? null : cursorRunQuery.getString(columnIndexOrThrow11);
                        String string11 = cursorRunQuery.isNull(columnIndexOrThrow12) ? null : cursorRunQuery.getString(columnIndexOrThrow12);
                        long j2 = cursorRunQuery.getLong(columnIndexOrThrow13);
                        long j3 = cursorRunQuery.getLong(columnIndexOrThrow14);
                        long j4 = cursorRunQuery.getLong(columnIndexOrThrow15);
                        int i = cursorRunQuery.getInt(columnIndexOrThrow16);
                        String string12 = cursorRunQuery.isNull(columnIndexOrThrow17) ? null : cursorRunQuery.getString(columnIndexOrThrow17);
                        String string13 = cursorRunQuery.isNull(columnIndexOrThrow18) ? null : cursorRunQuery.getString(columnIndexOrThrow18);
                        String string14 = cursorRunQuery.isNull(columnIndexOrThrow19) ? null : cursorRunQuery.getString(columnIndexOrThrow19);
                        String string15 = cursorRunQuery.isNull(columnIndexOrThrow20) ? null : cursorRunQuery.getString(columnIndexOrThrow20);
                        String string16 = cursorRunQuery.isNull(columnIndexOrThrow21) ? null : cursorRunQuery.getString(columnIndexOrThrow21);
                        String string17 = cursorRunQuery.isNull(columnIndexOrThrow22) ? null : cursorRunQuery.getString(columnIndexOrThrow22);
                        String string18 = cursorRunQuery.isNull(columnIndexOrThrow23) ? null : cursorRunQuery.getString(columnIndexOrThrow23);
                        String string19 = cursorRunQuery.isNull(columnIndexOrThrow24) ? null : cursorRunQuery.getString(columnIndexOrThrow24);
                        String string20 = cursorRunQuery.isNull(columnIndexOrThrow25) ? null : cursorRunQuery.getString(columnIndexOrThrow25);
                        String string21 = cursorRunQuery.isNull(columnIndexOrThrow26) ? null : cursorRunQuery.getString(columnIndexOrThrow26);
                        String string22 = cursorRunQuery.isNull(columnIndexOrThrow27) ? null : cursorRunQuery.getString(columnIndexOrThrow27);
                        String string23 = cursorRunQuery.isNull(columnIndexOrThrow28) ? null : cursorRunQuery.getString(columnIndexOrThrow28);
                        String string24 = cursorRunQuery.isNull(columnIndexOrThrow29) ? null : cursorRunQuery.getString(columnIndexOrThrow29);
                        String string25 = cursorRunQuery.isNull(columnIndexOrThrow30) ? null : cursorRunQuery.getString(columnIndexOrThrow30);
                        String string26 = cursorRunQuery.isNull(columnIndexOrThrow31) ? null : cursorRunQuery.getString(columnIndexOrThrow31);
                        Integer numValueOf = cursorRunQuery.isNull(columnIndexOrThrow32) ? null : Integer.valueOf(cursorRunQuery.getInt(columnIndexOrThrow32));
                        Integer numValueOf2 = cursorRunQuery.isNull(columnIndexOrThrow33) ? null : Integer.valueOf(cursorRunQuery.getInt(columnIndexOrThrow33));
                        Integer numValueOf3 = cursorRunQuery.isNull(columnIndexOrThrow34) ? null : Integer.valueOf(cursorRunQuery.getInt(columnIndexOrThrow34));
                        Integer numValueOf4 = cursorRunQuery.isNull(columnIndexOrThrow35) ? null : Integer.valueOf(cursorRunQuery.getInt(columnIndexOrThrow35));
                        Integer numValueOf5 = cursorRunQuery.isNull(columnIndexOrThrow36) ? null : Integer.valueOf(cursorRunQuery.getInt(columnIndexOrThrow36));
                        // Same 36-argument mapping as the other readers. downloadInfo is assigned
                        // only when a row exists.
                        downloadInfo = new DownloadInfo(j, string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, j2, j3, j4, i, string12, string13, string14, string15, string16, string17, string18, string19, string20, string21, string22, string23, string24, string25, string26, numValueOf, numValueOf2, numValueOf3, numValueOf4, numValueOf5);
                    }
                    return downloadInfo;
                } finally {
                    cursorRunQuery.close();
                    roomSqlQueryAcquire.release();
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            }
        }, continuation);
    }

    /**
     * Returns all rows whose task_id is in the list, using one query whose placeholder count
     * equals the list size. The list is read and bound here, before AppLog runs the work, so later
     * changes to the caller's list do not affect the query. A null list throws
     * NullPointerException at list.size() before any query is acquired.
     */
    @Override
    public Object getDownInfoByTaskIds(List<String> list, Continuation<? super List<DownloadInfo>> continuation) {
        // The SQL is assembled in pieces because the number of placeholders depends on the list.
        // Building starts from the builder CommonUtils.newBuilderFrom returns for the SELECT
        // prefix.
        StringBuilder sb = CommonUtils.newBuilderFrom("SELECT * FROM ai_file_info WHERE task_id IN (");
        int size = list.size();
        // Appends size comma-separated placeholders; for three task ids the SQL ends in IN
        // (?,?,?). An empty list gives IN (), which SQLite accepts and which matches no row.
        StringUtil.appendPlaceholders(sb, size);
        sb.append(")");
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // The pooled query is acquired with size arguments to match the placeholders just written.
        final RoomSQLiteQuery roomSqlQueryAcquire = RoomSQLiteQuery.acquire(sb.toString(), size);
        // Bind indexes start at 1 and advance once per element, so element k (counting from 0)
        // goes to placeholder k+1. A null element binds NULL, which matches no row.
        int i = 1;
        for (String str : list) {
            if (str == null) {
                roomSqlQueryAcquire.bindNull(i);
            } else {
                roomSqlQueryAcquire.bindString(i, str);
            }
            i++;
        }
        return AppLog.executeCancellable(this.__db, new CancellationSignal(), new Callable<List<DownloadInfo>>() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public List<DownloadInfo> call() throws Exception {
                NBSRunnableInstrumentation.preRunMethod(this);
                Cursor cursorRunQuery = DBUtil.query(AiCrossDeviceDownDao_Impl.this.__db, roomSqlQueryAcquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "user_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "task_id");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "file_name");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "file_type");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "thumbnail_url");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "cos_path");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "cos_temp_value");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "secret_key");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "file_path");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "local_file_path");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "file_md5");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "create_time");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "update_time");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "file_size");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "down_state");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "device_id");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "device_type");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "device_name");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "req_id");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "web_req_id");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "json_1");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "json_2");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "json_3");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "json_4");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "json_5");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "str_1");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "str_2");
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "str_3");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "str_4");
                    int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "str_5");
                    int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "int_1");
                    int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "int_2");
                    int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "int_3");
                    int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "int_4");
                    int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(cursorRunQuery, "int_5");
                    // Capacity comes from the cursor's row count. A task id listed twice still
                    // returns its matching rows once, because IN tests membership: ["a", "a"]
                    // against one row with task id "a" yields a list of one.
                    ArrayList arrayList = new ArrayList(cursorRunQuery.getCount());
                    while (cursorRunQuery.moveToNext()) {
                        long j = cursorRunQuery.getLong(columnIndexOrThrow);
                        String string = cursorRunQuery.isNull(columnIndexOrThrow2) ? null : cursorRunQuery.getString(columnIndexOrThrow2);
                        String string2 = cursorRunQuery.isNull(columnIndexOrThrow3) ? null : cursorRunQuery.getString(columnIndexOrThrow3);
                        String string3 = cursorRunQuery.isNull(columnIndexOrThrow4) ? null : cursorRunQuery.getString(columnIndexOrThrow4);
                        String string4 = cursorRunQuery.isNull(columnIndexOrThrow5) ? null : cursorRunQuery.getString(columnIndexOrThrow5);
                        String string5 = cursorRunQuery.isNull(columnIndexOrThrow6) ? null : cursorRunQuery.getString(columnIndexOrThrow6);
                        String string6 = cursorRunQuery.isNull(columnIndexOrThrow7) ? null : cursorRunQuery.getString(columnIndexOrThrow7);
                        String string7 = cursorRunQuery.isNull(columnIndexOrThrow8) ? null : cursorRunQuery.getString(columnIndexOrThrow8);
                        String string8 = cursorRunQuery.isNull(columnIndexOrThrow9) ? null : cursorRunQuery.getString(columnIndexOrThrow9);
                        String string9 = cursorRunQuery.isNull(columnIndexOrThrow10) ? null : cursorRunQuery.getString(columnIndexOrThrow10);
                        String string10 = cursorRunQuery.isNull(columnIndexOrThrow11) ? null : cursorRunQuery.getString(columnIndexOrThrow11);
                        String string11 = cursorRunQuery.isNull(columnIndexOrThrow12) ? null : cursorRunQuery.getString(columnIndexOrThrow12);
                        long j2 = cursorRunQuery.getLong(columnIndexOrThrow13);
                        long j3 = cursorRunQuery.getLong(columnIndexOrThrow14);
                        long j4 = cursorRunQuery.getLong(columnIndexOrThrow15);
                        int i2 = cursorRunQuery.getInt(columnIndexOrThrow16);
                        String string12 = cursorRunQuery.isNull(columnIndexOrThrow17) ? null : cursorRunQuery.getString(columnIndexOrThrow17);
                        String string13 = cursorRunQuery.isNull(columnIndexOrThrow18) ? null : cursorRunQuery.getString(columnIndexOrThrow18);
                        String string14 = cursorRunQuery.isNull(columnIndexOrThrow19) ? null : cursorRunQuery.getString(columnIndexOrThrow19);
                        String string15 = cursorRunQuery.isNull(columnIndexOrThrow20) ? null : cursorRunQuery.getString(columnIndexOrThrow20);
                        String string16 = cursorRunQuery.isNull(columnIndexOrThrow21) ? null : cursorRunQuery.getString(columnIndexOrThrow21);
                        String string17 = cursorRunQuery.isNull(columnIndexOrThrow22) ? null : cursorRunQuery.getString(columnIndexOrThrow22);
                        String string18 = cursorRunQuery.isNull(columnIndexOrThrow23) ? null : cursorRunQuery.getString(columnIndexOrThrow23);
                        String string19 = cursorRunQuery.isNull(columnIndexOrThrow24) ? null : cursorRunQuery.getString(columnIndexOrThrow24);
                        String string20 = cursorRunQuery.isNull(columnIndexOrThrow25) ? null : cursorRunQuery.getString(columnIndexOrThrow25);
                        String string21 = cursorRunQuery.isNull(columnIndexOrThrow26) ? null : cursorRunQuery.getString(columnIndexOrThrow26);
                        String string22 = cursorRunQuery.isNull(columnIndexOrThrow27) ? null : cursorRunQuery.getString(columnIndexOrThrow27);
                        String string23 = cursorRunQuery.isNull(columnIndexOrThrow28) ? null : cursorRunQuery.getString(columnIndexOrThrow28);
                        String string24 = cursorRunQuery.isNull(columnIndexOrThrow29) ? null : cursorRunQuery.getString(columnIndexOrThrow29);
                        String string25 = cursorRunQuery.isNull(columnIndexOrThrow30) ? null : cursorRunQuery.getString(columnIndexOrThrow30);
                        String string26 = cursorRunQuery.isNull(columnIndexOrThrow31) ? null : cursorRunQuery.getString(columnIndexOrThrow31);
                        Integer numValueOf = cursorRunQuery.isNull(columnIndexOrThrow32) ? null : Integer.valueOf(cursorRunQuery.getInt(columnIndexOrThrow32));
                        Integer numValueOf2 = cursorRunQuery.isNull(columnIndexOrThrow33) ? null : Integer.valueOf(cursorRunQuery.getInt(columnIndexOrThrow33));
                        Integer numValueOf3 = cursorRunQuery.isNull(columnIndexOrThrow34) ? null : Integer.valueOf(cursorRunQuery.getInt(columnIndexOrThrow34));
                        Integer numValueOf4 = cursorRunQuery.isNull(columnIndexOrThrow35) ? null : Integer.valueOf(cursorRunQuery.getInt(columnIndexOrThrow35));
                        Integer numValueOf5 = cursorRunQuery.isNull(columnIndexOrThrow36) ? null : Integer.valueOf(cursorRunQuery.getInt(columnIndexOrThrow36));
                        // Each matching row is mapped with the same 36 arguments and appended in
                        // cursor order.
                        arrayList.add(new DownloadInfo(j, string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, j2, j3, j4, i2, string12, string13, string14, string15, string16, string17, string18, string19, string20, string21, string22, string23, string24, string25, string26, numValueOf, numValueOf2, numValueOf3, numValueOf4, numValueOf5));
                    }
                    return arrayList;
                } finally {
                    cursorRunQuery.close();
                    roomSqlQueryAcquire.release();
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            }
        }, continuation);
    }

    /**
     * Deletes every row whose task_id is in taskId and yields the number of rows removed. The
     * count is of rows, not list entries: ["a", "a", "b"] with one row per id returns 2. Unlike
     * the readers, this method reads the list inside the Callable, so its contents at the time
     * AppLog runs the work decide what is deleted.
     */
    @Override
    public Object deleteDownInfoByTaskId(final List<String> taskId, Continuation<? super Integer> continuation) {
        return AppLog.execute(this.__db, new Callable<Integer>() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public Integer call() throws Exception {
                NBSRunnableInstrumentation.preRunMethod(this);
                // A fresh statement is compiled on each call instead of a shared one because the
                // placeholder count changes with the list size.
                StringBuilder sb = new StringBuilder();
                sb.append("DELETE FROM ai_file_info WHERE task_id IN (");
                StringUtil.appendPlaceholders(sb, taskId.size());
                sb.append(")");
                // The statement is compiled and bound outside the transaction; the transaction
                // below covers only execution.
                SupportSQLiteStatement statementCompileStatement = AiCrossDeviceDownDao_Impl.this.__db.compileStatement(sb.toString());
                int i = 1;
                // Elements are bound in list order starting at index 1. A null element binds NULL,
                // which deletes nothing for that position.
                for (String str : taskId) {
                    if (str == null) {
                        statementCompileStatement.bindNull(i);
                    } else {
                        statementCompileStatement.bindString(i, str);
                    }
                    i++;
                }
                // The transaction is committed only after executeUpdateDelete returns. If it
                // throws, the transaction stays unmarked and endTransaction rolls the delete back.
                AiCrossDeviceDownDao_Impl.this.__db.beginTransaction();
                try {
                    Integer numValueOf = Integer.valueOf(statementCompileStatement.executeUpdateDelete());
                    AiCrossDeviceDownDao_Impl.this.__db.setTransactionSuccessful();
                    return numValueOf;
                } finally {
                    AiCrossDeviceDownDao_Impl.this.__db.endTransaction();
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            }
        }, continuation);
    }

    /**
     * Follows the same pattern as deleteDownInfoByTaskId but matches on id. The list [3, 9]
     * deletes the rows with ids 3 and 9 and returns 2 if both exist, or 1 if only one does.
     */
    @Override
    public Object deleteDownInfoByIds(final List<Long> ids, Continuation<? super Integer> continuation) {
        return AppLog.execute(this.__db, new Callable<Integer>() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public Integer call() throws Exception {
                NBSRunnableInstrumentation.preRunMethod(this);
                StringBuilder sb = new StringBuilder();
                sb.append("DELETE FROM ai_file_info WHERE id IN (");
                StringUtil.appendPlaceholders(sb, ids.size());
                sb.append(")");
                SupportSQLiteStatement statementCompileStatement = AiCrossDeviceDownDao_Impl.this.__db.compileStatement(sb.toString());
                int i = 1;
                // Each Long is unboxed only when it is non-null. A null entry binds NULL, which
                // equals no id.
                for (Long l : ids) {
                    if (l == null) {
                        statementCompileStatement.bindNull(i);
                    } else {
                        statementCompileStatement.bindLong(i, l.longValue());
                    }
                    i++;
                }
                AiCrossDeviceDownDao_Impl.this.__db.beginTransaction();
                try {
                    // Ids that are not in the table add nothing to the returned count, so it can
                    // be smaller than ids.size().
                    Integer numValueOf = Integer.valueOf(statementCompileStatement.executeUpdateDelete());
                    AiCrossDeviceDownDao_Impl.this.__db.setTransactionSuccessful();
                    return numValueOf;
                } finally {
                    AiCrossDeviceDownDao_Impl.this.__db.endTransaction();
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            }
        }, continuation);
    }
}
