/*
 * Holds one service entry of an app, with package, version, API level, icon and deeplink, and is
 * serialized through Moshi. It also extends BaseExposureItem and implements AppItem.
 */
package com.hihonor.search.feature.mainpage.data.db.entity

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.AppItem
import unnamed.BaseExposureItem

@Keep
@JsonClass(generateAdapter = true)
data class AppSubService(
    val businessId: String?,
    val serviceId: String,
    val pkgName: String,
    val appName: String,
    val appVersionCode: Int,
    val androidApiLevel: Int,
    val serviceName: String,
    val serviceIcon: String,
    val deeplink: String,
    val materialId: String,
    val serviceSource: String,
    val appType: String?,
) : BaseExposureItem(), AppItem {
    /**
     * Declared in the body, so equals, hashCode and toString ignore it; Moshi also skips it, and
     * it starts as false.
     */
    @Json(ignore = true) var exposureStatus = false
}
