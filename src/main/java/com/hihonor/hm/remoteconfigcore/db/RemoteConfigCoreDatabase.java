/*
 * Declares the Room database for remote configs, exposing its single DAO and two schema
 * migrations, from version 1 to 2 and from 2 to 3.
 */
package com.hihonor.hm.remoteconfigcore.db;

import unnamed.AppDatabaseMigration;
import androidx.room.RoomDatabase;

public abstract class RemoteConfigCoreDatabase extends RoomDatabase {
    public abstract ConfigDao configDao();
    
    public static final AppDatabaseMigration MIGRATION_1_2 = new AppDatabaseMigration(1, 2, 10);
    public static final AppDatabaseMigration MIGRATION_2_3 = new AppDatabaseMigration(2, 3, 11);
}
