package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * All fields nullable with null defaults, so any subset of keys parses.
 */
@JsonClass(generateAdapter = true)
data class CategoryInfo(
    val id: Int? = null,
    val cateName: String? = null,
    val displayType: String? = null
)

// The id of the first category whose displayType is "1", or null (the app cards' game checks and trackers read it).
fun List<CategoryInfo>?.firstCategoryId(): Int? {
    return this?.filter { it.displayType == "1" }?.getOrNull(0)?.id
}
