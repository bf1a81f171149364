/*
 * Defines the contract for a video player engine. It covers adding and removing listeners, setting
 * one or several media items, attaching an output surface, and transport controls (prepare, play,
 * pause, stop, seek). It also covers queries for state, position, size, speed, volume and errors.
 * Event codes reach listeners through Listener.onEvents wrapped in an Events value, and
 * getPlaybackState returns one of the STATE_* codes. Factory creates or returns a player for an
 * HnMediaItem, preloads one, and reports by URL whether a preload happened.
 */
package com.hihonor.feed.videoplay.player.core

import android.annotation.SuppressLint
import android.view.Surface
import android.view.SurfaceView
import android.view.TextureView

/**
 * class HnPlayer
 * 视频播放器解码器
 */
interface HnPlayer {
    /**
     * State codes and event codes share number ranges: STATE_READY = 3 = EVENT_LOADING_CHANGED and
     * STATE_ENDED = 4 = EVENT_PLAYBACK_STATE_CHANGED. A bare Int therefore has to be read in its
     * context. Volume runs from VOLUME_MUTE 0.0 to VOLUME_MAX 1.0.
     */
    companion object {
        /**
         * 解码器缓存不足
         */
        const val STATE_IDLE = 1

        /**
         * 正在加载
         */
        const val STATE_BUFFERING = 2

        /**
         * 加载完成
         */
        const val STATE_READY = 3

        /**
         * 播放完成
         */
        const val STATE_ENDED = 4

        /**
         * 正在加载事件
         */
        const val EVENT_LOADING_CHANGED = 3

        /**
         * 播放状态事件
         */
        const val EVENT_PLAYBACK_STATE_CHANGED = 4

        /**
         * 播放条件事件
         */
        const val EVENT_PLAY_WHEN_READY_CHANGED = 5

        /**
         * 播放速度事件
         */
        const val EVENT_PLAYBACK_PARAMETERS_CHANGED = 12

        /**
         * 正在播放事件
         */
        const val EVENT_PLAYING_CHANGED = 7

        /**
         * 视频出第一帧事件
         */
        const val EVENT_RENDERED_FIRST_FRAME = 26

        /**
         * 播放器发生错误事件
         */
        const val EVENT_PLAYER_ERROR = 10

        /**
         * 轨道变化事件
         */
        const val EVENT_TRACKS_CHANGED = 2

        /**
         * 视频大小
         */
        const val EVENT_VIDEO_SIZE_CHANGED = 25

        /**
         * 视频显示大小变化
         */
        const val EVENT_SURFACE_SIZE_CHANGED = 24

        /**
         * AV播放器开始缓冲
         */
        const val EVENT_AV_PLAYER_BUFFERING = 37

        /**
         * AV播放器缓冲结束
         */
        const val EVENT_AV_PLAYER_BUFFERING_END = 38

        /**
         * 视频即将渲染的事件
         */
        const val EVENT_FRAME_TOBE_RENDERED = 200

        /**
         * 视频播放器 1000毫秒
         */
        const val NUM_THOUSAND = 1000

        /**
         * 视频完全静音
         */
        const val VOLUME_MUTE = 0.0f

        /**
         * 视频播放器音量最大值 100%
         */
        const val VOLUME_MAX = 1.0f
        /**
         * This is a command code that can be passed to isCommandAvailable. It is internal, so it
         * is visible only inside this module.
         */
        internal const val COMMAND_SET_VIDEO_SURFACE = 27
        /**
         * These are two distinct internal engine type codes, 0 and 1, so an Int engine type can be
         * compared against them.
         */
        internal const val EXO_PLAYER_TYPE = 0
        internal const val AV_PLAYER_TYPE = 1
    }

    /**
     * 视频流播放状态
     */
    @SuppressLint("SupportAnnotationUsage")
    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    @Target(
        AnnotationTarget.CLASS,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.LOCAL_VARIABLE,
        AnnotationTarget.TYPE_PARAMETER,
        AnnotationTarget.TYPE
    )
    /**
     * With SOURCE retention, the marker exists only in source code. It labels an Int as a playback
     * state code and does not check anything at runtime.
     */
    annotation class State

    /**
     * 添加视频流状态监听器
     */
    fun addListener(listener: Listener)

    /**
     * 移除视频流状态监听器
     */
    fun removeListener(listener: Listener)

    /**
     * 设置视频流数据资源
     */
    fun setMediaSource(mediaItem: HnMediaItem)

    /**
     * 设置视频流数据资源,添加多个并循环播放
     */
    fun setMediaSources(mediaItems: List<HnMediaItem>)

    /**
     * There are three ways to give the player an output: a SurfaceView, a TextureView or a raw
     * Surface. Each setter accepts null.
     */
    fun setVideoSurfaceView(surfaceView: SurfaceView?)

