/*
 * Wraps an optional package name for JSON mapping, defaulting to null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AlgoPkg(
    val pkgName : String? = null,
)
