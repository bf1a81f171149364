/*
 * Keeps a seek bar in step with playback and hides the author, title, tag, like and share views
 * while the user drags it. Playback events from the bound controller call setProgress, which
 * copies the controller's position and duration into the bar. setProgress then reposts itself
 * through mUpdateRun, but only while the controller reports playing and engine prepared. Events
 * 1015 and 1008 toggle isSeeking, which pauses the copying without stopping the loop. Drag
 * callbacks set on the bar in createView hide the interact views, start the seek, then show the
 * views again, seek the controller and record the stop position.
 */
package com.hihonor.feed.videoplay.layer

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.hihonor.feed.R
import com.hihonor.feed.data.bean.LittleVideoData
import com.hihonor.feed.extension.hide
import com.hihonor.feed.extension.show
import com.hihonor.feed.utils.MainThreadUtils
import com.hihonor.feed.videoplay.playcontroller.IVideoPlayController
import com.hihonor.feed.videoplay.utils.event.Event
import com.hihonor.feed.videoplay.utils.event.EventListener
import com.hihonor.feed.videoplay.view.MixMediaSeekBar
import com.hihonor.feed.widget.HwExpandableTextView
import com.hihonor.servicecore.utils.Logger
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 * The type Progress bar layer.
 *
 */
class MixVideoProgressBarLayer(
    private val mSeekBar: MixMediaSeekBar,
    // used to show author and aiTag(if exists)
    private val interactLayout: ConstraintLayout
) : BaseVideoLayer() {

    /**
     * Created in createView; posted on the layer's view so setProgress runs again after
     * controller.updateTime milliseconds.
     */
    private var mUpdateRun: Runnable? = null
    /**
     * True from event 1015 until event 1008; while true, setProgress leaves the bar untouched but
     * still reschedules itself.
     */
    private var isSeeking = false
    var author: HwTextView? = null
    var title: HwExpandableTextView? = null
    var aiTag: HwTextView? = null
    var likeIcon: HwImageView? = null
    var shareIcon: HwImageView? = null
    var likeText: HwTextView? = null
    var sharText: HwTextView? = null

    /**
     * Last drag-stop position sent to controller.seek, truncated from Long to Int.
     */
    var seekPosition = 0

    /**
     * Appends every drag-stop position in order, duplicates included; nothing in this layer clears
     * it.
     */
    val seekList: MutableList<Int> = ArrayList()

    private fun setProgress() {
        Logger.d("VideoProgressBarLayer setProgress")
        if (!isSeeking) {
            // A missing controller or value falls back to -1, which the checks below treat as
            // "leave the bar as is".
            val pos = controller?.currentPlaybackTime?.toLong() ?: -1L
            val duration = controller?.duration?.toLong() ?: -1L
            // Pushes duration only when it differs: a controller duration of 60000 against a bar
            // holding 0 sets it once, and later ticks that still read 60000 skip the call.
            if (duration >= 0 && duration != mSeekBar.getDuration()) {
                mSeekBar.setDuration(duration)
            }

            if (pos >= 0) {
                mSeekBar.setCurrentPosition(pos)
            }
        }

        // Clearing before posting leaves at most one pending update, however many events arrive in
        // a row.
        view?.removeCallbacks(mUpdateRun)
        // The loop ends by itself once playback stops or the engine is not prepared; a later event
        // restarts it.
        if (controller?.isPlaying() == true
            && controller?.mEnginePrepared == true
        ) {
            view?.postDelayed(
                mUpdateRun,
                controller?.updateTime ?: 0L
            )
        }
    }

    /**
     * Interact views are looked up in interactLayout, not in parent; the returned View is a new
     * empty view built from parent's context.
     */
    override fun createView(parent: ViewGroup): View {
        author = interactLayout.findViewById(R.id.author)
        title = interactLayout.findViewById(R.id.title_view)
        aiTag = interactLayout.findViewById(R.id.ai_tag)

        likeIcon = interactLayout.findViewById(R.id.icon_like)
        shareIcon = interactLayout.findViewById(R.id.icon_share)
        likeText = interactLayout.findViewById(R.id.text_like)
        sharText = interactLayout.findViewById(R.id.text_share)

        mUpdateRun = Runnable { setProgress() }
        mSeekBar.setOnSeekListener(object : MixMediaSeekBar.OnUserSeekListener {
            override fun onUserSeekPeeking(seekPositionPeek: Long) {
                Log.d(TAG, "onUserSeekPeeking")
                hideInteractViews()
            }

            override fun onUserSeekStart(seekStartPosition: Long) {
                Log.d(TAG, "onUserSeekStart")
                controller?.startSeek()
            }

            override fun onUserSeekStop(seekStartPosition: Long, seekStopPosition: Long) {
                // Position is narrowed to Int before being stored, passed to seek and recorded.
                seekPosition = seekStopPosition.toInt()
                showInteractViews()
                controller?.seek(seekPosition)
                seekList.add(seekPosition)
            }
        })

        return View(parent.context)
    }

    private fun showInteractViews() {
        author?.let { it.show() }
        title?.let { it.show() }
        // aiTag is shown only when the current video data is LittleVideoData with a non-empty
        // aiTag; otherwise its visibility is left unchanged.
        val aiTagStr = (honorVideoView?.videoData as? LittleVideoData)?.aiTag
        if (!aiTagStr.isNullOrEmpty()) {
            aiTag?.let { it.show() }
        }
        likeIcon?.let { it.show() }
        shareIcon?.let { it.show() }
        likeText?.let { it.show() }
        sharText?.let { it.show() }
    }

    private fun hideInteractViews() {
        author?.let { it.hide(false) }
        title?.let { it.hide(false) }
        // Same aiTag check as in showInteractViews, so a tag that was never shown is not touched.
        val aiTagStr = (honorVideoView?.videoData as? LittleVideoData)?.aiTag
        if (!aiTagStr.isNullOrEmpty()) {
            aiTag?.let { it.hide(false) }
        }
        likeIcon?.let { it.hide(false) }
        shareIcon?.let { it.hide(false) }
        likeText?.let { it.hide(false) }
        sharText?.let { it.hide(false) }
    }

    override fun tag(): String {
        return TAG
    }

    override fun onBindController(controller: IVideoPlayController) {
        controller.addPlaybackListener(eventListener)
    }

    override fun onUnbindController(controller: IVideoPlayController) {
        controller.removePlaybackListener(eventListener)
    }

    private val eventListener: EventListener = object : EventListener {
        override fun onEvent(event: Event) {
            // Codes 1002 and 1003 show the layer and start the refresh loop; 1006 hides it and
            // cancels any pending refresh; 1010 refreshes once, rescheduling only if still
            // playing.
            if (event.code() == 1003 || event.code() == 1002) {
                show()
                setProgress()
            } else if (event.code() == 1006) {
                hide()
                view?.removeCallbacks(mUpdateRun)
            } else if (event.code() == 1010) {
                setProgress()
            } else if (event.code() == 1015) {
                isSeeking = true
            } else if (event.code() == 1008) {
                isSeeking = false
            }
        }
    }

    /**
     * Resets the seek bar to the start on the main thread.
     */
    fun reset() {
        // Posted to the main thread; any exception from the seek bar is logged and not rethrown.
        MainThreadUtils.launch {
            try {
                mSeekBar.setCurrentPosition(0L)
                mSeekBar.onManuallyPlay()
            } catch (e: Exception) {
                Logger.d("UiUtils", "mSeekBar reset %s", e)
            }
        }
    }

    companion object {
        private const val TAG = "VideoProgressBarLayer"
    }
}
