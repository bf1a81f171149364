/*
 * Supplies the Room open helper with schema actions for seven different databases, and the
 * selector given at construction decides which switch branch every callback runs. For a new file
 * Room calls createAllTables, which runs that schema's CREATE statements and stores its identity
 * hash, and then onCreate, which only notifies the owning database's registered callbacks. A
 * destructive migration calls dropAllTables, which drops the same tables and notifies those
 * callbacks, before createAllTables runs again. onOpen connects the opened SQLite handle to the
 * owning database, and onValidateSchema rebuilds the expected TableInfo for each table and
 * compares it with what is on disk. One delegate serves one schema because the stored RoomDatabase
 * is cast to a fixed subclass per branch.
 */
package unnamed;

import com.hihonor.hm.common.report.db.StatDatabase_Impl;
import com.hihonor.hm.filedownload.db.DownloadDatabase_Impl;
import com.hihonor.hm.remoteconfigcore.db.RemoteConfigCoreDatabase_Impl;
import com.hihonor.search.feature.aiso.data.db.AiDatabase_Impl;
import com.hihonor.search.feature.mainpage.data.db.AppDatabase_Impl;
import com.hihonor.search.feature.mainpage.domain.logic.business.db.BusinessDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;

/**
 * Open-helper delegate shared by several Room databases; {@code version} selects
 * which database's tables are created, dropped and validated.
 */
public final class DatabaseSchemaCallback extends RoomOpenHelper.Delegate {
    /**
     * Branch selector: 0 to 5 each pick one schema, and every other int, including negatives and
     * values above 5, falls to the default business-cache schema. It is separate from the schema
     * version handed to the superclass and, being final, cannot change for the delegate's
     * lifetime, so creation, dropping, opening and validation always agree on the tables.
     */
    public final int version;
    /**
     * Owning Room database, read only by dropAllTables, onCreate and onOpen, which cast it to the
     * subclass matching the selector; the SQL and validation paths use only the
     * SupportSQLiteDatabase they are given. Branch 0 never casts it, but in every other branch a
     * database of the wrong subclass fails with ClassCastException on the first callback that
     * touches it.
     */
    public final RoomDatabase database;

    /**
     * checkVersion goes to RoomOpenHelper.Delegate as its version number, while callbackVersion
     * only chooses branches here; for example callbackVersion 3 sends every method to the
     * RemoteConfigs branch whatever checkVersion is. The two ints are never checked against each
     * other.
     */
    public DatabaseSchemaCallback(RoomDatabase database, int checkVersion, int callbackVersion) {
        // The superclass constructor must run first, and it keeps checkVersion as the Delegate's
        // own version field, which this class never reads.
        super(checkVersion);
        this.version = callbackVersion;
        this.database = database;
    }

