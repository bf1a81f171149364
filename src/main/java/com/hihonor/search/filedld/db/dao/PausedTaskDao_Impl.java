/*
 * Stores, looks up and removes PausedTask rows (taskId, url, onlyWifi) through Room, and each
 * operation returns the result of CoroutinesRoom.execute as a suspend call. Writes go through the
 * two adapter classes, the shared delete-all statement or a statement compiled per call, and each
 * write runs in its own transaction. Reads acquire a pooled RoomSQLiteQuery, map cursor rows to
 * PausedTask objects, and then close the cursor and release the query. Every Callable calls
 * NBSRunnableInstrumentation.preRunMethod first and calls sufRunMethod in a finally block, so the
 * closing hook runs even when the database work throws.
 */
package com.hihonor.search.filedld.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.hihonor.search.filedld.db.entity.PausedTask;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import kotlin.Unit;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

/**
 * Each suspend method hands its Callable to CoroutinesRoom.execute with the completion, so the database work runs
 * inside that Callable rather than on the caller's stack.
 */
public final class PausedTaskDao_Impl implements PausedTaskDao {
  private final RoomDatabase __db;

  /**
   * Inserts with INSERT OR REPLACE, so a task that conflicts on a unique key replaces the existing
   * row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPausedTask;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPausedTask;

  /**
   * Compiled once and reused across calls, so every acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * All statement holders are built here once, so every call reuses the same adapters and the same
   * delete-all statement.
   */
  public PausedTaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPausedTask = new PausedTaskDao_Impl$1(this, __db);
    this.__deletionAdapterOfPausedTask = new PausedTaskDao_Impl$2(this, __db);
    // Deletes every row in the table; SQLite table names are case-insensitive, so this is the same
    // PausedTask table the adapters use.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pausedtask";
        return _query;
      }
    };
  }

  @Override
  public Object insertTask(final PausedTask[] task, Continuation<? super Unit> $completion) {
    // The second argument marks the work as transactional; the read methods below pass false.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

      @Override
      public Unit call() throws Exception {
        NBSRunnableInstrumentation.preRunMethod(this);
        // setTransactionSuccessful must run before endTransaction or the work is rolled back, so
        // if insert throws, the rows inserted so far are undone.
        __db.beginTransaction();
        try {
          // Inserts every element of the array in order; an empty array commits an empty
          // transaction.
          __insertionAdapterOfPausedTask.insert(task);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          NBSRunnableInstrumentation.sufRunMethod(this);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteTask(final PausedTask task, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

      @Override
      public Unit call() throws Exception {
        NBSRunnableInstrumentation.preRunMethod(this);
        __db.beginTransaction();
        try {
          // Deletes the row whose taskId matches; if no row matches, nothing changes and no error
          // is raised.
          __deletionAdapterOfPausedTask.handle(task);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          NBSRunnableInstrumentation.sufRunMethod(this);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

      @Override
      public Unit call() throws Exception {
        NBSRunnableInstrumentation.preRunMethod(this);
        // The statement is acquired before the transaction starts and released in the outer
        // finally, so it goes back to the holder even if beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
          NBSRunnableInstrumentation.sufRunMethod(this);
        }
      }
    }, $completion);
  }

  @Override
  public Object queryTask(final String taskId, Continuation<? super PausedTask> $completion) {
    // Touches the shared query pool before acquiring a statement
    final TreeMap _queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = "select * from pausedtask where taskId=?";
    // The second argument reserves one bind slot, which matches the single `?` for taskId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    // The cancellation signal is passed to CoroutinesRoom.execute so that cancelling the caller can abort the
    // running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PausedTask>() {
      public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

      @Override
      public PausedTask call() throws Exception {
        NBSRunnableInstrumentation.preRunMethod(this);
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if a column is missing, so a schema mismatch fails
          // instead of reading a wrong column.
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfOnlyWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyWifi");
          final PausedTask _result;
          // Only the first row is read; an unknown taskId yields no row, so the caller receives
          // null.
          if (_cursor.moveToFirst()) {
            final String _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final boolean _tmpOnlyWifi;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOnlyWifi);
            // Any non-zero value means true, so a stored 1 gives true and 0 gives false.
            _tmpOnlyWifi = _tmp != 0;
            _result = new PausedTask(_tmpTaskId,_tmpUrl,_tmpOnlyWifi);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is returned to the pool; a released query
          // must not be bound again, which is why each call acquires its own.
          _cursor.close();
          _statement.release();
          NBSRunnableInstrumentation.sufRunMethod(this);
        }
      }
    }, $completion);
  }

  @Override
  public Object queryAllTask(final Continuation<? super List<PausedTask>> $completion) {
    // Touches the shared query pool before acquiring a statement
    final TreeMap _queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM pausedtask";
    // Zero bind slots, because this query takes no arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PausedTask>>() {
      public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

      @Override
      public List<PausedTask> call() throws Exception {
        NBSRunnableInstrumentation.preRunMethod(this);
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfOnlyWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "onlyWifi");
          // The list is sized from the row count, and an empty table yields an empty list, not
          // null.
          final List<PausedTask> _result = new ArrayList<PausedTask>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once, in the
          // order the query returns them.
          while (_cursor.moveToNext()) {
            final PausedTask _item;
            final String _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final boolean _tmpOnlyWifi;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOnlyWifi);
            _tmpOnlyWifi = _tmp != 0;
            _item = new PausedTask(_tmpTaskId,_tmpUrl,_tmpOnlyWifi);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
          NBSRunnableInstrumentation.sufRunMethod(this);
        }
      }
    }, $completion);
  }

  /**
   * Removes every row whose taskId is in the array by building one DELETE with an IN list and
   * running it in a single transaction, so either all matching rows go or none do.
   */
  @Override
  public Object deleteTask(final String[] taskId, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

      @Override
      public Unit call() throws Exception {
        NBSRunnableInstrumentation.preRunMethod(this);
        final StringBuilder _stringBuilder = new StringBuilder();
        // The SQL is rebuilt on each call because the number of placeholders depends on the array
        // length; StringUtil.appendPlaceholders writes one placeholder per id, so three ids need three bound arguments in
        // order.
        _stringBuilder.append("DELETE FROM pausedtask where taskId in (");
        final int _inputSize = taskId.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled and bound before the transaction begins; only the execution is
        // inside the transaction.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binding starts at index 1 and advances once per element, so the order and count of
        // bindings must match the placeholders StringUtil.appendPlaceholders wrote.
        for (String _item : taskId) {
          // A null id binds SQL NULL, which never equals any value in an IN list, so it removes no
          // row.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          NBSRunnableInstrumentation.sufRunMethod(this);
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list because every column maps directly to a string or an integer, so no type
   * converters are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
