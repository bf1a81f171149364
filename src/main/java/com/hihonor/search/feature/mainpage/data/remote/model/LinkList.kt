/*
 * Holds one link entry decoded from JSON by Moshi. Every property is nullable and defaults to
 * null, so any field may be missing from the payload.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkList(

    val linkType: Int? = null,

    val link: String? = null,

    val appName: String? = null,

    val pkgName: String? = null,

    val minVersionCode: Int? = null,

    val minAndroidApiLevel: Int? = null,

    val minPlatformVersion: String? = null,

    val type: String? = null,

    val appId: String? = null,

    val key: String? = null,

    val path: String? = null,

    val priorityLevel: Int? = null,
)
