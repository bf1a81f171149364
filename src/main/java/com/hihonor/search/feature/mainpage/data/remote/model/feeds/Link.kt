/*
 * Models one link entry decoded from a remote feed response; every field is nullable, so any key
 * missing from the JSON decodes to null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model.feeds

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Link(
    val appId: String?,
    val appName: String?,
    val key: String?,
    val link: String?,
    val linkType: Int?,
    val minAndroidApiLevel: Int?,
    val minPlatformVersion: String?,
    val minVersionCode: Int?,
    val path: String?,
    val pkgName: String?,
    val type: String?,
    val priorityLevel: Int?
)
