/*
 * Receives a player's lifecycle events: loading start, end and error, rendering, progress ticks,
 * completion and stop.
 */
package com.hihonor.feed.ui.littlevideo.listener

import com.hihonor.feed.videoplay.data.VideoData

interface LoadingListener {

    fun onLoadingStart()

    fun onLoadingEnd(duration: Long)

    fun onLoadError(errorCode: Int?)

    fun onRenderStart(data: VideoData?)

    fun onRendered(id: String?)

    fun setCurrentPlaybackTime(currentTime: Long, duration: Long)

    fun onVideComplete()

    fun onStop()
}
