/*
 * Drives one HnPlayer on behalf of a bound HonorVideoView and turns the player's callbacks into
 * Action events on a main-looper Dispatcher. bindHonorVideoView attaches the view and its surface
 * listener, and initHnMediaItem builds the media item from the view's videoData. play() then
 * creates the player through assetEngineInit. It either attaches the stored surface and starts, or
 * sets mPlayAfterSurface so that a later setSurface() starts playback. Player events go through
 * mHnPlayerListener into handleEvent, handlePlaybackState and handlePlayingChanged, which update
 * the shared flags mEnginePrepared, mIsBuffering and mIsSeeking. Release detaches the listener and
 * clears those flags, so the next play() can create a fresh player.
 */
package com.hihonor.feed.videoplay.playcontroller

import android.os.Looper
import android.view.Surface

import com.hihonor.feed.utils.MainThreadUtils
import com.hihonor.feed.videoplay.event.ActionBufferEnd
import com.hihonor.feed.videoplay.event.ActionBufferStart
import com.hihonor.feed.videoplay.event.ActionComplete
import com.hihonor.feed.videoplay.event.ActionError
import com.hihonor.feed.videoplay.event.ActionPaused
import com.hihonor.feed.videoplay.event.ActionPlaying
import com.hihonor.feed.videoplay.event.ActionPrepareStart
import com.hihonor.feed.videoplay.event.ActionPrepared
import com.hihonor.feed.videoplay.event.ActionRelease
import com.hihonor.feed.videoplay.event.ActionRenderStart
import com.hihonor.feed.videoplay.event.ActionSeek
import com.hihonor.feed.videoplay.event.ActionSeekTo
import com.hihonor.feed.videoplay.event.ActionSetSurface
import com.hihonor.feed.videoplay.event.ActionStopped
import com.hihonor.feed.videoplay.event.PlayerException
import com.hihonor.feed.videoplay.listener.SurfaceListener
import com.hihonor.feed.videoplay.player.PlayerLoader
import com.hihonor.feed.videoplay.player.core.HnMediaItem
import com.hihonor.feed.videoplay.player.core.HnPlayer
import com.hihonor.feed.videoplay.utils.VideoLog
import com.hihonor.feed.videoplay.utils.event.Dispatcher
import com.hihonor.feed.videoplay.utils.event.EventListener
import com.hihonor.feed.videoplay.view.HonorVideoView
import com.hihonor.servicecore.utils.Logger

import java.util.UUID

class HonorPlayerController : IVideoPlayController {
    /**
     * Built by initHnMediaItem; assetEngineInit creates a player only when this is non-null, so
     * the item must be built before play() or setStartTime().
     */
    private var mMediaItem: HnMediaItem? = null

    override var updateTime = UPDATE_TIME

    /**
     * Null means no engine. It is set by assetEngineInit or setPreloadPlayer and cleared only by
     * resetInner.
     */
    private var mHnPlayer: HnPlayer? = null

    /**
     * Every Action event this controller emits is obtained from and dispatched through this
     * main-looper dispatcher.
     */
    val mDispatcher = Dispatcher(Looper.getMainLooper())

    var mHonorVideoView: HonorVideoView? = null

    /**
     * Set by buffering events and buffering state, cleared on ready, playing, error and reset;
     * isPause and isBuffering read it.
     */
    private var mIsBuffering = false
    /**
     * Raised after a real seekTo and consumed at the next STATE_READY, which turns it into
     * ActionSeekTo(true).
     */
    private var mIsSeeking = false

    private val mSurfaceListener = SurfaceListener(this)

    /**
     * Written by pause() with the caller's value and forced back to true by every safePlay().
     */
    var autoPause = true

    /**
     * Generated on first access and then fixed for the controller's lifetime.
     */
    val uuid: String by lazy { UUID.randomUUID().toString() }

    override val dispatcher
        get() = mDispatcher

    /**
     * The null check runs before the launched block, while the block itself releases the player,
     * dispatches ActionRelease and then resets state through resetInner.
     */
    override fun release() {
        if (mHnPlayer == null) {
            VideoLog.i("controller:${hashCode()} release already done")
            return
        }
        MainThreadUtils.launch {
            mHnPlayer?.release()
            dispatcher.obtain(ActionRelease::class.java, this)?.dispatch()
            resetInner()
        }
        VideoLog.i("controller:${hashCode()} release done")
    }

