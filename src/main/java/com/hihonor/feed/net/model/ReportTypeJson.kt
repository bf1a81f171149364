/*
 * Holds one report option as a pair of id and name, both required non-null strings.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportTypeJson(
    /**
     * 举报ID
     */
    @Json(name = "id")
    val id: String,
    /**
     * 举报名称
     */
    @Json(name = "name")
    val name: String,
)
