/*
 * Declares a Room database whose abstract accessors supply a UrlParamsDao and a BusinessRecordDao.
 */
package com.hihonor.search.feature.mainpage.domain.logic.business.db

import unnamed.BusinessRecordDao
import unnamed.UrlParamsDao
import androidx.room.RoomDatabase

abstract class BusinessDatabase : RoomDatabase() {
    abstract fun urlParamsDao() : UrlParamsDao

    abstract fun trackingDao(): BusinessRecordDao
}
