/*
 * Holds one link entry decoded by Moshi. Every field is nullable, so a missing or null JSON key
 * decodes to null instead of failing the parse.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Link(
    @Json(name = "appId") val appId: String?,
    @Json(name = "appName") val appName: String?,
    @Json(name = "key") val key: String?,
    @Json(name = "link") val link: String?,
    @Json(name = "linkType") val linkType: Int?,
    @Json(name = "minAndroidApiLevel") val minAndroidApiLevel: Int?,
    @Json(name = "minPlatformVersion") val minPlatformVersion: String?,
    @Json(name = "minVersionCode") val minVersionCode: Int?,
    @Json(name = "path") val path: String?,
    @Json(name = "pkgName") val pkgName: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "priorityLevel") val priorityLevel: Int?

)
