/*
 * Shows and hides a loading indicator over short-video playback, driven by event codes that the
 * bound controller delivers to a private listener. The listener tracks a loading state and
 * timestamps. It forwards load start, load end with elapsed milliseconds, render, error, stop and
 * playback-time callbacks to loadingListener, and toggles screen flags through
 * screenBrightnessConfigListener. Showing waits 600 ms, through a Handler runnable or a coroutine,
 * so a load that ends within that wait shows nothing; hide() and unbinding cancel the pending
 * work.
 */
package com.hihonor.feed.videoplay.layer

import android.os.Handler
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import com.hihonor.feed.R
import com.hihonor.feed.ui.littlevideo.listener.LoadingListener
import com.hihonor.feed.ui.littlevideo.listener.ScreenBrightnessConfigListener
import com.hihonor.feed.ui.littlevideo.manager.DurationManager
import com.hihonor.feed.videoplay.event.ActionError
import com.hihonor.feed.videoplay.playcontroller.IVideoPlayController
import com.hihonor.feed.videoplay.utils.EngineUtil
import com.hihonor.feed.videoplay.utils.event.Event
import com.hihonor.feed.videoplay.utils.event.EventListener
import com.hihonor.servicecore.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LittleVideoLoadingLayer : BaseVideoLayer() {

    companion object {
        const val LOADING_STATE = 0

        const val DISMISS_STATE = 1
    }

    /**
     * Receives the loading, render, error, completion, stop and playback-time callbacks; every
     * call site uses ?. so a null listener just drops them.
     */
    var loadingListener: LoadingListener? = null

    var screenBrightnessConfigListener: ScreenBrightnessConfigListener? = null

    /**
     * Set by code 1012 and cleared by hiddenLoading(true) and code 1013; codes 1003 and 1004 act
     * on the indicator only while it is set.
     */
    internal var isVideoBufferStart = false

    private val mHandler = Handler()

    /**
     * Parent of every coroutine that delayShowLoading launches; onUnbindController cancels its
     * children so a pending 600 ms check cannot report after unbinding.
     */
    private val loadingScopeJob = SupervisorJob()

    private val eventListener = object : EventListener {

        // LOADING_STATE only from code 1011 until the next 1009, 1003, 1002, 1013 or 1007; the
        // delayed check reads it after its wait.
        var state = DISMISS_STATE

        var loadingStart = 0L

        var loadingEnd = 0L

        // Makes onLoadingEnd fire once per load: 1011 resets it, and whichever of 1009 or the
        // delayed check reports first sets it. Example: 1011 at t=1000 and 1009 at t=1450 report
        // 450, and the check at t=1600 skips; if only 1002 arrives at t=1300, the check at t=1600
        // reports 600.
        var loadingEndReported = false

        // 延迟600ms后按当前状态回调加载开始或加载结束
        fun delayShowLoading(isPrepare: Boolean) {
            LogUtils.d("loading_log:->isPrepare:%s", isPrepare)
            synchronized(state as Any) {
                // Only the wait moves to the IO dispatcher, so the state read and the listener
                // calls run on the main thread.
                CoroutineScope(Dispatchers.Main + loadingScopeJob).launch {
                    withContext(Dispatchers.IO) {
                        delay(600L)
                    }
                    if (state == LOADING_STATE) {
                        LogUtils.d("loading_log:->delayShow:%s,%s", state, isPrepare)
                        if (isPrepare) {
                            LogUtils.d("loading_log:->isPrepare:%s", state)
                            loadingListener?.onLoadingStart()
                        }
                    } else {
                        // Reached when the state left LOADING_STATE during the wait; the end
                        // callback is skipped when 1009 has already reported it.
                        if (!loadingEndReported) {
                            loadingEndReported = true
                            loadingEnd = System.currentTimeMillis()
                            loadingListener?.onLoadingEnd(loadingEnd - loadingStart)
                        }
                        LogUtils.i("loading_log_dismiss")
                    }
                }
            }
        }

        override fun onEvent(event: Event) {
            // A first when drives loading state and callbacks; a second, independent when then
            // adjusts screen flags, so one code can act in both.
            val type = event.code()
            LogUtils.d("LittleVideoLoading:%s", "eventListener onEvent $type")
            when (type) {
                1011 -> {
                    DurationManager.stop()
                    loadingStart = System.currentTimeMillis()
                    loadingEndReported = false
                    state = LOADING_STATE
                    LogUtils.d("loading_log:->video_start_prepare:%s", state)
                    LogUtils.d("loading buffer prepare", state)
                    delayShowLoading(true)
                }
                1009 -> {
                    DurationManager.start()
                    state = DISMISS_STATE
                    LogUtils.d("loading_log:->prepared:%s", state)
                    loadingEnd = System.currentTimeMillis()
                    if (!loadingEndReported) {
                        loadingEndReported = true
                        loadingListener?.onLoadingEnd(loadingEnd - loadingStart)
                    }
                    hiddenLoading(true)
                }
                1003 -> {
                    state = DISMISS_STATE
                    if (isVideoBufferStart) {
                        LogUtils.d("loading buffer playing")
                        showOpt()
                    }
                }
                1012 -> {
                    LogUtils.d("loading buffer start")
                    DurationManager.stop()
                    isVideoBufferStart = true
                    showOpt()
                }
                1004 -> {
                    // 如果异常之后再结束缓存则不做处理
                    if (isVideoBufferStart) {
                        // Passes false, so isVideoBufferStart stays set and a later 1003 can show
                        // the indicator again.
                        hiddenLoading(false)
                    }
                }
                1002 -> {
                    state = DISMISS_STATE
                    loadingListener?.onRenderStart(honorVideoView?.videoData)
                }
                1013 -> {
                    DurationManager.start()
                    state = DISMISS_STATE
                    isVideoBufferStart = false
                    hiddenLoading(true)
                    loadingListener?.onRendered(honorVideoView?.videoData?.vid)
                }
                1014 -> {
                    loadingListener?.onVideComplete()
                }
                1007 -> {
                    state = DISMISS_STATE
                    hiddenLoading(true)
                    LogUtils.d("loading_log:->video_play_error:%s", state)
                    loadingListener?.let {
                        // The error code is null when the event is not an ActionError or carries
                        // no exception.
                        it.onLoadError((event.cast(ActionError::class.java)?.e)?.code)
                    }
                }
                1010 -> {
                    // Each value falls back to -1 when the controller or the value is null.
                    loadingListener?.setCurrentPlaybackTime(
                            controller?.currentPlaybackTime?.toLong() ?: -1L,
                            controller?.duration?.toLong() ?: -1L)
                }
                1005 -> {
                    loadingListener?.onStop()
                }
                else -> {
                }
            }
            when (type) {
                1013,
                1003 -> {
                    screenBrightnessConfigListener?.onScreenAddFlags()
                    loadingListener?.setCurrentPlaybackTime(
                            controller?.currentPlaybackTime?.toLong() ?: -1L,
                            controller?.duration?.toLong() ?: -1L)
                }
                1007,
                1012,
                1004,
                1005 -> {
                    screenBrightnessConfigListener?.onScreenClearFlags()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Posted by showOpt and removed by hide and showOpt, so at most one delayed show is pending on
     * mHandler.
     */
    private val mShowRunnable = Runnable { show() }

    internal fun hiddenLoading(isOpt: Boolean) {
        if (isOpt) {
            isVideoBufferStart = false
        }
        hide()
    }

    override fun createView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(R.layout.layer_little_video_loading,
                parent, false)
    }

    override fun hide() {
        super.hide()
        mHandler.removeCallbacks(mShowRunnable)
    }

    override fun onBindController(controller: IVideoPlayController) {
        controller.addPlaybackListener(eventListener)
    }

    // 播放中直接显示，否则延迟600ms显示
    internal fun showOpt() {
        if (controller?.isPlaying() == true) {
            show()
        } else {
            // Clearing first restarts the 600 ms window on repeated buffering events instead of
            // queuing several shows.
            mHandler.removeCallbacks(mShowRunnable)
            mHandler.postDelayed(mShowRunnable, 600)
        }
    }

    override fun onSurfaceAvailable(surface: Surface?, width: Int, height: Int) {
        super.onSurfaceAvailable(surface, width, height)
        // The HONOR label lets this@HONOR name honorVideoView inside apply; onRendered is reported
        // only when EngineUtil.renderFrame returns true.
        honorVideoView?.apply HONOR@{
            if (EngineUtil.renderFrame(this@HONOR, surface)) {
                loadingListener?.onRendered(videoData?.vid)
                LogUtils.d("onSurfaceAvailable onRendered success")
            } else {
                LogUtils.d("onSurfaceAvailable onRendered failed")
            }
        }
    }

    override fun onUnbindController(controller: IVideoPlayController) {
        controller.removePlaybackListener(eventListener)
        // cancelChildren leaves loadingScopeJob itself active, so a later bind can still launch
        // new checks.
        loadingScopeJob.cancelChildren()
    }

    override fun tag(): String {
        return "LittleVideoLoading"
    }

}
