/*
 * Concrete Room database for the downloadinfo table. It builds the SQLite open helper around a
 * RoomOpenHelper with a separately defined schema callback, watches downloadinfo for changes and
 * lazily creates a single DownloadInfoDao. The static accessors give that callback the protected
 * mCallbacks and mDatabase fields and the invalidation tracker setup. clearAllTables() must run
 * off the main thread.
 */
package com.hihonor.hm.filedownload.db;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import unnamed.DatabaseSchemaCallback;
import unnamed.DownloadInfoDao;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import unnamed.ExposureMapUtils;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadDatabase_Impl extends DownloadDatabase {
    // Volatile, so the lock-free check in downloadDao() never sees a partly constructed DAO.
    public volatile DownloadInfoDao _downloadDao;

    // Accessors for the schema callback, which lives in a separate class.
    public static List callbacks(DownloadDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(DownloadDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    public static void initInvalidationTracker(DownloadDatabase_Impl impl, SupportSQLiteDatabase db) {
        impl.internalInitInvalidationTracker(db);
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The two strings are the identity hashes RoomOpenHelper compares with those stored in the
        // database file.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new DatabaseSchemaCallback(this, 4, 2), "14da8dcb5681ced646838f3c27d4a290", "3b19e077c99f9715728448908c4b22b4");
        SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _builder.name(configuration.name);
        _builder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _builder.build();
        // The factory from the configuration creates the helper, so whoever built the
        // configuration chooses the SQLite back end.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only downloadinfo is watched; there are no shadow tables or views, so both maps are
        // empty.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "downloadinfo");
    }

    @Override
    public final void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `downloadinfo`");
            super.setTransactionSuccessful();
        } finally {
            // Ending the transaction in finally rolls the delete back if it threw, since
            // setTransactionSuccessful was skipped.
            super.endTransaction();
            // Runs after the transaction, as VACUUM cannot run inside one; if the full checkpoint
            // returns false, VACUUM compacts the file instead.
            if(!ExposureMapUtils.runPragma(_db, "PRAGMA wal_checkpoint(FULL)")) { _db.execSQL("VACUUM"); }
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(DownloadInfoDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final DownloadInfoDao downloadDao() {
        if (_downloadDao != null) {
            return _downloadDao;
        } else {
            synchronized(this) {
                // The second check under the lock stops two threads that both saw null from
                // creating two DAOs.
                if(_downloadDao == null) {
                    _downloadDao = new DownloadInfoDao(this, 0);
                }
                return _downloadDao;
            }
        }
    }
}
