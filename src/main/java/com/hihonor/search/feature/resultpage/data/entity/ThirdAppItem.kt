/*
 * Holds one app entry from a response list; every field is optional and defaults to null, and
 * isFallback stays mutable.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThirdAppItem(
    val appName: String? = null,
    val pkgName: String? = null,
    val iconUrl: String? = null,
    val noInstallDisplay: Boolean? = null,
    var isFallback: Boolean ?= null,
)
