/*
 * Implements InterestTagDao on a RoomDatabase and stores InterestTag rows in the interest_tag
 * table. The constructor builds one insertion adapter and three shared statements, and later calls
 * reuse them. Each write method binds its arguments, runs its statement inside a transaction and
 * then releases the statement. The two read methods each take a pooled query, turn every cursor
 * row into an InterestTag and release the query. Every method wraps its work in a Callable and
 * passes it, with the caller's continuation, to AppLog, and returns AppLog's result directly.
 */
package com.hihonor.feed.data.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.hihonor.feed.data.bean.InterestTag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import unnamed.AppLog;
import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.DBUtil;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InterestTagDao_Impl implements InterestTagDao {
  // The same database is used by the insertion adapter, the shared statements and both reads
  // below.
  private final RoomDatabase __db;

  // Writes whole InterestTag objects; its SQL and the order of its bound values are fixed in the
  // constructor.
  private final EntityInsertionAdapter<InterestTag> __insertionAdapterOfInterestTag;

  // Each shared statement is compiled once and handed out by acquire; every caller must call
  // release after use so that a later call can reuse the statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteInterestTag;

  private final SharedSQLiteStatement __preparedStmtOfDeleteInterestTagOfCode;

  private final SharedSQLiteStatement __preparedStmtOfUpdateInterestTagSelectedState;

  public InterestTagDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInterestTag = new EntityInsertionAdapter<InterestTag>(__db) {
      @Override
      public String createQuery() {
        // The placeholders are bound 1 to 6 in bind below, in this column order. OR REPLACE makes
        // a row that clashes with an existing key overwrite the old row instead of failing.
        // nullif(?, 0) stores an id of 0 as NULL rather than 0; an id of 7 is stored as 7.
        return "INSERT OR REPLACE INTO `interest_tag` (`tagKey`,`tagValue`,`isSelected`,`typeTitle`,`isTitle`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InterestTag value) {
        // A nullable string field binds SQL NULL instead of passing null to bindString.
        if (value.getTagKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTagKey());
        }
        if (value.getTagValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTagValue());
        }
        // Booleans are stored as integers: true binds 1 and false binds 0. Both reads turn any
        // non-zero value back into true.
        final int _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getTypeTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTypeTitle());
        }
        final int _tmp_1 = value.isTitle() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        // The raw id goes to the sixth placeholder, where nullif turns 0 into NULL.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteInterestTag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this statement removes every tag.
        final String _query = "DELETE FROM interest_tag";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteInterestTagOfCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM interest_tag where tagKey = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateInterestTagSelectedState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // isSelected is placeholder 1 and tagKey is placeholder 2, and
        // updateInterestTagSelectedState binds them in that order.
        final String _query = "UPDATE interest_tag SET isSelected =? WHERE tagKey = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertInterestTag(final List<InterestTag> tagList,
      Continuation<? super Unit> _continuation) {
    return AppLog.execute(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list goes in within one transaction. If any row throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the transaction back, so
        // either all of tagList is stored or none of it is.
        __db.beginTransaction();
        try {
          __insertionAdapterOfInterestTag.insert(tagList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, _continuation);
  }

  @Override
  public Object deleteInterestTag(Continuation<? super Unit> _continuation) {
    return AppLog.execute(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in finally after
        // the transaction ends. This returns it to the shared slot even when execute throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInterestTag.acquire();
        __db.beginTransaction();
        try {
          _stmt.execute();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteInterestTag.release(_stmt);
        }
      }
    }, _continuation);
  }


  @Override
  public Object deleteInterestTagOfCode(final String tagKey,
      Continuation<? super Unit> _continuation) {
    return AppLog.execute(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInterestTagOfCode.acquire();
        int _argIndex = 1;
        // A null tagKey binds NULL. In SQL, tagKey = NULL is never true, so the delete then
        // removes no rows.
        if (tagKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, tagKey);
        }
        __db.beginTransaction();
        try {
          _stmt.execute();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteInterestTagOfCode.release(_stmt);
        }
      }
    }, _continuation);
  }

  @Override
  public Object updateInterestTagSelectedState(final String tagKey, final boolean isSelected,
      Continuation<? super Unit> _continuation) {
    return AppLog.execute(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInterestTagSelectedState.acquire();
        int _argIndex = 1;
        // true binds 1 and false binds 0, the same encoding the insertion adapter writes.
        final int _tmp = isSelected ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // As in deleteInterestTagOfCode, a null tagKey matches no row, so nothing is updated.
        if (tagKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, tagKey);
        }
        __db.beginTransaction();
        try {
          _stmt.execute();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateInterestTagSelectedState.release(_stmt);
        }
      }
    }, _continuation);
  }

  @Override
  public Object getInterestTagList(Continuation<? super List<InterestTag>> _continuation) {
    // Reading the pool makes sure RoomSqlQuery is loaded before a query is acquired.
    TreeMap queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM interest_tag";
    // The query is taken from the shared pool with zero bind arguments. It is released only in the
    // callable's finally block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return AppLog.executeCancellable(__db, _cancellationSignal, new Callable<List<InterestTag>>() {
      @Override
      public List<InterestTag> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. If a column is missing,
          // the lookup throws here instead of the loop reading the wrong fields.
          final int _cursorIndexOfTagKey = CursorUtil.getColumnIndexOrThrow(_cursor, "tagKey");
          final int _cursorIndexOfTagValue = CursorUtil.getColumnIndexOrThrow(_cursor, "tagValue");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfTypeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "typeTitle");
          final int _cursorIndexOfIsTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitle");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The list is sized from the row count. An empty table gives an empty list, never null.
          final List<InterestTag> _result = new ArrayList<InterestTag>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpTagKey;
            if (_cursor.isNull(_cursorIndexOfTagKey)) {
              _tmpTagKey = null;
            } else {
              _tmpTagKey = _cursor.getString(_cursorIndexOfTagKey);
            }
            final String _tmpTagValue;
            if (_cursor.isNull(_cursorIndexOfTagValue)) {
              _tmpTagValue = null;
            } else {
              _tmpTagValue = _cursor.getString(_cursorIndexOfTagValue);
            }
            final boolean _tmpIsSelected;
            final int _tmp;
            // isSelected is read as an int, so a stored 1 becomes true and a stored 0 becomes
            // false.
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp != 0;
            final String _tmpTypeTitle;
            if (_cursor.isNull(_cursorIndexOfTypeTitle)) {
              _tmpTypeTitle = null;
            } else {
              _tmpTypeTitle = _cursor.getString(_cursorIndexOfTypeTitle);
            }
            final boolean _tmpIsTitle;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTitle);
            _tmpIsTitle = _tmp_1 != 0;
            // The constructor takes no id, so the stored id is applied afterwards with setId.
            final InterestTag _item = new InterestTag(_tmpTagKey, _tmpTagValue, _tmpIsSelected, _tmpTypeTitle, _tmpIsTitle);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the query is released, so the query goes back to the pool
          // only once nothing is reading through it.
          _cursor.close();
          _statement.release();
        }
      }
    }, _continuation);
  }

  @Override
  public Object getSelectInterestTagList(final boolean isSelected,
      Continuation<? super List<InterestTag>> _continuation) {
    // Reading the pool makes sure RoomSqlQuery is loaded before a query is acquired.
    TreeMap queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM interest_tag WHERE isSelected= ?";
    // The query is acquired with one bind argument, for the isSelected placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The flag is bound as 1 or 0, the same encoding the insertion adapter writes. Passing true
    // therefore returns only rows stored with exactly 1.
    final int _tmp = isSelected ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return AppLog.executeCancellable(__db, _cancellationSignal, new Callable<List<InterestTag>>() {
      @Override
      public List<InterestTag> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTagKey = CursorUtil.getColumnIndexOrThrow(_cursor, "tagKey");
          final int _cursorIndexOfTagValue = CursorUtil.getColumnIndexOrThrow(_cursor, "tagValue");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfTypeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "typeTitle");
          final int _cursorIndexOfIsTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "isTitle");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Rows are turned into InterestTag objects exactly as in getInterestTagList, including
          // setting the id after construction.
          final List<InterestTag> _result = new ArrayList<InterestTag>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpTagKey;
            if (_cursor.isNull(_cursorIndexOfTagKey)) {
              _tmpTagKey = null;
            } else {
              _tmpTagKey = _cursor.getString(_cursorIndexOfTagKey);
            }
            final String _tmpTagValue;
            if (_cursor.isNull(_cursorIndexOfTagValue)) {
              _tmpTagValue = null;
            } else {
              _tmpTagValue = _cursor.getString(_cursorIndexOfTagValue);
            }
            final boolean _tmpIsSelected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_1 != 0;
            final String _tmpTypeTitle;
            if (_cursor.isNull(_cursorIndexOfTypeTitle)) {
              _tmpTypeTitle = null;
            } else {
              _tmpTypeTitle = _cursor.getString(_cursorIndexOfTypeTitle);
            }
            final boolean _tmpIsTitle;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsTitle);
            _tmpIsTitle = _tmp_2 != 0;
            final InterestTag _item = new InterestTag(_tmpTagKey, _tmpTagValue, _tmpIsSelected, _tmpTypeTitle, _tmpIsTitle);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, _continuation);
  }

  // Every mapped column is a string, an integer or a boolean, so no type converters are needed and
  // the returned list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
