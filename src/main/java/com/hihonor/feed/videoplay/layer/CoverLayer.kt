/*
 * Provides the black, center-cropped cover view drawn over a HonorVideoView and fills it from the
 * bound video data. It first requests the cover image by URL, then sets a video frame on the same
 * view, taken from BitmapCache or decoded off the main thread and then cached. Each show() call
 * reruns this loading, whether it comes from data binding or from playback events. Between
 * onBindController and onUnbindController the layer listens to the controller's playback events,
 * hiding on codes 1002, 1003 and 1013 and showing on 1005 and 1006.
 */
package com.hihonor.feed.videoplay.layer

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import com.hihonor.feed.R
import com.hihonor.feed.image.loadFeedImage
import com.hihonor.feed.ui.littlevideo.cache.BitmapCache
import com.hihonor.feed.videoplay.playcontroller.IVideoPlayController
import com.hihonor.feed.videoplay.utils.MediaDecoderHelper
import com.hihonor.feed.videoplay.utils.event.Event
import com.hihonor.feed.videoplay.utils.event.EventListener
import com.hihonor.servicecore.utils.LogUtils
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *HonorVideoView的视频封面层视图
 *
 */
class CoverLayer : BaseVideoLayer() {
    /**
     * Assigned only in createView, so calling setCoverScaleType before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageView: HwImageView

    override fun createView(parent: ViewGroup): View {
        imageView = HwImageView(parent.context)
        val lp = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        imageView.setBackgroundColor((parent.resources.getColor(android.R.color.black)))
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        lp.gravity = Gravity.CENTER
        imageView.layoutParams = lp
        return imageView
    }

    /**
     * Shows the cover and reloads it on every data bind, whatever the value of isBound.
     */
    override fun onDataBind(isBound: Boolean) {
        show()
    }

    fun setCoverScaleType(scaleType: ImageView.ScaleType) {
        imageView.scaleType = scaleType
    }

    fun loadImage() {
        // Returns when no view exists yet; a view of another type would make this cast throw
        // rather than return.
        val coverIv = view as HwImageView? ?: return
        val context = context() ?: return

        // Skips loading into an Activity that is already destroyed.
        if (context is Activity && context.isDestroyed) {
            return
        }

        val coverUrl = honorVideoView?.videoData?.coverUrl
        coverIv.loadFeedImage(coverUrl) {
            placeHolderResId = R.drawable.shape_avatar_icon_bg_default
            errorResId = R.drawable.shape_avatar_icon_bg_default
        }
        // A frame already decoded for this video URL is reused from BitmapCache, so the decode is
        // skipped.
        val result = BitmapCache.get(honorVideoView?.videoData?.videoUrl.orEmpty())
        if (result == null) {
            val videoUrl = honorVideoView?.videoData?.videoUrl
            // 首帧在IO线程解码，完成后回到主线程缓存并显示
            CoroutineScope(Dispatchers.Main).launch {
                val bitmap = withContext(Dispatchers.IO) {
                    val startTime = System.currentTimeMillis()
                    val videoHelper =
                        MediaDecoderHelper();
                    // Receives the URL and 10 * 1000L, that is 10000; a null result leaves the
                    // image from coverUrl in place.
                    val bitmap = videoHelper.getVideoFrame(
                        videoUrl,
                        10 * 1000L
                    )
                    LogUtils.d("load first frame:%s", System.currentTimeMillis() - startTime)
                    LogUtils.d("load first frame size:%s", bitmap?.byteCount ?: 0)
                    return@withContext bitmap
                }
                // Only non-null frames are cached, so a failed decode is tried again on the next
                // show.
                if (bitmap != null) {
                    BitmapCache.put(videoUrl.orEmpty(), bitmap)
                    // The layer may be bound to other data while the decode runs, so the frame is
                    // cached but shown only if the current video URL still equals the decoded one.
                    // For example, after a move from video A to video B, A's frame does not cover
                    // B.
                    if (honorVideoView?.videoData?.videoUrl == videoUrl) {
                        coverIv.setImageBitmap(bitmap)
                    }
                }
            }
        } else {
            coverIv.setImageBitmap(result)
        }

    }

    /**
     * super.show() runs before the load, so the view is shown first and then filled.
     */
    override fun show() {
        super.show()
        loadImage()
    }

    /**
     * Held in a field so the same instance is passed to addPlaybackListener and to
     * removePlaybackListener.
     */
    private val eventListener = object : EventListener {
        override fun onEvent(event: Event) {
            val code = event.code()
            LogUtils.d("CoverLayer:%s", "eventListener onEvent $code")
            // Any code not listed leaves the layer unchanged.
            when (code) {
                1002, 1003 -> {
                    hide()
                }
                1005 -> {
                    show()
                }
                1006 -> {
                    show()
                }
                1013 -> {
                    hide()
                }
            }

        }
    }

    override fun onBindController(controller: IVideoPlayController) {
        controller.addPlaybackListener(eventListener)
    }

    override fun onUnbindController(controller: IVideoPlayController) {
        controller.removePlaybackListener(eventListener)
    }

    override fun tag(): String {
        return "CoverLayer"
    }
}