    fun setVideoTextureView(textureView: TextureView?)

    fun setVideoSurface(surface: Surface?)

    /**
     * Clear methods exist only for the two view types; this interface has no clear method for a
     * raw Surface.
     */
    fun clearVideoSurfaceView(surfaceView: SurfaceView?)

    fun clearVideoTextureView(textureView: TextureView?)

    /**
     * 准备播放
     */
    fun prepare()

    /**
     * 播放视频
     */
    fun play()

    /**
     * 暂停视频
     */
    fun pause()

    /**
     * 停止播放视频
     */
    fun stop()

    /**
     * seek到指定位置
     * @param positionMs 指定时间
     */
    fun seekTo(positionMs: Long)

    /**
     * seek到指定视频
     * @param mediaItemIndex 指定视频序号
     * @param positionMs 指定时间
     */
    fun seekTo(mediaItemIndex: Int, positionMs: Long)

    /**
     * 视频循环播放列表
     */
    fun setLooping(looping: Boolean)

    /**
     * 释放播放器
     */
    fun release()

    /**
     * 使用事件标志检查是否有枚举命令可用
     * @param commend 检查是否可用命令
     */
    fun isCommandAvailable(commend: Int): Boolean

    /**
     * 内核类型
     */
    fun getVideoEngineType(): Int

    /**
     * 当前是否为直播资源
     */
    fun isCurrentMediaItemLive(): Boolean {
        // This default returns false, so any implementation that does not override it reports
        // every item as not live.
        return false
    }

    /**
     *  播放器状态类型
     */
    @State
    fun getPlaybackState(): Int

    /**
     *  返回当前播放位置，单位毫秒
     */
    fun getCurrentPosition(): Long

    /**
     *  播放已准备好
     */
    fun getPlayWhenReady(): Boolean

    /**
     *  获取正在播放的视频
     */
    fun getCurrentMediaItem(): HnMediaItem

    /**
     *  返回影片总时长，单位毫秒
     */
    fun getDuration(): Long

    /**
     *  返回已缓冲位置，单位毫秒
     */
    fun getBufferedPosition(): Long

    /**
     *  获取视频资源总的尺寸
     */
    fun getVideoSize(): HnSize

    /**
     *  获取视频显示区域尺寸
     */
    fun getSurfaceSize(): HnSize

    /**
     *  视频是否正在播放
     */
    fun isPlaying(): Boolean

    /**
     *  视频是否播放完成
     */
    fun isPlayingEnd(): Boolean

    /**
     * 设置视频倍速
     */
    fun setPlaybackSpeed(speed: Float)

    /**
     * 获取当前视频播放倍速
     */
    fun getPlaybackSpeed(): Float

    /**
     * 设置音量，0.0 静音，1.0 全音量
     */
    fun setVolume(volume: Float)

    /**
     * 获取音量
     */
    fun getVolume(): Float

    /**
     * 设置静音
     */
    fun setMute(isMute: Boolean)

    /**
     * 是否静音
     */
    fun isMute(): Boolean

    /**
     * 错误信息
     */
    fun getPlayerError(): HnPlayerError?

    /**
     * 播放器状态监听器
     */
    fun interface Listener {
        // Because this is a fun interface, a listener can be written as a lambda. Each call
        // carries one Events value describing what changed.
        fun onEvents(player: HnPlayer, events: Events)
    }

    /**
     * Hn播放器创建工厂
     */
    interface Factory {

        /**
         * 根据不同的MediaItem创建对应播放器
         */
        fun createPlayer(media: HnMediaItem): HnPlayer

        /**
         * 判断视频url是否进行过预加载操作
         */
        fun isPreload(url: String?): Boolean

        /**
         * 根据url获取缓存好的player
         */
        fun getPlayer(media: HnMediaItem): HnPlayer

        /**
         * 预加载一个视频资源
         */
        fun preloadPlayer(mediaItem: HnMediaItem)
    }

    /**
     * Events wraps a single event code, not a bitmask: contains compares for equality. For
     * example, Events(10).contains(2, 10) is true because 10 matches the second argument, while
     * Events(3).contains(4) is false.
     */
    class Events(private val flags: Int) {

        /**
         * Two Events are equal exactly when they wrap the same code; the identity check is only a
         * shortcut.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Events) {
                return false
            }
            return flags == other.flags
        }

        /**
         * Returning the code itself keeps hashCode consistent with equals, which compares only
         * flags.
         */
        override fun hashCode(): Int {
            return flags
        }

        /**
         * Returns true at the first argument equal to the stored code. With no arguments, the loop
         * never runs and the result is false.
         */
        fun contains(vararg events: Int): Boolean {
            for (event in events) {
                if (flags == event) {
                    return true
                }
            }
            return false
        }
    }
}
