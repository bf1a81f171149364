/*
 * Moshi-mapped app entry with its sub-service list, style and keywords; every field is nullable
 * with no default, so an absent key yields null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AppSubServiceInfo(
    val businessId: String?,
    val appName: String?,
    val appPkgName: String?,
    val appType: String?,
    val appSubServiceList: List<AppSubServiceList>?,
    val serviceStyle: String?,
    val keyWord: List<String>?
)
