/*
 * Data class of three strings and one boolean, serialized by its Moshi adapter.
 */
package com.hihonor.search.feature.mainpage.presentation.page.web

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class WebOAIDStatus(
    var page: String,
    var engine: String,
    var limit: String,
    var result: Boolean
)
