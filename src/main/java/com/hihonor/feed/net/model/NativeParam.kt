/*
 * Holds an app's name, deep link, package name, minimum Android API level and version codes, read
 * from JSON keys of the same names. All properties are nullable but have no defaults.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class NativeParam(
        @Json(name = "appName")
        val appName: String?,
        @Json(name = "deepLink")
        val deepLink: String?,
        @Json(name = "minAndroidApiLevel")
        val minAndroidApiLevel: String?,
        @Json(name = "minVersionCode")
        val minVersionCode: String?,
        @Json(name = "pkgName")
        val pkgName: String?,
        @Json(name = "versionCode")
        val versionCode: List<VersionCode>?
): Serializable
