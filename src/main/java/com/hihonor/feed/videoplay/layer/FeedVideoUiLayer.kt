/*
 * Builds and runs the control overlay for a feed video: a play/pause icon, a mute toggle, a seek
 * bar and a full-screen button. createView inflates and wires these views, and hands the
 * full-screen and play/pause icons to FullscreenLayer and PlayPauseLayer, which it finds through
 * layerHost. The listener added in onBindController reacts to playback event codes by hiding or
 * showing the play icon, setting the prepared and seeking flags, and allowing or blocking the
 * auto-hide countdown. While the video plays, a posted Runnable keeps calling setProgress, which
 * copies the duration and position into the seek bar. Each successful show or user action restarts
 * a 3-second timer that hides the overlay, and every show or hide is reported through
 * isShowingCallback.
 */
package com.hihonor.feed.videoplay.layer

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.hihonor.feed.R
import com.hihonor.feed.extension.hide
import com.hihonor.feed.extension.show
import com.hihonor.feed.utils.FeedMMKVHelper
import com.hihonor.feed.videoplay.playcontroller.IVideoPlayController
import com.hihonor.feed.videoplay.utils.VideoLog
import com.hihonor.feed.videoplay.utils.event.Event
import com.hihonor.feed.videoplay.utils.event.EventListener
import com.hihonor.feed.videoplay.view.MediaSeekBar
import com.hihonor.servicecore.utils.DensityUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

/**
 * isChannelPage hides the full-screen button. isShowingCallback receives true after a successful
 * show and false on every hide.
 */
