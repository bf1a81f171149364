package com.hihonor.feed.data.database

import androidx.room.Database
import com.hihonor.feed.data.bean.AdInfoEntity
import com.hihonor.feed.data.bean.InterestTag
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import androidx.room.RoomDatabase
import androidx.room.Room

/**
 * @Description: 数据库
 */
@Database(
    entities = [AdInfoEntity::class, InterestTag::class],
    version = 1,
    exportSchema = true
)
/**
 * Room database that holds the ad info and interest tag tables.
 */
abstract class HiFeedDatabase : RoomDatabase() {
    companion object {
        private const val DB_NAME = "OpenFeedSdk.db"

        private var instance: HiFeedDatabase? = null

        /**
         * Synchronized getter so that concurrent first calls build only one instance.
         */
        @get:Synchronized
        val database: HiFeedDatabase
            get() = instance ?: let {
                val builder = Room.databaseBuilder(
                    serviceCoreGlobalContext,
                    HiFeedDatabase::class.java,
                    DB_NAME
                )

                // Main-thread queries stay disallowed (Room's default).
                // When the schema version changes without a migration, the tables are dropped and
                // recreated, so stored ads and tags are lost.
                builder.fallbackToDestructiveMigration()
                builder.build().also { instance = it }
            }
    }

    abstract fun adInfoDao(): AdInfoDao

    abstract fun interestTagDao(): InterestTagDao
}
