/*
 * Request body naming the switch keys to query, plus a support flag; both fields are required.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchSwitchConfigReq(
    val switchKeyList: List<String>,
    val supportNotFoundSw: String
)