    /**
     * Unlike release(), the null check sits inside the launched block; releaseDone is invoked only
     * after resetInner and is skipped entirely when there is no player.
     */
    override fun release(releaseDone: (() -> Unit)?) {
        MainThreadUtils.launch {
            if (mHnPlayer == null) {
                VideoLog.i("controller:${hashCode()} release already done")
                return@launch
            }
            mHnPlayer?.release()
            dispatcher.obtain(ActionRelease::class.java, this)?.dispatch()
            resetInner()
            releaseDone?.invoke()
            VideoLog.i("controller:${hashCode()} release done")
        }
    }

    /**
     * Becomes true on the first STATE_READY or the first playing callback, so ActionPrepared fires
     * once per player. It gates currentPlaybackTime, duration, seek, startSeek and
     * isPlayStateError.
     */
    override var mEnginePrepared = false

    /**
     * A player without an error is kept as is. A player reporting an error is released first, and
     * a new one is then built from mMediaItem; with no media item, mHnPlayer stays null.
     */
    private fun assetEngineInit() {
        mHnPlayer?.let {
            if (it.getPlayerError() == null) {
                VideoLog.i("controller:${hashCode()} assetEngineInit hnPlayer has init return")
                return
            } else {
                release()
            }
        }
        VideoLog.i("controller:${hashCode()} assetEngineInit hnPlayer init")
        MainThreadUtils.launch {
            mHnPlayer = mMediaItem?.let { PlayerLoader.createPlayer(it) }
            dispatcher.obtain(ActionPrepareStart::class.java, this)?.dispatch()
            mHnPlayer?.addListener(mHnPlayerListener)
            // When play() asked to start before a player existed, replaying the stored surface
            // lets setSurface() attach it and start playback.
            if (mPlayAfterSurface) {
                setSurface(mSurface)
            }
        }
    }

    /**
     * Binds only when no view is held, so a second view is ignored unless unbindVideoView ran
     * first.
     */
    private fun bindVideoView(view: HonorVideoView?) {
        view?.let {
            if (mHonorVideoView == null) {
                mHonorVideoView = view
                view.addHonorVideoViewListener(mSurfaceListener)
                view.bindController(this)
            }
        }
    }

    override fun addPlaybackListener(listener: EventListener) {
        mDispatcher.addEventListener(listener)
    }

    override fun bindHonorVideoView(view: HonorVideoView) {
        // A different view replaces the old one after unbinding it; passing the already-bound view
        // changes nothing, because bindVideoView skips when a view is held.
        if (mHonorVideoView != null && mHonorVideoView != view) {
            VideoLog.i("controller:${hashCode()} bindHonorVideoView change from ${mHonorVideoView.hashCode()} to ${view?.hashCode()}")
            unbindVideoView()
        }
        bindVideoView(view)
    }

    override val currentPlaybackTime: Int get() {
        // Returns 0 with no player or before preparation; the player's Long position is truncated
        // to Int.
        return mHnPlayer.takeIf { mEnginePrepared }?.getCurrentPosition()?.toInt() ?: 0
    }

    override val duration: Int get() {
        return mHnPlayer.takeIf { mEnginePrepared }?.getDuration()?.toInt() ?: 0
    }

    override fun getHnMediaItem(): HnMediaItem? {
        return mMediaItem
    }

    override val videoEngineType: Int get() {
        // Engine type 1 from the player maps to 2; every other value, including no player, maps to
        // 1.
        return if (mHnPlayer?.getVideoEngineType() == 1) {
            2
        } else {
            1
        }
    }

    override fun initHnMediaItem() {
        // Without a bound view or videoData, the previous mMediaItem is kept unchanged.
        if (mHonorVideoView == null) return
        val data = mHonorVideoView?.videoData ?: return
        val vid: String = data.vid
        val videoUrl: String = data.videoUrl
        VideoLog.d("controller:${hashCode()} initHnMediaItem mHonorVideoView = ${mHonorVideoView.hashCode()}  videoUrl $videoUrl")
        mMediaItem =
            HnMediaItem.Builder()
                .setVideoUrl(videoUrl)
                .setMediaId(vid)
                .build()
    }


    override fun isAutoPause(): Boolean {
        return autoPause
    }

    override fun isBuffering(): Boolean {
        return mIsBuffering
    }

    override fun isPause(): Boolean {
        // Paused means a player exists that is not playing, not buffering and not in error; with
        // no player the answer is false.
        return mHnPlayer?.let {
            !it.isPlaying() && !mIsBuffering && !isPlayStateError()
        } ?: false
    }


