package com.hihonor.feed.image

import android.util.Log

import com.bumptech.glide.Glide
import com.hihonor.search.R
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import com.hihonor.uikit.hwimageview.widget.HwImageView

import com.bumptech.glide.request.target.DrawableImageViewTarget

private const val IMAGE_LOAD_TAG = "LoadImage"

/**
 * Failures are always logged with the model; block runs after the defaults, so a listener it sets
 * replaces this logging one.
 */
fun HwImageView.loadFeedImage(load: Any?, block: (FeedImageOptions.() -> Unit)? = null) {
    val options = FeedImageOptions().apply {
        res = load
        imageView = this@loadFeedImage
        requestListener {
            this.onFail {
                Log.e(IMAGE_LOAD_TAG, "res : $load,msg: $it")
            }
        }
    }
    block?.invoke(options)
    FeedGlideImageLoader.loadImage(options)
}

// The extension above has the same JVM signature, so this form gets its own JVM name.
@JvmName("loadFeedImageInto")
fun loadFeedImage(imageView: HwImageView, load: Any?, options: (FeedImageOptions.() -> Unit)? = null) {
    imageView.loadFeedImage(load, options)
}

fun HwImageView.releaseFeedDrawable() {
    // Clears the shown drawable first so no stale bitmap stays visible after the request is
    // released.
    setImageDrawable(null)
    // Uses the global context so the release still works when the view's Activity is gone. The
    // clear finds the view's request through the target tag and cancels it.
    val requestManager = Glide.with(serviceCoreGlobalContext)
    requestManager.clear(DrawableImageViewTarget(this))
    // Drops the stored target tag so the next load on this view does not reuse it.
    setTag(R.id.glide_custom_view_target_tag, null)
}
