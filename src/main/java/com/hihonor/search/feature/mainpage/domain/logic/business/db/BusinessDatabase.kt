package com.hihonor.search.feature.mainpage.domain.logic.business.db

import unnamed.BusinessRecordDao
import unnamed.UrlParamsDao
import unnamed.uq7

/**
 * Declares the DAOs this database exposes for URL params and tracking records.
 */
abstract class BusinessDatabase : uq7() {
    abstract fun urlParamsDao() : UrlParamsDao

    abstract fun trackingDao(): BusinessRecordDao
}
