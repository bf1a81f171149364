/*
 * Holds four optional app fields: icon URL, name, id and package name, each null by default.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BelongAppInfo(
    val appIconUrl: String? = null,
    val appName: String? = null,
    val id: String? = null,
    val packageName: String? = null,
)
