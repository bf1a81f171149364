/*
 * Pairs a required SearchEngine list with an optional time that defaults to null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalSearchEngines(
    val time: Long? = null,
    val data: List<SearchEngine>,
)
