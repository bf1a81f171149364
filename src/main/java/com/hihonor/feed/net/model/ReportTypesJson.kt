/*
 * Wraps the list of report options found under the required reportTypes key.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportTypesJson(
    /**
     * 举报类型
     */
    @Json(name = "reportTypes")
    val reportTypes: List<ReportTypeJson>,
)
