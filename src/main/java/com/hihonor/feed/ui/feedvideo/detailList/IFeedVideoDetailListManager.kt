/*
 * Declares the callbacks that a detail-list host implements, on top of full-screen and completion
 * handling. Playback events cover retry, start with a duration, release, error text and ad playing
 * state. Item actions cover ad clicks, dislike, play, more and plain clicks, as well as web pages
 * opened from an Intent and a class, and the end of a graphic ad's display time.
 */
package com.hihonor.feed.ui.feedvideo.detailList

import android.content.Intent
import android.view.View
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.data.bean.MediaAdData
import com.hihonor.feed.videoplay.layer.ICompleteManager
import com.hihonor.feed.videoplay.layer.IFullScreenManager

interface IFeedVideoDetailListManager : IFullScreenManager, ICompleteManager {
    fun retryPlayVideoView(isDual: Boolean = false)
    fun startPlayVideoView(duration: Long)
    fun releaseVideoView()
    fun playVideoViewError(errMsg: String)
    fun adPlayState(isPlaying: Boolean)

    fun itemAdClickCallback(view: View, adInfo: InfoStream, adPosition: Int)
    fun startFeedWebViewActivity(webIntent: Intent, cls: Class<*>)
    fun adItemDisLikeClick(position: Int, adData: MediaAdData?)
    fun adItemPlayClick(position: Int, needPlay: View)
    fun itemMoreClick(data: FeedVideoDetailListData, position: Int)
    fun itemVideoUiLayer(isShow: Boolean?)
    fun itemClick(position: Int, isVideoClick: Boolean = false, view: View, instantShowPlayLayer: Boolean = false)
    fun graphicAdShowTimeEnd()
}