    /**
     * Room runs this on a freshly created file and again after dropAllTables during a destructive
     * migration, so each branch must recreate exactly the tables its dropAllTables branch removes.
     */
    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // Each case ends in break, so only one schema is ever created per call; no branch falls
        // through into the next one's tables.
        switch (version) {
            case 0: {
                SupportSQLiteDatabase database = db;
                // Dependency names WorkSpec as its foreign key parent before WorkSpec exists,
                // which SQLite accepts because it only checks foreign keys when rows are written,
                // not when tables are created. The two-column primary key rejects a duplicate pair
                // of work_spec_id and prerequisite_id.
                database.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // The index names here must match the TableInfo.Index entries in
                // validateWorkSchema character for character, or validation reports the table as
                // changed even though the data is intact.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
                // WorkSpec has 25 columns, the same count the validation map is sized for. Only
                // input_merger_class_name, required_network_type and content_uri_triggers may hold
                // NULL; inserting NULL into any other column fails.
                database.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                // Both WorkSpec indices are non-unique, so many rows may share a
                // schedule_requested_at or period_start_time value.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
                // The composite key (tag, work_spec_id) stores each tag once per work spec, and
                // the cascade removes a spec's tags when that spec is deleted or has its id
                // changed.
                database.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                // SystemIdInfo's primary key is work_spec_id alone, so each spec has at most one
                // system_id row, and a second insert for the same spec conflicts.
                database.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // WorkName uses (name, work_spec_id) as its key, so one name may cover several
                // specs while each pairing is stored once.
                database.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                // WorkProgress holds at most one progress blob per spec, and that blob is NOT
                // NULL.
                database.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Preference is the only table in this branch without a foreign key; long_value is
                // nullable, so a key can exist with no value.
                database.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                // Every branch creates this bookkeeping table, and IF NOT EXISTS keeps a second
                // run from failing when the table survived an earlier create.
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the schema identity hash that the open helper compares on later
                // opens. INSERT OR REPLACE overwrites that row, so repeated creation leaves
                // exactly one row.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
                break;
            }
            case 1: {
                SupportSQLiteDatabase database = db;
                // The AUTOINCREMENT id keeps SQLite from reusing the ids of deleted rows. Only
                // dimension is nullable, so every other field must be supplied on insert.
                database.execSQL("CREATE TABLE IF NOT EXISTS `stat_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `serviceTag` TEXT NOT NULL, `eventId` TEXT NOT NULL, `dimension` TEXT, `statObj` TEXT NOT NULL, `statMethod` TEXT NOT NULL, `statValue` INTEGER NOT NULL)");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Same fixed row 42 as in every branch, but with this schema's own hash, so a file
                // built by one branch does not carry another branch's identity.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '36001b917cfe3de04b3cb0581ecdb941')");
                break;
            }
            case 2: {
                SupportSQLiteDatabase database = db;
                // The primary key is (userID, taskID), so the same taskID may appear once under
                // each user. Only size, flag and time fields plus the two key parts are NOT NULL;
                // url and file names may be NULL.
                database.execSQL("CREATE TABLE IF NOT EXISTS `downloadinfo` (`params` TEXT, `headers` TEXT, `userID` TEXT NOT NULL, `taskID` TEXT NOT NULL, `url` TEXT, `filePath` TEXT, `fileName` TEXT, `fileSize` INTEGER NOT NULL, `downloadSize` INTEGER NOT NULL, `useWifiOnly` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `modifyTime` INTEGER NOT NULL, `completeTime` INTEGER NOT NULL, PRIMARY KEY(`userID`, `taskID`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '14da8dcb5681ced646838f3c27d4a290')");
                break;
            }
            case 3: {
                SupportSQLiteDatabase database = db;
                // configKey alone is the key, so writing an existing key conflicts rather than
                // adding a second row. groupName is the only nullable column.
                database.execSQL("CREATE TABLE IF NOT EXISTS `RemoteConfigs` (`configKey` TEXT NOT NULL, `configValue` TEXT NOT NULL, `groupName` TEXT, PRIMARY KEY(`configKey`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '031a05617ff9b1b6eddf1df087f7ad32')");
                break;
            }
            case 4: {
                SupportSQLiteDatabase database = db;
                // All five ext columns are NOT NULL, so callers must write non-null strings, even
                // empty ones, into them.
                database.execSQL("CREATE TABLE IF NOT EXISTS `up_cache` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, `update_time` INTEGER NOT NULL, `ext_1` TEXT NOT NULL, `ext_2` TEXT NOT NULL, `ext_3` TEXT NOT NULL, `ext_4` TEXT NOT NULL, `ext_5` TEXT NOT NULL, PRIMARY KEY(`key`))");
                // search_history has 32 columns, which match the map size in validateAiSchema.
                // Only id, query, start_time, req_id, version_code and b_req_id are required;
                // every other column may be NULL.
                database.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL, `start_time` INTEGER NOT NULL, `req_id` TEXT NOT NULL, `cp_session_id` TEXT, `weather_data` TEXT, `is_support_ppt` INTEGER, `llm_info` TEXT, `nami_pic` TEXT, `pic_risk_pass_result` TEXT, `think` TEXT, `answer` TEXT, `outline` TEXT, `refer` TEXT, `feedback_state` TEXT, `version_code` INTEGER NOT NULL, `b_req_id` TEXT NOT NULL, `json_1` TEXT, `json_2` TEXT, `json_3` TEXT, `json_4` TEXT, `json_5` TEXT, `str_1` TEXT, `str_2` TEXT, `str_3` TEXT, `str_4` TEXT, `str_5` TEXT, `int_1` INTEGER, `int_2` INTEGER, `int_3` INTEGER, `int_4` INTEGER, `int_5` INTEGER)");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '01d783d11994f8e8f332a8a7084c4033')");
                break;
            }
            case 5: {
                SupportSQLiteDatabase database = db;
                // id is INTEGER PRIMARY KEY without NOT NULL, so inserting NULL makes SQLite
                // assign the next rowid. The validation map mirrors this with notNull false and
                // key position 1.
                database.execSQL("CREATE TABLE IF NOT EXISTS `app_sub_service_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `businessId` TEXT, `pkg_name` TEXT NOT NULL, `app_name` TEXT NOT NULL, `app_type` TEXT, `app_sub_service` TEXT, `service_style` TEXT NOT NULL, `keyword` TEXT)");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b1cdca692442744c85027960b13f682f')");
                break;
            }
            // This branch serves every selector that no case above names, not just one value.
            default: {
                SupportSQLiteDatabase database = db;
                // business_cache_url has 16 columns: the common fields without data_from and
                // without the spare str_/int_ columns.
                database.execSQL("CREATE TABLE IF NOT EXISTS `business_cache_url` (`bid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pid` INTEGER, `module_name` TEXT NOT NULL, `business_type` TEXT NOT NULL, `class_type` INTEGER NOT NULL, `req_chance` INTEGER NOT NULL, `item_id` TEXT NOT NULL, `happen_time` INTEGER, `url` TEXT NOT NULL, `url_idx` INTEGER NOT NULL, `nonce` TEXT, `nonce_time` INTEGER, `try_count` INTEGER NOT NULL, `params_str` TEXT, `app_str` TEXT, `gmt_create` INTEGER)");
                // Each of business_db0 to business_db3 repeats the 16 cache columns and adds
                // data_from plus five str_ and five int_ spares, 27 columns in all, matching the
                // validation maps.
                database.execSQL("CREATE TABLE IF NOT EXISTS `business_db0` (`bid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pid` INTEGER, `module_name` TEXT NOT NULL, `business_type` TEXT NOT NULL, `class_type` INTEGER NOT NULL, `req_chance` INTEGER NOT NULL, `item_id` TEXT NOT NULL, `happen_time` INTEGER, `url` TEXT NOT NULL, `url_idx` INTEGER NOT NULL, `nonce` TEXT, `nonce_time` INTEGER, `try_count` INTEGER NOT NULL, `params_str` TEXT, `app_str` TEXT, `gmt_create` INTEGER, `data_from` TEXT NOT NULL, `str_1` TEXT, `str_2` TEXT, `str_3` TEXT, `str_4` TEXT, `str_5` TEXT, `int_1` INTEGER, `int_2` INTEGER, `int_3` INTEGER, `int_4` INTEGER, `int_5` INTEGER)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `business_db1` (`bid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pid` INTEGER, `module_name` TEXT NOT NULL, `business_type` TEXT NOT NULL, `class_type` INTEGER NOT NULL, `req_chance` INTEGER NOT NULL, `item_id` TEXT NOT NULL, `happen_time` INTEGER, `url` TEXT NOT NULL, `url_idx` INTEGER NOT NULL, `nonce` TEXT, `nonce_time` INTEGER, `try_count` INTEGER NOT NULL, `params_str` TEXT, `app_str` TEXT, `gmt_create` INTEGER, `data_from` TEXT NOT NULL, `str_1` TEXT, `str_2` TEXT, `str_3` TEXT, `str_4` TEXT, `str_5` TEXT, `int_1` INTEGER, `int_2` INTEGER, `int_3` INTEGER, `int_4` INTEGER, `int_5` INTEGER)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `business_db2` (`bid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pid` INTEGER, `module_name` TEXT NOT NULL, `business_type` TEXT NOT NULL, `class_type` INTEGER NOT NULL, `req_chance` INTEGER NOT NULL, `item_id` TEXT NOT NULL, `happen_time` INTEGER, `url` TEXT NOT NULL, `url_idx` INTEGER NOT NULL, `nonce` TEXT, `nonce_time` INTEGER, `try_count` INTEGER NOT NULL, `params_str` TEXT, `app_str` TEXT, `gmt_create` INTEGER, `data_from` TEXT NOT NULL, `str_1` TEXT, `str_2` TEXT, `str_3` TEXT, `str_4` TEXT, `str_5` TEXT, `int_1` INTEGER, `int_2` INTEGER, `int_3` INTEGER, `int_4` INTEGER, `int_5` INTEGER)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `business_db3` (`bid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pid` INTEGER, `module_name` TEXT NOT NULL, `business_type` TEXT NOT NULL, `class_type` INTEGER NOT NULL, `req_chance` INTEGER NOT NULL, `item_id` TEXT NOT NULL, `happen_time` INTEGER, `url` TEXT NOT NULL, `url_idx` INTEGER NOT NULL, `nonce` TEXT, `nonce_time` INTEGER, `try_count` INTEGER NOT NULL, `params_str` TEXT, `app_str` TEXT, `gmt_create` INTEGER, `data_from` TEXT NOT NULL, `str_1` TEXT, `str_2` TEXT, `str_3` TEXT, `str_4` TEXT, `str_5` TEXT, `int_1` INTEGER, `int_2` INTEGER, `int_3` INTEGER, `int_4` INTEGER, `int_5` INTEGER)");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Written last, after all five tables exist, so the hash row is present only once
                // the whole schema has been created.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f71a45c050d286bccc3c8e772fe9ed51')");
                break;
            }
        }
    }

    /**
     * Removes the selected schema's tables, then tells the owning database's callbacks through
     * onDestructiveMigration, so they run after the old data is gone and before createAllTables
     * rebuilds the schema.
     */
    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        // The branches mirror createAllTables exactly, so a table added there must also be dropped
        // here, or it survives the destructive migration.
        switch (version) {
            case 0: {
                SupportSQLiteDatabase database = db;
                // IF EXISTS lets each drop succeed on a partly built file. The order follows
                // creation, with Dependency going before its WorkSpec parent.
                database.execSQL("DROP TABLE IF EXISTS `Dependency`");
                database.execSQL("DROP TABLE IF EXISTS `WorkSpec`");
                database.execSQL("DROP TABLE IF EXISTS `WorkTag`");
                database.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`");
                database.execSQL("DROP TABLE IF EXISTS `WorkName`");
                database.execSQL("DROP TABLE IF EXISTS `WorkProgress`");
                database.execSQL("DROP TABLE IF EXISTS `Preference`");
                // Version 0 (WorkManager's schema) is built by work-runtime's own WorkDatabase_Impl, whose callback list is package-private; no app database builds it here.
                break;
            }
            case 1: {
                SupportSQLiteDatabase database = db;
                // The table is dropped before any callback runs, so onDestructiveMigration sees a
                // database without stat_info.
                database.execSQL("DROP TABLE IF EXISTS `stat_info`");
                // The cast fails with ClassCastException unless the owning database is this
                // subclass, which ties selector 1 to it.
                StatDatabase_Impl impl = (StatDatabase_Impl) this.database;
                // A null list skips notification entirely. The accessor is called again for the
                // size and for every element, so all of these calls must return the same list.
                if (StatDatabase_Impl.callbacks(impl) != null) {
                    // The size is read once, so callbacks added to the list during the loop are
                    // not reached.
                    int size = StatDatabase_Impl.callbacks(impl).size();
                    for (int i = 0; i < size; i++) {
                        // Callbacks are called in list order, each with the raw
                        // SupportSQLiteDatabase rather than the Room wrapper.
                        RoomDatabase.Callback tmp = (RoomDatabase.Callback) StatDatabase_Impl.callbacks(impl).get(i);
                        tmp.onDestructiveMigration(db);
                    }
                }
                break;
            }
            case 2: {
                SupportSQLiteDatabase database = db;
                // Same drop-then-notify order as the stat_info branch, applied to the single
                // downloadinfo table.
                database.execSQL("DROP TABLE IF EXISTS `downloadinfo`");
                DownloadDatabase_Impl impl = (DownloadDatabase_Impl) this.database;
                // This branch reads the same callbacks accessor for the null check, the size and
                // each element.
                if (DownloadDatabase_Impl.callbacks(impl) != null) {
                    int size = DownloadDatabase_Impl.callbacks(impl).size();
                    for (int i = 0; i < size; i++) {
                        RoomDatabase.Callback tmp = (RoomDatabase.Callback) DownloadDatabase_Impl.callbacks(impl).get(i);
                        tmp.onDestructiveMigration(db);
                    }
                }
                break;
            }
            case 3: {
                SupportSQLiteDatabase database = db;
                // RemoteConfigs is the only table for selector 3, so the drop leaves just the
                // bookkeeping table.
                database.execSQL("DROP TABLE IF EXISTS `RemoteConfigs`");
                RemoteConfigCoreDatabase_Impl impl = (RemoteConfigCoreDatabase_Impl) this.database;
                // Three different accessors supply the null check, the loop bound and the
                // elements. They must all return the same list, or get(i) can go past the end or
                // skip callbacks.
                if (RemoteConfigCoreDatabase_Impl.callbacksForDropCheck(impl) != null) {
                    int size = RemoteConfigCoreDatabase_Impl.callbacksForDropSize(impl).size();
                    for (int i = 0; i < size; i++) {
                        RoomDatabase.Callback tmp = (RoomDatabase.Callback) RemoteConfigCoreDatabase_Impl.callbacksForDropGet(impl).get(i);
                        tmp.onDestructiveMigration(db);
                    }
                }
                break;
            }
            case 4: {
                SupportSQLiteDatabase database = db;
                // Both tables of the selector 4 schema go before any callback, so callbacks never
                // see one of them still present.
                database.execSQL("DROP TABLE IF EXISTS `up_cache`");
                database.execSQL("DROP TABLE IF EXISTS `search_history`");
                AiDatabase_Impl impl = (AiDatabase_Impl) this.database;
                // Unlike the index loops above, the list is fetched once and walked by the
                // enhanced for loop.
                List<RoomDatabase.Callback> list = AiDatabase_Impl.callbacksOnDrop(impl);
                if (list != null) {
                    for (RoomDatabase.Callback item : list) {
                        item.onDestructiveMigration(db);
                    }
                }
                break;
            }
            case 5: {
                SupportSQLiteDatabase database = db;
                // The single table of the selector 5 schema is dropped before its callbacks are
                // notified.
                database.execSQL("DROP TABLE IF EXISTS `app_sub_service_data`");
                AppDatabase_Impl impl = (AppDatabase_Impl) this.database;
                // The accessor name matches the one used in the selector 4 branch but belongs to a
                // different subclass, so the cast above decides which list is read.
                List<RoomDatabase.Callback> list = AppDatabase_Impl.callbacksOnDrop(impl);
                if (list != null) {
                    for (RoomDatabase.Callback copy : list) {
                        copy.onDestructiveMigration(db);
                    }
                }
                break;
            }
            default: {
                SupportSQLiteDatabase database = db;
                // All five business tables are dropped; leaving one out would let createAllTables
                // skip it through IF NOT EXISTS and keep stale rows.
                database.execSQL("DROP TABLE IF EXISTS `business_cache_url`");
                database.execSQL("DROP TABLE IF EXISTS `business_db0`");
                database.execSQL("DROP TABLE IF EXISTS `business_db1`");
                database.execSQL("DROP TABLE IF EXISTS `business_db2`");
                database.execSQL("DROP TABLE IF EXISTS `business_db3`");
                BusinessDatabase_Impl impl = (BusinessDatabase_Impl) this.database;
                // This branch uses getCallbacks, while onCreate and onOpen use fetchCallbacks and
                // readCallbacks for the same database; each method reads its list through its own
                // accessor.
                List<RoomDatabase.Callback> copy = BusinessDatabase_Impl.getCallbacks(impl);
                if (copy != null) {
                    for (RoomDatabase.Callback item : copy) {
                        item.onDestructiveMigration(db);
                    }
                }
                break;
            }
        }
    }

    /**
     * Runs after createAllTables on a new database and issues no SQL; it only forwards onCreate to
     * the owning database's callbacks, so callbacks can seed the freshly built tables.
     */
    @Override
    public final void onCreate(final SupportSQLiteDatabase db) {
        // Selector 0 does nothing here; every other branch casts the owner and walks its
        // callbacks.
        switch (version) {
            case 0: {
                // Version 0 (WorkManager's schema) is built by work-runtime's own WorkDatabase_Impl, whose callback list is package-private; no app database builds it here.
                break;
            }
            case 1: {
                // The cast runs on every call, so creation for selector 1 with an owner of another
                // type fails before any callback runs.
                StatDatabase_Impl impl = (StatDatabase_Impl) database;
                // The same three-call pattern as in dropAllTables: a null check, a size read once,
                // then an indexed get on each pass.
                if (StatDatabase_Impl.callbacks(impl) != null) {
                    int size = StatDatabase_Impl.callbacks(impl).size();
                    for (int i = 0; i < size; i++) {
                        RoomDatabase.Callback tmp = (RoomDatabase.Callback) StatDatabase_Impl.callbacks(impl).get(i);
                        tmp.onCreate(db);
                    }
                }
                break;
            }
            case 2: {
                // The download branch repeats the selector 1 notification against its own
                // callbacks accessor.
                DownloadDatabase_Impl impl = (DownloadDatabase_Impl) database;
                if (DownloadDatabase_Impl.callbacks(impl) != null) {
                    int size = DownloadDatabase_Impl.callbacks(impl).size();
                    for (int i = 0; i < size; i++) {
                        RoomDatabase.Callback tmp = (RoomDatabase.Callback) DownloadDatabase_Impl.callbacks(impl).get(i);
                        tmp.onCreate(db);
                    }
                }
                break;
            }
            case 3: {
                RemoteConfigCoreDatabase_Impl impl = (RemoteConfigCoreDatabase_Impl) database;
                // The create path has its own check, size and get accessors, separate from the
                // drop path's trio.
                if (RemoteConfigCoreDatabase_Impl.callbacksForCreateCheck(impl) != null) {
                    int size = RemoteConfigCoreDatabase_Impl.callbacksForCreateSize(impl).size();
                    for (int i = 0; i < size; i++) {
                        RoomDatabase.Callback tmp = (RoomDatabase.Callback) RemoteConfigCoreDatabase_Impl.callbacksForCreateGet(impl).get(i);
                        tmp.onCreate(db);
                    }
                }
                break;
            }
            case 4: {
                AiDatabase_Impl impl = (AiDatabase_Impl) database;
                // The list is read once; a null list means no callbacks are registered and
                // creation finishes silently.
                List<RoomDatabase.Callback> list = AiDatabase_Impl.callbacksOnCreate(impl);
                if (list != null) {
                    for (RoomDatabase.Callback item : list) {
                        item.onCreate(db);
                    }
                }
                break;
            }
            case 5: {
                AppDatabase_Impl impl = (AppDatabase_Impl) database;
                // The list is read once and each entry gets onCreate in order.
                List<RoomDatabase.Callback> list = AppDatabase_Impl.callbacksOnCreate(impl);
                if (list != null) {
                    for (RoomDatabase.Callback copy : list) {
                        copy.onCreate(db);
                    }
                }
                break;
            }
            default: {
                BusinessDatabase_Impl impl = (BusinessDatabase_Impl) database;
                // The default branch reads its list through fetchCallbacks, and on null it only
                // skips notification.
                List<RoomDatabase.Callback> list = BusinessDatabase_Impl.fetchCallbacks(impl);
                if (list != null) {
                    for (RoomDatabase.Callback copy : list) {
                        copy.onCreate(db);
                    }
                }
                break;
            }
        }
    }

    /**
     * Called every time a connection opens. Apart from selector 0, each branch first hands the
     * connection to the owning database, then starts its invalidation tracker, and only then lets
     * callbacks run.
     */
    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        switch (version) {
            case 0: {
                // Version 0 (WorkManager's schema) is built by work-runtime's own WorkDatabase_Impl, whose callback list is package-private; no app database builds it here.
                SupportSQLiteDatabase database = db;
                database.execSQL("PRAGMA foreign_keys = ON");
                break;
            }
            case 1: {
                StatDatabase_Impl impl = (StatDatabase_Impl) database;
                // The owner receives db before the tracker starts and before any callback, so
                // anything a callback calls on the owner already sees the open connection.
                StatDatabase_Impl.setDatabase(impl, db);
                // The tracker is set up after the connection is assigned and before callbacks,
                // which keeps table-change tracking active for queries that callbacks issue.
                StatDatabase_Impl.initInvalidationTracker(impl, db);
                // The list is looked up again for the size and for each element, as in the other
                // indexed loops.
                if (StatDatabase_Impl.callbacks(impl) != null) {
                    int size = StatDatabase_Impl.callbacks(impl).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) StatDatabase_Impl.callbacks(impl).get(i)).onOpen(db);
                    }
                }
                break;
            }
            case 2: {
                DownloadDatabase_Impl impl = (DownloadDatabase_Impl) database;
                // The same connect, track, notify order as selector 1, applied to the download
                // database.
                DownloadDatabase_Impl.setDatabase(impl, db);
                DownloadDatabase_Impl.initInvalidationTracker(impl, db);
                if (DownloadDatabase_Impl.callbacks(impl) != null) {
                    int size = DownloadDatabase_Impl.callbacks(impl).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) DownloadDatabase_Impl.callbacks(impl).get(i)).onOpen(db);
                    }
                }
                break;
            }
            case 3: {
                RemoteConfigCoreDatabase_Impl impl = (RemoteConfigCoreDatabase_Impl) database;
                // Uses the same setDatabase and initInvalidationTracker calls as the other
                // branches; only the callback list goes through the open-specific check, size and
                // get trio.
                RemoteConfigCoreDatabase_Impl.setDatabase(impl, db);
                RemoteConfigCoreDatabase_Impl.initInvalidationTracker(impl, db);
                // The three accessors must yield one list; a shorter list from the get accessor
                // would make get(i) throw.
                if (RemoteConfigCoreDatabase_Impl.callbacksForOpenCheck(impl) != null) {
                    int size = RemoteConfigCoreDatabase_Impl.callbacksForOpenSize(impl).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) RemoteConfigCoreDatabase_Impl.callbacksForOpenGet(impl).get(i)).onOpen(db);
                    }
                }
                break;
            }
            case 4: {
                AiDatabase_Impl impl = (AiDatabase_Impl) database;
                // The connection is assigned before the tracker and the callbacks, as in the
                // indexed branches, even though the callback loop here is an enhanced for.
                AiDatabase_Impl.setDatabase(impl, db);
                AiDatabase_Impl.initInvalidationTracker(impl, db);
                List<RoomDatabase.Callback> list = AiDatabase_Impl.callbacksOnOpen(impl);
                if (list != null) {
                    for (RoomDatabase.Callback item : list) {
                        item.onOpen(db);
                    }
                }
                break;
            }
            case 5: {
                AppDatabase_Impl impl = (AppDatabase_Impl) database;
                // Same connect, track, notify order for the selector 5 database.
                AppDatabase_Impl.setDatabase(impl, db);
                AppDatabase_Impl.initInvalidationTracker(impl, db);
                List<RoomDatabase.Callback> list = AppDatabase_Impl.callbacksOnOpen(impl);
                if (list != null) {
                    for (RoomDatabase.Callback copy : list) {
                        copy.onOpen(db);
                    }
                }
                break;
            }
            default: {
                BusinessDatabase_Impl impl = (BusinessDatabase_Impl) database;
                // The business database follows the same order; its callback list comes from
                // readCallbacks, the open-path accessor.
                BusinessDatabase_Impl.setDatabase(impl, db);
                BusinessDatabase_Impl.initInvalidationTracker(impl, db);
                List<RoomDatabase.Callback> copy = BusinessDatabase_Impl.readCallbacks(impl);
                if (copy != null) {
                    for (RoomDatabase.Callback item : copy) {
                        item.onOpen(db);
                    }
                }
                break;
            }
        }
    }

    /**
     * Left empty for every selector, so nothing runs after migrations complete.
     */
    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }

    /**
     * Runs before migrations for every selector. All seven branches make the same call, so the
     * result does not depend on which schema is selected.
     */
    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        switch (version) {
            case 0: {
                // DBUtil.dropFtsSyncTriggers removes Room's full-text-search sync triggers so a
                // migration can change tables freely. None of the tables created here are FTS
                // tables.
                DBUtil.dropFtsSyncTriggers(db);
                break;
            }
            case 1: {
                DBUtil.dropFtsSyncTriggers(db);
                break;
            }
            case 2: {
                DBUtil.dropFtsSyncTriggers(db);
                break;
            }
            case 3: {
                DBUtil.dropFtsSyncTriggers(db);
                break;
            }
            case 4: {
                DBUtil.dropFtsSyncTriggers(db);
                break;
            }
            case 5: {
                DBUtil.dropFtsSyncTriggers(db);
                break;
            }
            default: {
                DBUtil.dropFtsSyncTriggers(db);
                break;
            }
        }
    }

    /**
     * Compares each expected table with the one on disk and stops at the first difference,
     * returning false and a message that holds both descriptions. Only when every table matches
     * does it return true with a null message.
     */
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Selectors 0, 1, 2 and 4 use private helpers; 3, 5 and the default build their
        // expectations inline. Every value outside 0 to 5 is checked against the business tables.
        switch (version) {
            case 0:
                return validateWorkSchema(db);
            case 1:
                return validateStatInfoSchema(db);
            case 2:
                return validateDownloadInfoSchema(db);
            case 3: {
                // Sized for the three columns of RemoteConfigs.
                HashMap result = new HashMap(3);
                // In androidx.room.util.TableInfo.Column, the second argument is the column's position in the primary key,
                // with 0 meaning not part of the key. The last argument mirrors NOT NULL, so it is
                // true here because configKey is both the key and NOT NULL.
                result.put("configKey", new androidx.room.util.TableInfo.Column("configKey", "TEXT", true, 1, null, 1));
                // configValue is NOT NULL but outside the key, so its position is 0.
                result.put("configValue", new androidx.room.util.TableInfo.Column("configValue", "TEXT", true, 0, null, 1));
                // ExposureMapUtils.putAndCreateSet adds groupName to the map and returns the set
                // used as the foreign key list. Its last argument equals the number of foreign
                // keys the code adds afterwards, which is zero here.
                HashSet foreignKeys2 = ExposureMapUtils.putAndCreateSet(result, "groupName", new androidx.room.util.TableInfo.Column("groupName", "TEXT", false, 0, null, 1), 0);
                // No indices are expected, which matches createAllTables, where RemoteConfigs gets
                // none.
                androidx.room.util.TableInfo expected2 = new androidx.room.util.TableInfo("RemoteConfigs", result, foreignKeys2, new HashSet(0));
                // TableInfo.read gets the live column, key and index details of RemoteConfigs from
                // db for comparison.
                androidx.room.util.TableInfo actual2 = androidx.room.util.TableInfo.read(db, "RemoteConfigs");
                // TableInfo.equals compares name, columns, foreign keys and indices, so a
                // nullability change, a new column or a renamed index all count as a mismatch.
                if (!expected2.equals(actual2)) {
                    // The message names the table and its entity class, then lists the expected
                    // and found descriptions so the difference can be read from a log.
                    return new RoomOpenHelper.ValidationResult(false, ExposureMapUtils.concat("RemoteConfigs(com.hihonor.hm.remoteconfigcore.db.ConfigItem).\n Expected:\n", expected2, "\n Found:\n", actual2));
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            case 4:
                return validateAiSchema(db);
            case 5: {
                // Eight columns are expected, matching the create statement for
                // app_sub_service_data.
                HashMap result = new HashMap(8);
                // notNull is false even though id is the key, because the create statement gives
                // it no NOT NULL; key position 1 marks it as the only key column.
                result.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                result.put("businessId", new androidx.room.util.TableInfo.Column("businessId", "TEXT", false, 0, null, 1));
                // pkg_name, app_name and service_style are the only NOT NULL columns besides the
                // key.
                result.put("pkg_name", new androidx.room.util.TableInfo.Column("pkg_name", "TEXT", true, 0, null, 1));
                result.put("app_name", new androidx.room.util.TableInfo.Column("app_name", "TEXT", true, 0, null, 1));
                result.put("app_type", new androidx.room.util.TableInfo.Column("app_type", "TEXT", false, 0, null, 1));
                result.put("app_sub_service", new androidx.room.util.TableInfo.Column("app_sub_service", "TEXT", false, 0, null, 1));
                result.put("service_style", new androidx.room.util.TableInfo.Column("service_style", "TEXT", true, 0, null, 1));
                // keyword is added through ExposureMapUtils.putAndCreateSet with count 0, so the
                // set it returns stays empty, as there are no foreign keys.
                HashSet foreignKeys3 = ExposureMapUtils.putAndCreateSet(result, "keyword", new androidx.room.util.TableInfo.Column("keyword", "TEXT", false, 0, null, 1), 0);
                androidx.room.util.TableInfo expected3 = new androidx.room.util.TableInfo("app_sub_service_data", result, foreignKeys3, new HashSet(0));
                // Live structure of app_sub_service_data, compared in the next step.
                androidx.room.util.TableInfo actual3 = androidx.room.util.TableInfo.read(db, "app_sub_service_data");
                if (!expected3.equals(actual3)) {
                    return new RoomOpenHelper.ValidationResult(false, ExposureMapUtils.concat("app_sub_service_data(com.hihonor.search.feature.mainpage.data.db.entity.AppSubServiceData).\n Expected:\n", expected3, "\n Found:\n", actual3));
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            default: {
                // Sized for the 16 columns of business_cache_url.
                HashMap result = new HashMap(16);
                // bid is both NOT NULL and key position 1, matching its declaration with
                // AUTOINCREMENT NOT NULL.
                result.put("bid", new androidx.room.util.TableInfo.Column("bid", "INTEGER", true, 1, null, 1));
                result.put("pid", new androidx.room.util.TableInfo.Column("pid", "INTEGER", false, 0, null, 1));
                result.put("module_name", new androidx.room.util.TableInfo.Column("module_name", "TEXT", true, 0, null, 1));
                result.put("business_type", new androidx.room.util.TableInfo.Column("business_type", "TEXT", true, 0, null, 1));
                result.put("class_type", new androidx.room.util.TableInfo.Column("class_type", "INTEGER", true, 0, null, 1));
                result.put("req_chance", new androidx.room.util.TableInfo.Column("req_chance", "INTEGER", true, 0, null, 1));
                result.put("item_id", new androidx.room.util.TableInfo.Column("item_id", "TEXT", true, 0, null, 1));
                result.put("happen_time", new androidx.room.util.TableInfo.Column("happen_time", "INTEGER", false, 0, null, 1));
                result.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", true, 0, null, 1));
                result.put("url_idx", new androidx.room.util.TableInfo.Column("url_idx", "INTEGER", true, 0, null, 1));
                result.put("nonce", new androidx.room.util.TableInfo.Column("nonce", "TEXT", false, 0, null, 1));
                result.put("nonce_time", new androidx.room.util.TableInfo.Column("nonce_time", "INTEGER", false, 0, null, 1));
                result.put("try_count", new androidx.room.util.TableInfo.Column("try_count", "INTEGER", true, 0, null, 1));
                result.put("params_str", new androidx.room.util.TableInfo.Column("params_str", "TEXT", false, 0, null, 1));
                result.put("app_str", new androidx.room.util.TableInfo.Column("app_str", "TEXT", false, 0, null, 1));
                // gmt_create is the last of the 16 columns and goes in through
                // ExposureMapUtils.putAndCreateSet with no foreign keys.
                HashSet foreignKeys = ExposureMapUtils.putAndCreateSet(result, "gmt_create", new androidx.room.util.TableInfo.Column("gmt_create", "INTEGER", false, 0, null, 1), 0);
                androidx.room.util.TableInfo expected = new androidx.room.util.TableInfo("business_cache_url", result, foreignKeys, new HashSet(0));
                // business_cache_url is checked first, so when it differs the four business_db
                // tables are not examined at all.
                androidx.room.util.TableInfo actual = androidx.room.util.TableInfo.read(db, "business_cache_url");
                if (!expected.equals(actual)) {
                    // The label names the entity class for the older cache layout, which keeps
                    // this table apart from the four newer ones in the message.
                    return new RoomOpenHelper.ValidationResult(false, ExposureMapUtils.concat("business_cache_url(com.hihonor.search.feature.mainpage.domain.logic.business.db.entity.BusinessDbCacheUrlOld).\n Expected:\n", expected, "\n Found:\n", actual));
                }

                // 27 columns: the 16 cache columns plus data_from and ten spare str_ and int_
                // columns.
                HashMap result2 = new HashMap(27);
                result2.put("bid", new androidx.room.util.TableInfo.Column("bid", "INTEGER", true, 1, null, 1));
                result2.put("pid", new androidx.room.util.TableInfo.Column("pid", "INTEGER", false, 0, null, 1));
                result2.put("module_name", new androidx.room.util.TableInfo.Column("module_name", "TEXT", true, 0, null, 1));
                result2.put("business_type", new androidx.room.util.TableInfo.Column("business_type", "TEXT", true, 0, null, 1));
                result2.put("class_type", new androidx.room.util.TableInfo.Column("class_type", "INTEGER", true, 0, null, 1));
                result2.put("req_chance", new androidx.room.util.TableInfo.Column("req_chance", "INTEGER", true, 0, null, 1));
                result2.put("item_id", new androidx.room.util.TableInfo.Column("item_id", "TEXT", true, 0, null, 1));
                result2.put("happen_time", new androidx.room.util.TableInfo.Column("happen_time", "INTEGER", false, 0, null, 1));
                result2.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", true, 0, null, 1));
                result2.put("url_idx", new androidx.room.util.TableInfo.Column("url_idx", "INTEGER", true, 0, null, 1));
                result2.put("nonce", new androidx.room.util.TableInfo.Column("nonce", "TEXT", false, 0, null, 1));
                result2.put("nonce_time", new androidx.room.util.TableInfo.Column("nonce_time", "INTEGER", false, 0, null, 1));
                result2.put("try_count", new androidx.room.util.TableInfo.Column("try_count", "INTEGER", true, 0, null, 1));
                result2.put("params_str", new androidx.room.util.TableInfo.Column("params_str", "TEXT", false, 0, null, 1));
                result2.put("app_str", new androidx.room.util.TableInfo.Column("app_str", "TEXT", false, 0, null, 1));
                result2.put("gmt_create", new androidx.room.util.TableInfo.Column("gmt_create", "INTEGER", false, 0, null, 1));
                // data_from is the only added column that is NOT NULL; every spare column accepts
                // NULL.
                result2.put("data_from", new androidx.room.util.TableInfo.Column("data_from", "TEXT", true, 0, null, 1));
                result2.put("str_1", new androidx.room.util.TableInfo.Column("str_1", "TEXT", false, 0, null, 1));
                result2.put("str_2", new androidx.room.util.TableInfo.Column("str_2", "TEXT", false, 0, null, 1));
                result2.put("str_3", new androidx.room.util.TableInfo.Column("str_3", "TEXT", false, 0, null, 1));
                result2.put("str_4", new androidx.room.util.TableInfo.Column("str_4", "TEXT", false, 0, null, 1));
                result2.put("str_5", new androidx.room.util.TableInfo.Column("str_5", "TEXT", false, 0, null, 1));
                result2.put("int_1", new androidx.room.util.TableInfo.Column("int_1", "INTEGER", false, 0, null, 1));
                result2.put("int_2", new androidx.room.util.TableInfo.Column("int_2", "INTEGER", false, 0, null, 1));
                result2.put("int_3", new androidx.room.util.TableInfo.Column("int_3", "INTEGER", false, 0, null, 1));
                result2.put("int_4", new androidx.room.util.TableInfo.Column("int_4", "INTEGER", false, 0, null, 1));
                // ExposureMapUtils.putAndCreateSet takes the last spare column and count 0, so
                // business_db0 is expected to have no foreign keys.
                HashSet foreignKeys2 = ExposureMapUtils.putAndCreateSet(result2, "int_5", new androidx.room.util.TableInfo.Column("int_5", "INTEGER", false, 0, null, 1), 0);
                androidx.room.util.TableInfo expected2 = new androidx.room.util.TableInfo("business_db0", result2, foreignKeys2, new HashSet(0));
                // Live structure of business_db0, checked only after business_cache_url matched.
                androidx.room.util.TableInfo actual2 = androidx.room.util.TableInfo.read(db, "business_db0");
                if (!expected2.equals(actual2)) {
                    // Each of the four identical tables gets its own label, so the message shows
                    // which copy differs.
                    return new RoomOpenHelper.ValidationResult(false, ExposureMapUtils.concat("business_db0(com.hihonor.search.feature.mainpage.domain.logic.business.db.entity.BusinessDbCacheUrlRec).\n Expected:\n", expected2, "\n Found:\n", actual2));
                }

                // Same 27-column layout again, now expected for business_db1.
                HashMap result3 = new HashMap(27);
                result3.put("bid", new androidx.room.util.TableInfo.Column("bid", "INTEGER", true, 1, null, 1));
                result3.put("pid", new androidx.room.util.TableInfo.Column("pid", "INTEGER", false, 0, null, 1));
                result3.put("module_name", new androidx.room.util.TableInfo.Column("module_name", "TEXT", true, 0, null, 1));
                result3.put("business_type", new androidx.room.util.TableInfo.Column("business_type", "TEXT", true, 0, null, 1));
                result3.put("class_type", new androidx.room.util.TableInfo.Column("class_type", "INTEGER", true, 0, null, 1));
                result3.put("req_chance", new androidx.room.util.TableInfo.Column("req_chance", "INTEGER", true, 0, null, 1));
                result3.put("item_id", new androidx.room.util.TableInfo.Column("item_id", "TEXT", true, 0, null, 1));
                result3.put("happen_time", new androidx.room.util.TableInfo.Column("happen_time", "INTEGER", false, 0, null, 1));
                result3.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", true, 0, null, 1));
                result3.put("url_idx", new androidx.room.util.TableInfo.Column("url_idx", "INTEGER", true, 0, null, 1));
                result3.put("nonce", new androidx.room.util.TableInfo.Column("nonce", "TEXT", false, 0, null, 1));
                result3.put("nonce_time", new androidx.room.util.TableInfo.Column("nonce_time", "INTEGER", false, 0, null, 1));
                result3.put("try_count", new androidx.room.util.TableInfo.Column("try_count", "INTEGER", true, 0, null, 1));
                result3.put("params_str", new androidx.room.util.TableInfo.Column("params_str", "TEXT", false, 0, null, 1));
                result3.put("app_str", new androidx.room.util.TableInfo.Column("app_str", "TEXT", false, 0, null, 1));
                result3.put("gmt_create", new androidx.room.util.TableInfo.Column("gmt_create", "INTEGER", false, 0, null, 1));
                result3.put("data_from", new androidx.room.util.TableInfo.Column("data_from", "TEXT", true, 0, null, 1));
                result3.put("str_1", new androidx.room.util.TableInfo.Column("str_1", "TEXT", false, 0, null, 1));
                result3.put("str_2", new androidx.room.util.TableInfo.Column("str_2", "TEXT", false, 0, null, 1));
                result3.put("str_3", new androidx.room.util.TableInfo.Column("str_3", "TEXT", false, 0, null, 1));
                result3.put("str_4", new androidx.room.util.TableInfo.Column("str_4", "TEXT", false, 0, null, 1));
                result3.put("str_5", new androidx.room.util.TableInfo.Column("str_5", "TEXT", false, 0, null, 1));
                result3.put("int_1", new androidx.room.util.TableInfo.Column("int_1", "INTEGER", false, 0, null, 1));
                result3.put("int_2", new androidx.room.util.TableInfo.Column("int_2", "INTEGER", false, 0, null, 1));
                result3.put("int_3", new androidx.room.util.TableInfo.Column("int_3", "INTEGER", false, 0, null, 1));
                result3.put("int_4", new androidx.room.util.TableInfo.Column("int_4", "INTEGER", false, 0, null, 1));
                HashSet foreignKeys3 = ExposureMapUtils.putAndCreateSet(result3, "int_5", new androidx.room.util.TableInfo.Column("int_5", "INTEGER", false, 0, null, 1), 0);
                androidx.room.util.TableInfo expected3 = new androidx.room.util.TableInfo("business_db1", result3, foreignKeys3, new HashSet(0));
                // business_db1 is read only when business_db0 matched, keeping the first-mismatch
                // order.
                androidx.room.util.TableInfo actual3 = androidx.room.util.TableInfo.read(db, "business_db1");
                if (!expected3.equals(actual3)) {
                    return new RoomOpenHelper.ValidationResult(false, ExposureMapUtils.concat("business_db1(com.hihonor.search.feature.mainpage.domain.logic.business.db.entity.BusinessDb1).\n Expected:\n", expected3, "\n Found:\n", actual3));
                }

                // The third copy of the layout, expected for business_db2.
                HashMap result4 = new HashMap(27);
                result4.put("bid", new androidx.room.util.TableInfo.Column("bid", "INTEGER", true, 1, null, 1));
                result4.put("pid", new androidx.room.util.TableInfo.Column("pid", "INTEGER", false, 0, null, 1));
                result4.put("module_name", new androidx.room.util.TableInfo.Column("module_name", "TEXT", true, 0, null, 1));
                result4.put("business_type", new androidx.room.util.TableInfo.Column("business_type", "TEXT", true, 0, null, 1));
                result4.put("class_type", new androidx.room.util.TableInfo.Column("class_type", "INTEGER", true, 0, null, 1));
                result4.put("req_chance", new androidx.room.util.TableInfo.Column("req_chance", "INTEGER", true, 0, null, 1));
                result4.put("item_id", new androidx.room.util.TableInfo.Column("item_id", "TEXT", true, 0, null, 1));
                result4.put("happen_time", new androidx.room.util.TableInfo.Column("happen_time", "INTEGER", false, 0, null, 1));
                result4.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", true, 0, null, 1));
                result4.put("url_idx", new androidx.room.util.TableInfo.Column("url_idx", "INTEGER", true, 0, null, 1));
                result4.put("nonce", new androidx.room.util.TableInfo.Column("nonce", "TEXT", false, 0, null, 1));
                result4.put("nonce_time", new androidx.room.util.TableInfo.Column("nonce_time", "INTEGER", false, 0, null, 1));
                result4.put("try_count", new androidx.room.util.TableInfo.Column("try_count", "INTEGER", true, 0, null, 1));
                result4.put("params_str", new androidx.room.util.TableInfo.Column("params_str", "TEXT", false, 0, null, 1));
                result4.put("app_str", new androidx.room.util.TableInfo.Column("app_str", "TEXT", false, 0, null, 1));
                result4.put("gmt_create", new androidx.room.util.TableInfo.Column("gmt_create", "INTEGER", false, 0, null, 1));
                result4.put("data_from", new androidx.room.util.TableInfo.Column("data_from", "TEXT", true, 0, null, 1));
                result4.put("str_1", new androidx.room.util.TableInfo.Column("str_1", "TEXT", false, 0, null, 1));
                result4.put("str_2", new androidx.room.util.TableInfo.Column("str_2", "TEXT", false, 0, null, 1));
                result4.put("str_3", new androidx.room.util.TableInfo.Column("str_3", "TEXT", false, 0, null, 1));
                result4.put("str_4", new androidx.room.util.TableInfo.Column("str_4", "TEXT", false, 0, null, 1));
                result4.put("str_5", new androidx.room.util.TableInfo.Column("str_5", "TEXT", false, 0, null, 1));
                result4.put("int_1", new androidx.room.util.TableInfo.Column("int_1", "INTEGER", false, 0, null, 1));
                result4.put("int_2", new androidx.room.util.TableInfo.Column("int_2", "INTEGER", false, 0, null, 1));
                result4.put("int_3", new androidx.room.util.TableInfo.Column("int_3", "INTEGER", false, 0, null, 1));
                result4.put("int_4", new androidx.room.util.TableInfo.Column("int_4", "INTEGER", false, 0, null, 1));
                HashSet foreignKeys4 = ExposureMapUtils.putAndCreateSet(result4, "int_5", new androidx.room.util.TableInfo.Column("int_5", "INTEGER", false, 0, null, 1), 0);
                androidx.room.util.TableInfo expected4 = new androidx.room.util.TableInfo("business_db2", result4, foreignKeys4, new HashSet(0));
                // Read only after the two earlier copies passed.
                androidx.room.util.TableInfo actual4 = androidx.room.util.TableInfo.read(db, "business_db2");
                if (!expected4.equals(actual4)) {
                    return new RoomOpenHelper.ValidationResult(false, ExposureMapUtils.concat("business_db2(com.hihonor.search.feature.mainpage.domain.logic.business.db.entity.BusinessDb2).\n Expected:\n", expected4, "\n Found:\n", actual4));
                }

                // The last copy of the layout, expected for business_db3.
                HashMap result5 = new HashMap(27);
                result5.put("bid", new androidx.room.util.TableInfo.Column("bid", "INTEGER", true, 1, null, 1));
                result5.put("pid", new androidx.room.util.TableInfo.Column("pid", "INTEGER", false, 0, null, 1));
                result5.put("module_name", new androidx.room.util.TableInfo.Column("module_name", "TEXT", true, 0, null, 1));
                result5.put("business_type", new androidx.room.util.TableInfo.Column("business_type", "TEXT", true, 0, null, 1));
                result5.put("class_type", new androidx.room.util.TableInfo.Column("class_type", "INTEGER", true, 0, null, 1));
                result5.put("req_chance", new androidx.room.util.TableInfo.Column("req_chance", "INTEGER", true, 0, null, 1));
                result5.put("item_id", new androidx.room.util.TableInfo.Column("item_id", "TEXT", true, 0, null, 1));
                result5.put("happen_time", new androidx.room.util.TableInfo.Column("happen_time", "INTEGER", false, 0, null, 1));
                result5.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", true, 0, null, 1));
                result5.put("url_idx", new androidx.room.util.TableInfo.Column("url_idx", "INTEGER", true, 0, null, 1));
                result5.put("nonce", new androidx.room.util.TableInfo.Column("nonce", "TEXT", false, 0, null, 1));
                result5.put("nonce_time", new androidx.room.util.TableInfo.Column("nonce_time", "INTEGER", false, 0, null, 1));
                result5.put("try_count", new androidx.room.util.TableInfo.Column("try_count", "INTEGER", true, 0, null, 1));
                result5.put("params_str", new androidx.room.util.TableInfo.Column("params_str", "TEXT", false, 0, null, 1));
                result5.put("app_str", new androidx.room.util.TableInfo.Column("app_str", "TEXT", false, 0, null, 1));
                result5.put("gmt_create", new androidx.room.util.TableInfo.Column("gmt_create", "INTEGER", false, 0, null, 1));
                result5.put("data_from", new androidx.room.util.TableInfo.Column("data_from", "TEXT", true, 0, null, 1));
                result5.put("str_1", new androidx.room.util.TableInfo.Column("str_1", "TEXT", false, 0, null, 1));
                result5.put("str_2", new androidx.room.util.TableInfo.Column("str_2", "TEXT", false, 0, null, 1));
                result5.put("str_3", new androidx.room.util.TableInfo.Column("str_3", "TEXT", false, 0, null, 1));
                result5.put("str_4", new androidx.room.util.TableInfo.Column("str_4", "TEXT", false, 0, null, 1));
                result5.put("str_5", new androidx.room.util.TableInfo.Column("str_5", "TEXT", false, 0, null, 1));
                result5.put("int_1", new androidx.room.util.TableInfo.Column("int_1", "INTEGER", false, 0, null, 1));
                result5.put("int_2", new androidx.room.util.TableInfo.Column("int_2", "INTEGER", false, 0, null, 1));
                result5.put("int_3", new androidx.room.util.TableInfo.Column("int_3", "INTEGER", false, 0, null, 1));
                result5.put("int_4", new androidx.room.util.TableInfo.Column("int_4", "INTEGER", false, 0, null, 1));
                HashSet foreignKeys5 = ExposureMapUtils.putAndCreateSet(result5, "int_5", new androidx.room.util.TableInfo.Column("int_5", "INTEGER", false, 0, null, 1), 0);
                androidx.room.util.TableInfo expected5 = new androidx.room.util.TableInfo("business_db3", result5, foreignKeys5, new HashSet(0));
                // The final table compared; a difference here is the last way this branch can
                // fail.
                androidx.room.util.TableInfo actual5 = androidx.room.util.TableInfo.read(db, "business_db3");
                if (!expected5.equals(actual5)) {
                    return new RoomOpenHelper.ValidationResult(false, ExposureMapUtils.concat("business_db3(com.hihonor.search.feature.mainpage.domain.logic.business.db.entity.BusinessDb3).\n Expected:\n", expected5, "\n Found:\n", actual5));
                }

                // Reached only when all five business tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }
    }

    /**
     * Checks the seven work tables in creation order and returns at the first one whose live
     * structure differs.
     */
    private static RoomOpenHelper.ValidationResult validateWorkSchema(SupportSQLiteDatabase database) {
        HashMap result = new HashMap(2);
        // The key position follows the PRIMARY KEY clause, not the order of insertion into the
        // map: work_spec_id is 1 and prerequisite_id is 2, because the clause reads PRIMARY
        // KEY(work_spec_id, prerequisite_id).
        result.put("work_spec_id", new androidx.room.util.TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
        // The count of 2 given to ExposureMapUtils.putAndCreateSet equals the two foreign keys
        // added on the following lines.
        HashSet foreignKeys = ExposureMapUtils.putAndCreateSet(result, "prerequisite_id", new androidx.room.util.TableInfo.Column("prerequisite_id", "TEXT", true, 2, null, 1), 2);
        // A foreign key to WorkSpec.id with CASCADE on both delete and update, mirroring the first
        // FOREIGN KEY clause of the create statement.
        foreignKeys.add(new androidx.room.util.TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        foreignKeys.add(new androidx.room.util.TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
        // The two non-unique indices must carry the exact names used in createAllTables.
        HashSet indices = new HashSet(2);
        indices.add(new androidx.room.util.TableInfo.Index("index_Dependency_work_spec_id", false, Arrays.asList("work_spec_id")));
        indices.add(new androidx.room.util.TableInfo.Index("index_Dependency_prerequisite_id", false, Arrays.asList("prerequisite_id")));
        androidx.room.util.TableInfo expected = new androidx.room.util.TableInfo("Dependency", result, foreignKeys, indices);
        androidx.room.util.TableInfo actual = androidx.room.util.TableInfo.read(database, "Dependency");
        if (!expected.equals(actual)) {
            return new RoomOpenHelper.ValidationResult(false, ExposureMapUtils.concat("Dependency(androidx.work.impl.model.Dependency).\n Expected:\n", expected, "\n Found:\n", actual));
        }

        // 25 columns, where id is the single key column and three columns are nullable.
        HashMap result2 = new HashMap(25);
        result2.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
        result2.put("state", new androidx.room.util.TableInfo.Column("state", "INTEGER", true, 0, null, 1));
        result2.put("worker_class_name", new androidx.room.util.TableInfo.Column("worker_class_name", "TEXT", true, 0, null, 1));
        result2.put("input_merger_class_name", new androidx.room.util.TableInfo.Column("input_merger_class_name", "TEXT", false, 0, null, 1));
        result2.put("input", new androidx.room.util.TableInfo.Column("input", "BLOB", true, 0, null, 1));
        result2.put("output", new androidx.room.util.TableInfo.Column("output", "BLOB", true, 0, null, 1));
        result2.put("initial_delay", new androidx.room.util.TableInfo.Column("initial_delay", "INTEGER", true, 0, null, 1));
        result2.put("interval_duration", new androidx.room.util.TableInfo.Column("interval_duration", "INTEGER", true, 0, null, 1));
        result2.put("flex_duration", new androidx.room.util.TableInfo.Column("flex_duration", "INTEGER", true, 0, null, 1));
        result2.put("run_attempt_count", new androidx.room.util.TableInfo.Column("run_attempt_count", "INTEGER", true, 0, null, 1));
        result2.put("backoff_policy", new androidx.room.util.TableInfo.Column("backoff_policy", "INTEGER", true, 0, null, 1));
        result2.put("backoff_delay_duration", new androidx.room.util.TableInfo.Column("backoff_delay_duration", "INTEGER", true, 0, null, 1));
        result2.put("period_start_time", new androidx.room.util.TableInfo.Column("period_start_time", "INTEGER", true, 0, null, 1));
        result2.put("minimum_retention_duration", new androidx.room.util.TableInfo.Column("minimum_retention_duration", "INTEGER", true, 0, null, 1));
        result2.put("schedule_requested_at", new androidx.room.util.TableInfo.Column("schedule_requested_at", "INTEGER", true, 0, null, 1));
        result2.put("run_in_foreground", new androidx.room.util.TableInfo.Column("run_in_foreground", "INTEGER", true, 0, null, 1));
        result2.put("out_of_quota_policy", new androidx.room.util.TableInfo.Column("out_of_quota_policy", "INTEGER", true, 0, null, 1));
        result2.put("required_network_type", new androidx.room.util.TableInfo.Column("required_network_type", "INTEGER", false, 0, null, 1));
        result2.put("requires_charging", new androidx.room.util.TableInfo.Column("requires_charging", "INTEGER", true, 0, null, 1));
        result2.put("requires_device_idle", new androidx.room.util.TableInfo.Column("requires_device_idle", "INTEGER", true, 0, null, 1));
        result2.put("requires_battery_not_low", new androidx.room.util.TableInfo.Column("requires_battery_not_low", "INTEGER", true, 0, null, 1));
        result2.put("requires_storage_not_low", new androidx.room.util.TableInfo.Column("requires_storage_not_low", "INTEGER", true, 0, null, 1));
        result2.put("trigger_content_update_delay", new androidx.room.util.TableInfo.Column("trigger_content_update_delay", "INTEGER", true, 0, null, 1));
        result2.put("trigger_max_content_delay", new androidx.room.util.TableInfo.Column("trigger_max_content_delay", "INTEGER", true, 0, null, 1));
        // content_uri_triggers is a nullable BLOB, and WorkSpec declares no foreign keys, so the
        // count is 0.
        HashSet foreignKeys2 = ExposureMapUtils.putAndCreateSet(result2, "content_uri_triggers", new androidx.room.util.TableInfo.Column("content_uri_triggers", "BLOB", false, 0, null, 1), 0);
        // Both WorkSpec indices are expected as non-unique single-column indices.
        HashSet indices2 = new HashSet(2);
        indices2.add(new androidx.room.util.TableInfo.Index("index_WorkSpec_schedule_requested_at", false, Arrays.asList("schedule_requested_at")));
        indices2.add(new androidx.room.util.TableInfo.Index("index_WorkSpec_period_start_time", false, Arrays.asList("period_start_time")));
        androidx.room.util.TableInfo expected2 = new androidx.room.util.TableInfo("WorkSpec", result2, foreignKeys2, indices2);
        androidx.room.util.TableInfo actual2 = androidx.room.util.TableInfo.read(database, "WorkSpec");
        if (!expected2.equals(actual2)) {
            return new RoomOpenHelper.ValidationResult(false, ExposureMapUtils.concat("WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n", expected2, "\n Found:\n", actual2));
        }

        HashMap result3 = new HashMap(2);
        result3.put("tag", new androidx.room.util.TableInfo.Column("tag", "TEXT", true, 1, null, 1));
        // work_spec_id is second in WorkTag's key; count 1 matches the one foreign key added next.
        HashSet foreignKeys3 = ExposureMapUtils.putAndCreateSet(result3, "work_spec_id", new androidx.room.util.TableInfo.Column("work_spec_id", "TEXT", true, 2, null, 1), 1);
        foreignKeys3.add(new androidx.room.util.TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        // One index, on work_spec_id, which is the foreign key column.
        HashSet indices3 = new HashSet(1);
        indices3.add(new androidx.room.util.TableInfo.Index("index_WorkTag_work_spec_id", false, Arrays.asList("work_spec_id")));
        androidx.room.util.TableInfo expected3 = new androidx.room.util.TableInfo("WorkTag", result3, foreignKeys3, indices3);
        androidx.room.util.TableInfo actual3 = androidx.room.util.TableInfo.read(database, "WorkTag");
        if (!expected3.equals(actual3)) {
            return new RoomOpenHelper.ValidationResult(false, ExposureMapUtils.concat("WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n", expected3, "\n Found:\n", actual3));
        }

        HashMap result4 = new HashMap(2);
        result4.put("work_spec_id", new androidx.room.util.TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
        // system_id is NOT NULL but outside the key (position 0); count 1 matches the single
        // foreign key.
        HashSet foreignKeys4 = ExposureMapUtils.putAndCreateSet(result4, "system_id", new androidx.room.util.TableInfo.Column("system_id", "INTEGER", true, 0, null, 1), 1);
        foreignKeys4.add(new androidx.room.util.TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        // SystemIdInfo has no indices, so an empty set is expected.
        androidx.room.util.TableInfo expected4 = new androidx.room.util.TableInfo("SystemIdInfo", result4, foreignKeys4, new HashSet(0));
        androidx.room.util.TableInfo actual4 = androidx.room.util.TableInfo.read(database, "SystemIdInfo");
        if (!expected4.equals(actual4)) {
            return new RoomOpenHelper.ValidationResult(false, ExposureMapUtils.concat("SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n", expected4, "\n Found:\n", actual4));
        }

        HashMap result5 = new HashMap(2);
        result5.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 1, null, 1));
        // work_spec_id is second in WorkName's key, after name, with one foreign key to follow.
        HashSet foreignKeys5 = ExposureMapUtils.putAndCreateSet(result5, "work_spec_id", new androidx.room.util.TableInfo.Column("work_spec_id", "TEXT", true, 2, null, 1), 1);
        foreignKeys5.add(new androidx.room.util.TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        HashSet indices5 = new HashSet(1);
        indices5.add(new androidx.room.util.TableInfo.Index("index_WorkName_work_spec_id", false, Arrays.asList("work_spec_id")));
        androidx.room.util.TableInfo expected5 = new androidx.room.util.TableInfo("WorkName", result5, foreignKeys5, indices5);
        androidx.room.util.TableInfo actual5 = androidx.room.util.TableInfo.read(database, "WorkName");
        if (!expected5.equals(actual5)) {
            return new RoomOpenHelper.ValidationResult(false, ExposureMapUtils.concat("WorkName(androidx.work.impl.model.WorkName).\n Expected:\n", expected5, "\n Found:\n", actual5));
        }

        HashMap result6 = new HashMap(2);
        result6.put("work_spec_id", new androidx.room.util.TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
        // progress is a required BLOB; work_spec_id alone forms the key, and one foreign key is
        // added next.
        HashSet foreignKeys6 = ExposureMapUtils.putAndCreateSet(result6, "progress", new androidx.room.util.TableInfo.Column("progress", "BLOB", true, 0, null, 1), 1);
        foreignKeys6.add(new androidx.room.util.TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        androidx.room.util.TableInfo expected6 = new androidx.room.util.TableInfo("WorkProgress", result6, foreignKeys6, new HashSet(0));
        androidx.room.util.TableInfo actual6 = androidx.room.util.TableInfo.read(database, "WorkProgress");
        if (!expected6.equals(actual6)) {
            return new RoomOpenHelper.ValidationResult(false, ExposureMapUtils.concat("WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n", expected6, "\n Found:\n", actual6));
        }

        HashMap result7 = new HashMap(2);
        result7.put("key", new androidx.room.util.TableInfo.Column("key", "TEXT", true, 1, null, 1));
        // long_value is nullable and Preference has no foreign keys, so the count is 0.
        HashSet foreignKeys7 = ExposureMapUtils.putAndCreateSet(result7, "long_value", new androidx.room.util.TableInfo.Column("long_value", "INTEGER", false, 0, null, 1), 0);
        androidx.room.util.TableInfo expected7 = new androidx.room.util.TableInfo("Preference", result7, foreignKeys7, new HashSet(0));
        androidx.room.util.TableInfo actual7 = androidx.room.util.TableInfo.read(database, "Preference");
        if (!expected7.equals(actual7)) {
            return new RoomOpenHelper.ValidationResult(false, ExposureMapUtils.concat("Preference(androidx.work.impl.model.Preference).\n Expected:\n", expected7, "\n Found:\n", actual7));
        }

        // All seven tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    /**
     * Validates the single stat_info table.
     */
    private static RoomOpenHelper.ValidationResult validateStatInfoSchema(SupportSQLiteDatabase database) {
        HashMap result = new HashMap(8);
        // id is NOT NULL here because the create statement declares it INTEGER PRIMARY KEY
        // AUTOINCREMENT NOT NULL, unlike the id of app_sub_service_data.
        result.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        result.put("date", new androidx.room.util.TableInfo.Column("date", "TEXT", true, 0, null, 1));
        result.put("serviceTag", new androidx.room.util.TableInfo.Column("serviceTag", "TEXT", true, 0, null, 1));
        result.put("eventId", new androidx.room.util.TableInfo.Column("eventId", "TEXT", true, 0, null, 1));
        result.put("dimension", new androidx.room.util.TableInfo.Column("dimension", "TEXT", false, 0, null, 1));
        result.put("statObj", new androidx.room.util.TableInfo.Column("statObj", "TEXT", true, 0, null, 1));
        result.put("statMethod", new androidx.room.util.TableInfo.Column("statMethod", "TEXT", true, 0, null, 1));
        // statValue, the eighth column, finishes the map; stat_info has no foreign keys.
        HashSet foreignKeys = ExposureMapUtils.putAndCreateSet(result, "statValue", new androidx.room.util.TableInfo.Column("statValue", "INTEGER", true, 0, null, 1), 0);
        androidx.room.util.TableInfo expected = new androidx.room.util.TableInfo("stat_info", result, foreignKeys, new HashSet(0));
        androidx.room.util.TableInfo actual = androidx.room.util.TableInfo.read(database, "stat_info");
        if (!expected.equals(actual)) {
            return new RoomOpenHelper.ValidationResult(false, ExposureMapUtils.concat("stat_info(com.hihonor.hm.common.report.db.entity.StatInfo).\n Expected:\n", expected, "\n Found:\n", actual));
        }

        return new RoomOpenHelper.ValidationResult(true, null);
    }

    /**
     * Validates downloadinfo, sized for its 13 columns.
     */
    private static RoomOpenHelper.ValidationResult validateDownloadInfoSchema(SupportSQLiteDatabase database) {
        HashMap result = new HashMap(13);
        result.put("params", new androidx.room.util.TableInfo.Column("params", "TEXT", false, 0, null, 1));
        result.put("headers", new androidx.room.util.TableInfo.Column("headers", "TEXT", false, 0, null, 1));
        // userID is key position 1 and taskID position 2, taken from PRIMARY KEY(userID, taskID),
        // even though params and headers were put in the map first.
        result.put("userID", new androidx.room.util.TableInfo.Column("userID", "TEXT", true, 1, null, 1));
        result.put("taskID", new androidx.room.util.TableInfo.Column("taskID", "TEXT", true, 2, null, 1));
        result.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", false, 0, null, 1));
        result.put("filePath", new androidx.room.util.TableInfo.Column("filePath", "TEXT", false, 0, null, 1));
        result.put("fileName", new androidx.room.util.TableInfo.Column("fileName", "TEXT", false, 0, null, 1));
        result.put("fileSize", new androidx.room.util.TableInfo.Column("fileSize", "INTEGER", true, 0, null, 1));
        result.put("downloadSize", new androidx.room.util.TableInfo.Column("downloadSize", "INTEGER", true, 0, null, 1));
        result.put("useWifiOnly", new androidx.room.util.TableInfo.Column("useWifiOnly", "INTEGER", true, 0, null, 1));
        result.put("createTime", new androidx.room.util.TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
        result.put("modifyTime", new androidx.room.util.TableInfo.Column("modifyTime", "INTEGER", true, 0, null, 1));
        // completeTime is the thirteenth column; downloadinfo has no foreign keys.
        HashSet foreignKeys = ExposureMapUtils.putAndCreateSet(result, "completeTime", new androidx.room.util.TableInfo.Column("completeTime", "INTEGER", true, 0, null, 1), 0);
        androidx.room.util.TableInfo expected = new androidx.room.util.TableInfo("downloadinfo", result, foreignKeys, new HashSet(0));
        androidx.room.util.TableInfo actual = androidx.room.util.TableInfo.read(database, "downloadinfo");
        if (!expected.equals(actual)) {
            return new RoomOpenHelper.ValidationResult(false, ExposureMapUtils.concat("downloadinfo(com.hihonor.hm.filedownload.bean.DownloadInfo).\n Expected:\n", expected, "\n Found:\n", actual));
        }

        return new RoomOpenHelper.ValidationResult(true, null);
    }

    /**
     * Checks up_cache and then search_history, returning at the first mismatch.
     */
    private static RoomOpenHelper.ValidationResult validateAiSchema(SupportSQLiteDatabase database) {
        HashMap result = new HashMap(8);
        // key is the single key column; all eight up_cache columns are expected as NOT NULL.
        result.put("key", new androidx.room.util.TableInfo.Column("key", "TEXT", true, 1, null, 1));
        result.put("value", new androidx.room.util.TableInfo.Column("value", "TEXT", true, 0, null, 1));
        result.put("update_time", new androidx.room.util.TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
        result.put("ext_1", new androidx.room.util.TableInfo.Column("ext_1", "TEXT", true, 0, null, 1));
        result.put("ext_2", new androidx.room.util.TableInfo.Column("ext_2", "TEXT", true, 0, null, 1));
        result.put("ext_3", new androidx.room.util.TableInfo.Column("ext_3", "TEXT", true, 0, null, 1));
        result.put("ext_4", new androidx.room.util.TableInfo.Column("ext_4", "TEXT", true, 0, null, 1));
        // ext_5 finishes the eight columns, with no foreign keys.
        HashSet foreignKeys = ExposureMapUtils.putAndCreateSet(result, "ext_5", new androidx.room.util.TableInfo.Column("ext_5", "TEXT", true, 0, null, 1), 0);
        androidx.room.util.TableInfo expected = new androidx.room.util.TableInfo("up_cache", result, foreignKeys, new HashSet(0));
        androidx.room.util.TableInfo actual = androidx.room.util.TableInfo.read(database, "up_cache");
        if (!expected.equals(actual)) {
            return new RoomOpenHelper.ValidationResult(false, ExposureMapUtils.concat("up_cache(com.hihonor.search.feature.aiso.data.model.UserProfileCache).\n Expected:\n", expected, "\n Found:\n", actual));
        }

        // 32 columns: 17 named fields followed by five json_, five str_ and five int_ spares.
        HashMap result2 = new HashMap(32);
        result2.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        result2.put("query", new androidx.room.util.TableInfo.Column("query", "TEXT", true, 0, null, 1));
        result2.put("start_time", new androidx.room.util.TableInfo.Column("start_time", "INTEGER", true, 0, null, 1));
        result2.put("req_id", new androidx.room.util.TableInfo.Column("req_id", "TEXT", true, 0, null, 1));
        result2.put("cp_session_id", new androidx.room.util.TableInfo.Column("cp_session_id", "TEXT", false, 0, null, 1));
        result2.put("weather_data", new androidx.room.util.TableInfo.Column("weather_data", "TEXT", false, 0, null, 1));
        result2.put("is_support_ppt", new androidx.room.util.TableInfo.Column("is_support_ppt", "INTEGER", false, 0, null, 1));
        result2.put("llm_info", new androidx.room.util.TableInfo.Column("llm_info", "TEXT", false, 0, null, 1));
        result2.put("nami_pic", new androidx.room.util.TableInfo.Column("nami_pic", "TEXT", false, 0, null, 1));
        result2.put("pic_risk_pass_result", new androidx.room.util.TableInfo.Column("pic_risk_pass_result", "TEXT", false, 0, null, 1));
        result2.put("think", new androidx.room.util.TableInfo.Column("think", "TEXT", false, 0, null, 1));
        result2.put("answer", new androidx.room.util.TableInfo.Column("answer", "TEXT", false, 0, null, 1));
        result2.put("outline", new androidx.room.util.TableInfo.Column("outline", "TEXT", false, 0, null, 1));
        result2.put("refer", new androidx.room.util.TableInfo.Column("refer", "TEXT", false, 0, null, 1));
        result2.put("feedback_state", new androidx.room.util.TableInfo.Column("feedback_state", "TEXT", false, 0, null, 1));
        // version_code and b_req_id are NOT NULL although they come after several nullable
        // columns; map order has no effect on the comparison.
        result2.put("version_code", new androidx.room.util.TableInfo.Column("version_code", "INTEGER", true, 0, null, 1));
        result2.put("b_req_id", new androidx.room.util.TableInfo.Column("b_req_id", "TEXT", true, 0, null, 1));
        result2.put("json_1", new androidx.room.util.TableInfo.Column("json_1", "TEXT", false, 0, null, 1));
        result2.put("json_2", new androidx.room.util.TableInfo.Column("json_2", "TEXT", false, 0, null, 1));
        result2.put("json_3", new androidx.room.util.TableInfo.Column("json_3", "TEXT", false, 0, null, 1));
        result2.put("json_4", new androidx.room.util.TableInfo.Column("json_4", "TEXT", false, 0, null, 1));
        result2.put("json_5", new androidx.room.util.TableInfo.Column("json_5", "TEXT", false, 0, null, 1));
        result2.put("str_1", new androidx.room.util.TableInfo.Column("str_1", "TEXT", false, 0, null, 1));
        result2.put("str_2", new androidx.room.util.TableInfo.Column("str_2", "TEXT", false, 0, null, 1));
        result2.put("str_3", new androidx.room.util.TableInfo.Column("str_3", "TEXT", false, 0, null, 1));
        result2.put("str_4", new androidx.room.util.TableInfo.Column("str_4", "TEXT", false, 0, null, 1));
        result2.put("str_5", new androidx.room.util.TableInfo.Column("str_5", "TEXT", false, 0, null, 1));
        result2.put("int_1", new androidx.room.util.TableInfo.Column("int_1", "INTEGER", false, 0, null, 1));
        result2.put("int_2", new androidx.room.util.TableInfo.Column("int_2", "INTEGER", false, 0, null, 1));
        result2.put("int_3", new androidx.room.util.TableInfo.Column("int_3", "INTEGER", false, 0, null, 1));
        result2.put("int_4", new androidx.room.util.TableInfo.Column("int_4", "INTEGER", false, 0, null, 1));
        // int_5 is the thirty-second column; search_history has no foreign keys.
        HashSet foreignKeys2 = ExposureMapUtils.putAndCreateSet(result2, "int_5", new androidx.room.util.TableInfo.Column("int_5", "INTEGER", false, 0, null, 1), 0);
        androidx.room.util.TableInfo expected2 = new androidx.room.util.TableInfo("search_history", result2, foreignKeys2, new HashSet(0));
        androidx.room.util.TableInfo actual2 = androidx.room.util.TableInfo.read(database, "search_history");
        if (!expected2.equals(actual2)) {
            return new RoomOpenHelper.ValidationResult(false, ExposureMapUtils.concat("search_history(com.hihonor.search.feature.aiso.data.model.AiSearchHistory).\n Expected:\n", expected2, "\n Found:\n", actual2));
        }

        // Both tables of the selector 4 schema matched.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
