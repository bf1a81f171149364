/*
 * Room database over the single ai_file_info table. createOpenHelper wires a version-1 delegate
 * into RoomOpenHelper. That delegate creates the table and the master row, checks the on-disk
 * schema column by column, and on open hands the database to the invalidation tracker and the
 * registered callbacks. clearAllTables empties the table inside a transaction and then tidies the
 * file. aiFileInfoDao builds the single DAO lazily and shares it across threads.
 */
package com.hihonor.obs.cos.data.db;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import unnamed.ExposureMapUtils;

/**
 * Room's generated database for AiCrossDeviceDatabase: the one ai_file_info table, one row per
 * DownloadInfo (columns as DownloadInfoInsertionAdapter writes them and AiCrossDeviceDownDao_Impl
 * reads them). Written in the form of the tree's other _Impl databases.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AiCrossDeviceDatabase_Impl extends AiCrossDeviceDatabase {
  // Set at most once, by aiFileInfoDao. It is volatile so that the first, unlocked null check sees
  // a fully built DAO once another thread has published it under the lock.
  private volatile AiCrossDeviceDownDao _aiCrossDeviceDownDao;

  @Override
  public void clearAllTables() {
    // Room's assertion throws when called on the main thread, unless the database was built to
    // allow main-thread queries.
    super.assertNotMainThread();
    SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs inside a Room transaction so the invalidation tracker reports the change
      // to observers as one change once the transaction ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ai_file_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!ExposureMapUtils.checkpointWal(_db, "PRAGMA wal_checkpoint(FULL)")) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty and the tracker watches
    // only ai_file_info.
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ai_file_info");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate declares schema version 1. getAutoMigrations supplies no migrations, so a
    // different version on disk has to be handled by whatever the configuration passes in.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each NOT NULL here has to agree with the notNull flag given to the same column in
        // onValidateSchema. Otherwise every open fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ai_file_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT NOT NULL, `task_id` TEXT NOT NULL, `file_name` TEXT, `file_type` TEXT, `thumbnail_url` TEXT, `cos_path` TEXT, `cos_temp_value` TEXT, `secret_key` TEXT, `file_path` TEXT NOT NULL, `local_file_path` TEXT, `file_md5` TEXT, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `file_size` INTEGER NOT NULL, `down_state` INTEGER NOT NULL, `device_id` TEXT NOT NULL, `device_type` TEXT NOT NULL, `device_name` TEXT NOT NULL, `req_id` TEXT, `web_req_id` TEXT, `json_1` TEXT, `json_2` TEXT, `json_3` TEXT, `json_4` TEXT, `json_5` TEXT, `str_1` TEXT, `str_2` TEXT, `str_3` TEXT, `str_4` TEXT, `str_5` TEXT, `int_1` INTEGER, `int_2` INTEGER, `int_3` INTEGER, `int_4` INTEGER, `int_5` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the schema's identity hash. RoomOpenHelper compares it with the hash passed
        // after the delegate, which catches a schema that changed without a version change.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '82233fa49839a68abde29cb31fb33d2f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Called by RoomOpenHelper when it recreates the schema, for example on a destructive
        // migration.
        _db.execSQL("DROP TABLE IF EXISTS `ai_file_info`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is stored before the tracker is set up and before the callbacks run, so both
        // work on the database that was just opened.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        // Callbacks run in the order they were registered. With no callbacks the list is null and
        // this step is skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // This is Room's standard pre-migration step. The table has no FTS, so there are no
        // triggers to drop, but the call is harmless.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, SQL type, notNull, primary-key position, default value and
        // created-from. For example, id is INTEGER, notNull, at key position 1, while user_id is
        // TEXT, notNull, at 0, meaning it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsAiFileInfo = new HashMap<String, TableInfo.Column>(36);
        _columnsAiFileInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAiFileInfo.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
        _columnsAiFileInfo.put("task_id", new TableInfo.Column("task_id", "TEXT", true, 0, null, 1));
        _columnsAiFileInfo.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, 1));
        _columnsAiFileInfo.put("file_type", new TableInfo.Column("file_type", "TEXT", false, 0, null, 1));
        _columnsAiFileInfo.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", false, 0, null, 1));
        _columnsAiFileInfo.put("cos_path", new TableInfo.Column("cos_path", "TEXT", false, 0, null, 1));
        _columnsAiFileInfo.put("cos_temp_value", new TableInfo.Column("cos_temp_value", "TEXT", false, 0, null, 1));
        _columnsAiFileInfo.put("secret_key", new TableInfo.Column("secret_key", "TEXT", false, 0, null, 1));
        _columnsAiFileInfo.put("file_path", new TableInfo.Column("file_path", "TEXT", true, 0, null, 1));
        _columnsAiFileInfo.put("local_file_path", new TableInfo.Column("local_file_path", "TEXT", false, 0, null, 1));
        _columnsAiFileInfo.put("file_md5", new TableInfo.Column("file_md5", "TEXT", false, 0, null, 1));
        _columnsAiFileInfo.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        _columnsAiFileInfo.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
        _columnsAiFileInfo.put("file_size", new TableInfo.Column("file_size", "INTEGER", true, 0, null, 1));
        _columnsAiFileInfo.put("down_state", new TableInfo.Column("down_state", "INTEGER", true, 0, null, 1));
        _columnsAiFileInfo.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 0, null, 1));
        _columnsAiFileInfo.put("device_type", new TableInfo.Column("device_type", "TEXT", true, 0, null, 1));
        _columnsAiFileInfo.put("device_name", new TableInfo.Column("device_name", "TEXT", true, 0, null, 1));
        _columnsAiFileInfo.put("req_id", new TableInfo.Column("req_id", "TEXT", false, 0, null, 1));
        _columnsAiFileInfo.put("web_req_id", new TableInfo.Column("web_req_id", "TEXT", false, 0, null, 1));
        _columnsAiFileInfo.put("json_1", new TableInfo.Column("json_1", "TEXT", false, 0, null, 1));
        _columnsAiFileInfo.put("json_2", new TableInfo.Column("json_2", "TEXT", false, 0, null, 1));
        _columnsAiFileInfo.put("json_3", new TableInfo.Column("json_3", "TEXT", false, 0, null, 1));
        _columnsAiFileInfo.put("json_4", new TableInfo.Column("json_4", "TEXT", false, 0, null, 1));
        _columnsAiFileInfo.put("json_5", new TableInfo.Column("json_5", "TEXT", false, 0, null, 1));
        _columnsAiFileInfo.put("str_1", new TableInfo.Column("str_1", "TEXT", false, 0, null, 1));
        _columnsAiFileInfo.put("str_2", new TableInfo.Column("str_2", "TEXT", false, 0, null, 1));
        _columnsAiFileInfo.put("str_3", new TableInfo.Column("str_3", "TEXT", false, 0, null, 1));
        _columnsAiFileInfo.put("str_4", new TableInfo.Column("str_4", "TEXT", false, 0, null, 1));
        _columnsAiFileInfo.put("str_5", new TableInfo.Column("str_5", "TEXT", false, 0, null, 1));
        _columnsAiFileInfo.put("int_1", new TableInfo.Column("int_1", "INTEGER", false, 0, null, 1));
        _columnsAiFileInfo.put("int_2", new TableInfo.Column("int_2", "INTEGER", false, 0, null, 1));
        _columnsAiFileInfo.put("int_3", new TableInfo.Column("int_3", "INTEGER", false, 0, null, 1));
        _columnsAiFileInfo.put("int_4", new TableInfo.Column("int_4", "INTEGER", false, 0, null, 1));
        _columnsAiFileInfo.put("int_5", new TableInfo.Column("int_5", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAiFileInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAiFileInfo = new HashSet<TableInfo.Index>(0);
        // The expected table has no foreign keys and no indices. An index added on disk would
        // therefore also make equals fail.
        final TableInfo _infoAiFileInfo = new TableInfo("ai_file_info", _columnsAiFileInfo, _foreignKeysAiFileInfo, _indicesAiFileInfo);
        final TableInfo _existingAiFileInfo = TableInfo.read(_db, "ai_file_info");
        // On a mismatch the expected and found descriptions are both returned, and RoomOpenHelper
        // refuses to open the database with that message.
        if (!_infoAiFileInfo.equals(_existingAiFileInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "ai_file_info(com.hihonor.obs.cos.data.model.DownloadInfo).\n Expected:\n"
              + _infoAiFileInfo + "\n Found:\n" + _existingAiFileInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "82233fa49839a68abde29cb31fb33d2f", "b5a1510da17c2c15a227946fb1286b7c");
    // The file name comes from the configuration, and RoomOpenHelper receives every open, create
    // and upgrade event as the SQLite callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openHelper)
        .build();
    // The factory in the configuration chooses the concrete helper. This method only describes the
    // schema and its callbacks.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // A fresh empty list, because no auto-migrations are declared.
    return new ArrayList<Migration>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No AutoMigrationSpec classes are required, for the same reason.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks that every converter class the DAO lists has been provided before the DAO is
    // used.
    _typeConvertersMap.put(AiCrossDeviceDownDao.class, AiCrossDeviceDownDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public AiCrossDeviceDownDao aiFileInfoDao() {
    // The fast path takes no lock. The second null check inside the lock stops two threads from
    // each building a DAO.
    if (_aiCrossDeviceDownDao != null) {
      return _aiCrossDeviceDownDao;
    } else {
      synchronized(this) {
        if(_aiCrossDeviceDownDao == null) {
          _aiCrossDeviceDownDao = new AiCrossDeviceDownDao_Impl(this);
        }
        return _aiCrossDeviceDownDao;
      }
    }
  }
}
