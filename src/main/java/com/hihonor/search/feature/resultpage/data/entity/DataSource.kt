/*
 * Nullable source string and Item list, each defaulting to null.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataSource(
    val source: String? = null,
    val items: List<Item>? = null)
