/*
 * Callbacks a little-video player reports to its host: progress, completion, first play, loading
 * end or error, reload, cover hiding, expiry replay and preload requests. Most of them carry the
 * LittleVideoData item concerned.
 */
package com.hihonor.feed.ui.littlevideo.listener

import com.hihonor.adsdk.base.api.AdVideo
import com.hihonor.feed.data.bean.LittleVideoData

interface LittleVideoListener {

    fun onAdVideoComplete(video: AdVideo)

    fun onSetDuration(currentTime: Long, duration: Long)

    fun onVideoComplete(data: LittleVideoData)

    fun onFirstVideoPlay(data: LittleVideoData)

    fun onLoadingEnd(data: LittleVideoData)

    fun onLoadError(data: LittleVideoData)

    fun onReload(data: LittleVideoData)

    fun expireToReplay()

    fun onHideCover(data: LittleVideoData, index: Int)

    fun hideCoverWhenRender(data: LittleVideoData)

    fun onPreload()
}
