/*
 * Persists and reads WaitingTask rows through Room, and each public method hands its work to
 * CoroutinesRoom.execute so callers suspend until it finishes. Writes pass true for the
 * transaction flag and also open their own transaction around one statement, which commits only if
 * setTransactionSuccessful is reached before endTransaction. Inserts and the single-entity delete
 * use adapters built once in the constructor, and deleteAll borrows a shared prepared statement.
 * The id-list delete compiles a fresh statement on each call because its placeholder count
 * changes. Reads map each cursor row back to a WaitingTask by column name.
 */
package com.hihonor.search.filedld.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.hihonor.search.filedld.db.entity.WaitingTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.StringUtil;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.DBUtil;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

public final class WaitingTaskDao_Impl implements WaitingTaskDao {
    /**
     * Database that all adapters and statements below are bound to; every method opens and ends
     * its transactions on it.
     */
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<WaitingTask> __deletionAdapterOfWaitingTask;
    private final EntityInsertionAdapter<WaitingTask> __insertionAdapterOfWaitingTask;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public WaitingTaskDao_Impl(RoomDatabase database) {
        this.__db = database;
        // Binds the four values in the order of the INSERT column list; a row that conflicts with
        // an existing one replaces it, so inserting the same task again overwrites its stored url
        // and flags.
        this.__insertionAdapterOfWaitingTask = new EntityInsertionAdapter<WaitingTask>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `WaitingTask` (`taskId`,`url`,`onlyWifi`,`forWifi`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement perpStmt, WaitingTask entity) {
                if (entity.getTaskId() == null) {
                    perpStmt.bindNull(1);
                } else {
                    perpStmt.bindString(1, entity.getTaskId());
                }
                if (entity.getUrl() == null) {
                    perpStmt.bindNull(2);
                } else {
                    perpStmt.bindString(2, entity.getUrl());
                }
                // Booleans are stored as 1 or 0, and the readers below turn any non-zero value
                // back into true.
                perpStmt.bindLong(3, entity.getOnlyWifi() ? 1 : 0);
                perpStmt.bindLong(4, entity.getForWifi() ? 1 : 0);
            }
        };
        // The delete matches on taskId only, so the other fields of the passed entity play no
        // part.
        this.__deletionAdapterOfWaitingTask = new EntityDeletionOrUpdateAdapter<WaitingTask>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `WaitingTask` WHERE `taskId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement perpStmt, WaitingTask entity) {
                if (entity.getTaskId() == null) {
                    perpStmt.bindNull(1);
                } else {
                    perpStmt.bindString(1, entity.getTaskId());
                }
            }
        };
        // One reusable statement shared across calls; each acquire must be paired with a release
        // so the next caller can reuse it.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM waitingtask";
            }
        };
    }

    /**
     * All columns are strings or booleans, so no type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // com.hihonor.search.filedld.db.dao.WaitingTaskDao
    @Override
    public Object insertTask(final WaitingTask[] waitingTaskArr, Continuation<? super Unit> continuation) {
        // The batch insert runs in one transaction, so either every element of the array is
        // written or, if one fails, none are.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                WaitingTaskDao_Impl.this.__db.beginTransaction();
                try {
                    WaitingTaskDao_Impl.this.__insertionAdapterOfWaitingTask.insert(waitingTaskArr);
                    WaitingTaskDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    WaitingTaskDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    // com.hihonor.search.filedld.db.dao.WaitingTaskDao
    @Override
    public Object deleteTask(final WaitingTask waitingTask, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                WaitingTaskDao_Impl.this.__db.beginTransaction();
                try {
                    // handle returns the affected row count, which is dropped here, so deleting a
                    // task that is not stored does not raise an error.
                    WaitingTaskDao_Impl.this.__deletionAdapterOfWaitingTask.handle(waitingTask);
                    WaitingTaskDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    WaitingTaskDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    // com.hihonor.search.filedld.db.dao.WaitingTaskDao
    @Override
    public Object deleteTask(String[] taskIdArr, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Placeholders are built on each call to match the array length; for example,
                // three ids give IN (?,?,?), bound at indexes 1 to 3 by the loop below.
                StringBuilder newStringBuilder = new StringBuilder();
                newStringBuilder.append("DELETE  FROM waitingtask where taskId in (");
                StringUtil.appendPlaceholders(newStringBuilder, taskIdArr.length);
                newStringBuilder.append(")");
                String sb = newStringBuilder.toString();
                SupportSQLiteStatement compileStatement = WaitingTaskDao_Impl.this.__db.compileStatement(sb);
                int i = 1;
                for (String str : taskIdArr) {
                    // A null id binds NULL, and SQL's IN never matches NULL, so such an entry
                    // deletes nothing.
                    if (str == null) {
                        compileStatement.bindNull(i);
                    } else {
                        compileStatement.bindString(i, str);
                    }
                    i++;
                }
                // Binding happens before the transaction opens; only the execution runs inside it.
                WaitingTaskDao_Impl.this.__db.beginTransaction();
                try {
                    compileStatement.executeUpdateDelete();
                    WaitingTaskDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    WaitingTaskDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    // com.hihonor.search.filedld.db.dao.WaitingTaskDao
    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The acquired statement is released in the outer finally, after the transaction
                // has ended, whether or not the delete throws.
                SupportSQLiteStatement acquire = WaitingTaskDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                try {
                    WaitingTaskDao_Impl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        WaitingTaskDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        WaitingTaskDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    WaitingTaskDao_Impl.this.__preparedStmtOfDeleteAll.release(acquire);
                }
            }
        }, continuation);
    }

    // com.hihonor.search.filedld.db.dao.WaitingTaskDao
    @Override
    public Object queryAllTask(Continuation<? super List<WaitingTask>> continuation) {
        // The query is acquired outside the callable and released in its finally, so it is freed
        // once the cursor has been read.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM waitingtask", 0);
        // false means the read needs no transaction, and the CancellationSignal lets the query be
        // cancelled along with the coroutine.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<WaitingTask>>() {
            @Override
            public List<WaitingTask> call() throws Exception {
                Cursor query = DBUtil.query(WaitingTaskDao_Impl.this.__db, acquire, false, null);
                try {
                    // Column indexes are looked up by name and throw if a column is missing, so
                    // the mapping does not depend on the column order of SELECT *.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "taskId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "url");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "onlyWifi");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "forWifi");
                    // The list is presized to the row count; an empty table yields an empty list,
                    // not null.
                    ArrayList<WaitingTask> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        // Null text columns stay null, while the integer flags map to true for any
                        // non-zero value.
                        arrayList.add(new WaitingTask(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3) != 0, query.getInt(columnIndexOrThrow4) != 0));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    // com.hihonor.search.filedld.db.dao.WaitingTaskDao
    @Override
    public Object queryTask(String str, Continuation<? super WaitingTask> continuation) {
        // The id is bound before execution; a null id binds NULL, which taskId=? never matches, so
        // the result is then null.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from waitingtask where taskId=?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<WaitingTask>() {
            @Override
            public WaitingTask call() throws Exception {
                Cursor query = DBUtil.query(WaitingTaskDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "taskId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "url");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "onlyWifi");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "forWifi");
                    // Only the first row is mapped; with no matching row the continuation receives
                    // null.
                    return query.moveToFirst() ? new WaitingTask(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3) != 0, query.getInt(columnIndexOrThrow4) != 0) : null;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }
}
