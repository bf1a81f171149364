/*
 * Toggles playback when the video view is clicked and shows a pause overlay while playback is
 * paused. A click pauses when the controller reports playing and otherwise plays. Each click also
 * reports onPause or onPlay to the optional OperationListener. Playback events from the bound
 * controller drive the overlay: code 1004 shows it, and codes 1002, 1003 and 1006 hide it. Long
 * presses are only forwarded to the listener.
 */
package com.hihonor.feed.videoplay.layer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hihonor.feed.R
import com.hihonor.feed.videoplay.listener.OperationListener
import com.hihonor.feed.videoplay.playcontroller.IVideoPlayController
import com.hihonor.feed.videoplay.utils.event.Event
import com.hihonor.feed.videoplay.utils.event.EventListener
import com.hihonor.feed.videoplay.view.HonorVideoView

/**
 * The type Pause layer.
 *
 */
class PauseLayer : BaseVideoLayer() {

    private var operationListener: OperationListener? = null

    override fun createView(parent: ViewGroup): View {
        val pause = LayoutInflater.from(parent.context).inflate(
            R.layout.vevod_pause_layer, parent, false
        )
        // With no listener and not clickable, the overlay does not handle taps itself.
        pause.setOnClickListener(null)
        pause.isClickable = false
        return pause
    }

    /**
     * Remove operation listener.
     */
    fun removeOperationListener() {
        // With no listener set, the pause, play and long-press callbacks are skipped.
        operationListener = null
    }

    /**
     * Sets operation listener.
     *
     * @param operationListener the operation listener
     */
    fun setOperationListener(operationListener: OperationListener) {
        this.operationListener = operationListener
    }

    override fun onHonorVideoViewClick(view: HonorVideoView?) {
        // With a null controller the else branch runs: play() is skipped through the safe call,
        // but onPlay is still reported.
        if (controller != null && controller!!.isPlaying()) {
            controller?.pause(false)
            operationListener?.onPause()
        } else {
            controller?.play()
            operationListener?.onPlay()
        }
    }

    override fun tag(): String {
        return TAG
    }

    override fun onLongClickVideoView(view: HonorVideoView?) {
        operationListener?.onLongPress()
    }

    override fun onBindController(controller: IVideoPlayController) {
        controller.addPlaybackListener(eventListener)
    }

    override fun onUnbindController(controller: IVideoPlayController) {
        controller.removePlaybackListener(eventListener)
    }

    private val eventListener: EventListener = object : EventListener {
        override fun onEvent(event: Event) {
            when (event.code()) {
                // Other codes leave the overlay's visibility unchanged.
                1002, 1003, 1006 -> hide()
                1004 -> show()
                else -> {}
            }
        }
    }

    companion object {
        private const val TAG = "pause"
    }
}
