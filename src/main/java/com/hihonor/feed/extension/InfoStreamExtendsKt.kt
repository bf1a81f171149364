/*
 * Builds a LittleVideoData for the short-video secondary page from an InfoStream. It copies
 * content fields from bodyJson and takes the reporting and status values straight from the caller.
 * Every read of bodyJson is null-safe, so a missing body leaves fields null, except vid, title,
 * coverUrl and videoUrl, which become empty strings.
 */
package com.hihonor.feed.extension

import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.data.bean.LittleVideoData
import com.hihonor.feed.net.model.InfosJson
import com.hihonor.feed.track.FromResource

/**
 * 根据 InfoStream 转换为短视频(二级页)使用的数据结构 LittleVideoData
 */
fun InfoStream.toVideoData(
    reportCategoryId: String,
    reportCallPosition: String,
    fromResource: FromResource?,
    isFirstOutFlowVideo: Boolean,
    errorStatus: Int,
    categoryVersion: Long? = null
): LittleVideoData {
    return LittleVideoData().apply {
        infoIdJson = bodyJson?.infoId
        // uniqueId is taken from the receiver's uniqueId() method rather than read from bodyJson.
        uniqueId = this@toVideoData.uniqueId()
        cpId = bodyJson?.cpId
        vid = bodyJson?.content?.videoId ?: ""
        title = bodyJson?.title ?: ""
        // A fresh InfosJson wraps this stream's infoClass, launchId and bodyJson. toInfoStream
        // later reads the body and launchId back from it.
        infoJson = InfosJson(this@toVideoData.infoClass, this@toVideoData.launchId, bodyJson)
        // Only the first cover image is used. A null or empty list gives an empty coverUrl.
        coverUrl = bodyJson?.content?.coverImage?.coverImageList?.let { it.getOrNull(0) }?.url ?: ""
        isExpire = false // 视频是否过期
        duration = bodyJson?.content?.videoDuration
        disLikeReasons = bodyJson?.disLikeReasons
        this.infoClass = this@toVideoData.infoClass
        // Width, height, URL and expiry all come from the first videoList entry. With no entry
        // they stay null, except videoUrl, which becomes empty.
        videoWith = bodyJson?.content?.videoList?.let { it.getOrNull(0) }?.vwidth
        videoHeight = bodyJson?.content?.videoList?.let { it.getOrNull(0) }?.vheight
        videoUrl = bodyJson?.content?.videoList?.let { it.getOrNull(0) }?.mainUrl.orEmpty()
        urlExpire = bodyJson?.content?.videoList?.let { it.getOrNull(0) }?.urlExpire
        adData = this@toVideoData.adData
        this.errorStatus = errorStatus
        this.reportCategoryId = reportCategoryId
        this.fromResource = fromResource
        this.isFirstOutFlowVideo = isFirstOutFlowVideo
        this.reportCallPosition = reportCallPosition
        // likeState is state_like only when isLike is exactly true. False or null gives
        // state_dislike.
        likeState = if (bodyJson?.content?.attr?.isLike == true) "state_like" else "state_dislike"
        diggCount = bodyJson?.content?.attr?.diggCount
        shareCount = bodyJson?.content?.attr?.shareCount
        this.categoryVersion = categoryVersion
        aiTag = bodyJson?.aiTag
    }
}
