package com.hihonor.obs.cos.data.db

import androidx.room.RoomDatabase

/**
 * Exposes the download DAO; the base class uq7 supplies the rest.
 */
abstract class AiCrossDeviceDatabase : RoomDatabase() {

    abstract fun aiFileInfoDao(): AiCrossDeviceDownDao

}
