/*
 * Binds one PausedTask into an INSERT OR REPLACE statement, so a row that conflicts on a unique
 * key is overwritten rather than causing a failure. The insertion adapter in PausedTaskDao_Impl
 * calls bind once for each entity before it executes the compiled query.
 */
package com.hihonor.search.filedld.db.dao;

import com.hihonor.search.filedld.db.entity.PausedTask;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;

class PausedTaskDao_Impl$1 extends EntityInsertionAdapter {
  final /* synthetic */ PausedTaskDao_Impl this$0;

  public PausedTaskDao_Impl$1(PausedTaskDao_Impl this$0, RoomDatabase database) {
    super(database);
    this.this$0 = this$0;
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `PausedTask` (`taskId`,`url`,`onlyWifi`) VALUES (?,?,?)";
  }
  public void bind(SupportSQLiteStatement stmt, PausedTask value) {
    if (value.getTaskId() == null) {
      stmt.bindNull(1);
    }else {
      stmt.bindString(1, value.getTaskId());
    }
    if (value.getUrl() == null) {
      stmt.bindNull(2);
    }else {
      stmt.bindString(2, value.getUrl());
    }
    // onlyWifi is stored as an integer, 1 for true and 0 for false, and queryTask reads any
    // non-zero value back as true.
    int i = value.getOnlyWifi() ? 1:0;
    stmt.bindLong(3, (long)i);
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Object value) {
    bind(stmt, (PausedTask)value);

  }

}