class FeedVideoUiLayer(
    private val isChannelPage: Boolean,
    private val isShowingCallback: (Boolean) -> Unit,
) : BaseVideoLayer() {
    companion object {
        const val MILLIS_IN_FUTURE: Long = 3000
        /**
         * These dp sizes are converted with dp2px and passed to PlayPauseLayer as the icon sizes
         * for full and half screen.
         */
        const val FULL_SCREEN_SIZE = 42f
        const val HALF_SCREEN_SIZE = 36f
    }

    /**
     * The interval equals the total time, so ticks do nothing useful. The only effect is onFinish,
     * which hides the overlay 3000 ms after the last start.
     */
    private val mCountDownTimer: CountDownTimer = object : CountDownTimer(MILLIS_IN_FUTURE, MILLIS_IN_FUTURE) {
        override fun onTick(p0: Long) {
        }

        override fun onFinish() {
            hide()
            this.cancel()
        }
    }
    private var mIvPlayOrPause: HwImageView? = null
    private var mIvMute: HwImageView? = null
    private var mIvFullScreen: HwImageView? = null
    private var mClUiLayer: ConstraintLayout? = null
    private var mSeekBar: MediaSeekBar? = null
    /**
     * Set by checkVideoComplete. While it is true, a finished user seek only records the position
     * and does not seek the player.
     */
    private var videoComplete = false
    var isMute: Boolean = false
    private var isSeeking = false
    /**
     * Holds the last position the user dragged to. It is cleared on completion and read by
     * obtainCompleteSeek.
     */
    private var afterCompleteSeek = 0
    private var mUpdateRun: Runnable? = null
    /**
     * Controls whether resetCountDown may start the hide timer. It is false after event 1004 and
     * after completion, which keeps the overlay on screen.
     */
    var mCountDownTimerCanStart: Boolean = true
    /**
     * Becomes true on event 1009. show does nothing until then.
     */
    private var mIsPrePared: Boolean = false
    /**
     * A value of -1 means no pending seek. Any other value is applied by controller.seek when
     * event 1009 arrives.
     */
    var seekPosition: Int = -1
    /**
     * Set on event 1012 while the controller is playing. Cleared by any event that falls into the
     * else branch. While set, createView and event 1001 keep the play icon hidden.
     */
    private var isPalingBufferStart = false
    /**
     * Collects every position from a user seek made before completion. It is emptied only by
     * onDestroy.
     */
    val mSeekList: MutableList<Int> = arrayListOf()
    private var isPlaying = true
    override fun createView(parent: ViewGroup): View {
        val contentView = LayoutInflater.from(parent.context).inflate(
            R.layout.feed_video_ui_layer, parent, false
        )
        mClUiLayer = contentView.findViewById(R.id.cl_ui_layer)
        mIvPlayOrPause = contentView.findViewById(R.id.iv_play_or_pause)
        // The view can be built after buffering has already been flagged, so the icon's hidden
        // state is restored here.
        if (isPalingBufferStart) {
            mIvPlayOrPause?.visibility = View.GONE
        }
        mIvMute = contentView.findViewById(R.id.iv_mute_or_volume)
        // Applying the current state also calls mute or unMute on the controller, if one is bound.
        if (isMute) {
            mute()
        } else {
            unMute()
        }
        // Each click flips the mute state, saves the new value in MMKV under
        // "feed_video_mute_state" and restarts the hide timer.
        mIvMute?.setOnClickListener {
            resetCountDown()
            if (isMute) {
                unMute()
                FeedMMKVHelper.instance.encodeData(key = "feed_video_mute_state", value = false)
            } else {
                mute()
                FeedMMKVHelper.instance.encodeData(key = "feed_video_mute_state", value = true)
            }
        }
        mSeekBar = contentView.findViewById(R.id.media_seek_bar)
        mSeekBar?.setOnSeekListener(object : MediaSeekBar.OnUserSeekListener {
            override fun onUserSeekStart(startPosition: Long) {
                Logger.d("FeedVideoUiLayer onUserSeekStart")
                controller?.startSeek()
            }

            override fun onUserSeekPeeking(seekPosition: Long) {
                resetCountDown()
            }

            // After completion the position is only stored in afterCompleteSeek, for
            // obtainCompleteSeek to return later. Otherwise it is logged in mSeekList and sent to
            // the controller.
            override fun onUserSeekStop(startPosition: Long, seekPosition: Long) {
                afterCompleteSeek = seekPosition.toInt()
                if (videoComplete) {
                    Logger.d("FeedVideoUiLayer onUserSeekStop videoComplete seek $afterCompleteSeek")
                    return
                } else {
                    val position = seekPosition.toInt()
                    mSeekList.add(position)
                    VideoLog.d("FeedVideoUiLayer onUserSeekStop $position")
                    controller?.seek(position)
                }
            }
        })
        // 定时更新进度条
        mUpdateRun = Runnable {
            // setProgress reposts this same Runnable, so polling continues until the controller
            // stops playing or the callbacks are removed.
            setProgress()
        }
        setProgress()
        mIvFullScreen = contentView.findViewById(R.id.iv_half_or_full_screen)
        if (isChannelPage) {
            mIvFullScreen?.hide(false)
        } else {
            mIvFullScreen?.show()
        }
        // These calls take effect only if those layers are already in the host when the view is
        // created.
        layerHost?.findLayer(FullscreenLayer::class.java)?.setFullScreenImageViewControl(
            mIvFullScreen, R.drawable.ic_public_fullscreen, R.drawable.ic_public_edit_fullscreen
        )
        layerHost?.findLayer(PlayPauseLayer::class.java)?.setFullScreenImageViewControl(
            mIvPlayOrPause, R.mipmap.feed_pause_bg, R.mipmap.feed_play_bg,
            DensityUtils.dp2px(FULL_SCREEN_SIZE), DensityUtils.dp2px(HALF_SCREEN_SIZE)
        )
        return contentView
    }

    override fun onBindController(controller: IVideoPlayController) {
        controller.addPlaybackListener(eventListener)
    }

    override fun onUnbindController(controller: IVideoPlayController) {
        controller.removePlaybackListener(eventListener)
    }

    override fun tag(): String {
        return "FeedVideoUiLayer"
    }

    override fun show() {
        // With no controller the duration counts as 0, so the overlay stays hidden and the
        // callback is not called.
        if (mIsPrePared && (controller?.duration ?: 0) > 0) {
            super.show()
            setProgress()
            isShowingCallback.invoke(true)
            resetCountDown()
            return
        }
    }

    override fun hide() {
        super.hide()
        isShowingCallback.invoke(false)
    }

    private val eventListener = object : EventListener {
        override fun onEvent(event: Event) {
            // This runs before the when, so the branches below see videoComplete already updated
            // for this event.
            checkVideoComplete(event)
            Logger.d("FeedVideoUiLayer--code:${event.code()}")
            when (event.code()) {
                1001 -> {
                    if (isPalingBufferStart) {
                        mIvPlayOrPause?.visibility = View.GONE
                    }
                }

                // Allows the countdown again and restarts progress polling.
                1003 -> {
                    mCountDownTimerCanStart = true
                    setProgress()
                }

                1004 -> {
                    mCountDownTimerCanStart = false
                }

                1005 -> {
                }

                1006 -> {
                    // Hides the overlay and stops the progress polling.
                    hide()
                    this@FeedVideoUiLayer.view?.removeCallbacks(mUpdateRun)
                }

                1007, 1011 -> {
                    mIvPlayOrPause?.visibility = View.GONE
                }

                // seek 结束
                1008 -> {
                    isSeeking = false
                }

                1009 -> {
                    mIsPrePared = true
                    // 视频seek逻辑处理
                    if (seekPosition != -1) {
                        controller?.seek(seekPosition)
                    }
                }

                1012 -> {
                    mIvPlayOrPause?.visibility = View.GONE
                    // The buffering flag is set only if playback is still running.
                    if (controller?.isPlaying() == true) { // start buffer需要处理一下
                        isPalingBufferStart = true
                    }
                }

                // 播放完成
                1014 -> {
                    // Cleared before show, so the resetCountDown inside show does not start the
                    // timer and the completed overlay stays visible.
                    mCountDownTimerCanStart = false
                    show()
                }

                // seek 开始
                1015 -> {
                    isSeeking = true
                }

                else -> {
                    // Every code not listed above clears the buffering flag and shows the play
                    // icon again, unless the controller still reports buffering.
                    isPalingBufferStart = false
                    if (controller?.isBuffering() == false) {
                        mIvPlayOrPause?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun setProgress() {
        Logger.d("FeedVideoUiLayer setProgress")
        // The bar is not updated while a seek is in progress, between codes 1015 and 1008, so the
        // user's drag is not overwritten.
        if ((mSeekBar != null) && !isSeeking) {
            // A missing controller gives -1, and negative values are skipped below, so the bar
            // keeps its last values.
            var duration = controller?.duration?.toLong() ?: -1L
            var position = controller?.currentPlaybackTime?.toLong() ?: -1L

            if (duration >= 0 && (mSeekBar == null || duration != mSeekBar?.duration)) {
                mSeekBar?.duration = duration
            }
            if (position >= 0) {
                mSeekBar?.currentPosition = position
            }
        }
        // Pending callbacks are removed before posting, so at most one update is ever queued.
        // Polling is rescheduled only while playing with a prepared engine, after
        // controller.updateTime (0 if null).
        this@FeedVideoUiLayer.view?.removeCallbacks(mUpdateRun)
        if (controller?.isPlaying() == true && controller?.mEnginePrepared == true) {
            this@FeedVideoUiLayer.view?.postDelayed(mUpdateRun, controller?.updateTime ?: 0L)
        }
    }

    /**
     * Example: 1014 sets the flag. A later 1001 leaves it true. Any other code, such as 1003,
     * clears it. Completion also resets the stored seek position to 0.
     */
    private fun checkVideoComplete(event: Event) {
        if (event.code() == 1014) {
            videoComplete = true
        } else if (event.code() != 1001) {
            videoComplete = false
        }
        if (event.code() == 1014) {
            afterCompleteSeek = 0
        }
    }

    fun mute() {
        controller?.mute()
        mIvMute?.setImageResource(R.drawable.ic_public_mute_off_filled)
        isMute = true
    }

    fun unMute() {
        controller?.unMute()
        mIvMute?.setImageResource(R.drawable.ic_public_volume_down_filled)
        isMute = false
    }

    fun releaseVideoViewResetView() {
        // Hides the overlay, stops the timer, restores the pause icon and moves the bar back to 0.
        hide()
        mCountDownTimer.cancel()
        mIvPlayOrPause?.setImageResource(R.drawable.ic_public_pause_filled)
        mSeekBar?.currentPosition = 0L
    }

    fun reStorePlayIcon() {
        mIvPlayOrPause?.setImageResource(R.mipmap.feed_pause_bg)
    }

    fun obtainCompleteSeek(): Int {
        // Example: with a stored 30000 and a bar duration of 30000, this returns 0 and leaves the
        // stored value as it is. With 12000 stored, it returns 12000 and resets the value to 0.
        if (afterCompleteSeek >= (mSeekBar?.duration?.toInt() ?: 0)) {
            return 0
        }
        val param = afterCompleteSeek
        afterCompleteSeek = 0
        return param
    }

    /**
     * 重置倒计时
     */
    fun resetCountDown() {
        // Each call restarts the full 3000 ms, and only when the countdown is allowed.
        mCountDownTimer.cancel()
        if (mCountDownTimerCanStart) {
            mCountDownTimer.start()
        }
    }

    fun toggleVisibility() {
        VideoLog.d("FeedVideoUiLayer toggleVisibility")
        // The overlay counts as showing only if its view is visible and the host also finds it in
        // its layer index.
        val isShowing = (this@FeedVideoUiLayer.view?.visibility == View.VISIBLE) &&
            ((layerHost?.indexOfLayerView(this@FeedVideoUiLayer) ?: -1) >= 0)
        if (isShowing) {
            hide()
            mCountDownTimer.cancel()
        } else {
            show()
            resetCountDown()
        }
    }

    fun onDestroy() {
        // Stops the timer and the polling and clears the seek history. The playback listener is
        // removed separately, in onUnbindController.
        mCountDownTimer.cancel()
        mSeekList.clear()
        this.view?.removeCallbacks(mUpdateRun)
    }
}
