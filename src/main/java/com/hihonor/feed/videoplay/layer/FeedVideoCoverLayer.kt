/*
 * Provides a black, center-cropped cover view for a HonorVideoView that only loads a cover image
 * from a URL, with no frame decoding and no cache. show() reloads the cover from the bound video
 * data. videoUrlIsEmptyloadImage loads a URL given by the caller instead, and
 * setImageDrawableToNull releases the current drawable. Playback events from the bound controller
 * hide or show the layer with the same codes as CoverLayer.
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
import com.hihonor.feed.image.releaseFeedDrawable
import com.hihonor.feed.videoplay.playcontroller.IVideoPlayController
import com.hihonor.feed.videoplay.utils.event.Event
import com.hihonor.feed.videoplay.utils.event.EventListener
import com.hihonor.servicecore.utils.Logger
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

/**
 *HonorVideoView的视频封面层视图
 *
 */
class FeedVideoCoverLayer : BaseVideoLayer() {

    override fun createView(parent: ViewGroup): View {
        val imageView = HwImageView(parent.context)
        val lp = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        imageView.setBackgroundColor((parent.resources.getColor(android.R.color.black)))
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        lp.gravity = Gravity.CENTER
        imageView.layoutParams = lp
        return imageView
    }

    override fun onDataBind(isBound: Boolean) {
        // Shows the cover only when isBound is false; when it is true, the layer is left as it is.
        if (isBound)return
        show()
    }

    private fun loadImage() {
        // Returns when no view exists yet; a view of another type would make the cast throw.
        val coverIv = view as HwImageView? ?: return
        val context = context() ?: return
        if (context is Activity && context.isDestroyed) return

        val coverUrl = honorVideoView?.videoData?.coverUrl
        coverIv.loadFeedImage(coverUrl){
            placeHolderResId = R.drawable.shape_avatar_icon_bg_default
            errorResId = R.drawable.shape_avatar_icon_bg_default
        }
    }

    /**
     * Releases the drawable through releaseFeedDrawable without hiding the view; a later show() or
     * videoUrlIsEmptyloadImage call fills it again.
     */
    fun setImageDrawableToNull() {
        Logger.d("--setImageDrawableToNull--")
        val coverIv = view as HwImageView? ?: return
        coverIv.releaseFeedDrawable()
    }

    /**
     * Loads the given URL instead of videoData.coverUrl, with the same destroyed-Activity check
     * and placeholders as loadImage. It never calls show(), so a hidden layer stays hidden.
     */
    fun videoUrlIsEmptyloadImage(coverurl: String){
        val coverIv = view as HwImageView? ?: return
        val context = context() ?: return
        if (context is Activity && context.isDestroyed) return
        val coverUrl = coverurl
        coverIv.loadFeedImage(coverUrl){
            placeHolderResId = R.drawable.shape_avatar_icon_bg_default
            errorResId = R.drawable.shape_avatar_icon_bg_default
        }
    }

    override fun show() {
        // Each show reloads the cover from the current coverUrl after super.show().
        super.show()
        loadImage()
    }

    /**
     * Held in a field so removePlaybackListener receives the same instance that was added.
     */
    private val eventListener = object : EventListener {
        override fun onEvent(event: Event) {
            // Codes 1002, 1003 and 1013 hide the layer, 1005 and 1006 show it and reload the
            // cover, and any other code is ignored.
            when (event.code()) {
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
        return "FeedVideoCoverLayer"
    }
}
