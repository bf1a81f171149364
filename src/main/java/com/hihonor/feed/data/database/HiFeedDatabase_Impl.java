package com.hihonor.feed.data.database;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.OpenHelper;
import unnamed.DatabaseUtil;
import androidx.room.DatabaseConfiguration;
import androidx.room.util.TableInfo;
import unnamed.RoomCallbackItem;
import androidx.sqlite.db.SupportSQLiteDatabase;
import unnamed.Analytics;
import unnamed.ConfigBuilder;
import unnamed.ContextConfig;
import androidx.room.util.TableInfo;
import unnamed.DatabaseHelper;
import unnamed.SqliteOpenHelperWrapper;
import androidx.room.InvalidationTracker;
import unnamed.DatabaseMigration;
import kotlin.jvm.internal.Intrinsics;
import unnamed.OpenHelperDelegate;
import androidx.room.RoomOpenHelper;

/**
 * Room-style database implementation over four tables: channel_category, info_stream, ad_info and
 * interest_tag. The schema text in createAllTables and the expected schemas in onValidateSchema
 * must describe the same columns, or every open fails validation.
 */
public final class HiFeedDatabase_Impl extends HiFeedDatabase {
    private volatile AdInfoDao _adInfoDao;
    private volatile InterestTagDao _interestTagDao;

    @Override
    public void clearAllTables() {
        // Clearing four tables and vacuuming blocks on disk I/O, so calling this from the main
        // thread is rejected.
        super.assertNotMainThread();
        SupportSQLiteDatabase databaseWrapperWritableDatabase = ((SqliteOpenHelperWrapper) super.getOpenHelper()).getWritableDatabase();
        try {
            super.beginTransaction();
            databaseWrapperWritableDatabase.execSQL("DELETE FROM `channel_category`");
            databaseWrapperWritableDatabase.execSQL("DELETE FROM `info_stream`");
            databaseWrapperWritableDatabase.execSQL("DELETE FROM `ad_info`");
            databaseWrapperWritableDatabase.execSQL("DELETE FROM `interest_tag`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The WAL checkpoint runs after endTransaction because a checkpoint cannot complete
            // while this connection still holds the write transaction. VACUUM runs only when the
            // connection is no longer in a transaction, because SQLite rejects VACUUM inside one.
            databaseWrapperWritableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!databaseWrapperWritableDatabase.inTransaction()) {
                databaseWrapperWritableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no views or shadow tables are tracked, only the four named tables.
        HashMap map = new HashMap(0);
        HashMap map2 = new HashMap(0);
        return new InvalidationTracker(this, map, map2, "channel_category", "info_stream", "ad_info", "interest_tag");
    }

    @Override
    public DatabaseHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Version 1 of the delegate; with no migrations returned by getAutoMigrations, a version
        // change cannot be bridged by an automatic migration.
        OpenHelper openHelper = new OpenHelper(databaseConfiguration, new OpenHelperDelegate(1) {
            @Override // unnamed.OpenHelperDelegate
            public void createAllTables(SupportSQLiteDatabase databaseWrapper) {
                databaseWrapper.execSQL("CREATE TABLE IF NOT EXISTS `channel_category` (`categoryId` TEXT NOT NULL, `categoryTitle` TEXT, `categoryType` INTEGER, `categoryDrawId` TEXT, `categoryDrawVersion` INTEGER, `cpId` TEXT, `embededH5` TEXT, `strategyId` TEXT, `strategyValue` TEXT, `expId` TEXT, `policyId` TEXT, `extInfo` TEXT, `channel` TEXT NOT NULL, `categoryVersion` INTEGER, `bizStrategiesDigest` TEXT, PRIMARY KEY(`categoryId`))");
                databaseWrapper.execSQL("CREATE TABLE IF NOT EXISTS `info_stream` (`categoryId` TEXT NOT NULL, `bodyJson` TEXT, `infoClass` TEXT, `uniqueId` TEXT, `isSelected` INTEGER NOT NULL, `launchId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                databaseWrapper.execSQL("CREATE TABLE IF NOT EXISTS `ad_info` (`itemName` TEXT NOT NULL, `areaCode` TEXT, `categoryId` TEXT, `categoryName` TEXT, `adId` TEXT, `adUnitId` TEXT, `adRequestId` TEXT, `refreshTimes` TEXT, `configPosition` TEXT, `requestId` TEXT, `obtainTime` TEXT, `bindState` TEXT, `realPosition` TEXT, `reportState` TEXT, `progressName` TEXT, PRIMARY KEY(`itemName`))");
                databaseWrapper.execSQL("CREATE TABLE IF NOT EXISTS `interest_tag` (`tagKey` TEXT, `tagValue` TEXT, `isSelected` INTEGER NOT NULL, `typeTitle` TEXT, `isTitle` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                databaseWrapper.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 of room_master_table stores the identity hash. It must equal the first
                // hash passed to OpenHelper below, or the stored schema is treated as a different
                // version.
                databaseWrapper.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b56003275af0f2e6f8a43d9088611173')");
            }

            @Override // unnamed.OpenHelperDelegate
            public void dropAllTables(SupportSQLiteDatabase databaseWrapper) {
                databaseWrapper.execSQL("DROP TABLE IF EXISTS `channel_category`");
                databaseWrapper.execSQL("DROP TABLE IF EXISTS `info_stream`");
                databaseWrapper.execSQL("DROP TABLE IF EXISTS `ad_info`");
                databaseWrapper.execSQL("DROP TABLE IF EXISTS `interest_tag`");
                // Each callback is only type-checked here; nothing is invoked on table drop.
                if (HiFeedDatabase_Impl.this.mCallbacks != null) {
                    int size = HiFeedDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomCallbackItem) HiFeedDatabase_Impl.this.mCallbacks.get(i)).getClass();
                    }
                }
            }

            @Override // unnamed.OpenHelperDelegate
            public void onCreate(SupportSQLiteDatabase databaseWrapper) {
                if (HiFeedDatabase_Impl.this.mCallbacks != null) {
                    int size = HiFeedDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomCallbackItem) HiFeedDatabase_Impl.this.mCallbacks.get(i)).getClass();
                        Intrinsics.checkNotNullParameter(databaseWrapper, "db");
                    }
                }
            }

