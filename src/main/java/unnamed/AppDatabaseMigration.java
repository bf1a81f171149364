/*
 * Applies one schema change to a SQLite database through the SupportSQLiteDatabase interface, with
 * the body picked by the version field instead of by subclassing. Each constructor passes a pair
 * of numbers to the DatabaseMigration superclass and stores a case selector. Only the
 * three-argument constructor lets the caller choose both the pair and the selector. The migrate
 * switch then runs table creation, column additions or table rebuilds for WorkSpec-related tables,
 * a download table, a remote config table, a search history table and four business tables. For
 * many selectors it only writes a log line.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.hihonor.search.utils.LogUtils;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * One class covers every migration, and the superclass pair and the body are chosen separately, so
 * a caller must pair the selector with the matching constructor. For example, new
 * AppDatabaseMigration() always yields selector 13 and pair (2, 1).
 */
public final class AppDatabaseMigration extends DatabaseMigration {
    // Selects which migration body runs.
    public final int version;

    /**
     * Fixes the superclass pair at (1, 2), the pair that selectors 7, 12 and 20 name in their log
     * text; nothing here checks that the chosen selector agrees with it.
     */
    public AppDatabaseMigration(int version) {
        super(1, 2);
        this.version = version;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // Each case returns right after its statements, so there is no fall-through and at most
        // one body runs per call.
        switch (this.version) {
            case 0:
                SupportSQLiteDatabase workDatabase = database;
                // SystemIdInfo is created first so the INSERT ... SELECT below has a target; its
                // foreign key carries updates and deletes of WorkSpec ids into this table.
                workDatabase.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Copies every alarmInfo row, renaming alarm_id to system_id; this has to run
                // before the DROP below, or those rows would be lost.
                workDatabase.execSQL("INSERT INTO SystemIdInfo(work_spec_id, system_id) SELECT work_spec_id, alarm_id AS system_id FROM alarmInfo");
                workDatabase.execSQL("DROP TABLE IF EXISTS alarmInfo");
                // Gives each work spec a tag equal to its worker class name; INSERT OR IGNORE
                // skips any row that would break a constraint instead of aborting the statement.
                workDatabase.execSQL("INSERT OR IGNORE INTO worktag(tag, work_spec_id) SELECT worker_class_name AS tag, id AS work_spec_id FROM workspec");
                return;
            case 1:
                // Only rows with state not 2, 3 or 5, a value of -1 and a nonzero
                // interval_duration change. For example, state 0 with interval 900000 goes from -1
                // to 0, while the same row in state 2 keeps -1.
                database.execSQL("UPDATE workspec SET schedule_requested_at=0 WHERE state NOT IN (2, 3, 5) AND schedule_requested_at=-1 AND interval_duration<>0");
                return;
            case 2:
                SupportSQLiteDatabase supportSQLiteDatabase = database;
                // Both new columns carry DEFAULT -1, so existing rows read -1 without any data
                // copy, which SQLite requires for a NOT NULL column added by ALTER TABLE.
                supportSQLiteDatabase.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1");
                supportSQLiteDatabase.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1");
                return;
            case 3:
                // Only creates the table, so existing work specs start with no progress rows.
                database.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                return;
            case 4:
                // IF NOT EXISTS lets this run again without error when the index is already there.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec` (`period_start_time`)");
                return;
            case 5:
                // Existing rows read 0 in the new column, as they do for out_of_quota_policy in
                // the next case.
                database.execSQL("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0");
                return;
            case 6:
                database.execSQL("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0");
                return;
            case 7:
                SupportSQLiteDatabase supportSQLiteDatabase2 = database;
                // Adds useWifiOnly without NOT NULL but with DEFAULT 0, so existing download rows
                // read 0.
                supportSQLiteDatabase2.execSQL("ALTER TABLE 'downloadinfo' ADD 'useWifiOnly' INTEGER DEFAULT 0;");
                Log.d(MapSerializer.TAG, "upgrade db from version 1 to 2 success!");
                return;
            case 8:
                SupportSQLiteDatabase supportSQLiteDatabase3 = database;
                // Rebuilds downloadinfo because SQLite cannot add a composite primary key in
                // place, so the order is create temp table, copy, drop, rename. SQLite matches
                // identifiers without regard to ASCII case, so 'userId' in the key names the
                // 'userID' column.
                supportSQLiteDatabase3.execSQL("CREATE TABLE IF NOT EXISTS 'downloadinfo_temp' ('params' BLOB, 'headers' BLOB, 'userID' TEXT  NOT NULL, 'taskID' TEXT NOT NULL, 'url' TEXT, 'filePath' TEXT, 'fileName' TEXT, " +
                        "'fileSize' INTEGER NOT NULL, 'downloadSize' INTEGER NOT NULL, 'useWifiOnly' INTEGER NOT NULL, PRIMARY KEY('userId','taskID'))");
                Log.d(MapSerializer.TAG, "createTempTable success!");
                // Both column lists name the same ten columns in the same order; downLoadSize
                // resolves to downloadSize for the same case rule.
                supportSQLiteDatabase3.execSQL("INSERT INTO downloadinfo_temp (userID,taskID,params,headers,url,filePath,fileName,fileSize,downLoadSize,useWifiOnly) SELECT userID,taskID,params,headers,url,filePath,fileName,fileSize,downLoadSize,useWifiOnly FROM downloadinfo");
                Log.d(MapSerializer.TAG, "insertToTemp success!");
                // The drop must come after the copy and before the rename, because the name
                // downloadinfo is only free once the old table is gone.
                supportSQLiteDatabase3.execSQL("DROP TABLE downloadinfo");
                Log.d(MapSerializer.TAG, "drop downloadinfo success!");
                supportSQLiteDatabase3.execSQL("ALTER TABLE downloadinfo_temp RENAME TO downloadinfo");
                Log.d(MapSerializer.TAG, "upgrade db from version 2 to 3 success!");
                return;
            case 9:
                SupportSQLiteDatabase supportSQLiteDatabase4 = database;
                // Builds the next downloadinfo layout, with params and headers changed from BLOB
                // to TEXT and three NOT NULL time columns added. Rows are therefore copied in
                // Java, where the blobs can be converted and the times filled, instead of by
                // INSERT ... SELECT.
                supportSQLiteDatabase4.execSQL("CREATE TABLE IF NOT EXISTS 'downloadinfo_temp' ('params' TEXT, 'headers' TEXT, 'userID' TEXT  NOT NULL, 'taskID' TEXT NOT NULL, 'url' TEXT, 'filePath' TEXT, 'fileName' TEXT, " +
                        "'fileSize' INTEGER NOT NULL, 'downloadSize' INTEGER NOT NULL, 'useWifiOnly' INTEGER NOT NULL," +
                        "'createTime' INTEGER NOT NULL,'modifyTime' INTEGER NOT NULL,'completeTime' INTEGER NOT NULL, PRIMARY KEY('userId','taskID'))");
                Log.d(MapSerializer.TAG, "createTempTable success!");
                // The loop reads columns by position 0 to 9, so it relies on the order set by the
                // previous rebuild: params, headers, userID, taskID, url, filePath, fileName,
                // fileSize, downloadSize, useWifiOnly.
                Cursor downLoadCursor = database.query("SELECT * FROM downloadinfo");
                // One timestamp taken before the loop gives every migrated row the same createTime
                // and modifyTime.
                long currentTimeMillis = System.currentTimeMillis();
                try {
                    // All inserts share one transaction, so either every row reaches the temp
                    // table or, on failure, none does.
                    supportSQLiteDatabase4.beginTransaction();
                    while (downLoadCursor.moveToNext()) {
                        ContentValues contentValues = new ContentValues();
                        // Keys come from the cursor's own column names, so values land in
                        // same-named columns. Blob columns 0 and 1 pass through
                        // MapSerializer.toJsonString to become strings for the TEXT columns.
                        contentValues.put(downLoadCursor.getColumnName(0), MapSerializer.toJsonString(downLoadCursor.getBlob(0)));
                        contentValues.put(downLoadCursor.getColumnName(1), MapSerializer.toJsonString(downLoadCursor.getBlob(1)));
                        contentValues.put(downLoadCursor.getColumnName(2), downLoadCursor.getString(2));
                        contentValues.put(downLoadCursor.getColumnName(3), downLoadCursor.getString(3));
                        contentValues.put(downLoadCursor.getColumnName(4), downLoadCursor.getString(4));
                        contentValues.put(downLoadCursor.getColumnName(5), downLoadCursor.getString(5));
                        contentValues.put(downLoadCursor.getColumnName(6), downLoadCursor.getString(6));
                        // Sizes and the Wi-Fi flag are read with getInt and stored as Integer
                        // values.
                        contentValues.put(downLoadCursor.getColumnName(7), Integer.valueOf(downLoadCursor.getInt(7)));
                        contentValues.put(downLoadCursor.getColumnName(8), Integer.valueOf(downLoadCursor.getInt(8)));
                        contentValues.put(downLoadCursor.getColumnName(9), Integer.valueOf(downLoadCursor.getInt(9)));
                        contentValues.put("createTime", Long.valueOf(currentTimeMillis));
                        contentValues.put("modifyTime", Long.valueOf(currentTimeMillis));
                        // A row counts as complete when downloadSize equals fileSize and is
                        // nonzero. For example, 5000 of 5000 gets the migration time as
                        // completeTime, while 0 of 0 or 3000 of 5000 gets 0.
                        if (downLoadCursor.getInt(8) == downLoadCursor.getInt(7) && downLoadCursor.getInt(8) != 0) {
                            contentValues.put("completeTime", Long.valueOf(currentTimeMillis));
                        } else {
                            contentValues.put("completeTime", 0);
                        }
                        // CONFLICT_NONE asks for no ignore or replace behaviour, so a duplicate
                        // (userID, taskID) key is not silently dropped or overwritten.
                        supportSQLiteDatabase4.insert("downloadinfo_temp", SQLiteDatabase.CONFLICT_NONE, contentValues);
                    }
                    // Reached only when every row was inserted; without this call, endTransaction
                    // rolls all of the inserts back.
                    supportSQLiteDatabase4.setTransactionSuccessful();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Rethrown unchecked so the migration stops here instead of going on to drop
                    // downloadinfo after a failed copy.
                    throw new RuntimeException(e);
                } finally {
                    // Runs on success and on failure, ending the transaction before the cursor is
                    // closed.
                    supportSQLiteDatabase4.endTransaction();
                    downLoadCursor.close();
                }
                Log.d(MapSerializer.TAG, "insertToTemp success!");
                // Only reached after a committed copy, since any failure above rethrows before
                // this point.
                supportSQLiteDatabase4.execSQL("DROP TABLE downloadinfo");
                Log.d(MapSerializer.TAG, "drop downloadinfo success!");
                supportSQLiteDatabase4.execSQL("ALTER TABLE downloadinfo_temp RENAME TO downloadinfo");
                Log.d(MapSerializer.TAG, "upgrade db from version 3 to 4 success!");
                return;
            case 10:
                // Adds a nullable groupName, so existing config rows read NULL in it.
                database.execSQL("ALTER TABLE RemoteConfigs ADD COLUMN groupName TEXT");
                return;
            case 11:
                SupportSQLiteDatabase supportSQLiteDatabase5 = database;
                // Rebuilds RemoteConfigs with configKey as a NOT NULL primary key by create, copy,
                // drop and rename, because SQLite cannot change column constraints in place. The
                // copy selects groupName, so that column must already exist, as case 10 adds it.
                supportSQLiteDatabase5.execSQL("CREATE TABLE RemoteConfigs_new (configKey TEXT NOT NULL PRIMARY KEY, configValue TEXT NOT NULL, groupName TEXT)");
                // Old rows with a repeated configKey or a NULL configValue would violate the new
                // table's constraints, and this statement would then fail.
                supportSQLiteDatabase5.execSQL("INSERT INTO RemoteConfigs_new (configKey, configValue, groupName) SELECT configKey, configValue, groupName FROM RemoteConfigs");
                supportSQLiteDatabase5.execSQL("DROP TABLE RemoteConfigs");
                supportSQLiteDatabase5.execSQL("ALTER TABLE RemoteConfigs_new RENAME TO RemoteConfigs");
                return;
            case 12:
                LogUtils.INSTANCE.i("AiDb", "db_1_2");
                // Creates the whole search_history table in one statement, with the line breaks
                // only there for layout. Only id, query, start_time, req_id, version_code and
                // b_req_id are NOT NULL; every other column accepts NULL.
                database.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (\n" +
                        "    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                        "    `query` TEXT NOT NULL,\n" +
                        "    `start_time` INTEGER NOT NULL,\n" +
                        "    `req_id` TEXT NOT NULL,\n" +
                        "    `cp_session_id` TEXT,\n" +
                        "    `weather_data` TEXT,\n" +
                        "    `is_support_ppt` INTEGER,\n" +
                        "    `llm_info` TEXT,\n" +
                        "    `nami_pic` TEXT,\n" +
                        "    `pic_risk_pass_result` TEXT,\n" +
                        "    `think` TEXT,\n" +
                        "    `answer` TEXT,\n" +
                        "    `outline` TEXT,\n" +
                        "    `refer` TEXT,\n" +
                        "    `feedback_state` TEXT,\n" +
                        "    `version_code` INTEGER NOT NULL,\n" +
                        "    `b_req_id` TEXT NOT NULL,\n" +
                        "    `json_1` TEXT,\n" +
                        "    `json_2` TEXT,\n" +
                        "    `json_3` TEXT,\n" +
                        "    `json_4` TEXT,\n" +
                        "    `json_5` TEXT,\n" +
                        "    `str_1` TEXT,\n" +
                        "    `str_2` TEXT,\n" +
                        "    `str_3` TEXT,\n" +
                        "    `str_4` TEXT,\n" +
                        "    `str_5` TEXT,\n" +
                        "    `int_1` INTEGER,\n" +
                        "    `int_2` INTEGER,\n" +
                        "    `int_3` INTEGER,\n" +
                        "    `int_4` INTEGER,\n" +
                        "    `int_5` INTEGER\n" +
                        ");");
                return;
            case 13:
                // Cases 13 to 19 leave the schema unchanged and only log a pair of numbers. For
                // example, 13 logs db_2_1, which matches the (2, 1) pair of the no-argument
                // constructor.
                LogUtils.INSTANCE.i("AiDb", "db_2_1");
                return;
            case 14:
                LogUtils.INSTANCE.i("AiDb", "db_2_3");
                return;
            case 15:
                LogUtils.INSTANCE.i("AiDb", "db_3_2");
                return;
            case 16:
                LogUtils.INSTANCE.i("AiDb", "db_3_4");
                return;
            case 17:
                LogUtils.INSTANCE.i("AiDb", "db_4_3");
                return;
            case 18:
                LogUtils.INSTANCE.i("AiDb", "db_4_5");
                return;
            case 19:
                LogUtils.INSTANCE.i("AiDb", "db_5_4");
                return;
            case 20:
                LogUtils.INSTANCE.i("busdb", "db_1_2");
                SupportSQLiteDatabase database2 = database;
                // Creates four tables, business_db0 to business_db3, with identical columns; each
                // keeps its own AUTOINCREMENT bid sequence, and IF NOT EXISTS leaves any existing
                // one untouched.
                database2.execSQL("CREATE TABLE IF NOT EXISTS `business_db0` (`bid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pid` INTEGER, `module_name` TEXT NOT NULL, `business_type` TEXT NOT NULL, `class_type` INTEGER NOT NULL, `req_chance` INTEGER NOT NULL, `item_id` TEXT NOT NULL, `happen_time` INTEGER, `url` TEXT NOT NULL, `url_idx` INTEGER NOT NULL, `nonce` TEXT, `nonce_time` INTEGER, `try_count` INTEGER NOT NULL, `params_str` TEXT, `app_str` TEXT, `gmt_create` INTEGER, `data_from` TEXT NOT NULL, `str_1` TEXT, `str_2` TEXT, `str_3` TEXT, `str_4` TEXT, `str_5` TEXT, `int_1` INTEGER, `int_2` INTEGER, `int_3` INTEGER, `int_4` INTEGER, `int_5` INTEGER)");
                database2.execSQL("CREATE TABLE IF NOT EXISTS `business_db1` (`bid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pid` INTEGER, `module_name` TEXT NOT NULL, `business_type` TEXT NOT NULL, `class_type` INTEGER NOT NULL, `req_chance` INTEGER NOT NULL, `item_id` TEXT NOT NULL, `happen_time` INTEGER, `url` TEXT NOT NULL, `url_idx` INTEGER NOT NULL, `nonce` TEXT, `nonce_time` INTEGER, `try_count` INTEGER NOT NULL, `params_str` TEXT, `app_str` TEXT, `gmt_create` INTEGER, `data_from` TEXT NOT NULL, `str_1` TEXT, `str_2` TEXT, `str_3` TEXT, `str_4` TEXT, `str_5` TEXT, `int_1` INTEGER, `int_2` INTEGER, `int_3` INTEGER, `int_4` INTEGER, `int_5` INTEGER)");
                database2.execSQL("CREATE TABLE IF NOT EXISTS `business_db2` (`bid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pid` INTEGER, `module_name` TEXT NOT NULL, `business_type` TEXT NOT NULL, `class_type` INTEGER NOT NULL, `req_chance` INTEGER NOT NULL, `item_id` TEXT NOT NULL, `happen_time` INTEGER, `url` TEXT NOT NULL, `url_idx` INTEGER NOT NULL, `nonce` TEXT, `nonce_time` INTEGER, `try_count` INTEGER NOT NULL, `params_str` TEXT, `app_str` TEXT, `gmt_create` INTEGER, `data_from` TEXT NOT NULL, `str_1` TEXT, `str_2` TEXT, `str_3` TEXT, `str_4` TEXT, `str_5` TEXT, `int_1` INTEGER, `int_2` INTEGER, `int_3` INTEGER, `int_4` INTEGER, `int_5` INTEGER)");
                database2.execSQL("CREATE TABLE IF NOT EXISTS `business_db3` (`bid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pid` INTEGER, `module_name` TEXT NOT NULL, `business_type` TEXT NOT NULL, `class_type` INTEGER NOT NULL, `req_chance` INTEGER NOT NULL, `item_id` TEXT NOT NULL, `happen_time` INTEGER, `url` TEXT NOT NULL, `url_idx` INTEGER NOT NULL, `nonce` TEXT, `nonce_time` INTEGER, `try_count` INTEGER NOT NULL, `params_str` TEXT, `app_str` TEXT, `gmt_create` INTEGER, `data_from` TEXT NOT NULL, `str_1` TEXT, `str_2` TEXT, `str_3` TEXT, `str_4` TEXT, `str_5` TEXT, `int_1` INTEGER, `int_2` INTEGER, `int_3` INTEGER, `int_4` INTEGER, `int_5` INTEGER)");
                return;
            case 21:
                // Cases 21 to 25 change nothing in the schema and only write their log line under
                // the busdb tag.
                LogUtils.INSTANCE.i("busdb", "db_2_3");
                return;
            case 22:
                LogUtils.INSTANCE.i("busdb", "db_3_2");
                return;
            case 23:
                LogUtils.INSTANCE.i("busdb", "db_3_4");
                return;
            case 24:
                LogUtils.INSTANCE.i("busdb", "db_4_3");
                return;
            case 25:
                LogUtils.INSTANCE.i("busdb", "db_4_5");
                return;
            default:
                // Any selector outside 0 to 25 lands here, so 26 and also a value such as -1 both
                // just log db_5_4.
                LogUtils.INSTANCE.i("busdb", "db_5_4");
                return;
        }
    }

