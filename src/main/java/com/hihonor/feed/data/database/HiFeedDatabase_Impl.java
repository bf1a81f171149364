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
import unnamed.ColumnInfo;
import unnamed.RoomCallbackItem;
import unnamed.DatabaseWrapper;
import unnamed.Analytics;
import unnamed.ConfigBuilder;
import unnamed.ContextConfig;
import unnamed.TableSchema;
import unnamed.ExposureMapUtils;
import unnamed.DatabaseHelper;
import unnamed.SqliteOpenHelperWrapper;
import androidx.room.InvalidationTracker;
import unnamed.DatabaseMigration;
import kotlin.jvm.internal.Intrinsics;
import unnamed.OpenHelperDelegate;
import unnamed.SchemaValidationResult;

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
        DatabaseWrapper databaseWrapperWritableDatabase = ((SqliteOpenHelperWrapper) super.getOpenHelper()).getWritableDatabase();
        try {
            super.beginTransaction();
            databaseWrapperWritableDatabase.execSql("DELETE FROM `channel_category`");
            databaseWrapperWritableDatabase.execSql("DELETE FROM `info_stream`");
            databaseWrapperWritableDatabase.execSql("DELETE FROM `ad_info`");
            databaseWrapperWritableDatabase.execSql("DELETE FROM `interest_tag`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The WAL checkpoint runs after endTransaction because a checkpoint cannot complete
            // while this connection still holds the write transaction. VACUUM runs only when the
            // checkpoint query returns no rows. It stays outside the transaction because SQLite
            // rejects VACUUM inside one.
            if (!ExposureMapUtils.hasRows(databaseWrapperWritableDatabase, "PRAGMA wal_checkpoint(FULL)")) {
                databaseWrapperWritableDatabase.execSql("VACUUM");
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
            public void createAllTables(DatabaseWrapper databaseWrapper) {
                databaseWrapper.execSql("CREATE TABLE IF NOT EXISTS `channel_category` (`categoryId` TEXT NOT NULL, `categoryTitle` TEXT, `categoryType` INTEGER, `categoryDrawId` TEXT, `categoryDrawVersion` INTEGER, `cpId` TEXT, `embededH5` TEXT, `strategyId` TEXT, `strategyValue` TEXT, `expId` TEXT, `policyId` TEXT, `extInfo` TEXT, `channel` TEXT NOT NULL, `categoryVersion` INTEGER, `bizStrategiesDigest` TEXT, PRIMARY KEY(`categoryId`))");
                databaseWrapper.execSql("CREATE TABLE IF NOT EXISTS `info_stream` (`categoryId` TEXT NOT NULL, `bodyJson` TEXT, `infoClass` TEXT, `uniqueId` TEXT, `isSelected` INTEGER NOT NULL, `launchId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                databaseWrapper.execSql("CREATE TABLE IF NOT EXISTS `ad_info` (`itemName` TEXT NOT NULL, `areaCode` TEXT, `categoryId` TEXT, `categoryName` TEXT, `adId` TEXT, `adUnitId` TEXT, `adRequestId` TEXT, `refreshTimes` TEXT, `configPosition` TEXT, `requestId` TEXT, `obtainTime` TEXT, `bindState` TEXT, `realPosition` TEXT, `reportState` TEXT, `progressName` TEXT, PRIMARY KEY(`itemName`))");
                databaseWrapper.execSql("CREATE TABLE IF NOT EXISTS `interest_tag` (`tagKey` TEXT, `tagValue` TEXT, `isSelected` INTEGER NOT NULL, `typeTitle` TEXT, `isTitle` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                databaseWrapper.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 of room_master_table stores the identity hash. It must equal the first
                // hash passed to OpenHelper below, or the stored schema is treated as a different
                // version.
                databaseWrapper.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b56003275af0f2e6f8a43d9088611173')");
            }

            @Override // unnamed.OpenHelperDelegate
            public void dropAllTables(DatabaseWrapper databaseWrapper) {
                databaseWrapper.execSql("DROP TABLE IF EXISTS `channel_category`");
                databaseWrapper.execSql("DROP TABLE IF EXISTS `info_stream`");
                databaseWrapper.execSql("DROP TABLE IF EXISTS `ad_info`");
                databaseWrapper.execSql("DROP TABLE IF EXISTS `interest_tag`");
                // Each callback is only type-checked here; nothing is invoked on table drop.
                if (HiFeedDatabase_Impl.this.mCallbacks != null) {
                    int size = HiFeedDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomCallbackItem) HiFeedDatabase_Impl.this.mCallbacks.get(i)).getClass();
                    }
                }
            }

            @Override // unnamed.OpenHelperDelegate
            public void onCreate(DatabaseWrapper databaseWrapper) {
                if (HiFeedDatabase_Impl.this.mCallbacks != null) {
                    int size = HiFeedDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomCallbackItem) HiFeedDatabase_Impl.this.mCallbacks.get(i)).getClass();
                        Intrinsics.checkNotNullParameter(databaseWrapper, "db");
                    }
                }
            }

            @Override // unnamed.OpenHelperDelegate
            public void onOpen(DatabaseWrapper databaseWrapper) {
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
            public void onPostMigrate(DatabaseWrapper databaseWrapper) {
            }

            @Override // unnamed.OpenHelperDelegate
            public void onPreMigrate(DatabaseWrapper databaseWrapper) {
                // FTS triggers are dropped before migration so they do not fire against tables
                // being rewritten. No table here is FTS, so this normally finds nothing.
                DatabaseUtil.dropFtsTriggers(databaseWrapper);
            }

            @Override // unnamed.OpenHelperDelegate
            public SchemaValidationResult onValidateSchema(DatabaseWrapper databaseWrapper) {
                HashMap map = new HashMap(15);
                // For ColumnInfo the second argument is the primary-key position (0 = not a key),
                // the fifth is 1 and the last is NOT NULL. categoryId is the sole key, so only it
                // carries 1 here.
                map.put("categoryId", new ColumnInfo("categoryId", 1, "TEXT", null, 1, true));
                map.put("categoryTitle", new ColumnInfo("categoryTitle", 0, "TEXT", null, 1, false));
                map.put("categoryType", new ColumnInfo("categoryType", 0, "INTEGER", null, 1, false));
                map.put("categoryDrawId", new ColumnInfo("categoryDrawId", 0, "TEXT", null, 1, false));
                map.put("categoryDrawVersion", new ColumnInfo("categoryDrawVersion", 0, "INTEGER", null, 1, false));
                map.put("cpId", new ColumnInfo("cpId", 0, "TEXT", null, 1, false));
                map.put("embededH5", new ColumnInfo("embededH5", 0, "TEXT", null, 1, false));
                map.put("strategyId", new ColumnInfo("strategyId", 0, "TEXT", null, 1, false));
                map.put("strategyValue", new ColumnInfo("strategyValue", 0, "TEXT", null, 1, false));
                map.put("expId", new ColumnInfo("expId", 0, "TEXT", null, 1, false));
                map.put("policyId", new ColumnInfo("policyId", 0, "TEXT", null, 1, false));
                map.put("extInfo", new ColumnInfo("extInfo", 0, "TEXT", null, 1, false));
                // channel must stay non-null here because the create statement declares it TEXT
                // NOT NULL; a mismatch fails validation.
                map.put("channel", new ColumnInfo("channel", 0, "TEXT", null, 1, true));
                map.put("categoryVersion", new ColumnInfo("categoryVersion", 0, "INTEGER", null, 1, false));
                // The fifteenth column is added through putAndCollect, which also supplies the
                // foreign-key set; the trailing 0 matches the empty foreign-key declarations in
                // createAllTables.
                HashSet hashSetPutAndCollect = ExposureMapUtils.putAndCollect(map, "bizStrategiesDigest", new ColumnInfo("bizStrategiesDigest", 0, "TEXT", null, 1, false), 0);
                HashSet hashSet = new HashSet(0);
                TableSchema tableSchema = new TableSchema("channel_category", map, hashSetPutAndCollect, hashSet);
                TableSchema tableSchemaRead = TableSchema.read(databaseWrapper, "channel_category");
                // Validation stops at the first table whose declared schema differs from the one
                // read from disk. The message names only that table, so later tables are not
                // checked in that pass.
                if (!tableSchema.equals(tableSchemaRead)) {
                    return new SchemaValidationResult(false, ExposureMapUtils.buildMismatchMessage("channel_category(com.hihonor.feed.data.bean.ChannelCategory).\n Expected:\n", tableSchema, "\n Found:\n", tableSchemaRead));
                }
                HashMap map2 = new HashMap(7);
                map2.put("categoryId", new ColumnInfo("categoryId", 0, "TEXT", null, 1, true));
                map2.put("bodyJson", new ColumnInfo("bodyJson", 0, "TEXT", null, 1, false));
                map2.put("infoClass", new ColumnInfo("infoClass", 0, "TEXT", null, 1, false));
                map2.put("uniqueId", new ColumnInfo("uniqueId", 0, "TEXT", null, 1, false));
                map2.put("isSelected", new ColumnInfo("isSelected", 0, "INTEGER", null, 1, true));
                map2.put("launchId", new ColumnInfo("launchId", 0, "TEXT", null, 1, false));
                // id is primary-key position 1 and NOT NULL, matching INTEGER PRIMARY KEY
                // AUTOINCREMENT in the create statement; dropping AUTOINCREMENT would not change
                // this check.
                HashSet hashSetPutAndCollect2 = ExposureMapUtils.putAndCollect(map2, "id", new ColumnInfo("id", 1, "INTEGER", null, 1, true), 0);
                HashSet hashSet2 = new HashSet(0);
                TableSchema tableSchema2 = new TableSchema("info_stream", map2, hashSetPutAndCollect2, hashSet2);
                TableSchema tableSchemaRead2 = TableSchema.read(databaseWrapper, "info_stream");
                if (!tableSchema2.equals(tableSchemaRead2)) {
                    return new SchemaValidationResult(false, ExposureMapUtils.buildMismatchMessage("info_stream(com.hihonor.feed.data.database.model.InfoStreamEntity).\n Expected:\n", tableSchema2, "\n Found:\n", tableSchemaRead2));
                }
                HashMap map3 = new HashMap(15);
                map3.put("itemName", new ColumnInfo("itemName", 1, "TEXT", null, 1, true));
                map3.put("areaCode", new ColumnInfo("areaCode", 0, "TEXT", null, 1, false));
                map3.put("categoryId", new ColumnInfo("categoryId", 0, "TEXT", null, 1, false));
                map3.put("categoryName", new ColumnInfo("categoryName", 0, "TEXT", null, 1, false));
                map3.put("adId", new ColumnInfo("adId", 0, "TEXT", null, 1, false));
                map3.put("adUnitId", new ColumnInfo("adUnitId", 0, "TEXT", null, 1, false));
                map3.put("adRequestId", new ColumnInfo("adRequestId", 0, "TEXT", null, 1, false));
                map3.put("refreshTimes", new ColumnInfo("refreshTimes", 0, "TEXT", null, 1, false));
                map3.put("configPosition", new ColumnInfo("configPosition", 0, "TEXT", null, 1, false));
                map3.put("requestId", new ColumnInfo("requestId", 0, "TEXT", null, 1, false));
                map3.put("obtainTime", new ColumnInfo("obtainTime", 0, "TEXT", null, 1, false));
                map3.put("bindState", new ColumnInfo("bindState", 0, "TEXT", null, 1, false));
                map3.put("realPosition", new ColumnInfo("realPosition", 0, "TEXT", null, 1, false));
                map3.put("reportState", new ColumnInfo("reportState", 0, "TEXT", null, 1, false));
                HashSet hashSetPutAndCollect3 = ExposureMapUtils.putAndCollect(map3, "progressName", new ColumnInfo("progressName", 0, "TEXT", null, 1, false), 0);
                HashSet hashSet3 = new HashSet(0);
                TableSchema tableSchema3 = new TableSchema("ad_info", map3, hashSetPutAndCollect3, hashSet3);
                TableSchema tableSchemaRead3 = TableSchema.read(databaseWrapper, "ad_info");
                if (!tableSchema3.equals(tableSchemaRead3)) {
                    return new SchemaValidationResult(false, ExposureMapUtils.buildMismatchMessage("ad_info(com.hihonor.feed.data.bean.AdInfoEntity).\n Expected:\n", tableSchema3, "\n Found:\n", tableSchemaRead3));
                }
                HashMap map4 = new HashMap(6);
                map4.put("tagKey", new ColumnInfo("tagKey", 0, "TEXT", null, 1, false));
                map4.put("tagValue", new ColumnInfo("tagValue", 0, "TEXT", null, 1, false));
                map4.put("isSelected", new ColumnInfo("isSelected", 0, "INTEGER", null, 1, true));
                map4.put("typeTitle", new ColumnInfo("typeTitle", 0, "TEXT", null, 1, false));
                map4.put("isTitle", new ColumnInfo("isTitle", 0, "INTEGER", null, 1, true));
                HashSet hashSetPutAndCollect4 = ExposureMapUtils.putAndCollect(map4, "id", new ColumnInfo("id", 1, "INTEGER", null, 1, true), 0);
                HashSet hashSet4 = new HashSet(0);
                TableSchema tableSchema4 = new TableSchema("interest_tag", map4, hashSetPutAndCollect4, hashSet4);
                TableSchema tableSchemaRead4 = TableSchema.read(databaseWrapper, "interest_tag");
                if (!tableSchema4.equals(tableSchemaRead4)) {
                    return new SchemaValidationResult(false, ExposureMapUtils.buildMismatchMessage("interest_tag(com.hihonor.feed.data.bean.InterestTag).\n Expected:\n", tableSchema4, "\n Found:\n", tableSchemaRead4));
                }
                return new SchemaValidationResult(true, null);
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
