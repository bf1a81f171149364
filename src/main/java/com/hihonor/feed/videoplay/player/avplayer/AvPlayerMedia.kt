/*
 * Adapts an AvPlayerWrapper to the HnPlayer interface. Calls are forwarded to the wrapper's
 * mPlayer, and each falls back to a logged no-op or a zero value whenever mPlayer is null. Engine
 * callbacks registered in init come back through handlePlayerInfo, handlePlayerState,
 * handlePlayerError and handleVideoSizeChanged, which turn them into HnPlayer events for the
 * registered listeners. Some requests arrive before the player reaches state 3: a start, a seek or
 * a surface view. These are parked in playWhenReady, seekPosition and surfaceHolder, and
 * handlePlayerState applies them when state 3 arrives.
 */
package com.hihonor.feed.videoplay.player.avplayer

import android.content.Context
import android.util.Log
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import com.hihonor.feed.videoplay.player.avplayer.preload.AvLoader
import com.hihonor.feed.videoplay.player.core.HnMediaItem
import com.hihonor.feed.videoplay.player.core.HnMediaItem.Builder
import com.hihonor.feed.videoplay.player.core.HnPlayer
import com.hihonor.feed.videoplay.player.core.HnPlayer.Events
import com.hihonor.feed.videoplay.player.core.HnPlayer.Listener
import com.hihonor.feed.videoplay.player.core.HnPlayerError
import com.hihonor.feed.videoplay.player.core.HnSize
import com.hihonor.feed.videoplay.utils.VideoLog
import unnamed.AvPlayerWrapper
import unnamed.AvVersionUtil
import unnamed.MediaSourceInfo

