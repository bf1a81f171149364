/*
 * Converts an InfoStream into a FeedVideoDetailListData for the video detail list, copying fields
 * mostly from its bodyJson. When a nested value is missing, ids, title and URLs become empty
 * strings and the other fields stay null. Fields built from lists take only the first element.
 */
package com.hihonor.feed.ui.feedvideo.detailList

import com.hihonor.feed.data.bean.InfoStream

//数据转换
internal fun InfoStream.toVideoData(
    callPosition: String = "2011",
    coverImageUrl: String? = null,
): FeedVideoDetailListData {
    return FeedVideoDetailListData().apply {
        // The original stream is kept alongside the copied fields.
        this.infostream = this@toVideoData
        uniqueId = uniqueId()
        infoId = this@toVideoData.bodyJson?.infoId
        cpId = this@toVideoData.bodyJson?.cpId ?: ""
        vid = this@toVideoData.bodyJson?.content?.videoId ?: ""
        avatarUrl = this@toVideoData.bodyJson?.author?.avatarUrl
        shareUrl = this@toVideoData.bodyJson?.shareUrl
        authorName = this@toVideoData.bodyJson?.author?.name
        title = this@toVideoData.bodyJson?.title ?: ""
        infoJson = this@toVideoData.bodyJson?.infos?.getOrNull(0)
        // An explicit coverImageUrl wins; otherwise the first cover image is used, and an empty
        // string if neither exists.
        coverUrl = coverImageUrl ?: this@toVideoData.bodyJson?.content?.coverImage?.coverImageList?.getOrNull(0)?.url ?: ""
        duration = this@toVideoData.bodyJson?.content?.videoDuration
        disLikeReasons = this@toVideoData.bodyJson?.disLikeReasons
        infoClass = this@toVideoData.infoClass
        cpRequestId = this@toVideoData.bodyJson?.cpRequestId ?: ""
        honorInfoId = this@toVideoData.bodyJson?.honorInfoId ?: ""
        logInfo = this@toVideoData.bodyJson?.logInfo
        categoryId = this@toVideoData.bodyJson?.categoryId
        // Width, height, URL and expiry all come from the first entry of videoList; an empty list
        // leaves width, height and expiry null and the URL empty.
        videoWith = this@toVideoData.bodyJson?.content?.videoList?.getOrNull(0)?.vwidth
        videoHeight = this@toVideoData.bodyJson?.content?.videoList?.getOrNull(0)?.vheight
        videoUrl = this@toVideoData.bodyJson?.content?.videoList?.getOrNull(0)?.mainUrl ?: ""
        urlExpire = this@toVideoData.bodyJson?.content?.videoList?.getOrNull(0)?.urlExpire
        this.callPosition = callPosition
        aiTag = this@toVideoData.bodyJson?.aiTag
    }
}
