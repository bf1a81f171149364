/*
 * Room database base type offering the statistics DAO and a shared instance slot.
 */
package com.hihonor.hm.common.report.db;

import androidx.room.RoomDatabase;

public abstract class StatDatabase extends RoomDatabase {
    public static volatile StatDatabase instance;

    public abstract StatDao statDao();
}
