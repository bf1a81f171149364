/*
 * Room database implementation over five tables: business_cache_url and business_db0 to
 * business_db3. createOpenHelper wraps a DatabaseSchemaCallback in a RoomOpenHelper and passes it
 * to the configured SQLite helper factory. createInvalidationTracker watches the same five tables,
 * and clearAllTables empties them in one transaction. Each DAO getter builds its DAO lazily, once,
 * and then shares it, while the static helpers give outside code access to the inherited callback
 * list, the database field and the tracker setup.
 */
package com.hihonor.search.feature.mainpage.domain.logic.business.db;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import unnamed.BusinessRecordDao;
import androidx.room.DatabaseConfiguration;
import unnamed.DatabaseSchemaCallback;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import unnamed.ExposureMapUtils;
import unnamed.UrlParamsDao;

public final class BusinessDatabase_Impl extends BusinessDatabase {
    /**
     * Volatile so that a DAO published by one thread inside the lock is seen fully built by
     * threads that read it without the lock in trackingDao.
     */
    public volatile BusinessRecordDao businessDao;

    /**
     * Volatile for the same unlocked first read in urlParamsDao.
     */
    public volatile UrlParamsDao cacheUrlDao;

    // Static accessors for the inherited callback list and database field.
    public static List getCallbacks(BusinessDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List fetchCallbacks(BusinessDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(BusinessDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    public static List readCallbacks(BusinessDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void initInvalidationTracker(BusinessDatabase_Impl impl, SupportSQLiteDatabase db) {
        impl.internalInitInvalidationTracker(db);
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper compares the schema identity stored in the database file with these two
        // hash strings and runs the schema callback's create, open and migration hooks.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new DatabaseSchemaCallback(this, 2, 6), "f71a45c050d286bccc3c8e772fe9ed51", "28ad1810e14253c4d4bce94f29e58456");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(openHelper);
        SupportSQLiteOpenHelper.Configuration config = builder.build();
        // The configured factory builds the concrete helper. The file name and context come
        // straight from the Room configuration.
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> tmData = new HashMap<>(0);
        HashMap<String, Set<String>> tmViews = new HashMap<>(0);
        // Both maps are empty, so no table is shadowed by another and no view depends on these
        // tables. Observers are notified only by writes to the five named tables.
        return new InvalidationTracker(this, tmData, tmViews, "business_cache_url", "business_db0", "business_db1", "business_db2", "business_db3");
    }

    @Override
    public final void clearAllTables() {
        // Room throws here when called on the main thread unless main-thread queries were allowed,
        // because the deletes and the VACUUM below block.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All five deletes share one transaction. If any DELETE throws,
            // setTransactionSuccessful is skipped and endTransaction rolls every table back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `business_cache_url`");
            _db.execSQL("DELETE FROM `business_db0`");
            _db.execSQL("DELETE FROM `business_db1`");
            _db.execSQL("DELETE FROM `business_db2`");
            _db.execSQL("DELETE FROM `business_db3`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This runs after endTransaction, even when a delete threw, because SQLite rejects
            // VACUUM inside an open transaction. VACUUM runs only when runPragma returns false for
            // the full WAL checkpoint.
            if (!ExposureMapUtils.runPragma(_db, "PRAGMA wal_checkpoint(FULL)")) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<>();
        // Neither DAO needs a type converter, so each maps to an empty list.
        typeConvertersMap.put(BusinessRecordDao.class, Collections.emptyList());
        typeConvertersMap.put(UrlParamsDao.class, Collections.emptyList());
        return typeConvertersMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // No auto-migration specs or auto-migrations are declared, so both hooks return empty
        // collections.
        return new HashSet<>();
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public final BusinessRecordDao trackingDao() {
        // Double-checked locking: the unlocked read serves the common case, and the second null
        // check inside synchronized stops two threads from each building a BusinessRecordDao.
        // Every caller gets the same instance.
        if (this.businessDao != null) {
            return this.businessDao;
        } else {
            synchronized(this) {
                if(this.businessDao == null) {
                    this.businessDao = new BusinessRecordDao(this);
                }
                return this.businessDao;
            }
        }
    }

    @Override
    public final UrlParamsDao urlParamsDao() {
        // Same double-checked pattern as trackingDao, locking on this database object, for the
        // single UrlParamsDao.
        if (this.cacheUrlDao != null) {
            return this.cacheUrlDao;
        } else {
            synchronized(this) {
                if(this.cacheUrlDao == null) {
                    this.cacheUrlDao = new UrlParamsDao(this);
                }
                return this.cacheUrlDao;
            }
        }
    }
}
