/*
 * Room database whose one accessor returns an AppSubServiceDao.
 */
package com.hihonor.search.feature.mainpage.data.db

import androidx.room.RoomDatabase
import unnamed.AppSubServiceDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun appSubServiceDao(): AppSubServiceDao
}
