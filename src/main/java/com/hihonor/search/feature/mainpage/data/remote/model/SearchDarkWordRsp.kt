/*
 * Response model holding an optional list of SearchDarkWord entries, read from the JSON key list.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
internal data class SearchDarkWordRsp(
    @Json(name = "list")
    val list: List<SearchDarkWord>?,
)
