/*
 * Mutable holder for one ad record: every field is a String, and only itemName must be non-null.
 */
package com.hihonor.feed.data.bean

data class AdInfoEntity(
    var itemName: String,
    var areaCode: String?,
    var categoryId: String?,
    var categoryName: String?,
    var adId: String?,
    var adUnitId: String?,
    var adRequestId: String?,
    var refreshTimes: String?,
    var configPosition: String?,
    var requestId: String?,
    var obtainTime: String?,
    var bindState: String?,
    var realPosition: String?,
    var reportState: String?,
    var progressName: String?
)
