/*
 * Implements RetryTaskDao on a Room database by wrapping each operation's SQL work in a Callable
 * and passing it, with the caller's Continuation, to AppLog.execute for writes or
 * AppLog.executeCancellable with a new CancellationSignal for reads. Writes go through the
 * insertion and deletion adapters built in the constructor or through statements compiled on the
 * spot, each run inside a begin, mark-successful, end transaction. Reads turn every row's taskId,
 * url and onlyWifi columns into RetryTask objects. Every Callable opens with preRunMethod and
 * calls sufRunMethod from a finally block.
 */
package com.hihonor.search.filedld.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.hihonor.search.filedld.db.entity.RetryTask;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.StringUtil;
import unnamed.AppLog;
import androidx.room.RoomDatabase;
import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.DBUtil;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class RetryTaskDao_Impl implements RetryTaskDao {
    private final RoomDatabase __db;
    /**
     * Binds a RetryTask to an INSERT OR REPLACE statement; used only by insertTask.
     */
    private final EntityInsertionAdapter __insertionAdapterOfRetryTask;
    /**
     * Deletes by taskId alone; used only by deleteTask(RetryTask).
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRetryTask;
    /**
     * One statement shared across deleteAll calls, so each use must acquire it and then release it
     * for the next caller.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public RetryTaskDao_Impl(RoomDatabase baseRoomDatabase) {
        this.__db = baseRoomDatabase;
        this.__insertionAdapterOfRetryTask = new RetryTaskInsertionAdapter(this, baseRoomDatabase);
        this.__deletionAdapterOfRetryTask = new RetryTaskDeletionAdapter(this, baseRoomDatabase);
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(baseRoomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM retrytask";
            }
        };
    }

    @Override // com.hihonor.search.filedld.db.dao.RetryTaskDao
    public Object insertTask(final RetryTask[] task, Continuation<? super Unit> continuation) {
        return AppLog.execute(this.__db, new Callable<Unit>() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            public Unit call() throws Exception {
                NBSRunnableInstrumentation.preRunMethod(this);
                // The whole array is inserted in one transaction, and success is marked only after
                // insert returns, so if any entity throws, endTransaction rolls back the rows
                // already written.
                RetryTaskDao_Impl.this.__db.beginTransaction();
                try {
                    RetryTaskDao_Impl.this.__insertionAdapterOfRetryTask.insert(task);
                    RetryTaskDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RetryTaskDao_Impl.this.__db.endTransaction();
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            }
        }, continuation);
    }

    @Override // com.hihonor.search.filedld.db.dao.RetryTaskDao
    public Object deleteTask(final RetryTask task, Continuation<? super Unit> continuation) {
        return AppLog.execute(this.__db, new Callable<Unit>() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            public Unit call() throws Exception {
                NBSRunnableInstrumentation.preRunMethod(this);
                RetryTaskDao_Impl.this.__db.beginTransaction();
                try {
                    // handle binds the entity's taskId into the adapter's DELETE, so any row with
                    // that taskId is removed whatever its url or onlyWifi.
                    RetryTaskDao_Impl.this.__deletionAdapterOfRetryTask.handle(task);
                    RetryTaskDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RetryTaskDao_Impl.this.__db.endTransaction();
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            }
        }, continuation);
    }

    @Override // com.hihonor.search.filedld.db.dao.RetryTaskDao
    public Object deleteTask(final String[] taskId, Continuation<? super Unit> continuation) {
        return AppLog.execute(this.__db, new Callable<Unit>() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            public Unit call() throws Exception {
                NBSRunnableInstrumentation.preRunMethod(this);
                // The IN list gets one placeholder per id, so {"a", null} builds "DELETE FROM
                // retrytask where taskId in (?,?)" with "a" at index 1 and NULL at index 2.
                StringBuilder builder = new StringBuilder();
                builder.append("DELETE FROM retrytask where taskId in (");
                int length = taskId.length;
                StringUtil.appendPlaceholders(builder, length);
                builder.append(")");
                SupportSQLiteStatement statement = RetryTaskDao_Impl.this.__db.compileStatement(builder.toString());
                int i = 1;
                for (String str : taskId) {
                    // A null id is bound as NULL, and an IN comparison with NULL is never true, so
                    // it deletes nothing.
                    if (str == null) {
                        statement.bindNull(i);
                    } else {
                        statement.bindString(i, str);
                    }
                    i++;
                }
                // The statement is compiled and bound before the transaction opens; only the
                // delete itself runs inside it.
                RetryTaskDao_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    RetryTaskDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RetryTaskDao_Impl.this.__db.endTransaction();
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            }
        }, continuation);
    }

    @Override // com.hihonor.search.filedld.db.dao.RetryTaskDao
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return AppLog.execute(this.__db, new Callable<Unit>() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            public Unit call() throws Exception {
                NBSRunnableInstrumentation.preRunMethod(this);
                // The statement is acquired outside the transaction and released in the outer
                // finally, so it goes back to the shared slot even when the delete throws.
                SupportSQLiteStatement statement = RetryTaskDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                try {
                    RetryTaskDao_Impl.this.__db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        RetryTaskDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        RetryTaskDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    RetryTaskDao_Impl.this.__preparedStmtOfDeleteAll.release(statement);
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            }
        }, continuation);
    }

    @Override // com.hihonor.search.filedld.db.dao.RetryTaskDao
    public Object queryAllTask(Continuation<? super List<RetryTask>> continuation) {
        // The query is acquired once per call, outside the Callable, and released in the
        // Callable's finally, so each returned Callable can run only once.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM retrytask", 0);
        return AppLog.executeCancellable(this.__db, new CancellationSignal(), new Callable<List<RetryTask>>() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            public List<RetryTask> call() throws Exception {
                NBSRunnableInstrumentation.preRunMethod(this);
                Cursor cursor = DBUtil.query(RetryTaskDao_Impl.this.__db, _statement, false, null);
                try {
                    // getColumnIndexOrThrow fails at once if the table lacks one of these columns,
                    // instead of reading from a wrong index.
                    int taskIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "taskId");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int onlyWifiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "onlyWifi");
                    // The list is sized from the row count up front; an empty table yields an
                    // empty list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Null text columns become null fields, and onlyWifi is true for any
                        // nonzero value, so a stored 1 gives true and 0 gives false.
                        arrayList.add(new RetryTask(cursor.isNull(taskIdIndex) ? null : cursor.getString(taskIdIndex), cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex), cursor.getInt(onlyWifiIndex) != 0));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    _statement.release();
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            }
        }, continuation);
    }

    @Override // com.hihonor.search.filedld.db.dao.RetryTaskDao
    public Object queryTask(String taskId, Continuation<? super RetryTask> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from retrytask where taskId=?", 1);
        // A null taskId binds NULL, and "taskId=NULL" matches no row, so the result is null.
        if (taskId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, taskId);
        }
        return AppLog.executeCancellable(this.__db, new CancellationSignal(), new Callable<RetryTask>() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            public RetryTask call() throws Exception {
                NBSRunnableInstrumentation.preRunMethod(this);
                RetryTask retryTask;
                Cursor cursor = DBUtil.query(RetryTaskDao_Impl.this.__db, _statement, false, null);
                try {
                    int taskIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "taskId");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int onlyWifiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "onlyWifi");
                    // Only the first matching row is read; when no row matches, the Callable
                    // returns null.
                    if (cursor.moveToFirst()) {
                        retryTask = new RetryTask(cursor.isNull(taskIdIndex) ? null : cursor.getString(taskIdIndex), cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex), cursor.getInt(onlyWifiIndex) != 0);
                    } else {
                        retryTask = null;
                    }
                    return retryTask;
                } finally {
                    cursor.close();
                    _statement.release();
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            }
        }, continuation);
    }

    /**
     * The DAO uses no type converters, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
