/*
 * Holds the optional extension fields of an info-stream item, read from JSON by Moshi. Every field
 * is nullable and defaults to null, so a missing key leaves it null. The fields cover ids, dislike
 * reasons, category and strategy data, and video details.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi codegen builds this class's JSON adapter at compile time.
 * businessKeyList is the only var, so it alone can be reassigned after parsing.
 */
@JsonClass(generateAdapter = true)
data class InfoStreamExt(
    val infoId: String? = null,
    val honorInfoId: String? = null,
    val uniqueId: String? = null,
    val shareUrl: String? = null,
    val dislikeReasons: List<DislikeReasons>? = null,
    val cpRequestId: String? = null,
    val repoInfo: String? = null,
    val logInfo: String? = null,
    //分类
    val categoryId: String? = null,
    val categoryVersion: Long? = null,
    val bizStrategies: List<BizStrategie>? = null,
    val bizStrategiesDigest: String? = null,
    //视频
    val contentUrl: String? = null,
    val videoId: String? = null,//视频 id
    val videoInfoList: List<VideoInfo>? = null, //视频信息
    val attr: AttrInfo? = null,
    val banRelated: Int? = null,
    val publishTime: String? = null,
    val infoClass: String? = null,
    val aiTag: String? = null,
    var businessKeyList: List<Any>? = null
)
