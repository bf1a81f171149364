package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * 反馈黑名单信息
 *
 * @param time 反馈时间
 * @param packageName 包名
 */
@Keep
@JsonClass(generateAdapter = true)
class FeedBackBlackListInfo(
    val time: Long,
    val packageName: String?
)
