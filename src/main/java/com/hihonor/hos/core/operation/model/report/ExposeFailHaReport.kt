package com.hihonor.hos.core.operation.model.report

import com.squareup.moshi.JsonClass

/**
 * 曝光失败数据埋点
 */
@JsonClass(generateAdapter = true)
data class ExposeFailHaReport(
    val code: String
)
