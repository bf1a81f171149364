/*
 * Holds twelve optional link properties, all null by default. @JsonClass(generateAdapter = true)
 * has Moshi codegen build an adapter, so any JSON key that is absent leaves its property null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CpBrandLinkList(
    val linkType: Int? = null,
    val link: String? = null,
    val appName: String? = null,
    val pkgName: String? = null,
    val minVersionCode: Int? = null,
    val minAndroidApiLevel: Int? = null,
    val minPlatformVersion: String? = null,
    val type: String? = null,
    val appId: String? = null,
    val path: String? = null,
    val key: String? = null,
    val priorityLevel: Int? = null
)
