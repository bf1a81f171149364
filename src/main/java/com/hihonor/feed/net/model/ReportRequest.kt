/*
 * Defines the JSON body for a report request, with its key names, plus two string values for where
 * a reported item came from.
 */
package com.hihonor.feed.net.model

import android.os.Build
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * osVersion defaults to the running device's Android release string when the caller omits it.
 */
@JsonClass(generateAdapter = true)
data class ReportRequest(
    @field:Json(name = "infoId")
    val infoId: InfoIdJson,

    @field:Json(name = "cpId")
    val cpId: String,

    @field:Json(name = "infoClass")
    val infoClass: String,

    @field:Json(name = "reportFrom")
    val reportFrom: String,

    @field:Json(name = "reportTypes")
    val reportTypes: List<ReportTypeJson>,

    @field:Json(name = "osVersion")
    val osVersion: String = Build.VERSION.RELEASE
) : BaseRequest()

/**
 * 资讯来源：feed(信息流)/related(关联推荐)
 */
public const val REPORT_FROM_FEED: String = "feed"
/**
 * related(关联推荐)
 */
public const val REPORT_FROM_RELATED: String = "related"
