/*
 * Carries one feed request's context as strings; ad loading copies its area, category, refresh and
 * request ids into each ad.
 */
package com.hihonor.feed.advertisement

data class AdRequestInfo(
    var areaCode: String = "",
    var categoryId: String = "",
    var categoryName: String = "",
    var refreshTimes: String = "",
    var successCount: String = "",
    var failedCount: String = "",
    var cost: String = "",
    var requestId: String = "",
    var refreshMode: String = "",
    var status: String = ""
)
