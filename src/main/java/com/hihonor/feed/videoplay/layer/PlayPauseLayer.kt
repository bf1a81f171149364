/*
 * Drives a play/pause ImageView supplied from outside, without creating a view of its own.
 * Playback events from the bound controller swap the icon and record completion. A click toggles
 * the controller between pause and play, keeps PlayTimeManager in step, and tells FeedVideoUiLayer
 * whether its countdown may run. setFullScreenImageViewControl must hand over the view, drawables
 * and sizes before clicks or sendFullScreenState have any effect. A completed video replays from
 * the seek position FeedVideoUiLayer reports, or from 0 if it reports none.
 */
package com.hihonor.feed.videoplay.layer

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.hihonor.feed.ui.feedvideo.PlayTimeManager
import com.hihonor.feed.videoplay.playcontroller.IVideoPlayController
import com.hihonor.feed.videoplay.utils.event.Event
import com.hihonor.feed.videoplay.utils.event.EventListener
import com.hihonor.servicecore.utils.LogUtils

/**
 * 全屏播放时 播放暂停按钮布局
 *
 */
class PlayPauseLayer(
    private val fullScreenManager: IFullScreenManager, //获取全屏状态
    private val completeManager: ICompleteManager,

    private val playTimeManager: PlayTimeManager
) : BaseVideoLayer() {

    /**
     * Stays null until setFullScreenImageViewControl runs, and every icon and size update is
     * skipped while it is null.
     */
    private var mImageView: ImageView? = null
    private var mPauseDrawableId: Int? = null
    private var mPlayDrawableId: Int? = null
    /**
     * Set on event 1014 and cleared only by a play click. It picks the play drawable when the view
     * is handed over and turns the next play click into a replay.
     */
    private var videoComplete: Boolean = false
    private var mFullScreenSize: Int = 0
    private var mHalfScreenSize: Int = 0

    private val eventListener = object : EventListener {
        override fun onEvent(event: Event) {
            when (event.code()) {
                // Event 1003 shows the pause drawable. Nothing changes if the drawables have not
                // been supplied yet.
                1003 -> mPauseDrawableId?.let { it1 ->
                    mImageView?.setImageResource(
                        it1
                    )
                } //开始播放 设置为暂停按钮
                // Event 1014 marks the video complete, shows the play drawable and passes 100 to
                // completeManager.setDuration.
                1014 -> {
                    videoComplete = true
                    mPlayDrawableId?.let { it1 ->
                        mImageView?.setImageResource(
                            it1
                        )
                    } //播放完毕重新播放 设置为播放按钮
                    completeManager.setDuration(100)

                }
                else -> {
                }
            }
        }
    }

    /**
     * 视频已完结时，将完结形态下的进度设为起始播放位置
     */
    private fun assertCompleteSeekPlay() {
        // Only a completed video looks up a seek. A missing FeedVideoUiLayer counts as 0, and 0
        // leaves the start time already set by the caller unchanged.
        if (videoComplete) {
            val id =
                layerHost?.findLayer(FeedVideoUiLayer::class.java)?.obtainCompleteSeek() ?: 0 //获取完结视频铺满全屏形态时进度
            LogUtils.d("assertCompleteSeekPlay afterCompleteSeek $id")
            if (id == 0) return
            controller?.setStartTime(id)
        }
    }

    override fun createView(parent: ViewGroup): View? {
        return null
    }

    override fun onBindController(controller: IVideoPlayController) {
        // The listener is added on bind and removed on unbind, so icon changes follow only the
        // controller currently bound.
        controller.addPlaybackListener(eventListener)
    }

    override fun onUnbindController(controller: IVideoPlayController) {
        controller.removePlaybackListener(eventListener)
    }

    override fun tag(): String {
        return "PlayPauseLayer"
    }

    /**
     * 发送播放按钮显示图标大小
     */
    fun sendFullScreenState(fullScreen: Boolean) {
        // Uses the stored full or half size. Before any view is supplied, this does nothing.
        mImageView?.let {
            val iconLp = it.layoutParams?.apply {
                if (fullScreen) {
                    width = mFullScreenSize
                    height = mFullScreenSize
                } else {
                    width = mHalfScreenSize
                    height = mHalfScreenSize
                }
            }
            it.layoutParams = iconLp
        }

    }


    /**
     * @param fullScreenSize 全屏模式下图标大小
     */
    fun setFullScreenImageViewControl(
        imageView: ImageView?, pauseDrawableId: Int,
        playDrawableId: Int, fullScreenSize: Int, halfScreenSize: Int
    ) {
        mImageView = imageView
        mPlayDrawableId = playDrawableId
        mPauseDrawableId = pauseDrawableId
        mFullScreenSize = fullScreenSize
        mHalfScreenSize = halfScreenSize
        // The initial icon mirrors the state: the play drawable after completion, the pause
        // drawable otherwise.
        if (videoComplete) {
            imageView?.setImageResource(playDrawableId)
        } else imageView?.setImageResource(pauseDrawableId)

        //点击暂停按钮更换图标背景
        imageView?.setOnClickListener {
            // A null controller counts as not playing, so the click takes the play branch.
            if (controller?.isPlaying() == true) {
                // On a manual pause, the play timer stops and FeedVideoUiLayer's countdown is
                // blocked.
                imageView.setImageResource(playDrawableId)
                controller?.pause(false) //点击按钮手动暂停
                playTimeManager.stop()
                layerHost?.findLayer(FeedVideoUiLayer::class.java)?.mCountDownTimerCanStart = false //播放暂停状态影响FeedVideoUiLayer中的倒计时，需同步通知

            } else {
                imageView.setImageResource(pauseDrawableId)
                LogUtils.d("setFullScreenImageViewControl play")
                // Order matters: a completed video is reset to 0 first, then the stored seek (if any)
                // is applied on top, so a replay starts from the chosen position or the beginning.
                if (videoComplete) controller?.setStartTime(0) //完结时重新播放重置起始进度
                assertCompleteSeekPlay()
                if (videoComplete) {
                    completeManager.clickReplayImageView()
                }
                controller?.play()
                playTimeManager.start()
                // Cleared after play() so the next click pauses normally instead of replaying.
                videoComplete = false
                layerHost?.findLayer(FeedVideoUiLayer::class.java)?.mCountDownTimerCanStart = true
            }
            // Both branches restart the FeedVideoUiLayer countdown after updating its flag.
            layerHost?.findLayer(FeedVideoUiLayer::class.java)?.resetCountDown()
        }

        // The initial size follows fullScreenManager's current state; later changes go through
        // sendFullScreenState.
        if (fullScreenManager.fullScreenState) {
            imageView?.layoutParams = imageView?.layoutParams?.apply {
                width = fullScreenSize
                height = fullScreenSize
            }
        } else {

            imageView?.layoutParams = imageView?.layoutParams?.apply {
                width = halfScreenSize
                height = halfScreenSize
            }
        }
    }
}
