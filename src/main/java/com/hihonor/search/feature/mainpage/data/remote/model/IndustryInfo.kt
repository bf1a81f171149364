/*
 * Holds a category id and a limit, both nullable and defaulting to null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IndustryInfo(
    val categoryId: Int? = null,
    val limit: Int? = null,
)