    override fun isPlayStateError(): Boolean {
        // An error counts only after preparation, so a player failing before STATE_READY reports
        // false here.
        return mEnginePrepared && mHnPlayer?.getPlayerError() != null
    }

    override fun isPlaying(): Boolean {
        return mHnPlayer?.isPlaying() ?: false
    }

    override fun isPrepared(): Boolean {
        return mEnginePrepared
    }

    override fun mute() {
        MainThreadUtils.launch {
            VideoLog.i("controller:${hashCode()} HnPlay mute")
            mHnPlayer?.setMute(true)
        }
    }

    override fun pause(autoPause: Boolean) {
        MainThreadUtils.launch {
            VideoLog.i("controller:${hashCode()} hnPlayer:${mHnPlayer.hashCode()}  pause-->VideoData")
            // The flag is stored inside the launched block, together with the pause call.
            this.autoPause = autoPause
            mHnPlayer?.pause()
        }
    }

    /**
     * 有surface才能进行play
     */
    override fun play() {
        assetEngineInit()
        mHonorVideoView?.setReuseSurface(true)
        // Without a player or a valid surface the request is remembered in mPlayAfterSurface and
        // setSurface() starts playback once both are available.
        if (mHnPlayer != null && mSurface != null && mSurface?.isValid == true) {
            VideoLog.i("controller:${hashCode()} hnPlayer:${mHnPlayer.hashCode()} play start-->surface:${mSurface.hashCode()}")
            mHnPlayer?.setVideoSurface(mSurface)
            // Here the surface is set before ActionSetSurface is dispatched, the reverse of the
            // order in setSurface().
            dispatcher.obtain(ActionSetSurface::class.java, this)?.dispatch()
            try {
                VideoLog.i("controller:${hashCode()} before hnPlayer start")
                safePlay()
            } catch (e: Throwable) {
                VideoLog.e("hnPlayer error")
            }
        } else {
            mPlayAfterSurface = true
            VideoLog.i("controller:${hashCode()} hnPlayer after surface")
        }
    }


    /**
     * Pending play request. It is cleared once setSurface() starts playback, or by resetInner.
     */
    var mPlayAfterSurface: Boolean = false

    override fun prepare() {
        MainThreadUtils.launch {
            VideoLog.i("controller:${hashCode()} hnPlayer:${mHnPlayer.hashCode()}  prepare")
            mHnPlayer?.prepare()
        }
    }

    override fun removePlaybackListener(listener: EventListener) {
        mDispatcher.removeEventListener(listener)
    }

    /**
     * With a prepared player, seekTo runs and mIsSeeking is raised, and success is reported later
     * at STATE_READY. Otherwise the call answers at once; for example, seek(5000) before
     * preparation dispatches ActionSeekTo initialised with false.
     */
    override fun seek(mSec: Int) {
        VideoLog.i("controller:${hashCode()} seek mSec $mSec")
        if (mHnPlayer != null && mEnginePrepared) {
            MainThreadUtils.launch {
                mHnPlayer?.seekTo(mSec.toLong())
                mIsSeeking = true
            }
        } else {
            dispatcher.obtain(ActionSeekTo::class.java, this)?.init(false)?.dispatch()
        }
    }

    override fun setLooping(looping: Boolean) {
        mHnPlayer?.setLooping(looping)
    }

    /**
     * The controller holds one player, so a preloaded player arriving while one exists is released
     * and dropped.
     */
    override fun setPreloadPlayer(player: HnPlayer, surface: Surface?) {
        if (mHnPlayer != null) {
            VideoLog.d("controller:${hashCode()} setPreloadPlayer hnPlayer has init")
            player.release()
            return
        }
        VideoLog.d("controller:${hashCode()} setPreloadPlayer hnPlayer init")
        MainThreadUtils.launch {
            mHnPlayer = player
            mHnPlayer?.setVideoSurface(surface)
            dispatcher.obtain(ActionPrepareStart::class.java, this)?.dispatch()
            mHnPlayer?.addListener(mHnPlayerListener)
        }
    }

    override fun setStartTime(startTime: Int) {
        assetEngineInit()
        // Seeks directly without raising mIsSeeking, so no ActionSeekTo follows. It runs even when
        // the player is not prepared, and does nothing when no player could be created.
        mHnPlayer?.seekTo(startTime.toLong())
    }

    /**
     * Kept even when invalid or when no player exists, so play() and assetEngineInit can reuse it
     * later.
     */
    var mSurface: Surface? = null

