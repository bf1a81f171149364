package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 分享日志埋点
 *
 */
@JsonClass(generateAdapter = true)
data class LogShareJson(
    /**
     * 资讯 ID
     */
    @Json(name = "infoId")
    val infoId: InfoIdJson,

    /**
     * 内容提供者 ID
     */
    @Json(name = "cpId")
    val cpId: String,

    /**
     * 资讯分类 ID
     */
    @Json(name = "categoryId")
    val categoryId: String,

    /**
     * 分享动作
     */
    @Json(name = "shareAction")
    val shareAction: ShareActionJson,

    /**
     * 关闭个性化推荐
     */
    @Json(name = "offPersonalRec")
    val offPersonalRec: Int? = null,

    /**
     * 日志信息
     */
    @Json(name = "logInfo")
    val logInfo: String? = null
)
