/*
 * Immutable model of three optional values, all null by default; @Keep keeps it through code
 * shrinking, and Moshi generates its adapter.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Slide(
    val auto: Boolean? = null,
    val slideInterval: String? = null,
    val visibleScale: String? = null
)
