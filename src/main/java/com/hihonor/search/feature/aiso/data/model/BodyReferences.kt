/*
 * Holds one reference entry: a link, an index and a title, each optional, plus an exposure flag
 * that is kept outside JSON.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BodyReferences(
    val link: BodyLink? = null,
    val index: Int? = null,
    val title: String? = null,
    @Json(ignore = true)
    var exposureStatus: Boolean = false
)
