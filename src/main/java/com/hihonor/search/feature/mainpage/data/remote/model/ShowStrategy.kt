/*
 * Immutable two-field model; both fields default to null, and Moshi generates its adapter.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShowStrategy(
    val needInstallApp: Int? = null,
    val pkgName: String? = null
)
