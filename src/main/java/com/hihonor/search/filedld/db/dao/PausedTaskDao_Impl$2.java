/*
 * Builds the DELETE statement that removes one PausedTask row by its taskId, and binds that id at
 * placeholder 1. The url and onlyWifi fields are ignored.
 */
package com.hihonor.search.filedld.db.dao;

import com.hihonor.search.filedld.db.entity.PausedTask;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;

class PausedTaskDao_Impl$2 extends EntityDeletionOrUpdateAdapter {
  final /* synthetic */ PausedTaskDao_Impl this$0;

  public PausedTaskDao_Impl$2(PausedTaskDao_Impl this$0, RoomDatabase database) {
    super(database);
    this.this$0 = this$0;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `PausedTask` WHERE `taskId` = ?";
  }
  public void bind(SupportSQLiteStatement stmt, PausedTask value) {
    // A null taskId binds SQL NULL, and `= NULL` never matches, so such a task deletes nothing.
    if (value.getTaskId() == null) {
      stmt.bindNull(1);
    }else {
      stmt.bindString(1, value.getTaskId());
    }
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Object value) {
    bind(stmt, (PausedTask)value);
  }

}