    /**
     * Fixes the pair at (2, 3) and stores i as the selector; the second int only tells this
     * overload apart from the one-int constructor.
     */
    public AppDatabaseMigration(int i, int i2) {
        super(2, 3);
        this.version = i;
    }

    /**
     * The marker argument only picks this overload and is not stored; the pair is fixed at (4, 3),
     * as the next two overloads fix (4, 5) and (5, 4).
     */
    public AppDatabaseMigration(int i, Migration4To3Marker marker) {
        super(4, 3);
        this.version = i;
    }

    public AppDatabaseMigration(int i, Migration4To5Marker marker) {
        super(4, 5);
        this.version = i;
    }

    public AppDatabaseMigration(int i, Migration5To4Marker marker) {
        super(5, 4);
        this.version = i;
    }

    /**
     * Fixes the pair at (3, 2); an argument whose static type fits a more specific overload above
     * goes there instead of here.
     */
    public AppDatabaseMigration(int i, Object obj) {
        super(3, 2);
        this.version = i;
    }

    /**
     * The ExposureMapUtils argument only picks this overload, which fixes the pair at (3, 4).
     */
    public AppDatabaseMigration(int i, ExposureMapUtils exposureMapUtils) {
        super(3, 4);
        this.version = i;
    }

    /**
     * This is the only constructor where the caller chooses both superclass numbers; the pair
     * comes first and the selector last.
     */
    public AppDatabaseMigration(int i, int i2, int i3) {
        super(i, i2);
        this.version = i3;
    }

    /**
     * Defaults to selector 13, whose body only logs db_2_1, matching the (2, 1) pair passed here.
     */
    public AppDatabaseMigration() {
        super(2, 1);
        this.version = 13;
    }
}
