/*
 * Moshi model of one suggestion entry. Only item and sort come from JSON and default to null and
 * -1. The ignored fields are left at their defaults by parsing and can be assigned afterwards
 * because they are var.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QueryAssociateList(
    val item: String? = null,
    val sort: Int = -1,
    @Json(ignore = true) var bRequestId: String = "",
    @Json(ignore = true) var bQuery: String = "",
    @Json(ignore = true) var bQueryType: String = "",
    @Json(ignore = true) var reqId: String = "",
    @Json(ignore = true) var exposureStatus: Boolean = false,
    @Json(ignore = true) var exposureStatusFloor: Boolean = false
)