            @Override // unnamed.OpenHelperDelegate
            public void onOpen(SupportSQLiteDatabase databaseWrapper) {
                // mDatabase is assigned before the invalidation tracker is initialised so that
                // anything the tracker or callbacks reach through the database sees this open
                // connection.
                HiFeedDatabase_Impl.this.mDatabase = databaseWrapper;
                HiFeedDatabase_Impl.this.internalInitInvalidationTracker(databaseWrapper);
                if (HiFeedDatabase_Impl.this.mCallbacks != null) {
                    int size = HiFeedDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomCallbackItem) HiFeedDatabase_Impl.this.mCallbacks.get(i)).getClass();
                        // Each callback entry triggers a notifyOpen call with the opened
                        // connection, once per entry.
                        RoomCallbackItem.notifyOpen(databaseWrapper);
                    }
                }
            }

            @Override // unnamed.OpenHelperDelegate
            public void onPostMigrate(SupportSQLiteDatabase databaseWrapper) {
            }

            @Override // unnamed.OpenHelperDelegate
            public void onPreMigrate(SupportSQLiteDatabase databaseWrapper) {
                // FTS triggers are dropped before migration so they do not fire against tables
                // being rewritten. No table here is FTS, so this normally finds nothing.
                DatabaseUtil.dropFtsTriggers(databaseWrapper);
            }

            @Override // unnamed.OpenHelperDelegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase databaseWrapper) {
                HashMap map = new HashMap(15);
                // For ColumnInfo the second argument is the primary-key position (0 = not a key),
                // the fifth is 1 and the last is NOT NULL. categoryId is the sole key, so only it
                // carries 1 here.
                map.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1, null, 1));
                map.put("categoryTitle", new TableInfo.Column("categoryTitle", "TEXT", false, 0, null, 1));
                map.put("categoryType", new TableInfo.Column("categoryType", "INTEGER", false, 0, null, 1));
                map.put("categoryDrawId", new TableInfo.Column("categoryDrawId", "TEXT", false, 0, null, 1));
                map.put("categoryDrawVersion", new TableInfo.Column("categoryDrawVersion", "INTEGER", false, 0, null, 1));
                map.put("cpId", new TableInfo.Column("cpId", "TEXT", false, 0, null, 1));
                map.put("embededH5", new TableInfo.Column("embededH5", "TEXT", false, 0, null, 1));
                map.put("strategyId", new TableInfo.Column("strategyId", "TEXT", false, 0, null, 1));
                map.put("strategyValue", new TableInfo.Column("strategyValue", "TEXT", false, 0, null, 1));
                map.put("expId", new TableInfo.Column("expId", "TEXT", false, 0, null, 1));
                map.put("policyId", new TableInfo.Column("policyId", "TEXT", false, 0, null, 1));
                map.put("extInfo", new TableInfo.Column("extInfo", "TEXT", false, 0, null, 1));
                // channel must stay non-null here because the create statement declares it TEXT
                // NOT NULL; a mismatch fails validation.
                map.put("channel", new TableInfo.Column("channel", "TEXT", true, 0, null, 1));
                map.put("categoryVersion", new TableInfo.Column("categoryVersion", "INTEGER", false, 0, null, 1));
                // The fifteenth column; the empty foreign-key set after it matches the absent
                // foreign-key declarations in createAllTables.
                map.put("bizStrategiesDigest", new TableInfo.Column("bizStrategiesDigest", "TEXT", false, 0, null, 1));
                HashSet hashSetPutAndCollect = new HashSet(0);
                HashSet hashSet = new HashSet(0);
                TableInfo tableSchema = new TableInfo("channel_category", map, hashSetPutAndCollect, hashSet);
                TableInfo tableSchemaRead = TableInfo.read(databaseWrapper, "channel_category");
                // Validation stops at the first table whose declared schema differs from the one
                // read from disk. The message names only that table, so later tables are not
                // checked in that pass.
                if (!tableSchema.equals(tableSchemaRead)) {
                    return new RoomOpenHelper.ValidationResult(false, "channel_category(com.hihonor.feed.data.bean.ChannelCategory).\n Expected:\n" + tableSchema + "\n Found:\n" + tableSchemaRead);
                }
                HashMap map2 = new HashMap(7);
                map2.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, 1));
                map2.put("bodyJson", new TableInfo.Column("bodyJson", "TEXT", false, 0, null, 1));
                map2.put("infoClass", new TableInfo.Column("infoClass", "TEXT", false, 0, null, 1));
                map2.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", false, 0, null, 1));
                map2.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
                map2.put("launchId", new TableInfo.Column("launchId", "TEXT", false, 0, null, 1));
                // id is primary-key position 1 and NOT NULL, matching INTEGER PRIMARY KEY
                // AUTOINCREMENT in the create statement; dropping AUTOINCREMENT would not change
                // this check.
                map2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet hashSetPutAndCollect2 = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableSchema2 = new TableInfo("info_stream", map2, hashSetPutAndCollect2, hashSet2);
                TableInfo tableSchemaRead2 = TableInfo.read(databaseWrapper, "info_stream");
                if (!tableSchema2.equals(tableSchemaRead2)) {
                    return new RoomOpenHelper.ValidationResult(false, "info_stream(com.hihonor.feed.data.database.model.InfoStreamEntity).\n Expected:\n" + tableSchema2 + "\n Found:\n" + tableSchemaRead2);
                }
                HashMap map3 = new HashMap(15);
                map3.put("itemName", new TableInfo.Column("itemName", "TEXT", true, 1, null, 1));
                map3.put("areaCode", new TableInfo.Column("areaCode", "TEXT", false, 0, null, 1));
                map3.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
                map3.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
                map3.put("adId", new TableInfo.Column("adId", "TEXT", false, 0, null, 1));
                map3.put("adUnitId", new TableInfo.Column("adUnitId", "TEXT", false, 0, null, 1));
                map3.put("adRequestId", new TableInfo.Column("adRequestId", "TEXT", false, 0, null, 1));
                map3.put("refreshTimes", new TableInfo.Column("refreshTimes", "TEXT", false, 0, null, 1));
                map3.put("configPosition", new TableInfo.Column("configPosition", "TEXT", false, 0, null, 1));
                map3.put("requestId", new TableInfo.Column("requestId", "TEXT", false, 0, null, 1));
                map3.put("obtainTime", new TableInfo.Column("obtainTime", "TEXT", false, 0, null, 1));
                map3.put("bindState", new TableInfo.Column("bindState", "TEXT", false, 0, null, 1));
                map3.put("realPosition", new TableInfo.Column("realPosition", "TEXT", false, 0, null, 1));
                map3.put("reportState", new TableInfo.Column("reportState", "TEXT", false, 0, null, 1));
                map3.put("progressName", new TableInfo.Column("progressName", "TEXT", false, 0, null, 1));
                HashSet hashSetPutAndCollect3 = new HashSet(0);
                HashSet hashSet3 = new HashSet(0);
                TableInfo tableSchema3 = new TableInfo("ad_info", map3, hashSetPutAndCollect3, hashSet3);
                TableInfo tableSchemaRead3 = TableInfo.read(databaseWrapper, "ad_info");
                if (!tableSchema3.equals(tableSchemaRead3)) {
                    return new RoomOpenHelper.ValidationResult(false, "ad_info(com.hihonor.feed.data.bean.AdInfoEntity).\n Expected:\n" + tableSchema3 + "\n Found:\n" + tableSchemaRead3);
                }
                HashMap map4 = new HashMap(6);
                map4.put("tagKey", new TableInfo.Column("tagKey", "TEXT", false, 0, null, 1));
                map4.put("tagValue", new TableInfo.Column("tagValue", "TEXT", false, 0, null, 1));
                map4.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
                map4.put("typeTitle", new TableInfo.Column("typeTitle", "TEXT", false, 0, null, 1));
                map4.put("isTitle", new TableInfo.Column("isTitle", "INTEGER", true, 0, null, 1));
                map4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet hashSetPutAndCollect4 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo tableSchema4 = new TableInfo("interest_tag", map4, hashSetPutAndCollect4, hashSet4);
                TableInfo tableSchemaRead4 = TableInfo.read(databaseWrapper, "interest_tag");
                if (!tableSchema4.equals(tableSchemaRead4)) {
                    return new RoomOpenHelper.ValidationResult(false, "interest_tag(com.hihonor.feed.data.bean.InterestTag).\n Expected:\n" + tableSchema4 + "\n Found:\n" + tableSchemaRead4);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b56003275af0f2e6f8a43d9088611173", "a1f723f8af2d2a9d5ef62b274454e7ba");
        // The open helper is wrapped into a config carrying the database name and this helper as
        // callback, then handed to the configured factory, which owns creation of the actual
        // connection.
        ConfigBuilder configBuilderBuilder = Analytics.builder(databaseConfiguration.context);
        configBuilderBuilder.databaseName = databaseConfiguration.name;
        configBuilderBuilder.callback = openHelper;
        ContextConfig contextConfigBuild = configBuilderBuilder.build();
        return databaseConfiguration.factory.create(contextConfigBuild);
    }

    @Override
    public List<DatabaseMigration> getAutoMigrations(Map<Class<Object>, Object> map) {
        // An empty list: this database declares no automatic migrations.
        return Arrays.asList(new DatabaseMigration[0]);
    }

    @Override
    public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converters its implementation requires, so the base class
        // can verify they were supplied before a DAO is used.
        HashMap map = new HashMap();
        map.put(AdInfoDao.class, AdInfoDao_Impl.getRequiredConverters());
        map.put(InterestTagDao.class, InterestTagDao_Impl.getRequiredConverters());
        return map;
    }

    @Override // com.hihonor.feed.data.database.HiFeedDatabase
    public AdInfoDao adInfoDao() {
        AdInfoDao adInfoDao;
        // Double-checked lazy creation: the volatile read avoids locking once the DAO exists, and
        // the second check under the lock ensures only one instance is ever built per database.
        if (this._adInfoDao != null) {
            return this._adInfoDao;
        }
        synchronized (this) {
            if (this._adInfoDao == null) {
                this._adInfoDao = new AdInfoDao_Impl(this);
            }
            adInfoDao = this._adInfoDao;
        }
        return adInfoDao;
    }

    @Override // com.hihonor.feed.data.database.HiFeedDatabase
    public InterestTagDao interestTagDao() {
        InterestTagDao interestTagDao;
        // Same double-checked pattern as adInfoDao; the field must stay volatile for the unlocked
        // read to see a fully built instance.
        if (this._interestTagDao != null) {
            return this._interestTagDao;
        }
        synchronized (this) {
            if (this._interestTagDao == null) {
                this._interestTagDao = new InterestTagDao_Impl(this);
            }
            interestTagDao = this._interestTagDao;
        }
        return interestTagDao;
    }
}
