/*
 * Holds twelve nullable link fields: integers for linkType, the three minimum levels and
 * priorityLevel, and strings for the rest. Each field defaults to null when its JSON key is
 * absent.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkInfo(
    val linkType: Int? = null,
    val link: String? = null,
    val appName: String? = null,
    val pkgName: String? = null,
    val minVersionCode: Int? = null,
    val minAndroidApiLevel: Int? = null,
    val minPlatformVersion: Int? = null,
    val type: String? = null,
    val appId: String? = null,
    val path: String? = null,
    val key: String? = null,
    val priorityLevel: Int? = null,
)
