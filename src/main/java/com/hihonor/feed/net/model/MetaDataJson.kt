package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Metadata response holding a nullable category list and an experiment that defaults to null.
 */
@JsonClass(generateAdapter = true)
data class MetaDataJson(
    @Json(name = "categoryList")
    val categoryList: List<CategoryListJson>?,
    @Json(name = "experiment")
    val experiment: ExperimentJson? = null
)
