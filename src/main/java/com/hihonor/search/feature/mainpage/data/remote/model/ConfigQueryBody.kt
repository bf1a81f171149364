package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * 请求负载
 *
 * @property queryList 查询项列表
 * @property cloudCompExt 客户端信息扩展
 * @property tInfo 终端信息
 */
@JsonClass(generateAdapter = true)
data class ConfigQueryBody(
    val queryList: List<String>,
    val cloudCompExt: CloudCompExt,
    val tInfo: TerminalInfo?
)
