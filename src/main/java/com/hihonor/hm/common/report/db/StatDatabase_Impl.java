/*
 * Concrete Room database for the stat_info table. It builds the SQLite open helper around a
 * RoomOpenHelper whose schema callback lives in another class. It tracks changes to stat_info only
 * and lazily creates one StatDao per database. The static accessors let that callback reach the
 * protected mCallbacks and mDatabase fields and the invalidation tracker setup.
 */
package com.hihonor.hm.common.report.db;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import unnamed.DatabaseSchemaCallback;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import unnamed.ExposureMapUtils;
import unnamed.StatInfoInsertAdapter;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StatDatabase_Impl extends StatDatabase {
    // Volatile, so the unsynchronized null check in statDao() sees a DAO that another thread has
    // fully built.
    public volatile StatDao _statDao;

    // Accessors for the schema callback, which lives in a separate class.
    public static List callbacks(StatDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(StatDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    public static void initInvalidationTracker(StatDatabase_Impl impl, SupportSQLiteDatabase db) {
        impl.internalInitInvalidationTracker(db);
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The two strings are the identity hashes RoomOpenHelper compares with those stored in the
        // database file.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new DatabaseSchemaCallback(this, 1, 1), "36001b917cfe3de04b3cb0581ecdb941", "17b6fe205748f4c5c0e71b894dc230d6");
        SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _builder.name(configuration.name);
        _builder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _builder.build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only stat_info is watched; with no shadow tables or views, both maps stay empty.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "stat_info");
    }

    @Override
    public final void clearAllTables() {
        // Throws if called on the main thread, since the delete and the maintenance after it block
        // on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `stat_info`");
            super.setTransactionSuccessful();
        } finally {
            // Ending the transaction in finally rolls the delete back if it threw, because
            // setTransactionSuccessful was then never reached.
            super.endTransaction();
            // Runs after the transaction has ended, as VACUUM cannot run inside one; if the full
            // checkpoint returns false, VACUUM compacts the file instead.
            if(!ExposureMapUtils.runPragma(_db, "PRAGMA wal_checkpoint(FULL)")) { _db.execSQL("VACUUM"); }
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(StatDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final StatDao statDao() {
        if (_statDao != null) {
            return _statDao;
        } else {
            synchronized(this) {
                if(_statDao == null) {
                    // The DAO is fully wired before it is assigned to _statDao, so no thread can
                    // see it half set up.
                    StatDao dao = new StatDao();
                    dao.database = this;
                    // Both adapters use the same class and differ only in the last argument: 0 for
                    // the insert adapter, 1 for the update adapter.
                    dao.insertAdapter = new StatInfoInsertAdapter(dao, this, 0);
                    dao.updateAdapter = new StatInfoInsertAdapter(dao, this, 1);
                    _statDao = dao;
                }
                return _statDao;
            }
        }
    }
}
