/*
 * Displays an error overlay over short-video playback; the icon and message are chosen once, in
 * createView, from errorType. Code 1007 from the bound controller shows the overlay, and codes
 * 1001, 1002, 1006 and 1011 hide it. Only the PLAY_ERROR layout gets click listeners.
 * onRetryIconClick and onRetryLabelClick spin the icon with a rotate animation, and
 * retryListener.retry() runs only when that animation ends.
 */
package com.hihonor.feed.videoplay.layer

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.hihonor.feed.R
import com.hihonor.feed.videoplay.listener.RetryListener
import com.hihonor.feed.videoplay.playcontroller.IVideoPlayController
import com.hihonor.feed.videoplay.utils.event.Event
import com.hihonor.feed.videoplay.utils.event.EventListener
import com.hihonor.servicecore.utils.LogUtils
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import unnamed.PlayErrorClickListener

/**
 * errorType is read only in createView, so changing it later does not alter a view that already
 * exists.
 */
class LittleVideoPlayErrorLayer(var errorType: String) : BaseVideoLayer() {

    companion object {
        const val PLAY_ERROR = "play_error"

        const val VIDEO_INVALIDATE = "video_invalidate"

        @JvmStatic
        fun onRetryIconClick(layer: LittleVideoPlayErrorLayer, errorIcon: HwImageView, view: View) {
            layer.startAnimation(errorIcon)
        }

        @JvmStatic
        fun onRetryLabelClick(layer: LittleVideoPlayErrorLayer, errorIcon: HwImageView, view: View) {
            layer.startAnimation(errorIcon)
        }
    }

    private var retryListener: RetryListener? = null

    override fun createView(parent: ViewGroup): View {
        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.layer_little_video_play_error, parent, false)
        val errorIcon = root.findViewById<HwImageView>(R.id.error_icon)
        val errorReason = root.findViewById<HwTextView>(R.id.error_reason)

        // VIDEO_INVALIDATE and any other errorType attach no click listeners here; an unknown type
        // also keeps the inflated icon and text unchanged.
        when (errorType) {
            PLAY_ERROR -> {
                errorIcon.setImageResource(R.drawable.feed_icsvg_public_refresh)
                errorReason.findViewById<HwTextView>(R.id.error_reason)
                    .setText(R.string.little_video_play_error)
                // Icon and message both pass errorIcon, so either click animates the same image;
                // the last argument, 0 or 1, is the only difference between the two listeners.
                errorIcon.setOnClickListener(PlayErrorClickListener(this, errorIcon, 0))
                errorReason.setOnClickListener(PlayErrorClickListener(this, errorIcon, 1))
            }
            VIDEO_INVALIDATE -> {
                errorIcon.setImageResource(R.drawable.feed_icsvg_public_forbid)
                errorReason.findViewById<HwTextView>(R.id.error_reason)
                    .setText(R.string.little_video_invalidate)
            }
            else -> {
                // do nothing
            }
        }
        return root
    }

    private fun startAnimation(rightIcon: HwImageView) {
        // A new animation instance is loaded on every call.
        val rotateAnim = AnimationUtils
            .loadAnimation(context(), R.anim.feed_animation_rotate)
        rotateAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                LogUtils.d("animation:%s", "onAnimationStart")
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Retry runs only after the spin finishes; with no listener set, or after
                // removeRetryListener, the animation plays and nothing else happens.
                retryListener?.retry()
            }

            override fun onAnimationRepeat(animation: Animation?) {
                LogUtils.d("animation:%s", "onAnimationRepeat")
            }
        })
        rightIcon.startAnimation(rotateAnim)
    }

    private val eventListener: EventListener = object : EventListener {
        override fun onEvent(event: Event) {
            val type = event.code()
            Log.d("PlayErrorLayer", "eventListener onEvent $type")
            when (type) {
                1001,
                1002,
                1006,
                1011 -> {
                    Log.d("PlayErrorLayer", "播放器释放")
                    hide()
                }
                1007 -> {
                    Log.d("PlayErrorLayer", "播放错误")
                    show()
                }
                else -> {
                }
            }
        }
    }

    override fun onBindController(controller: IVideoPlayController) {
        controller.addPlaybackListener(eventListener)
    }

    override fun onUnbindController(controller: IVideoPlayController) {
        // After removal this controller's events no longer show or hide the overlay; retryListener
        // stays set until removeRetryListener.
        controller.removePlaybackListener(eventListener)
    }

    fun setRetryListener(retryListener: RetryListener) {
        this.retryListener = retryListener
    }

    fun removeRetryListener() {
        this.retryListener = null
    }

    override fun tag(): String {
        return "littleVideoPlayError"
    }

}
