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
import unnamed.cw8;
import unnamed.dya;
import unnamed.gwa;
import unnamed.ic2;
import unnamed.jf2;
import unnamed.lf2;
import androidx.sqlite.db.SupportSQLiteStatement;
import unnamed.sf3;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import kotlin.Unit;
import unnamed.xb8;

/**
 * Each suspend method hands its Callable to cw8 with the completion, so the database work runs
 * inside that Callable rather than on the caller's stack.
 */
public final class PausedTaskDao_Impl implements PausedTaskDao {
  private final RoomDatabase __db;

  private final lf2 __insertionAdapterOfPausedTask;

  private final jf2 __deletionAdapterOfPausedTask;

  private final xb8 __preparedStmtOfDeleteAll;

  public PausedTaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPausedTask = new PausedTaskDao_Impl$1(this, __db);
    this.__deletionAdapterOfPausedTask = new PausedTaskDao_Impl$2(this, __db);
    // The DELETE statement is reusable, so each use must pair acquire with release; deleteAll
    // releases it in an outer finally so it is returned even when the transaction throws.
    this.__preparedStmtOfDeleteAll = new xb8(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pausedtask";
        return _query;
      }
    };
  }

  @Override
  public Object insertTask(final PausedTask[] task, Continuation<? super Unit> $completion) {
    // The insert runs in its own transaction and is committed only if setTransactionSuccessful is
    // reached; an exception from the adapter leaves endTransaction to roll back, so a partly
    // inserted array never persists.
    return cw8.z(__db, new Callable<Unit>() {
      public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

      @Override
      public Unit call() throws Exception {
        NBSRunnableInstrumentation.preRunMethod(this);
        __db.beginTransaction();
        try {
          // The whole array goes through one adapter call, and rows whose taskId already exists
          // are replaced, not duplicated, because the adapter's query is INSERT OR REPLACE.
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
    return cw8.z(__db, new Callable<Unit>() {
      public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

      @Override
      public Unit call() throws Exception {
        NBSRunnableInstrumentation.preRunMethod(this);
        __db.beginTransaction();
        try {
          // Deletes by the entity's taskId only; url and onlyWifi play no part in matching.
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
    return cw8.z(__db, new Callable<Unit>() {
      public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

      @Override
      public Unit call() throws Exception {
        NBSRunnableInstrumentation.preRunMethod(this);
        // The statement is acquired before the transaction opens and released after it closes, so
        // the nesting of the two finally blocks must stay in this order.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.l();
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
    final RoomSQLiteQuery _statement = ic2.o(1, _sql);
    int _argIndex = 1;
    if (taskId == null) {
      // A null id is bound as SQL NULL, and "taskId=NULL" never matches, so a null id always
      // yields a null result.
      _statement.L(_argIndex);
    } else {
      _statement.b(_argIndex, taskId);
    }
    // The cancellation signal is passed to cw8.y so that cancelling the caller can abort the
    // running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return cw8.y(__db, _cancellationSignal, new Callable<PausedTask>() {
      public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

      @Override
      public PausedTask call() throws Exception {
        NBSRunnableInstrumentation.preRunMethod(this);
        final Cursor _cursor = dya.B(__db, _statement);
        try {
          final int _cursorIndexOfTaskId = gwa.S(_cursor, "taskId");
          final int _cursorIndexOfUrl = gwa.S(_cursor, "url");
          final int _cursorIndexOfOnlyWifi = gwa.S(_cursor, "onlyWifi");
          final PausedTask _result;
          // Only the first row is read; with no match the result is null rather than an exception.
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
            // onlyWifi is stored as an integer; any non-zero value reads as true, e.g. 1 gives
            // true and 0 gives false.
            _tmpOnlyWifi = _tmp != 0;
            _result = new PausedTask(_tmpTaskId,_tmpUrl,_tmpOnlyWifi);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released together with the cursor in the same finally, so it is
          // returned even when mapping a row fails.
          _statement.g();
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
    final RoomSQLiteQuery _statement = ic2.o(0, _sql);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return cw8.y(__db, _cancellationSignal, new Callable<List<PausedTask>>() {
      public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

      @Override
      public List<PausedTask> call() throws Exception {
        NBSRunnableInstrumentation.preRunMethod(this);
        final Cursor _cursor = dya.B(__db, _statement);
        try {
          final int _cursorIndexOfTaskId = gwa.S(_cursor, "taskId");
          final int _cursorIndexOfUrl = gwa.S(_cursor, "url");
          final int _cursorIndexOfOnlyWifi = gwa.S(_cursor, "onlyWifi");
          // The list is presized to the row count; an empty table gives an empty list, never null.
          final List<PausedTask> _result = new ArrayList<PausedTask>(_cursor.getCount());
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
          _statement.g();
          NBSRunnableInstrumentation.sufRunMethod(this);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteTask(final String[] taskId, Continuation<? super Unit> $completion) {
    return cw8.z(__db, new Callable<Unit>() {
      public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

      @Override
      public Unit call() throws Exception {
        NBSRunnableInstrumentation.preRunMethod(this);
        final StringBuilder _stringBuilder = new StringBuilder();
        // The SQL is rebuilt on each call because the number of placeholders depends on the array
        // length; sf3.c writes one placeholder per id, so three ids need three bound arguments in
        // order.
        _stringBuilder.append("DELETE FROM pausedtask where taskId in (");
        final int _inputSize = taskId.length;
        sf3.c(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binding starts at index 1 and advances once per element, so the order and count of
        // bindings must match the placeholders sf3.c wrote.
        for (String _item : taskId) {
          if (_item == null) {
            _stmt.L(_argIndex);
          } else {
            _stmt.b(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.l();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          NBSRunnableInstrumentation.sufRunMethod(this);
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
