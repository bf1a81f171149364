/*
 * Implements a Room database holding the single app_sub_service_data table and one DAO, a
 * ViewBinderSet that is created lazily on first use. Room's open helper is built around a
 * DatabaseSchemaCallback. That callback uses the static accessors below to reach the callbacks,
 * database field and invalidation tracker of this instance. clearAllTables wipes the table inside
 * a transaction and then checkpoints the log or vacuums.
 */
package com.hihonor.search.feature.mainpage.data.db;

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

import unnamed.DatabaseSchemaCallback;
import androidx.sqlite.db.SupportSQLiteDatabase;
import unnamed.ExposureMapUtils;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import unnamed.ViewBinderSet;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile ViewBinderSet appSubServiceDao;

    // Accessors for the schema callback, which lives in a separate class.
    public static List callbacksOnDrop(AppDatabase_Impl impl) {
        // The drop, create and open accessors all hand back the one shared mCallbacks list.
        return impl.mCallbacks;
    }

    public static List callbacksOnCreate(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(AppDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    public static List callbacksOnOpen(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void initInvalidationTracker(AppDatabase_Impl impl, SupportSQLiteDatabase db) {
        // Passes the opened database to the inherited setup of the invalidation tracker.
        impl.internalInitInvalidationTracker(db);
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration helperConfig) {
        DatabaseConfiguration helperConfig2 = helperConfig;
        // Here the callback receives 1 and 5. The two hash strings are Room's identity hashes,
        // compared with the ones stored in the file.
        RoomOpenHelper openHelperDelegate = new RoomOpenHelper(helperConfig, new DatabaseSchemaCallback(this, 1, 5),
                "b1cdca692442744c85027960b13f682f", "f4b8a1aaef3e2c63b5cca9473b16569c");
        SupportSQLiteOpenHelper.Configuration.Builder createHelper = SupportSQLiteOpenHelper.Configuration.builder(helperConfig2.context);
        createHelper.name(helperConfig2.name);
        createHelper.callback(openHelperDelegate);
        return helperConfig2.sqliteOpenHelperFactory.create(createHelper.build());
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Only app_sub_service_data is tracked for change notifications. No shadow tables or views
        // are declared.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "app_sub_service_data");
    }

    @Override
    public final void clearAllTables() {
        // Fails on the main thread unless main-thread queries were enabled for this database.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // If the DELETE throws, the transaction is never marked successful and endTransaction
            // rolls it back.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `app_sub_service_data`");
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
        hashMap.put(ViewBinderSet.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final List getAutoMigrations(Map map) {
        return new ArrayList();
    }

    @Override
    public final ViewBinderSet appSubServiceDao() {
        // Double-checked locking on the volatile field keeps racing threads from building two
        // ViewBinderSet instances.
        if (this.appSubServiceDao != null) {
            return this.appSubServiceDao;
        }
        synchronized (this) {
            if (this.appSubServiceDao == null) {
                this.appSubServiceDao = new ViewBinderSet(this);
            }
        }
        return this.appSubServiceDao;
    }
}