    override fun setSurface(surface: Surface?) {
        mSurface = surface
        // A valid surface with a player is attached and starts any pending play. A valid surface
        // without a player is only stored. A null or invalid surface detaches the player's video
        // surface.
        if (surface != null && surface.isValid) {
            if (mHnPlayer != null) {
                VideoLog.i("controller:${hashCode()} hnPlayer:${mHnPlayer.hashCode()} setSurface:${surface.hashCode()}")
                dispatcher.obtain(ActionSetSurface::class.java, this)?.dispatch()
                mHnPlayer?.setVideoSurface(surface)
                if (mPlayAfterSurface) {
                    safePlay()
                    mPlayAfterSurface = false
                }
            }
        } else {
            mHnPlayer?.setVideoSurface(null)
        }
    }

    override fun startSeek() {
        if (mHnPlayer == null || !mEnginePrepared) {
            VideoLog.e("HonorPlayerController", "startSeek Engine is not Prepared")
            return
        }
        dispatcher.obtain(ActionSeek::class.java, this)?.dispatch()
    }

    override fun stop() {
        MainThreadUtils.launch {
            VideoLog.i("controller:${hashCode()} hnPlayer:${mHnPlayer.hashCode()} stop")
            mHnPlayer?.stop()
        }
    }

    override fun unMute() {
        MainThreadUtils.launch {
            VideoLog.i("controller:${hashCode()} hnPlayer unMute")
            mHnPlayer?.setMute(false)
        }
    }

    override fun updateBufferingState(buffering: Boolean) {
        mIsBuffering = buffering
    }

    /**
     * player的监听
     */
    private val mHnPlayerListener: HnPlayer.Listener by lazy {
        object : HnPlayer.Listener {
            override fun onEvents(player: HnPlayer, events: HnPlayer.Events) {
                Logger.i(TAG, "onEvents ${events.hashCode()}")
                handleEvent(events)
            }
        }
    }

    private fun handleEvent(events: HnPlayer.Events) {
        VideoLog.d("controller:${hashCode()} handleEvent event = ${events.hashCode()}")
        // 事件类型由 events.hashCode() 表示
        when (events.hashCode()) {
            // 播放状态变化
            HnPlayer.EVENT_PLAYBACK_STATE_CHANGED -> {
                handlePlaybackState(mHnPlayer?.getPlaybackState())
            }

            // 播放错误
            HnPlayer.EVENT_PLAYER_ERROR -> {
                VideoLog.e("controller:${hashCode()} hnPlay:${mHnPlayer.hashCode()} error, errorCode = ${mHnPlayer?.getPlayerError()?.errorCode}, errorMessage = ${mHnPlayer?.getPlayerError()?.getErrorMessage()}")
                // Buffering and seeking are cleared so that isPause and a later STATE_READY do not
                // act on stale flags.
                mIsBuffering = false
                mIsSeeking = false
                val playerError = mHnPlayer?.getPlayerError()
                dispatcher.obtain(ActionError::class.java, this)?.init(
                    PlayerException(playerError?.errorCode ?: 0, playerError?.getErrorMessage() ?: "")
                )?.dispatch()
            }
            HnPlayer.EVENT_PLAY_WHEN_READY_CHANGED -> {
                VideoLog.i("controller:${hashCode()} handleEventPlayWhenReadyChanged playWhenReady = ${mHnPlayer?.getPlayWhenReady()}")
            }

            HnPlayer.EVENT_VIDEO_SIZE_CHANGED -> {
                VideoLog.i("controller:${hashCode()} handleEventVideoSizeChanged new size = ${mHnPlayer?.getVideoSize()}")
            }

            HnPlayer.EVENT_PLAYING_CHANGED -> {
                handlePlayingChanged()
            }

            HnPlayer.EVENT_FRAME_TOBE_RENDERED -> {
                VideoLog.i("controller:${hashCode()}  frame tobe rendered")
                dispatcher.obtain(ActionRenderStart::class.java, this)?.dispatch()
            }

            HnPlayer.EVENT_AV_PLAYER_BUFFERING -> {
                VideoLog.i("controller:${hashCode()}  buffering")
                mIsBuffering = true
                dispatcher.obtain(ActionBufferStart::class.java, this)?.dispatch()
            }

            HnPlayer.EVENT_AV_PLAYER_BUFFERING_END -> {
                VideoLog.i("controller:${hashCode()}  buffering end")
                mIsBuffering = false
                dispatcher.obtain(ActionBufferEnd::class.java, this)?.dispatch()
            }
        }
    }

