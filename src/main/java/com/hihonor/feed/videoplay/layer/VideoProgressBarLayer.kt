/*
 * Shows a seek bar for on-demand video and keeps it in step with the bound controller. Events 1002
 * and 1003 show the bar and start a refresh that reposts itself, 1010 refreshes once, and 1006
 * hides the bar and cancels the pending refresh. setProgress copies position and duration into
 * MediaSeekBar and reschedules itself while playback runs. When a user drag on the bar ends, the
 * controller seeks to that position.
 */
package com.hihonor.feed.videoplay.layer

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.hihonor.feed.R
import com.hihonor.feed.videoplay.playcontroller.IVideoPlayController
import com.hihonor.feed.videoplay.utils.VideoLog
import com.hihonor.feed.videoplay.utils.event.Event
import com.hihonor.feed.videoplay.utils.event.EventListener
import com.hihonor.feed.videoplay.view.MediaSeekBar
import com.hihonor.servicecore.utils.Logger

/**
 * OnDemand video progress bar layer.
 */
class VideoProgressBarLayer : BaseVideoLayer() {
    private var mSeekBar: MediaSeekBar? = null

    /**
     * Created in createView. It wraps setProgress so the refresh can be posted on, and removed
     * from, the layer's view.
     */
    private var mUpdateRun: Runnable? = null

    private val eventListener = object : EventListener {
        override fun onEvent(event: Event) {
            when (event.code()) {
                1003, 1002 -> {
                    show()
                    setProgress()
                }
                1006 -> {
                    hide()
                    view?.removeCallbacks(mUpdateRun)
                }
                1010 -> {
                    setProgress()
                }
                else -> {
                }
            }
        }
    }

    private fun setProgress() {
        Logger.d("VideoProgressBarLayer setProgress")
        mSeekBar?.let {
            // A value of -1 stands for no controller and keeps both values off the seek bar.
            val pos = controller?.currentPlaybackTime?.toLong() ?: -1L
            val duration = controller?.duration?.toLong() ?: -1L
            // Duration is pushed only when it changes. For example, 60000 stays put on later ticks
            // and is replaced if the controller reports a new length.
            if (duration >= 0 && (mSeekBar == null || duration != mSeekBar?.getDuration())) {
                mSeekBar?.setDuration(duration)
            }
            if (pos >= 0) {
                mSeekBar?.setCurrentPosition(pos)
            }
        }
        // Any pending refresh is removed before reposting, so at most one stays queued when events
        // and ticks both call this.
        view?.removeCallbacks(mUpdateRun)
        // The refresh repeats every updateTime ms only while playing with a prepared engine;
        // otherwise the loop ends here. For example, an updateTime of 500 gives two updates a
        // second.
        if (controller?.isPlaying() == true && controller?.mEnginePrepared == true) {
            view?.postDelayed(
                mUpdateRun,
                controller?.updateTime ?: 0
            )
        }
    }

    override fun createView(parent: ViewGroup): View? {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.vevod_progress_layer, parent, false
        )
        mSeekBar = view.findViewById(R.id.mediaSeekBar)
        mUpdateRun = Runnable { setProgress() }
        mSeekBar?.setOnSeekListener(object :
            MediaSeekBar.OnUserSeekListener {
            override fun onUserSeekStart(startPosition: Long) {
                Log.d("VideoProgressBarLayer", "onUserSeekStart")
            }

            override fun onUserSeekPeeking(position: Long) {
                Log.d("VideoProgressBarLayer", "onUserSeekPeeking")
            }

            // Only the final position of a drag seeks the controller; start and peeking only log.
            override fun onUserSeekStop(startPosition: Long, position: Long) {
                VideoLog.d("VideoProgressBarLayer onUserSeekStop $position")
                controller?.seek(position.toInt())
            }
        })
        return view
    }

    override fun onBindController(controller: IVideoPlayController) {
        controller.addPlaybackListener(eventListener)
    }

    override fun onUnbindController(controller: IVideoPlayController) {
        controller.removePlaybackListener(eventListener)
    }

    override fun tag(): String {
        return "VideoProgressBarLayer"
    }
}
