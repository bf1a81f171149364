/*
 * Backs a four-table SQLite store through Room: three task tables keyed by a text taskId holding a
 * url and wifi flags, plus an image cache table with an auto-increment id. createOpenHelper wires
 * a delegate that creates, drops, opens and checks the schema at version 5, then hands that
 * callback to the configured SQLite helper factory. Each DAO accessor builds its implementation
 * once on first use and returns the same instance afterward, passing this database so all DAOs
 * share one open helper and invalidation tracker. clearAllTables empties every table in a single
 * transaction, then compacts the file.
 */
package com.hihonor.search.filedld.db;

import com.hihonor.search.filedld.db.dao.PausedTaskDao;
import com.hihonor.search.filedld.db.dao.PausedTaskDao_Impl;
import com.hihonor.search.filedld.db.dao.RetryTaskDao;
import com.hihonor.search.filedld.db.dao.RetryTaskDao_Impl;
import com.hihonor.search.filedld.db.dao.WaitingTaskDao;
import com.hihonor.search.filedld.db.dao.WaitingTaskDao_Impl;
import com.hihonor.search.filedld.db.dao.WebImgDao;
import com.hihonor.search.filedld.db.dao.WebImgDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.util.TableInfo;
import unnamed.ExposureMapUtils;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FileDldDatabase_Impl extends FileDldDatabase {
  // Cached DAO instances start null and are filled by their accessors; volatile lets a thread that
  // skips the lock see a fully built instance written by another thread.
  private volatile WaitingTaskDao _waitingTaskDao;

  private volatile RetryTaskDao _retryTaskDao;

  private volatile PausedTaskDao _pausedTaskDao;

  private volatile WebImgDao _webImgDao;

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database allows main-thread queries,
    // because the deletes and the compaction block.
    super.assertNotMainThread();
    SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes commit together or not at all; a failure partway leaves every table as it
      // was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `WaitingTask`");
      _db.execSQL("DELETE FROM `RetryTask`");
      _db.execSQL("DELETE FROM `PausedTask`");
      _db.execSQL("DELETE FROM `web_img_cache`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even after an exception, so the transaction is always closed, and it rolls back when
      // setTransactionSuccessful was not reached.
      super.endTransaction();
      // Placed after endTransaction because SQLite refuses VACUUM inside an open transaction;
      // VACUUM runs only when the helper call returns false.
      if (!ExposureMapUtils.checkpointWal(_db, "PRAGMA wal_checkpoint(FULL)")) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: none of these tables has a shadow table and no views are declared.
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are told about writes to these four table names, which must match the names used
    // in createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "WaitingTask","RetryTask","PausedTask","web_img_cache");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 5 is the schema version compared against the file on disk; the first hash string
    // after the delegate must equal the one written into room_master_table below.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WaitingTask` (`taskId` TEXT NOT NULL, `url` TEXT NOT NULL, `onlyWifi` INTEGER NOT NULL, `forWifi` INTEGER NOT NULL, PRIMARY KEY(`taskId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RetryTask` (`taskId` TEXT NOT NULL, `url` TEXT NOT NULL, `onlyWifi` INTEGER NOT NULL, PRIMARY KEY(`taskId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PausedTask` (`taskId` TEXT NOT NULL, `url` TEXT NOT NULL, `onlyWifi` INTEGER NOT NULL, PRIMARY KEY(`taskId`))");
        // AUTOINCREMENT keeps task_id values from being reused after rows are deleted, unlike the
        // text keys of the task tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `web_img_cache` (`task_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_name` TEXT NOT NULL, `img_uri` TEXT NOT NULL, `file_size` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `is_brain_map` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 is the single row that holds the identity hash, which is compared on each open
        // to detect a schema that no longer matches.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4317d548cf2dd17854fef83038ae7634')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the four data tables are dropped; room_master_table stays and is rewritten by
        // createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `WaitingTask`");
        _db.execSQL("DROP TABLE IF EXISTS `RetryTask`");
        _db.execSQL("DROP TABLE IF EXISTS `PausedTask`");
        _db.execSQL("DROP TABLE IF EXISTS `web_img_cache`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
            Intrinsics.checkNotNullParameter(_db, "db");
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the tracker initialised before any callback runs, so
        // callbacks that query or observe see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration so stale full-text sync triggers cannot fire while tables are
        // being changed.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table's expected layout with what is actually in the file and stops at the
      // first mismatch, in the order WaitingTask, RetryTask, PausedTask, web_img_cache.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsWaitingTask = new HashMap<String, TableInfo.Column>(4);
        // In each Column the fourth argument is the primary key position: 1 marks taskId as the
        // first and only key column, 0 marks a column outside the key.
        _columnsWaitingTask.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 1, null, 1));
        _columnsWaitingTask.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsWaitingTask.put("onlyWifi", new TableInfo.Column("onlyWifi", "INTEGER", true, 0, null, 1));
        // The last column goes into the map through the helper, whose returned set serves as the
        // table's foreign keys; the map is sized 4 for the four columns.
        final HashSet _foreignKeysWaitingTask = ExposureMapUtils.putAndCreateSet(_columnsWaitingTask, "forWifi", new TableInfo.Column("forWifi", "INTEGER", true, 0, null, 1), 0);
        final HashSet _indicesWaitingTask = new HashSet(0);
        final TableInfo _infoWaitingTask = new TableInfo("WaitingTask", _columnsWaitingTask, _foreignKeysWaitingTask, _indicesWaitingTask);
        // Reads the live layout from the file; if, for example, an installed file lacks the
        // forWifi column, equals fails and the open fails with the expected and found layouts in
        // the message.
        final TableInfo _existingWaitingTask = TableInfo.read(_db, "WaitingTask");
        if (!_infoWaitingTask.equals(_existingWaitingTask)) {
          return new RoomOpenHelper.ValidationResult(false, ExposureMapUtils.concat("WaitingTask(com.hihonor.search.filedld.db.entity.WaitingTask).\n Expected:\n", _infoWaitingTask,
                  "\n Found:\n", _existingWaitingTask));
        }
        // Same check for RetryTask, with three columns and no forWifi column.
        final HashMap<String, TableInfo.Column> _columnsRetryTask = new HashMap<String, TableInfo.Column>(3);
        _columnsRetryTask.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 1, null, 1));
        _columnsRetryTask.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysRetryTask = ExposureMapUtils.putAndCreateSet(_columnsRetryTask, "onlyWifi", new TableInfo.Column("onlyWifi", "INTEGER", true, 0, null, 1), 0);
        final HashSet _indicesRetryTask = new HashSet(0);
        final TableInfo _infoRetryTask = new TableInfo("RetryTask", _columnsRetryTask, _foreignKeysRetryTask, _indicesRetryTask);
        final TableInfo _existingRetryTask = TableInfo.read(_db, "RetryTask");
        if (!_infoRetryTask.equals(_existingRetryTask)) {
          return new RoomOpenHelper.ValidationResult(false, ExposureMapUtils.concat("RetryTask(com.hihonor.search.filedld.db.entity.RetryTask).\n Expected:\n", _infoRetryTask,
                  "\n Found:\n", _existingRetryTask));
        }
        // PausedTask has the same three-column layout as RetryTask and is checked the same way.
        final HashMap<String, TableInfo.Column> _columnsPausedTask = new HashMap<String, TableInfo.Column>(3);
        _columnsPausedTask.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 1, null, 1));
        _columnsPausedTask.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysPausedTask = ExposureMapUtils.putAndCreateSet(_columnsPausedTask, "onlyWifi", new TableInfo.Column("onlyWifi", "INTEGER", true, 0, null, 1), 0);
        final HashSet _indicesPausedTask = new HashSet(0);
        final TableInfo _infoPausedTask = new TableInfo("PausedTask", _columnsPausedTask, _foreignKeysPausedTask, _indicesPausedTask);
        final TableInfo _existingPausedTask = TableInfo.read(_db, "PausedTask");
        if (!_infoPausedTask.equals(_existingPausedTask)) {
          return new RoomOpenHelper.ValidationResult(false, ExposureMapUtils.concat("PausedTask(com.hihonor.search.filedld.db.entity.PausedTask).\n Expected:\n", _infoPausedTask,
                  "\n Found:\n", _existingPausedTask));
        }
        final HashMap<String, TableInfo.Column> _columnsWebImgCache = new HashMap<String, TableInfo.Column>(6);
        // task_id is the key here as well, with the integer type that AUTOINCREMENT requires.
        _columnsWebImgCache.put("task_id", new TableInfo.Column("task_id", "INTEGER", true, 1, null, 1));
        _columnsWebImgCache.put("file_name", new TableInfo.Column("file_name", "TEXT", true, 0, null, 1));
        _columnsWebImgCache.put("img_uri", new TableInfo.Column("img_uri", "TEXT", true, 0, null, 1));
        _columnsWebImgCache.put("file_size", new TableInfo.Column("file_size", "INTEGER", true, 0, null, 1));
        _columnsWebImgCache.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        // is_brain_map is added last through the same helper, bringing the map to its six columns.
        final HashSet _foreignKeysWebImgCache = ExposureMapUtils.putAndCreateSet(_columnsWebImgCache, "is_brain_map", new TableInfo.Column("is_brain_map", "INTEGER", true, 0, null, 1), 0);
        final HashSet _indicesWebImgCache = new HashSet(0);
        final TableInfo _infoWebImgCache = new TableInfo("web_img_cache", _columnsWebImgCache, _foreignKeysWebImgCache, _indicesWebImgCache);
        final TableInfo _existingWebImgCache = TableInfo.read(_db, "web_img_cache");
        if (!_infoWebImgCache.equals(_existingWebImgCache)) {
          return new RoomOpenHelper.ValidationResult(false, ExposureMapUtils.concat("web_img_cache(com.hihonor.search.filedld.db.entity.WebImgCache).\n Expected:\n", _infoWebImgCache,
                  "\n Found:\n", _existingWebImgCache));
        }
        // Reached only when all four tables match; a null message means nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4317d548cf2dd17854fef83038ae7634", "665ccff45205b4d61be08f7892b59a0b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openHelper)
        .build();
    // The factory from the configuration builds the actual helper; the RoomOpenHelper above is
    // only its callback for create, upgrade and open events.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are contributed, and the spec map argument is not read.
    return new ArrayList<Migration>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // Empty, matching the absence of auto-migrations above.
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports, so the database
    // can check at startup that each one was supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WaitingTaskDao.class, WaitingTaskDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RetryTaskDao.class, RetryTaskDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PausedTaskDao.class, PausedTaskDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WebImgDao.class, WebImgDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public WaitingTaskDao waitingTaskDao() {
    // Fast path with no lock once the DAO exists.
    if (_waitingTaskDao != null) {
      return _waitingTaskDao;
    } else {
      // Locking on this database and checking again means two threads racing on first use still
      // share one WaitingTaskDao_Impl.
      synchronized(this) {
        if(_waitingTaskDao == null) {
          _waitingTaskDao = new WaitingTaskDao_Impl(this);
        }
        return _waitingTaskDao;
      }
    }
  }

  @Override
  public RetryTaskDao retryTaskDao() {
    // Same double-checked creation as waitingTaskDao, guarded by the same lock.
    if (_retryTaskDao != null) {
      return _retryTaskDao;
    } else {
      synchronized(this) {
        if(_retryTaskDao == null) {
          _retryTaskDao = new RetryTaskDao_Impl(this);
        }
        return _retryTaskDao;
      }
    }
  }

  @Override
  public PausedTaskDao pausedTaskDao() {
    // Same double-checked creation; only this accessor writes the field.
    if (_pausedTaskDao != null) {
      return _pausedTaskDao;
    } else {
      synchronized(this) {
        if(_pausedTaskDao == null) {
          _pausedTaskDao = new PausedTaskDao_Impl(this);
        }
        return _pausedTaskDao;
      }
    }
  }

  @Override
  public WebImgDao webImgDao() {
    // Same double-checked creation for the image cache DAO; once set, the instance is never
    // replaced.
    if (_webImgDao != null) {
      return _webImgDao;
    } else {
      synchronized(this) {
        if(_webImgDao == null) {
          _webImgDao = new WebImgDao_Impl(this);
        }
        return _webImgDao;
      }
    }
  }
}
