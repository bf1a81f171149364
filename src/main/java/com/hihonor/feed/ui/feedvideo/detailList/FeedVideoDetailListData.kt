/*
 * Holds one short-video or ad-video item of the detail list. Title, vid, video URL and cover pass
 * up to VideoData, while ids, author info, the raw InfosJson and InfoStream and a seek position
 * (-1 by default) ride alongside. Three controller fields hold view-side handles, and reset clears
 * them. aiTag, coverState and loadingState notify data binding on every set, so bound views
 * refresh.
 */
package com.hihonor.feed.ui.feedvideo.detailList

import com.hihonor.feed.BR
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.net.model.DislikeReasonsJson
import com.hihonor.feed.net.model.InfoIdJson
import com.hihonor.feed.net.model.InfosJson
import com.hihonor.feed.videoplay.data.VideoData

/**
 * Feed短视频/广告视频数据实体
 */
data class FeedVideoDetailListData(
    override var title: String = "",               //视频标题
    override var vid: String = "",               //视频标识
    override var videoUrl: String = "",          //视频链接
    override var coverUrl: String = "",          //视频封面
    var uniqueId: String? = null,
    var shareUrl: String? = null,
    var urlExpire: String? = "",
    var infoId: InfoIdJson? = null,
    var cpId: String = "",
    var duration: String? = null,
    var disLikeReasons: List<DislikeReasonsJson>? = null,
    var infoClass: String? = null,
    var videoWith: Int? = 0,        //视频宽度
    var videoHeight: Int? = 0,    //视频高度
    var infoJson: InfosJson? = null,
    var avatarUrl: String? = "",
    var authorName: String? = "",
    var viewController: IShortVideoViewController? = null,
    var adBigCoverViewController: IAdBigCoverViewController? = null,
    var adViewController: IShortVideoAdViewController? = null,
    var seek: Int = -1,                       //播放进度
    var infostream: InfoStream? = null,              //信息流bean
    var cpRequestId: String = "",
    var honorInfoId: String? = null,
    var logInfo: String? = null,
    var categoryId: String? = null,
    var callPosition: String? = null,
) : VideoData(title, vid, videoUrl, coverUrl) {

    /** ai标签 */
    var aiTag: String? = null
        set(value) {
            field = value
            // The value is stored before the binding id is raised, so a bound view that reads the
            // field on notification sees the new value.
            notifyPropertyChanged(BR.aiTag)
        }

    var coverState = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.coverState)
        }

    var loadingState = 1
        set(value) {
            field = value
            notifyPropertyChanged(BR.loadingState)
        }

    /**
     * Two items match when their infoId values match, even if title, URLs or seek differ; two
     * items with null infoId also count as equal. hashCode uses infoId alone, so equal items hash
     * alike.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is FeedVideoDetailListData) {
            infoId == other.infoId
        } else {
            // Any other type goes to VideoData's own equals, so only two items of this class
            // compare by infoId.
            super.equals(other)
        }
    }

    override fun hashCode(): Int = infoId?.hashCode() ?: 0

    /**
     * Drops only the three controller references. Every other field keeps its value, and equality
     * still rests on infoId, so the item matches the same list entries as before.
     */
    fun reset() {
        viewController = null
        adBigCoverViewController = null
        adViewController = null
    }
}
