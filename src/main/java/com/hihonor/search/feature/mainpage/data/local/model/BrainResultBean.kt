/*
 * Search response decoded by Moshi: status code, message, request id, size and a SearchResultData
 * list, each nullable and null by default.
 */
package com.hihonor.search.feature.mainpage.data.local.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrainResultBean(
    var code: Int? = null,
    var msg: String? = null,
    var requestId: String? = null,
    var size: Int? = null,
    var searchResultBeanList: List<SearchResultData>? = null
)