class AvPlayerMedia(//通过包装实现接口功能
    private val context: Context,
    private val player: AvPlayerWrapper,
) : HnPlayer {
    /**
     * Set by play() and cleared by pause(); if it is still true when state 3 arrives,
     * handlePlayerState starts playback.
     */
    private var playWhenReady = false
    /**
     * Read on state 7 to restart from position 0 instead of reporting the end.
     */
    private var looping = false
    private val listeners: MutableList<Listener> = ArrayList()
    /**
     * 0 means no error. AvFactory sets it from the loader's prepare error, the error callback
     * overwrites it, and getPlayerError builds its result from it.
     */
    var errorCode = 0
    private var errorMessage = ""
    private var mediaItem: HnMediaItem? = null
    /**
     * Seek target requested before state 3. It is applied and reset to 0 when state 3 arrives, so
     * a pending value of 0 is never applied.
     */
    private var seekPosition: Long = 0
    /**
     * Holder of a surface view given while mPlayer was null; handlePlayerState attaches it at
     * state 3.
     */
    private var surfaceHolder: SurfaceHolder? = null
    private var prepared = false
    private var completed = false

    /**
     * Callbacks are wired at construction, before any listener can be added, so events the wrapper
     * raises before addListener reach no one.
     */
    init {
        setInfoListener()
        setMediaListener()
        setErrorListener()
        setVideoSizeChangeListener()
    }

    override fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    /**
     * Takes the Surface from the holder and asks the engine to detach it. A null holder, a holder
     * without a surface, or a missing mPlayer leaves nothing cleared.
     */
    private fun clearVideoSurfaceHolder(surfaceHolder: SurfaceHolder?) {//清空播放视频的surfaceHolder
        val surface = surfaceHolder?.surface ?: return
        Log.i(AvPlayerWrapper.TAG, "clearAndroidSurface")
        val mediaPlayer = player.mPlayer
        if (mediaPlayer == null) {
            Log.e(AvPlayerWrapper.TAG, "clearAndroidSurface: no mPlayer")
        } else {
            mediaPlayer.clearSurface(surface)
        }
    }

    override fun clearVideoSurfaceView(surfaceView: SurfaceView?) {
        val holder = surfaceView?.holder ?: return
        clearVideoSurfaceHolder(holder)
    }

    override fun clearVideoTextureView(textureView: TextureView?) {}
    /**
     * The progress value is multiplied by the duration in the units getDuration returns, e.g. 0.5
     * × 15 000 gives 7 500. With no mPlayer the factor is -1, but getDuration is then 0 as well,
     * so the result is 0.
     */
    override fun getBufferedPosition(): Long {//缓冲视频时长
            Log.i(AvPlayerWrapper.TAG, "getDownloadProgress")
            val mediaPlayer = player.mPlayer
            val bufferedPercentage = if (mediaPlayer == null) {
                Log.e(AvPlayerWrapper.TAG, "getDownloadProgress: no mPlayer")
                -1.0f
            } else {
                mediaPlayer.getDownloadProgress()
            }
            return (bufferedPercentage * getDuration()).toLong()
        }
    /**
     * Before any media source is set, this returns a fresh item with an empty URL rather than
     * null.
     */
    override fun getCurrentMediaItem(): HnMediaItem =
        if (mediaItem == null) {
            Builder().setVideoUrl("").build()
        } else mediaItem as HnMediaItem

    /**
     * The engine's value is returned unchanged, whereas getDuration divides by 1000.
     */
    override fun getCurrentPosition(): Long { //获取当前播放时长
        val mediaPlayer = player.mPlayer
        return if (mediaPlayer == null) {
            Log.e(AvPlayerWrapper.TAG, "getCurrentPosition: no mPlayer")
            0L
        } else {
            mediaPlayer.getCurrentPosition()
        }
    }

    /**
     * Integer division by 1000, e.g. an engine value of 15 000 499 becomes 15 000; a missing
     * mPlayer gives 0.
     */
    override fun getDuration(): Long {
        Log.i(AvPlayerWrapper.TAG, "getDuration")
        val mediaPlayer = player.mPlayer
        val playerDurationUs = if (mediaPlayer == null) {
            Log.e(AvPlayerWrapper.TAG, "getDuration: no mPlayer")
            0L
        } else {
            mediaPlayer.getDuration()
        }
        return playerDurationUs / 1000
    }

    override fun getPlayWhenReady(): Boolean {
        return playWhenReady
    }

    override fun getPlaybackSpeed(): Float {
        Log.i(AvPlayerWrapper.TAG, "getPlaybackSpeed")
        val mediaPlayer = player.mPlayer
        return if (mediaPlayer == null) {
            Log.e(AvPlayerWrapper.TAG, "getPlaybackSpeed: no mPlayer")
            0.0f
        } else {
            mediaPlayer.getPlaybackSpeed()
        }
    }

    /**
     * Wrapper states 1, 2 and 6 read as idle; 3, 4, 5 and 8 read as ready; 7 reads as ended. Any
     * other state number is passed through unchanged.
     */
    override fun getPlaybackState(): Int { //获取播放状态
        return when (player.playerState) {
            1, 2, 6 -> {
                HnPlayer.STATE_IDLE
            }

            3, 4, 5, 8 -> {
                HnPlayer.STATE_READY
            }

            7 -> {
                HnPlayer.STATE_ENDED
            }

            else -> {
                player.playerState
            }
        }
    }

    /**
     * The error type is fixed at 1. The message is whatever the last error callback supplied, and
     * stays empty when the code came only from AvFactory.
     */
    override fun getPlayerError(): HnPlayerError? =
        if (errorCode == 0) {
            null
        } else HnPlayerError(
            1,
            errorCode,
            errorMessage
        )

    /**
     * Reports the video's width and height exactly as getVideoSize does, each falling back to 0
     * when mPlayer is null.
     */
    override fun getSurfaceSize(): HnSize {
        Log.i(AvPlayerWrapper.TAG, "getVideoWidth")
        val widthPlayer = player.mPlayer
        val videoWidth = if (widthPlayer == null) {
            Log.e(AvPlayerWrapper.TAG, "getVideoWidth: no mPlayer")
            0
        } else {
            widthPlayer.getVideoWidth()
        }
        Log.i(AvPlayerWrapper.TAG, "getVideoHeight")
        val heightPlayer = player.mPlayer
        val videoHeight = if (heightPlayer == null) {
            Log.e(AvPlayerWrapper.TAG, "getVideoHeight: no mPlayer")
            0
        } else {
            heightPlayer.getVideoHeight()
        }
        return HnSize(videoWidth, videoHeight)
    }

    override fun getVideoEngineType(): Int {
        return 1
    }

    override fun getVideoSize(): HnSize {
        Log.i(AvPlayerWrapper.TAG, "getVideoWidth")
        val widthPlayer = player.mPlayer
        val videoWidth = if (widthPlayer == null) {
            Log.e(AvPlayerWrapper.TAG, "getVideoWidth: no mPlayer")
            0
        } else {
            widthPlayer.getVideoWidth()
        }
        Log.i(AvPlayerWrapper.TAG, "getVideoHeight")
        val heightPlayer = player.mPlayer
        val videoHeight = if (heightPlayer == null) {
            Log.e(AvPlayerWrapper.TAG, "getVideoHeight: no mPlayer")
            0
        } else {
            heightPlayer.getVideoHeight()
        }
        return HnSize(videoWidth, videoHeight)
    }

    override fun getVolume(): Float {
        Log.i(AvPlayerWrapper.TAG, "getVolume")
        val mediaPlayer = player.mPlayer
        return if (mediaPlayer == null) {
            Log.e(AvPlayerWrapper.TAG, "getVolume: no mPlayer")
            0.0f
        } else {
            mediaPlayer.getVolume()
        }
    }

    override fun setVolume(volume: Float) {
        Log.i(AvPlayerWrapper.TAG, "setVolume: $volume")
        val mediaPlayer = player.mPlayer
        if (mediaPlayer == null) {
            Log.e(AvPlayerWrapper.TAG, "setVolume: no mPlayer")
        } else {
            mediaPlayer.setVolume(volume)
        }
    }

    override fun isCommandAvailable(command: Int): Boolean {
        return true
    }

    /**
     * Muted means a volume of exactly 0.0, so a missing mPlayer, which reads as 0.0, also counts
     * as muted.
     */
    override fun isMute(): Boolean {
        Log.i(AvPlayerWrapper.TAG, "getVolume")
        val mediaPlayer = player.mPlayer
        val playerVolume = if (mediaPlayer == null) {
            Log.e(AvPlayerWrapper.TAG, "getVolume: no mPlayer")
            0.0f
        } else {
            mediaPlayer.getVolume()
        }
        return playerVolume == 0.0f
    }

    /**
     * Unmuting sets volume 1.0, not the volume in force before muting.
     */
    override fun setMute(isMuted: Boolean) {
        setVolume(if (isMuted) 0.0f else 1.0f)
    }

    override fun isPlaying(): Boolean {
        Log.i(AvPlayerWrapper.TAG, "isPlaying")
        val mediaPlayer = player.mPlayer
        return if (mediaPlayer == null) {
            Log.e(AvPlayerWrapper.TAG, "isPlaying: no mPlayer")
            false
        } else {
            mediaPlayer.isPlaying()
        }
    }

    /**
     * Checks the same state number that getPlaybackState maps to STATE_ENDED.
     */
    override fun isPlayingEnd(): Boolean {
        return player.playerState == 7
    }

    /**
     * playWhenReady is cleared even with no mPlayer, so a start waiting for state 3 is cancelled
     * and listeners still receive the change event.
     */
    override fun pause() {
        Log.i(AvPlayerWrapper.TAG, "pause")
        val mediaPlayer = player.mPlayer
        if (mediaPlayer == null) {
            Log.e(AvPlayerWrapper.TAG, "pause: no mPlayer")
        } else {
            mediaPlayer.pause()
            player.mSurfaceHolder?.setKeepScreenOn(false)
        }
        playWhenReady = false
        handleListener(HnPlayer.EVENT_PLAY_WHEN_READY_CHANGED)
    }

    override fun play() {
        playWhenReady = true
        completed = false
        // In states 1 and 2 the player cannot start yet. State 1 triggers prepare, and
        // playWhenReady stays set; handlePlayerState calls play once state 3 arrives unless
        // pause() cleared it meanwhile.
        when (player.playerState) {
            1 -> {
                prepare()
            }

            2 -> {
            }

            else -> {
                playWhenReady = true
                Log.i(AvPlayerWrapper.TAG, "start")
                val mediaPlayer = player.mPlayer
                if (mediaPlayer == null) {
                    Log.e(AvPlayerWrapper.TAG, "start: no mPlayer")
                } else {
                    mediaPlayer.start()
                    player.mSurfaceHolder?.setKeepScreenOn(true)
                }
            }
        }
        // Sent in every branch, including those where the start is deferred until state 3.
        handleListener(HnPlayer.EVENT_PLAY_WHEN_READY_CHANGED)
    }

    /**
     * Only the wrapper is asked to prepare; the resulting states arrive through the callback set
     * in setMediaListener.
     */
    override fun prepare() {
        player.prepare()
    }

    /**
     * Setting mPlayer to null makes every later call on this object take its no-mPlayer branch.
     * The loader's stored prepare error for this player is removed even when mPlayer was already
     * null.
     */
    override fun release() {
        Log.i(AvPlayerWrapper.TAG, "release")
        player.mSurfaceHolder?.setKeepScreenOn(false)
        val mediaPlayer = player.mPlayer
        if (mediaPlayer != null) {
            mediaPlayer.release()
            player.mPlayer = null
        }
        AvLoader.getInstance().removeError(player)

    }

    /**
     * Each listener gets its own Events object, in the order the listeners were added.
     */
    private fun handleListener(event: Int) {
        for (listener in listeners) {
            listener.onEvents(this, Events(event))
        }
    }

    override fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    /**
     * Before state 3 the position is only stored, and a later call replaces it. For example,
     * seekTo(5000) in state 2 keeps 5000; when state 3 arrives, handlePlayerState calls
     * seekTo(5000) again, which now reaches the wrapper, and the stored value returns to 0.
     */
    override fun seekTo(merryPos: Long) {
        if (player.playerState < 3) {
            seekPosition = merryPos
            return
        }
        player.seekTo(merryPos)
    }

    /**
     * windowIndex is ignored, and the position goes to the wrapper in any state, without the
     * deferral of the one-argument seekTo.
     */
    override fun seekTo(windowIndex: Int, positionMs: Long) {
        player.seekTo(positionMs)
    }

    /**
     * The local copy drives the restart in handlePlayerState at state 7; the wrapper also receives
     * the flag.
     */
    override fun setLooping(looping: Boolean) {
        this.looping = looping
        player.setLooping(looping)
    }

    /**
     * Only the item's videoUrl is passed to the engine; the whole item is kept for
     * getCurrentMediaItem.
     */
    override fun setMediaSource(source: HnMediaItem) {
        val mediaSourceInfo = MediaSourceInfo()
        mediaSourceInfo.url = source.videoUrl
        mediaItem = source
        player.setDataSource(mediaSourceInfo, context)
    }

    /**
     * Only the first item is used, passed by uri rather than url; an empty list throws
     * IndexOutOfBoundsException.
     */
    override fun setMediaSources(sources: List<HnMediaItem>) {
        val mediaSourceInfo = MediaSourceInfo()
        mediaSourceInfo.uri = sources[0].uri
        mediaItem = sources[0]
        player.setDataSource(mediaSourceInfo, context)
    }

    override fun setPlaybackSpeed(speed: Float) {
        Log.i(AvPlayerWrapper.TAG, "setPlaybackSpeed: $speed")
        val mediaPlayer = player.mPlayer
        if (mediaPlayer == null) {
            Log.e(AvPlayerWrapper.TAG, "setPlaybackSpeed: no mPlayer")
        } else {
            mediaPlayer.setPlaybackSpeed(speed)
        }
    }

    /**
     * A missing mPlayer or a null surface is logged and ignored. After attaching, keep-screen-on
     * is switched off on the wrapper's stored holder.
     */
    override fun setVideoSurface(surface: Surface?) {//AVPlayer传入surface
        Log.i(AvPlayerWrapper.TAG, "setAndroidSurfaceDirect")
        val mediaPlayer = player.mPlayer
        if (mediaPlayer == null) {
            Log.e(AvPlayerWrapper.TAG, "setAndroidSurfaceDirect: no mPlayer")
        } else if (surface == null) {
            Log.e(AvPlayerWrapper.TAG, "setAndroidSurfaceDirect: no surface")
        } else {
            mediaPlayer.setSurface(surface)
            player.mSurfaceHolder?.setKeepScreenOn(false)
        }
    }

    /**
     * With no mPlayer, the view's holder is stored for handlePlayerState to attach at state 3, and
     * a null view clears any stored holder. With mPlayer present, the view goes straight to the
     * engine and nothing is stored.
     */
    override fun setVideoSurfaceView(surfaceView: SurfaceView?) {
        Log.i(AvPlayerWrapper.TAG, "setAndroidSurfaceViewWithRet")
        val mediaPlayer = player.mPlayer
        if (mediaPlayer == null) {
            Log.e(AvPlayerWrapper.TAG, "setAndroidSurfaceDirect: no mPlayer")
            surfaceHolder = surfaceView?.holder
        } else if (surfaceView == null) {
            Log.e(AvPlayerWrapper.TAG, "setAndroidSurfaceViewWithRet: no surfaceView")
        } else {
            mediaPlayer.setSurfaceViewWithResult(surfaceView)
        }
    }

    override fun setVideoTextureView(textureView: TextureView?) {}
    /**
     * Unlike release, this keeps mPlayer, so later calls still reach the engine.
     */
    override fun stop() {
        Log.i(AvPlayerWrapper.TAG, "stop")
        val mediaPlayer = player.mPlayer
        if (mediaPlayer == null) {
            Log.e(AvPlayerWrapper.TAG, "stop: no mPlayer")
        } else {
            mediaPlayer.stop()
            player.mSurfaceHolder?.setKeepScreenOn(false)
        }
    }

    private fun setInfoListener() {
        // The second callback argument is ignored; only the info code is translated.
        player.setInfoListener { info, _ -> handlePlayerInfo(info) }
    }

    /**
     * Info codes 3, 8 and 9 become first-frame, buffering-start and buffering-end events. A
     * playbackEvent of 0 means no event, so any other code reaches no listener.
     */
    private fun handlePlayerInfo(info: Int) {
        var playbackEvent = 0
        when (info) {
            3 -> {
                playbackEvent = HnPlayer.EVENT_RENDERED_FIRST_FRAME
            }
            8 -> {
                playbackEvent = HnPlayer.EVENT_AV_PLAYER_BUFFERING
            }
            9 -> {
                playbackEvent = HnPlayer.EVENT_AV_PLAYER_BUFFERING_END
            }
            else -> {}
        }
        if (playbackEvent != 0) {
            handleListener(playbackEvent)
        }
    }

    private fun setMediaListener() {
        player.setOnPlaybackStateChangedListener { playerState ->
            VideoLog.d("AvPlayer playerState = $playerState")
            handlePlayerState(playerState)
        }
    }

    /**
     * The order matters. The playing-changed event for states 4 and 5 goes first. The state-3
     * setup runs before listeners hear PLAYBACK_STATE_CHANGED. A deferred play() runs last, so
     * listeners see the ready state before playback starts.
     */
    private fun handlePlayerState(playerState: Int) {
        if (playerState == 4 || playerState == 5) {
            for (listener in listeners) {
                listener.onEvents(this, Events(HnPlayer.EVENT_PLAYING_CHANGED))
            }
        }
        // State 3 means prepared. Here a pending surface is attached, ready and seek handling are
        // done, and playback is started further down if play() was requested.
        if (playerState == 3) {
            // Set only by setVideoSurfaceView while mPlayer was null, and not cleared after it is
            // attached here.
            val holder = surfaceHolder
            if (holder != null) {
                Log.i(AvPlayerWrapper.TAG, "setAndroidSurfaceWithRet")
                var ret = 0
                val mediaPlayer = player.mPlayer
                val engineContext = player.mContext
                if (mediaPlayer != null && engineContext != null) {
                    // Storing the holder on the wrapper lets play, pause, stop and release toggle
                    // keep-screen-on for it.
                    player.mSurfaceHolder = holder
                    val surface = holder.surface
                    // 按引擎版本选择设置surface的接口
                    if (AvVersionUtil.getVersionCode(engineContext) < 900100019) {
                        mediaPlayer.setSurface(surface)
                    } else {
                        ret = mediaPlayer.setSurfaceWithResult(surface)
                    }
                } else {
                    Log.e(AvPlayerWrapper.TAG, "setAndroidSurfaceWithRet: no mPlayer")
                    ret = -1
                }
                // ret is 0 after the older setSurface call and the engine's result after
                // setSurfaceWithResult. It is -1 when mPlayer or the engine context is missing,
                // and it is only logged.
                Log.d(AvPlayerWrapper.TAG, "setAndroidSurface ret is $ret")
            }
            prepared = true
            // Sent on every state-3 callback, whether or not the size callback has fired yet.
            handleListener(HnPlayer.EVENT_VIDEO_SIZE_CHANGED)
            if (seekPosition > 0) {
                // This reaches the wrapper only if the wrapper already reports state 3 or more.
                // Otherwise seekTo stores the position again, and the reset on the next line
                // discards it.
                seekTo(seekPosition)
                seekPosition = 0
            }
        }
        // For a looping item, state 7 seeks to 0 and calls play(). The early return means
        // listeners get no PLAYBACK_STATE_CHANGED for the end.
        if (playerState == 7 && looping) {
            seekTo(0)
            play()
            return
        }
        if (playerState == 4) {
            // Sent in addition to the EVENT_PLAYING_CHANGED already sent above for state 4.
            handleListener(HnPlayer.EVENT_FRAME_TOBE_RENDERED)
        }
        handleListener(HnPlayer.EVENT_PLAYBACK_STATE_CHANGED)
        // play() takes its start branch if the wrapper no longer reports state 1 or 2. A pause()
        // before this point leaves playWhenReady false, so nothing starts.
        if (playerState == 3 && playWhenReady) {
            play()
        }
    }

    private fun setErrorListener() {
        player.setErrorListener { errorCode, extra ->
            handlePlayerError(errorCode, extra)
        }
    }

    private fun handlePlayerError(errorCode: Int, msg: String) {
        // Replaces any code AvFactory copied from the loader; a callback code of 0 makes
        // getPlayerError return null again.
        this@AvPlayerMedia.errorCode = errorCode
        errorMessage = msg
        handleListener(HnPlayer.EVENT_PLAYER_ERROR)
    }

    private fun setVideoSizeChangeListener() {
        player.setOnVideoSizeChanged { width, height ->
            handleVideoSizeChanged(
                width,
                height
            )
        }
    }

    /**
     * Width and height are not forwarded; listeners read them back through getVideoSize.
     */
    private fun handleVideoSizeChanged(width: Int, height: Int) {
        handleListener(HnPlayer.EVENT_VIDEO_SIZE_CHANGED)
    }
}
