/*
 * Extends the surface callbacks with video view events: data binding, clicks and long clicks,
 * controller bind and unbind, and changes of play scene, display mode and display view. Only
 * onLongClickVideoView has a default body. Callers that invoke onDataBind through this interface
 * without an argument pass false.
 */
package com.hihonor.feed.videoplay.listener

import android.view.View
import com.hihonor.feed.videoplay.playcontroller.IVideoPlayController
import com.hihonor.feed.videoplay.view.HonorVideoView

interface VideoViewListener: ISurfaceListener {

    fun onDataBind(bind:Boolean = false)

    fun onLongClickVideoView(view: HonorVideoView?) {}

    fun onHonorVideoViewClick(view: HonorVideoView?)

    fun onHonorVideoViewBindController(player: IVideoPlayController?)

    fun onHonorVideoViewUnbindController(player: IVideoPlayController?)

    /**
     * 播放场景变化
     */
    fun onVideoViewPlaySceneChanged(oldScene: Int, newScene: Int)

    /**
     * DisplayMode变化
     */
    fun onVideoViewDisplayModeChanged(oldMode: Int, newMode: Int)

    /**
     * DisplayView变化
     */
    fun onVideoViewDisplayViewChanged(oldView: View?, newView: View?)

    /**
     * DisplayView打开
     */
    fun onVideoViewDisplayViewCreated(view: View?)
}
