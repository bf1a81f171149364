/*
 * Room data access object for the ad_info table, storing AdInfoEntity rows that are updated and
 * looked up by itemName and grouped by progressName and reportState. Inserts and updates block the
 * caller and each runs inside its own database transaction. The delete and the two reads take a
 * Continuation and hand a Callable to AppLog helpers together with the database. Each write takes
 * a reusable statement from a field, binds it, executes it in a transaction and releases it in a
 * finally block. Each read acquires a pooled query, binds it, and maps cursor rows back into
 * entities column by column.
 */
package com.hihonor.feed.data.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.hihonor.feed.data.bean.AdInfoEntity;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import unnamed.AppLog;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.DBUtil;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdInfoDao_Impl implements AdInfoDao {
    // Database that every statement, query and transaction in this DAO runs against.
    private final RoomDatabase __db;

    // Runs the INSERT OR IGNORE for one entity. It is built once in the constructor and reused by
    // saveAdInfo.
    private final EntityInsertionAdapter __insertionAdapterOfAdInfoEntity;

    // Reusable delete by progressName. Each user must take the statement with acquire and hand it
    // back with release.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllAdInfo;

    // Reusable update of bindState and realPosition for rows matching an itemName.
    private final SharedSQLiteStatement __preparedStmtOfUpdateAdBindState;

    // Reusable update of reportState for rows matching an itemName.
    private final SharedSQLiteStatement __preparedStmtOfUpdateReportState;

    // Builds the insertion adapter and the three reusable statements, all tied to the same
    // database.
    public AdInfoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAdInfoEntity = new AdInfoDao_Impl$1(this, __db);
        this.__preparedStmtOfDeleteAllAdInfo = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every row whose progressName equals the bound value. Rows with any other
                // progressName stay.
                return "DELETE FROM ad_info WHERE progressName = ?";
            }
        };
        this.__preparedStmtOfUpdateAdBindState = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is bindState, 2 is realPosition and 3 is itemName, matching the
                // binds in updateAdBindState.
                return "UPDATE ad_info SET bindState = ?, realPosition = ? WHERE itemName = ?";
            }
        };
        this.__preparedStmtOfUpdateReportState = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is reportState and 2 is itemName, matching the binds in
                // updateReportState.
                return "UPDATE ad_info SET reportState = ? WHERE itemName = ?";
            }
        };
    }

    @Override
    public void saveAdInfo(AdInfoEntity entity) {
        // Room throws here if the call happens inside a suspending transaction. The check runs
        // before any transaction is opened.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Because the adapter's query is INSERT OR IGNORE, a conflicting entity is dropped
            // without error and the transaction still commits.
            __insertionAdapterOfAdInfoEntity.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            // If insert throws before setTransactionSuccessful runs, endTransaction rolls the
            // insert back and the exception still propagates to the caller.
            __db.endTransaction();
        }
    }

    // Suspending delete of every ad_info row stored by the given process. The work runs through
    // AppLog.execute and returns Unit on completion.
    @Override
    public Object deleteAllAdInfo(String progressName, Continuation<? super Unit> continuation) {
        return AppLog.execute(__db, new Callable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public Object call() throws Exception {
                NBSRunnableInstrumentation.preRunMethod(this);
                Unit result = performCall();
                NBSRunnableInstrumentation.sufRunMethod(this);
                return result;
            }

            public Unit performCall() throws Exception {
                NBSRunnableInstrumentation.preRunMethod(this);
                // The shared statement is acquired before the transaction opens and given back
                // only in the finally block, so it stays held for the whole delete.
                SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAdInfo.acquire();
                _stmt.bindString(1, progressName);
                __db.beginTransaction();
                try {
                    // The count of removed rows is discarded, and deleting zero rows is not an
                    // error.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    // The return inside try still passes through finally. The transaction
                    // therefore ends, and commits because it was marked successful, before Unit
                    // reaches the caller.
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Release follows endTransaction so the statement returns to the shared field
                    // even when the delete or the commit throws.
                    __preparedStmtOfDeleteAllAdInfo.release(_stmt);
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            }
        }, continuation);
    }

    @Override
    public void updateAdBindState(String bindState, String realPosition, String itemName) {
        __db.assertNotSuspendingTransaction();
        // Arguments are bound before the transaction starts, at indexes 1 to 3 in the order of the
        // SET and WHERE placeholders.
        SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAdBindState.acquire();
        if (bindState == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, bindState);
        }
        if (realPosition == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, realPosition);
        }
        if (itemName == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, itemName);
        }
        __db.beginTransaction();
        try {
            // Every matching row changes, so rows sharing an itemName all receive the same values.
            // Zero matches is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateAdBindState.release(_stmt);
        }
    }

    @Override
    public void updateReportState(String reportState, String itemName) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReportState.acquire();
        if (reportState == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, reportState);
        }
        if (itemName == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, itemName);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateReportState.release(_stmt);
        }
    }

    @Override
    public Object getAllNotReportAdInfo(String reportState,
            String progressName, Continuation<? super List<AdInfoEntity>> continuation) {
        final String _sql = "SELECT * FROM ad_info where reportState = ? and progressName=?";
        // Takes a pooled query with two argument slots. It must be released once the cursor is
        // done, which performCall's finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (reportState == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, reportState);
        }
        // Argument indexes are 1-based and follow placeholder order, so reportState is 1 and
        // progressName is 2.
        _argIndex = 2;
        if (progressName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, progressName);
        }
        // A fresh signal is made for each call and handed to executeCancellable together with the
        // continuation.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return AppLog.executeCancellable(__db, _cancellationSignal, new Callable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public Object call() throws Exception {
                NBSRunnableInstrumentation.preRunMethod(this);
                // Same bracketing as in the delete task, and the list from performCall is returned
                // unchanged.
                List<AdInfoEntity> result = performCall();
                NBSRunnableInstrumentation.sufRunMethod(this);
                return result;
            }

            public List<AdInfoEntity> performCall() throws Exception {
                NBSRunnableInstrumentation.preRunMethod(this);
                // The query runs only when the Callable executes, not when getAllNotReportAdInfo
                // is called, so the arguments bound above are used later.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are resolved once by name before iterating.
                    // getColumnIndexOrThrow throws if a column is absent, so a schema mismatch
                    // fails here rather than yielding misplaced values.
                    final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
                    final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "areaCode");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
                    final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
                    final int _cursorIndexOfAdUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "adUnitId");
                    final int _cursorIndexOfAdRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "adRequestId");
                    final int _cursorIndexOfRefreshTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshTimes");
                    final int _cursorIndexOfConfigPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "configPosition");
                    final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
                    final int _cursorIndexOfObtainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "obtainTime");
                    final int _cursorIndexOfBindState = CursorUtil.getColumnIndexOrThrow(_cursor, "bindState");
                    final int _cursorIndexOfRealPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "realPosition");
                    final int _cursorIndexOfReportState = CursorUtil.getColumnIndexOrThrow(_cursor, "reportState");
                    final int _cursorIndexOfProgressName = CursorUtil.getColumnIndexOrThrow(_cursor, "progressName");
                    // Sized to the cursor's row count up front so the list does not grow while
                    // rows are added.
                    final List<AdInfoEntity> _result = new ArrayList<AdInfoEntity>(_cursor.getCount());
                    // The cursor starts before the first row, so an empty result skips the loop
                    // and returns an empty list.
                    while(_cursor.moveToNext()) {
                        final AdInfoEntity _item;
                        final String _tmpItemName;
                        // Each column is checked with isNull before getString so a stored NULL
                        // becomes a Java null. Every column is read as a string.
                        if (_cursor.isNull(_cursorIndexOfItemName)) {
                            _tmpItemName = null;
                        } else {
                            _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
                        }
                        final String _tmpAreaCode;
                        if (_cursor.isNull(_cursorIndexOfAreaCode)) {
                            _tmpAreaCode = null;
                        } else {
                            _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
                        }
                        final String _tmpCategoryId;
                        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                            _tmpCategoryId = null;
                        } else {
                            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                        }
                        final String _tmpCategoryName;
                        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                            _tmpCategoryName = null;
                        } else {
                            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                        }
                        final String _tmpAdId;
                        if (_cursor.isNull(_cursorIndexOfAdId)) {
                            _tmpAdId = null;
                        } else {
                            _tmpAdId = _cursor.getString(_cursorIndexOfAdId);
                        }
                        final String _tmpAdUnitId;
                        if (_cursor.isNull(_cursorIndexOfAdUnitId)) {
                            _tmpAdUnitId = null;
                        } else {
                            _tmpAdUnitId = _cursor.getString(_cursorIndexOfAdUnitId);
                        }
                        final String _tmpAdRequestId;
                        if (_cursor.isNull(_cursorIndexOfAdRequestId)) {
                            _tmpAdRequestId = null;
                        } else {
                            _tmpAdRequestId = _cursor.getString(_cursorIndexOfAdRequestId);
                        }
                        final String _tmpRefreshTimes;
                        if (_cursor.isNull(_cursorIndexOfRefreshTimes)) {
                            _tmpRefreshTimes = null;
                        } else {
                            _tmpRefreshTimes = _cursor.getString(_cursorIndexOfRefreshTimes);
                        }
                        final String _tmpConfigPosition;
                        if (_cursor.isNull(_cursorIndexOfConfigPosition)) {
                            _tmpConfigPosition = null;
                        } else {
                            _tmpConfigPosition = _cursor.getString(_cursorIndexOfConfigPosition);
                        }
                        final String _tmpRequestId;
                        if (_cursor.isNull(_cursorIndexOfRequestId)) {
                            _tmpRequestId = null;
                        } else {
                            _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
                        }
                        final String _tmpObtainTime;
                        if (_cursor.isNull(_cursorIndexOfObtainTime)) {
                            _tmpObtainTime = null;
                        } else {
                            _tmpObtainTime = _cursor.getString(_cursorIndexOfObtainTime);
                        }
                        final String _tmpBindState;
                        if (_cursor.isNull(_cursorIndexOfBindState)) {
                            _tmpBindState = null;
                        } else {
                            _tmpBindState = _cursor.getString(_cursorIndexOfBindState);
                        }
                        final String _tmpRealPosition;
                        if (_cursor.isNull(_cursorIndexOfRealPosition)) {
                            _tmpRealPosition = null;
                        } else {
                            _tmpRealPosition = _cursor.getString(_cursorIndexOfRealPosition);
                        }
                        final String _tmpReportState;
                        if (_cursor.isNull(_cursorIndexOfReportState)) {
                            _tmpReportState = null;
                        } else {
                            _tmpReportState = _cursor.getString(_cursorIndexOfReportState);
                        }
                        final String _tmpProgressName;
                        if (_cursor.isNull(_cursorIndexOfProgressName)) {
                            _tmpProgressName = null;
                        } else {
                            _tmpProgressName = _cursor.getString(_cursorIndexOfProgressName);
                        }
                        // The fifteen values are passed in the same order as the columns of the
                        // insert statement. All of them are strings, so a reordering here would
                        // still compile but would silently put values into the wrong fields.
                        _item = new AdInfoEntity(_tmpItemName,_tmpAreaCode,_tmpCategoryId,_tmpCategoryName,_tmpAdId,_tmpAdUnitId,_tmpAdRequestId,_tmpRefreshTimes,_tmpConfigPosition,_tmpRequestId,_tmpObtainTime,_tmpBindState,_tmpRealPosition,_tmpReportState,_tmpProgressName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor closes before the query is released, and both happen even when
                    // mapping a row throws. The post-run hook also fires here.
                    _cursor.close();
                    _statement.release();
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            }
        }, continuation);
    }

    @Override
    public Object getAdInfo(String itemName, Continuation<? super AdInfoEntity> continuation) {
        final String _sql = "SELECT * FROM ad_info where itemName = ?";
        // Pooled query with one argument slot, released in performCall's finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (itemName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, itemName);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return AppLog.executeCancellable(__db, _cancellationSignal, new Callable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public Object call() throws Exception {
                NBSRunnableInstrumentation.preRunMethod(this);
                AdInfoEntity result = performCall();
                NBSRunnableInstrumentation.sufRunMethod(this);
                return result;
            }

            public AdInfoEntity performCall() throws Exception {
                NBSRunnableInstrumentation.preRunMethod(this);
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
                    final int _cursorIndexOfAreaCode = CursorUtil.getColumnIndexOrThrow(_cursor, "areaCode");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
                    final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
                    final int _cursorIndexOfAdUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "adUnitId");
                    final int _cursorIndexOfAdRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "adRequestId");
                    final int _cursorIndexOfRefreshTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshTimes");
                    final int _cursorIndexOfConfigPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "configPosition");
                    final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
                    final int _cursorIndexOfObtainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "obtainTime");
                    final int _cursorIndexOfBindState = CursorUtil.getColumnIndexOrThrow(_cursor, "bindState");
                    final int _cursorIndexOfRealPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "realPosition");
                    final int _cursorIndexOfReportState = CursorUtil.getColumnIndexOrThrow(_cursor, "reportState");
                    final int _cursorIndexOfProgressName = CursorUtil.getColumnIndexOrThrow(_cursor, "progressName");
                    final AdInfoEntity _result;
                    // Only the first row is mapped. If several rows share the itemName, the rest
                    // are ignored, and because the query has no ORDER BY, which row comes first is
                    // up to SQLite.
                    if (_cursor.moveToFirst()) {
                        final String _tmpItemName;
                        if (_cursor.isNull(_cursorIndexOfItemName)) {
                            _tmpItemName = null;
                        } else {
                            _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
                        }
                        final String _tmpAreaCode;
                        if (_cursor.isNull(_cursorIndexOfAreaCode)) {
                            _tmpAreaCode = null;
                        } else {
                            _tmpAreaCode = _cursor.getString(_cursorIndexOfAreaCode);
                        }
                        final String _tmpCategoryId;
                        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                            _tmpCategoryId = null;
                        } else {
                            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                        }
                        final String _tmpCategoryName;
                        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                            _tmpCategoryName = null;
                        } else {
                            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                        }
                        final String _tmpAdId;
                        if (_cursor.isNull(_cursorIndexOfAdId)) {
                            _tmpAdId = null;
                        } else {
                            _tmpAdId = _cursor.getString(_cursorIndexOfAdId);
                        }
                        final String _tmpAdUnitId;
                        if (_cursor.isNull(_cursorIndexOfAdUnitId)) {
                            _tmpAdUnitId = null;
                        } else {
                            _tmpAdUnitId = _cursor.getString(_cursorIndexOfAdUnitId);
                        }
                        final String _tmpAdRequestId;
                        if (_cursor.isNull(_cursorIndexOfAdRequestId)) {
                            _tmpAdRequestId = null;
                        } else {
                            _tmpAdRequestId = _cursor.getString(_cursorIndexOfAdRequestId);
                        }
                        final String _tmpRefreshTimes;
                        if (_cursor.isNull(_cursorIndexOfRefreshTimes)) {
                            _tmpRefreshTimes = null;
                        } else {
                            _tmpRefreshTimes = _cursor.getString(_cursorIndexOfRefreshTimes);
                        }
                        final String _tmpConfigPosition;
                        if (_cursor.isNull(_cursorIndexOfConfigPosition)) {
                            _tmpConfigPosition = null;
                        } else {
                            _tmpConfigPosition = _cursor.getString(_cursorIndexOfConfigPosition);
                        }
                        final String _tmpRequestId;
                        if (_cursor.isNull(_cursorIndexOfRequestId)) {
                            _tmpRequestId = null;
                        } else {
                            _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
                        }
                        final String _tmpObtainTime;
                        if (_cursor.isNull(_cursorIndexOfObtainTime)) {
                            _tmpObtainTime = null;
                        } else {
                            _tmpObtainTime = _cursor.getString(_cursorIndexOfObtainTime);
                        }
                        final String _tmpBindState;
                        if (_cursor.isNull(_cursorIndexOfBindState)) {
                            _tmpBindState = null;
                        } else {
                            _tmpBindState = _cursor.getString(_cursorIndexOfBindState);
                        }
                        final String _tmpRealPosition;
                        if (_cursor.isNull(_cursorIndexOfRealPosition)) {
                            _tmpRealPosition = null;
                        } else {
                            _tmpRealPosition = _cursor.getString(_cursorIndexOfRealPosition);
                        }
                        final String _tmpReportState;
                        if (_cursor.isNull(_cursorIndexOfReportState)) {
                            _tmpReportState = null;
                        } else {
                            _tmpReportState = _cursor.getString(_cursorIndexOfReportState);
                        }
                        final String _tmpProgressName;
                        if (_cursor.isNull(_cursorIndexOfProgressName)) {
                            _tmpProgressName = null;
                        } else {
                            _tmpProgressName = _cursor.getString(_cursorIndexOfProgressName);
                        }
                        // Built only when moveToFirst found a row; otherwise _result is set to
                        // null below.
                        _result = new AdInfoEntity(_tmpItemName,_tmpAreaCode,_tmpCategoryId,_tmpCategoryName,_tmpAdId,_tmpAdUnitId,_tmpAdRequestId,_tmpRefreshTimes,_tmpConfigPosition,_tmpRequestId,_tmpObtainTime,_tmpBindState,_tmpRealPosition,_tmpReportState,_tmpProgressName);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            }
        }, continuation);
    }

    // Returns no type converters, since every column maps straight to a String field.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
