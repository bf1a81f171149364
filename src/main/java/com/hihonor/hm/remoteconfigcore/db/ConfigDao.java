/*
 * Runs the three RemoteConfigs queries on the Room database held in database. getAllConfigs turns
 * each row into a ConfigItem, clear empties the table through clearStatement, and insertAll writes
 * a list through replaceAdapter. Every method first asserts it is not inside a suspending
 * transaction. clear and insertAll each commit their own transaction, so a caller that clears and
 * then refills does so in two separate commits.
 */
package com.hihonor.hm.remoteconfigcore.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConfigItemInsertAdapter;
import unnamed.DeleteQueryStatement;

/**
 * DAO of the RemoteConfigs table, built by RemoteConfigCoreDatabase_Impl.configDao(), with three
 * queries; RemoteConfigDatabaseHolder reads the rows and
 * RemoteConfigManager's response handler clears and refills them.
 */
public final class ConfigDao {
   public RoomDatabase database;
   public ConfigItemInsertAdapter insertAdapter;
   public ConfigItemInsertAdapter replaceAdapter;
   public DeleteQueryStatement clearStatement;

   /**
    * Rows come back in cursor order; an empty table gives an empty list.
    */
   public final ArrayList getAllConfigs() {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM RemoteConfigs", 0);
      this.database.assertNotSuspendingTransaction();
      Cursor cursor = this.database.query(query, null);

      ArrayList configs;
      try {
         int keyIndex = CursorUtil.getColumnIndex(cursor, "configKey");
         int valueIndex = CursorUtil.getColumnIndex(cursor, "configValue");
         int groupIndex = CursorUtil.getColumnIndex(cursor, "groupName");
         // The cursor's row count sizes the list up front.
         configs = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            ConfigItem item = new ConfigItem();
            String column;
            // Each column is checked for SQL NULL, so a missing key, value or group stays null on
            // the item.
            if (cursor.isNull(keyIndex)) {
               column = null;
            } else {
               column = cursor.getString(keyIndex);
            }

            item.setKey(column);
            if (cursor.isNull(valueIndex)) {
               column = null;
            } else {
               column = cursor.getString(valueIndex);
            }

            item.setValue(column);
            if (cursor.isNull(groupIndex)) {
               column = null;
            } else {
               column = cursor.getString(groupIndex);
            }

            item.setGroupName(column);
            configs.add(item);
         }
      } finally {
         // Closing and releasing in finally returns the cursor and the pooled query even when
         // reading a row throws.
         cursor.close();
         query.release();
      }

      return configs;
   }

   public final void clear() {
      this.database.assertNotSuspendingTransaction();
      // The pooled statement goes back to clearStatement only after the transaction has ended.
      SupportSQLiteStatement statement = this.clearStatement.acquire();
      this.database.beginTransaction();

      try {
         statement.execute();
         // Without this mark, endTransaction rolls the delete back.
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.clearStatement.release(statement);
      }

   }

   /**
    * All items go in one transaction, so a failure partway through leaves none of them written.
    */
   public final void insertAll(List items) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         this.replaceAdapter.insert(items);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }
}
