package com.hihonor.obs.cos.data.db

import androidx.room.RoomDatabase

/**
 * Exposes the download DAO; the base class RoomDatabase supplies the rest.
 */
abstract class AiCrossDeviceDatabase : RoomDatabase() {

    abstract fun aiFileInfoDao(): AiCrossDeviceDownDao

}
