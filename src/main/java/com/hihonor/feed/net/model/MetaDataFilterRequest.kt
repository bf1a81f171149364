package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request filter holding an optional category type that defaults to null when absent.
 */
@JsonClass(generateAdapter = true)
data class MetaDataFilterRequest(
    @Json(name = "categoryType")
    val categoryType: CategoryTypeRequest? = null
)
