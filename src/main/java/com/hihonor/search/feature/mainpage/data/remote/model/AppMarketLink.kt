/*
 * Holds a link and a package name for an app, both optional and null by default.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppMarketLink(
    val link: String? = null,
    val pkgName: String? = null,
)