    /**
     * A null state matches no branch. Each STATE_READY dispatches ActionBufferEnd even when no
     * buffering was reported, after the one-time ActionPrepared and any pending
     * ActionSeekTo(true).
     */
    private fun handlePlaybackState(state: Int?) {
        when (state) {
            HnPlayer.STATE_IDLE -> {
                VideoLog.i("controller:${hashCode()} handlePlaybackState idle")
                dispatcher.obtain(ActionStopped::class.java, this)?.dispatch()
            }

            HnPlayer.STATE_READY -> {
                VideoLog.i("controller:${hashCode()} handlePlaybackState ready")
                if (!mEnginePrepared) {
                    VideoLog.i("controller:${hashCode()} set mEnginePrepared true")
                    mEnginePrepared = true
                    dispatcher.obtain(ActionPrepared::class.java, this)?.dispatch()
                }
                if (mIsSeeking) {
                    dispatcher.obtain(ActionSeekTo::class.java, this)?.init(true)?.dispatch()
                    mIsSeeking = false
                }
                mIsBuffering = false
                dispatcher.obtain(ActionBufferEnd::class.java, this)?.dispatch()
            }

            HnPlayer.STATE_BUFFERING -> {
                VideoLog.i("controller:${hashCode()} handlePlaybackState buffering")
                mIsBuffering = true
                dispatcher.obtain(ActionBufferStart::class.java, this)?.dispatch()
            }

            HnPlayer.STATE_ENDED -> {
                VideoLog.i("controller:${hashCode()} handlePlaybackState ended")
                dispatcher.obtain(ActionComplete::class.java, this)?.dispatch()
            }
        }
    }

    private fun handlePlayingChanged() {
        // A playing callback can arrive before STATE_READY, so it may also mark the engine
        // prepared and dispatch ActionPrepared first.
        if (mHnPlayer?.isPlaying() == true) {
            VideoLog.i("controller:${hashCode()} handlePlaybackState playing")
            if (!mEnginePrepared) {
                VideoLog.i("controller:${hashCode()} set mEnginePrepared true at playing")
                mEnginePrepared = true
                dispatcher.obtain(ActionPrepared::class.java, this)?.dispatch()
            }
            mIsBuffering = false
            dispatcher.obtain(ActionPlaying::class.java, this)?.dispatch()
        } else {
            // Stopping because of an error is left to the EVENT_PLAYER_ERROR branch, and only a
            // stop while in STATE_READY counts as a pause, so idle or ended states emit no
            // ActionPaused.
            if (mHnPlayer?.getPlayerError() != null) {
                return
            }
            if (mHnPlayer?.getPlaybackState() == HnPlayer.STATE_READY) {
                VideoLog.i("controller:${hashCode()} handlePlaybackState paused")
                dispatcher.obtain(ActionPaused::class.java, this)?.dispatch()
            }
        }
    }

    /**
     * Clears per-player state so the next player starts unprepared and ActionPrepared can fire
     * again; mSurface, mMediaItem and the bound view are kept.
     */
    private fun resetInner() {
        VideoLog.d("controller:${hashCode()} resetInner hnPlayer:${mHnPlayer.hashCode()}")
        mEnginePrepared = false
        mHonorVideoView?.setReuseSurface(false)
        // The listener is detached before the reference is dropped, because afterwards the old
        // player can no longer be reached to remove it.
        mHnPlayer?.removeListener(mHnPlayerListener)
        mHnPlayer = null
        mIsSeeking = false
        mIsBuffering = false
        mPlayAfterSurface = false
    }

    private fun safePlay() {
        try {
            MainThreadUtils.launch {
                autoPause = true
                // A player still in STATE_IDLE, for example after stop(), is prepared before
                // play() is called on it.
                if (mHnPlayer?.getPlaybackState() == HnPlayer.STATE_IDLE) {
                    VideoLog.d("controller:${hashCode()} prepare before play")
                    mHnPlayer?.prepare()
                }
                mHnPlayer?.play()
                VideoLog.d("controller:${hashCode()} play actually VideoData:${mHonorVideoView?.videoData}")
            }
        } catch (e: Throwable) {
            VideoLog.e("play error")
        }
    }

    private fun unbindVideoView() {
        // The field is cleared before unbindController is called on the view, so bindVideoView
        // sees no held view afterwards.
        mHonorVideoView?.let { view ->
            view.removeHonorVideoViewListener(mSurfaceListener)
            mHonorVideoView = null
            view.unbindController(this)
        }
    }

    companion object {
        private const val TAG = "HonorPlayerController"
        /**
         * Default value for updateTime.
         */
        private const val UPDATE_TIME = 300L
    }
}
