/*
 * Implements a Room database over two tables, up_cache and search_history, and hands out two DAOs
 * that are each built once, on first request. createOpenHelper plugs a DatabaseSchemaCallback into
 * Room's open helper. The static accessors let that callback reach the callback list, the database
 * field and the invalidation tracker of this instance. clearAllTables empties both tables in one
 * transaction and then compacts the file.
 */
package com.hihonor.search.feature.aiso.data.db;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.RoomOpenHelper;

import androidx.room.DatabaseConfiguration;

import unnamed.AiCommentDao;
import unnamed.DatabaseSchemaCallback;
import androidx.sqlite.db.SupportSQLiteDatabase;
import unnamed.ExposureMapUtils;
import androidx.room.InvalidationTracker;
import unnamed.PowerDao;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AiDatabase_Impl extends AiDatabase {
    public volatile PowerDao searchHistoryDao;
    public volatile AiCommentDao upCacheDao;

    // Accessors for the schema callback, which lives in a separate class.
    public static List callbacksOnDrop(AiDatabase_Impl impl) {
        // All three callback accessors return the same mCallbacks list and differ only in name.
        return impl.mCallbacks;
    }

    public static List callbacksOnCreate(AiDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(AiDatabase_Impl impl, SupportSQLiteDatabase database) {
        // Stores the database opened by the schema callback into the inherited mDatabase field.
        impl.mDatabase = database;
    }

    public static List callbacksOnOpen(AiDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void initInvalidationTracker(AiDatabase_Impl impl, SupportSQLiteDatabase db) {
        impl.internalInitInvalidationTracker(db);
    }

    @Override
    public final AiCommentDao getAiDao() {
        // The unlocked read serves every call after the first. The recheck under the lock keeps
        // two racing threads from each creating an AiCommentDao.
        if (this.upCacheDao != null) {
            return this.upCacheDao;
        }
        synchronized (this) {
            if (this.upCacheDao == null) {
                this.upCacheDao = new AiCommentDao(this);
            }
        }
        return this.upCacheDao;
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration helperConfig) {
        DatabaseConfiguration helperConfig2 = helperConfig;
        // The callback receives this database plus the numbers 2 and 4. The two strings are the
        // identity hashes that Room checks against the ones stored in the database file.
        RoomOpenHelper openHelperDelegate = new RoomOpenHelper(helperConfig, new DatabaseSchemaCallback(this, 2, 4),
                "01d783d11994f8e8f332a8a7084c4033", "45afeaa4894e0696d7998800c470f303");
        SupportSQLiteOpenHelper.Configuration.Builder createHelper = SupportSQLiteOpenHelper.Configuration.builder(helperConfig2.context);
        createHelper.name(helperConfig2.name);
        createHelper.callback(openHelperDelegate);
        return helperConfig2.sqliteOpenHelperFactory.create(createHelper.build());
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Observers can watch only the two tables named here. The empty maps declare no shadow
        // tables and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "up_cache", "search_history");
    }

    @Override
    public final void clearAllTables() {
        // Fails on the main thread unless main-thread queries were allowed for this database.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction. If either throws, setTransactionSuccessful is
            // skipped and endTransaction rolls both back.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `up_cache`");
            writableDatabase.execSQL("DELETE FROM `search_history`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            if (!ExposureMapUtils.runPragma(writableDatabase, "PRAGMA wal_checkpoint(FULL)")) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Each DAO maps to an empty list, so Room supplies no type converters to either of them.
        hashMap.put(PowerDao.class, Collections.emptyList());
        hashMap.put(AiCommentDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final List getAutoMigrations(Map map) {
        // No auto-migrations exist, so the spec map argument is ignored.
        return new ArrayList();
    }

    @Override
    public final PowerDao getPowerDao() {
        // Uses the same double-checked locking as getAiDao, so racing threads cannot build two
        // PowerDao instances.
        if (this.searchHistoryDao != null) {
            return this.searchHistoryDao;
        }
        synchronized (this) {
            if (this.searchHistoryDao == null) {
                this.searchHistoryDao = new PowerDao(this);
            }
        }
        return this.searchHistoryDao;
    }
}
