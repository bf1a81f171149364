/*
 * Contract for a controller that drives one player through prepare, play, pause, seek, stop and
 * release, and reports its prepared, paused, buffering and error states. The media item is set up
 * by initHnMediaItem and read back through getHnMediaItem. A surface is attached or cleared
 * through setSurface, and a preloaded player can be handed over together with its surface.
 * Playback events go through the dispatcher, and listeners are added or removed here.
 */
package com.hihonor.feed.videoplay.playcontroller

import android.view.Surface
import com.hihonor.feed.videoplay.player.core.HnMediaItem
import com.hihonor.feed.videoplay.player.core.HnPlayer
import com.hihonor.feed.videoplay.utils.event.Dispatcher
import com.hihonor.feed.videoplay.utils.event.EventListener
import com.hihonor.feed.videoplay.view.HonorVideoView

/**
 * 播放器控制器，用于控制播放器的播放，以及维护播放器的生命周期
 *
 */
interface IVideoPlayController {
    var updateTime: Long


    @VideoPlayControllerType
    val videoEngineType: Int

    /**
     * 播放状态
     */
    fun isPlaying(): Boolean
    fun isPrepared(): Boolean

    /**
     * Calling pause() without an argument passes true, marking the pause as automatic.
     */
    fun pause(isAutoPause: Boolean = true)

    fun play()

    fun isPause(): Boolean

    fun isAutoPause(): Boolean

    fun updateBufferingState(isBuffering: Boolean)

    fun isBuffering(): Boolean

    /**
     * 播放进度
     */
    fun startSeek()

    fun seek(position: Int)

    val currentPlaybackTime: Int

    val duration: Int

    fun prepare()

    fun release()

    fun release(completion: (() -> Unit)?)

    fun stop()
    var mEnginePrepared: Boolean

    fun setSurface(surface: Surface?)
    fun setLooping(isLooping: Boolean)

    /**
     * 获取视频地址信息
     */
    fun getHnMediaItem(): HnMediaItem?
    fun initHnMediaItem()

    fun isPlayStateError(): Boolean

    fun setStartTime(time: Int)


    fun setPreloadPlayer(player: HnPlayer, surface: Surface?)

    /**
     *消息机制
     */
    val dispatcher: Dispatcher

    fun addPlaybackListener(listener: EventListener)
    fun removePlaybackListener(listener: EventListener)

    fun mute()
    fun unMute()

    fun bindHonorVideoView(view: HonorVideoView)

    companion object{
        // One of these two values is the result of videoEngineType.
        const val EXO_VIDEO_ENGINE = 1 // Exoplayer
        const val AV_VIDEO_ENGINE = 2 // AvFoundation
    }

}
