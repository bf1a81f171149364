/*
 * A feed video overlay that shows one of three states over the video: a loading group, a retry row
 * or an unable-to-play row. Playback events from the bound controller reach a listener, which
 * either posts a show request to a main-looper Handler or hides the layer. The Handler callback
 * then shows exactly one of the three views. Each new request removes any pending one, so only the
 * latest state applies. Event-driven requests wait 500 ms, while the public setters post at once.
 * Measured loading time goes to the prepared callback, and error codes go to the error callback.
 */
package com.hihonor.feed.videoplay.layer

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.Group

import com.hihonor.feed.R
import com.hihonor.feed.videoplay.event.ActionError
import com.hihonor.feed.videoplay.playcontroller.IVideoPlayController
import com.hihonor.feed.videoplay.utils.event.Event
import com.hihonor.feed.videoplay.utils.event.EventListener
import com.hihonor.servicecore.utils.Logger
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.VideoStateClickListener

/**
 * isPlaying gates every show, because handleMessage drops the message when it returns false.
 * stateErrorListener, if given, receives the state type each time a state is applied.
 */
@NBSInstrumented
class FeedVideoStateLayer(
    private val videoPreparedCallback: (Long) -> Unit,
    private val videoErrorCallback: (Int?) -> Unit,
    private val retryListener: () -> Unit,
    private val llRetryListener: () -> Unit,
    private val stateErrorListener: ((Int) -> Unit)? = null,
    private val isPlaying: () -> Boolean,
) : BaseVideoLayer(), Handler.Callback {
    companion object {
        const val TAG = "FeedVideoStateLayer_Log"

        /**
         * Delay for event-driven shows. A hide inside this window removes the pending message, so
         * the state never appears.
         */
        const val DELAY_TIME = 500L

        const val HANDLE_SHOW_LAYER = 100011

        /**
         * These arg1 values pick the state in handleMessage and are also passed to
         * stateErrorListener.
         */
        const val HANDLE_SHOW_LAYER_TYPE_LOADING = 0

        const val HANDLE_SHOW_LAYER_TYPE_ERROR = 1

        const val HANDLE_SHOW_LAYER_TYPE_UNABLE_PLAY = 2

        /** The retry icon's click (VideoStateClickListener, mode 0). */
        @JvmStatic
        fun onRetryClick(layer: FeedVideoStateLayer, view: View) {
            layer.retryListener.invoke()
        }

        /** The retry row's click (VideoStateClickListener, mode 1). */
        @JvmStatic
        fun onLlRetryClick(layer: FeedVideoStateLayer, view: View) {
            layer.llRetryListener.invoke()
        }

        /** The unable-to-play row's click (VideoStateClickListener, mode 2): retries as the retry row does. */
        @JvmStatic
        fun onUnablePlayClick(layer: FeedVideoStateLayer, view: View) {
            layer.llRetryListener.invoke()
        }
    }

    private var mGroupLoading: Group? = null

    /**
     * Bound to the main looper, so visibility changes run on the main thread whichever thread
     * posts the request.
     */
    private val mHandler = Handler(Looper.getMainLooper(), this)

    private var mLlRetry: LinearLayout? = null

    private var mIvRetry: HwImageView? = null

    private var mUnablePlay: LinearLayout? = null

    /**
     * Set on event 1009 and never reset in this class. Once it is true, event 1001 no longer
     * restarts the loading timer.
     */
    private var isPrepared = false

    @SuppressLint("MissingInflatedId")
    override fun createView(parent: ViewGroup): View? {
        val targetView = LayoutInflater.from(parent.context).inflate(R.layout.feed_video_state_layer, parent, false)
        mGroupLoading = targetView.findViewById<Group>(R.id.group_loading)
        mLlRetry = targetView.findViewById<LinearLayout>(R.id.ll_retry)
        mIvRetry = targetView.findViewById(R.id.iv_retry)
        mUnablePlay = targetView.findViewById(R.id.ll_unable_play)
        mIvRetry?.setOnClickListener(VideoStateClickListener(this, 0))
        mLlRetry?.setOnClickListener(VideoStateClickListener(this, 1))
        // 无法播放
        mUnablePlay?.setOnClickListener(VideoStateClickListener(this, 2))
        return targetView
    }

    override fun handleMessage(msg: Message): Boolean {
        // A message that arrives while the video is not playing is consumed without effect, and
        // the views keep their previous visibility.
        val isVideoPlaying = isPlaying.invoke()
        if (!isVideoPlaying) {
            return true
        }
        when (msg.what) {
            HANDLE_SHOW_LAYER -> {
                // An arg1 outside the three known types still shows the layer but leaves every
                // view's visibility unchanged.
                show()
                when (msg.arg1) {
                    HANDLE_SHOW_LAYER_TYPE_LOADING -> {
                        stateErrorListener?.invoke(HANDLE_SHOW_LAYER_TYPE_LOADING)
                        mLlRetry?.visibility = View.GONE
                        mGroupLoading?.visibility = View.VISIBLE
                        mUnablePlay?.visibility = View.GONE
                    }

                    HANDLE_SHOW_LAYER_TYPE_ERROR -> {
                        stateErrorListener?.invoke(HANDLE_SHOW_LAYER_TYPE_ERROR)
                        mLlRetry?.visibility = View.VISIBLE
                        mGroupLoading?.visibility = View.GONE
                        mUnablePlay?.visibility = View.GONE
                    }

                    HANDLE_SHOW_LAYER_TYPE_UNABLE_PLAY -> {
                        stateErrorListener?.invoke(HANDLE_SHOW_LAYER_TYPE_UNABLE_PLAY)
                        mUnablePlay?.visibility = View.VISIBLE
                        mLlRetry?.visibility = View.GONE
                        mGroupLoading?.visibility = View.GONE
                    }
                }
            }
        }
        return true
    }

    override fun onBindController(controller: IVideoPlayController) {
        controller.addPlaybackListener(eventListener)
    }

    override fun onUnbindController(controller: IVideoPlayController) {
        controller.removePlaybackListener(eventListener)
    }

    fun setErrorState() {
        sendShowStateLayer(HANDLE_SHOW_LAYER_TYPE_ERROR, false)
    }

    fun setLoadingState() {
        sendShowStateLayer(HANDLE_SHOW_LAYER_TYPE_LOADING, false)
    }

    /**
     * Runs synchronously and leaves any queued show message in place, which still applies its own
     * state when it fires.
     */
    fun setNormalState() {
        show()
        mLlRetry?.visibility = View.GONE
        mGroupLoading?.visibility = View.GONE
        mUnablePlay?.visibility = View.GONE
    }

    fun setUnablePlayState() {
        sendShowStateLayer(HANDLE_SHOW_LAYER_TYPE_UNABLE_PLAY, false)
    }

    override fun tag(): String {
        return "FeedVideoStateLayer"
    }

    private fun hideStateLayer() {
        // Cancelling first stops a delayed loading or error request posted earlier from
        // reappearing after the hide.
        mHandler.removeMessages(HANDLE_SHOW_LAYER)
        hide()
    }

    /**
     * For example, event 1011 at t=0 queues the loading state for t=500. If 1009 arrives at t=300
     * while the player is not buffering, hideStateLayer removes that message and loading is never
     * shown.
     */
    private fun sendShowStateLayer(stateType: Int, isWithDelayed: Boolean = true) {
        mHandler.removeMessages(HANDLE_SHOW_LAYER)
        val msg = mHandler.obtainMessage()
        msg.what = HANDLE_SHOW_LAYER
        msg.arg1 = stateType
        if (isWithDelayed) {
            mHandler.sendMessageDelayed(msg, DELAY_TIME)
        } else {
            mHandler.sendMessage(msg)
        }
    }

    private val eventListener = object : EventListener {

        // Wall-clock milliseconds, and both start at zero.
        var loadingStart: Long = 0

        var loadingEnd: Long = 0

        override fun onEvent(event: Event) {
            Logger.d("FeedVideoStateLayer" + "--code:" + event.code())
            when (event.code()) {
                1001 -> {
                    if (!isPrepared) {
                        // Only the first load before preparation starts the timer here. Later 1001
                        // events leave it untouched.
                        loadingStart = System.currentTimeMillis()
                    }
                }

                1007 -> {
                    // The callback receives null when the event is not an ActionError or carries
                    // no error.
                    videoErrorCallback.invoke(event.cast(ActionError::class.java)?.e?.code)
                    sendShowStateLayer(HANDLE_SHOW_LAYER_TYPE_ERROR)
                }

                1009 -> {
                    isPrepared = true
                    // While the player is still buffering the layer stays up, so a shown loading
                    // state persists.
                    if (controller != null && !controller!!.isBuffering()) {
                        hideStateLayer()
                    }
                    loadingEnd = System.currentTimeMillis()
                    // For example, a start of 1000 and an end of 1850 report 850. If no 1001 or
                    // 1011 event set loadingStart, the value reported is the whole current epoch
                    // time.
                    videoPreparedCallback.invoke(loadingEnd - loadingStart)
                }

                // These codes leave the layer as it is
                1004,
                1005 -> {
                }

                1011 -> {
                    // Restarts the timer whatever isPrepared is, then queues a delayed loading
                    // state.
                    loadingStart = System.currentTimeMillis()
                    sendShowStateLayer(HANDLE_SHOW_LAYER_TYPE_LOADING)
                }

                1012 -> {
                    // Queues loading without touching the timer, so the next 1009 measures from
                    // the last recorded start.
                    sendShowStateLayer(HANDLE_SHOW_LAYER_TYPE_LOADING)
                }

                // Any other event hides the layer unless the player is still buffering
                else -> {
                    if (controller != null && !controller!!.isBuffering()) {
                        hideStateLayer()
                    }
                }
            }
        }
    }
}
