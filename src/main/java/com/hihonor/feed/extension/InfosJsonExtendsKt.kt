/*
 * Builds a LittleVideoData from an InfosJson, with the same field mapping as the InfoStream
 * variant, apart from a few differences. The InfosJson itself becomes infoJson, uniqueId is read
 * from body, and no adData is set. An optional bitmap and cover URL can also be supplied.
 * Reporting and status values are passed through from the caller unchanged.
 */
package com.hihonor.feed.extension

import android.graphics.Bitmap
import com.hihonor.feed.data.bean.LittleVideoData
import com.hihonor.feed.net.model.InfosJson
import com.hihonor.feed.track.FromResource

/**
 * 根据 InfosJson 转换为短视频(二级页)使用的数据结构 LittleVideoData
 */
fun InfosJson.toVideoData(
    reportCategoryId: String,
    reportCallPosition: String,
    fromResource: FromResource?,
    isFirstOutFlowVideo: Boolean,
    errorStatus: Int,
    categoryVersion: Long? = null,
    bitmap: Bitmap? = null,
    coverImageUrl: String? = null
): LittleVideoData {
    return LittleVideoData().apply {
        infoIdJson = body?.infoId
        uniqueId = body?.uniqueId
        cpId = body?.cpId
        vid = body?.content?.videoId ?: ""
        title = body?.title ?: ""
        // The receiver is stored as it is, so toInfoStream can recover body and launchId from it.
        infoJson = this@toVideoData
        // A caller-given coverImageUrl wins even if it is empty. Only null falls back to the first
        // cover image, then to an empty string.
        coverUrl = coverImageUrl
            ?: body?.content?.coverImage?.coverImageList?.let { it.getOrNull(0) }?.url ?: ""
        isExpire = false // 视频是否过期
        duration = body?.content?.videoDuration
        disLikeReasons = body?.disLikeReasons
        this.infoClass = this@toVideoData.infoClass
        // All video metrics come from the first videoList entry. If there is no entry they stay
        // null, and videoUrl becomes empty.
        videoWith = body?.content?.videoList?.let { it.getOrNull(0) }?.vwidth
        videoHeight = body?.content?.videoList?.let { it.getOrNull(0) }?.vheight
        videoUrl = body?.content?.videoList?.let { it.getOrNull(0) }?.mainUrl.orEmpty()
        urlExpire = body?.content?.videoList?.let { it.getOrNull(0) }?.urlExpire
        this.errorStatus = errorStatus
        this.reportCategoryId = reportCategoryId
        this.reportCallPosition = reportCallPosition
        this.fromResource = fromResource
        this.isFirstOutFlowVideo = isFirstOutFlowVideo
        this.categoryVersion = categoryVersion
        likeState = if (body?.content?.attr?.isLike == true) "state_like" else "state_dislike"
        diggCount = body?.content?.attr?.diggCount
        shareCount = body?.content?.attr?.shareCount
        this.bitmap = bitmap
        aiTag = body?.aiTag
    }
}
