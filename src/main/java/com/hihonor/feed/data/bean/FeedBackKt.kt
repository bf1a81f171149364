/*
 * Both source models map onto the same FeedBack shape, copying id and name unchanged.
 */
@file:JvmName("FeedBackKt")

package com.hihonor.feed.data.bean

import com.hihonor.feed.net.model.DislikeReasonsJson
import com.hihonor.feed.net.model.ReportTypeJson

/**
 * 将不喜欢弹窗原因数据[DislikeReasonsJson]转换成[FeedBack]
 */
fun DislikeReasonsJson.toFeedBack(): FeedBack {
    return FeedBack(id, name)
}

/**
 * 将举报弹窗原因数据[ReportTypeJson]转换成[FeedBack]
 */
fun ReportTypeJson.toFeedBack(): FeedBack {
    return FeedBack(id, name)
}
