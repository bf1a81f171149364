/*
 * A data model for one link entry with twelve optional string fields, each defaulting to null,
 * marked so that Moshi code generation supplies its JSON adapter.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ButtonLinkList(
    val linkType: String? = null,
    val link: String? = null,
    val appName: String? = null,
    val pkgName: String? = null,
    val minVersionCode: String? = null,
    val minAndroidApiLevel: String? = null,
    val minPlatformVersion: String? = null,
    val type: String? = null,
    val appId: String? = null,
    val path: String? = null,
    val key: String? = null,
    val priorityLevel: String? = null,
)
