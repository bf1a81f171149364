/*
 * Holds an optional install flag and package name, both defaulting to null.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShowStrategy(
    val needInstallApp: Int? = null,
    val pkgName: String? = null,
)
