/*
 * Implements the Room database for the RemoteConfigs table. createOpenHelper builds the SQLite
 * open helper around a DatabaseSchemaCallback, and the static accessors let that callback reach
 * Room's protected callback list, database field and invalidation-tracker setup. configDao lazily
 * builds one shared ConfigDao with double-checked locking. clearAllTables empties the table in a
 * transaction and then compacts the file. The invalidation tracker and type-converter map both
 * cover only this one table and DAO.
 */
package com.hihonor.hm.remoteconfigcore.db;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import unnamed.ConfigItemInsertAdapter;
import unnamed.DeleteQueryStatement;
import androidx.room.DatabaseConfiguration;
import unnamed.DatabaseSchemaCallback;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import unnamed.ExposureMapUtils;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class RemoteConfigCoreDatabase_Impl extends RemoteConfigCoreDatabase {
    /**
     * Volatile so that the unlocked read in configDao sees a DAO only after it has been fully
     * wired.
     */
    public volatile ConfigDao _configDao;

    // Accessors used by the schema callback to reach the protected Room state.
    public static List callbacksForDropCheck(RemoteConfigCoreDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbacksForDropSize(RemoteConfigCoreDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbacksForDropGet(RemoteConfigCoreDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbacksForCreateCheck(RemoteConfigCoreDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbacksForCreateSize(RemoteConfigCoreDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbacksForCreateGet(RemoteConfigCoreDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbacksForOpenCheck(RemoteConfigCoreDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Lets the schema callback store the opened database in Room's protected field.
     */
    public static void setDatabase(RemoteConfigCoreDatabase_Impl impl, SupportSQLiteDatabase mDatabase) {
        impl.mDatabase = mDatabase;
    }

    public static List callbacksForOpenSize(RemoteConfigCoreDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbacksForOpenGet(RemoteConfigCoreDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Forwards to Room's internal tracker setup, which the schema callback cannot call directly.
     */
    public static void initInvalidationTracker(RemoteConfigCoreDatabase_Impl impl, SupportSQLiteDatabase db) {
        impl.internalInitInvalidationTracker(db);
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration db) {
        // The schema callback handles the create and open steps; the two hash strings are what
        // Room's open helper compares with the schema stored in the file.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(db, new DatabaseSchemaCallback(this, 3, 3),
                "031a05617ff9b1b6eddf1df087f7ad32", "7ce98587ac5f074b45d4a3b0bbdbb83b");
        SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(db.context);
        _builder.name(db.name);
        _builder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _builder.build();
        final SupportSQLiteOpenHelper _helper = db.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public ConfigDao configDao() {
        // Fast path after the first call: no lock is taken once the DAO exists.
        if (_configDao != null) {
            return _configDao;
        }
        synchronized (this) {
            // Second check under the lock, so two threads that both passed the first check still
            // build only one DAO.
            if(_configDao == null) {
                ConfigDao dao = new ConfigDao();
                dao.database = this;
                dao.insertAdapter = new ConfigItemInsertAdapter(this, 0);
                dao.replaceAdapter = new ConfigItemInsertAdapter(this, 1);
                dao.clearStatement = new DeleteQueryStatement(dao, this, 2);
                // The adapters and delete statement are all set before publishing, so no reader of
                // the volatile field ever gets a half-wired DAO.
                _configDao = dao;
            }
            return _configDao;
        }
    }

    @Override
    public void clearAllTables() {
        // Room throws here if this is called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `RemoteConfigs`");
            super.setTransactionSuccessful();
        } finally {
            // Runs in finally, so if the DELETE throws, the transaction ends without being marked
            // successful and is rolled back.
            super.endTransaction();
            // VACUUM runs only when runPragma reports false. It comes after endTransaction because
            // SQLite refuses VACUUM inside a transaction.
            if (!ExposureMapUtils.runPragma(_db, "PRAGMA wal_checkpoint(FULL)")) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // With no shadow tables or views, the tracker watches just RemoteConfigs.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RemoteConfigs");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Registers ConfigDao with an empty list, meaning it needs no type converters.
        _typeConvertersMap.put(ConfigDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }
}
