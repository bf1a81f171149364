/*
 * Holds one short video feed item: its playback and tracking fields, plus view state that data
 * binding watches. The title, id, URL and cover go up to VideoData as well. Each bindable setter
 * stores the new value and then calls notifyPropertyChanged with its generated BR id, so bound
 * views read the value again.
 */
package com.hihonor.feed.data.bean

import android.graphics.Bitmap
import androidx.databinding.Bindable
import com.hihonor.feed.BR
import com.hihonor.feed.net.model.DislikeReasonsJson
import com.hihonor.feed.net.model.InfoIdJson
import com.hihonor.feed.net.model.InfosJson
import com.hihonor.feed.track.FromResource
import com.hihonor.feed.videoplay.data.VideoData

/**
 * The adData field is a JVM transient field, so serializers that honor the transient flag leave it
 * out.
 */
data class LittleVideoData(
    override var title: String = "",
    override var vid: String = "",
    override var videoUrl: String = "",
    override var coverUrl: String = "",
    var reportCategoryId: String = "",
    var reportCallPosition: String = "",
    var isFirstOutFlowVideo: Boolean = false,
    var fromResource: FromResource? = null,
    var urlExpire: String? = "",
    var infoIdJson: InfoIdJson? = null,
    var cpId: String? = "",
    var errorStatus: Int? = null,
    var isExpire: Boolean = false,
    var duration: String? = null,
    var loadingCost: Long? = 0L,
    var errorCode: Int? = 0,
    var disLikeReasons: List<DislikeReasonsJson>? = null,
    var infoClass: String? = "",
    var videoWith: Int? = 0,
    var videoHeight: Int? = 0,
    var infoJson: InfosJson? = null,
    var uniqueId: String? = null,
    @Transient var adData: MediaAdData? = null,
    var categoryVersion: Long? = null,
    var bitmap: Bitmap? = null,
    ) : VideoData(title, vid, videoUrl, coverUrl) {

    @get:Bindable
    var loadingState: Int = 1
        set(value) {
            // The value is stored before the notify call because bound views read the getter when
            // notified and must see the new value.
            field = value
            notifyPropertyChanged(BR.loadingState)
        }

    @get:Bindable
    var coverState: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.coverState)
        }

    /**
     * likeState starts as "state_dislike" until a caller sets it.
     */
    @get:Bindable
    var likeState: String = "state_dislike"
        set(value) {
            field = value
            notifyPropertyChanged(BR.likeState)
        }


    @get:Bindable
    var diggCount: String? = null
        set(value) {
            field = value
            this.notifyPropertyChanged(BR.diggCount)
        }

    @get:Bindable
    var shareCount: String? = null
        set(value) {
            field = value
            this.notifyPropertyChanged(BR.shareCount)
        }

    @get:Bindable
    var aiTag: String? = null
        set(value) {
            field = value
            this.notifyPropertyChanged(BR.aiTag)
        }

}
