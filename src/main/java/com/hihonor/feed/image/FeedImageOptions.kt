package com.hihonor.feed.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.Transformation
import com.hihonor.feed.image.transformation.FeedRoundedCornersTransformation

/**
 * One image request of the feed, filled by the loadFeedImage blocks and carried out by
 * [FeedGlideImageLoader.loadImage].
 */
class FeedImageOptions {

    /** What to load: a URL, Uri, File, resource id, Bitmap, Drawable or bytes. */
    var res: Any? = null

    /** What the request lives with: a Context, Activity, Fragment or View; unset, the image view it loads into. */
    var context: Any? = null
        get() = field ?: imageView

    var imageView: ImageView? = null

    var thumbnail: Float = 0f

    var thumbnailUrl: String? = null

    var diskCacheStrategy: DiskCache = DiskCache.AUTOMATIC

    var priority: LoadPriority = LoadPriority.NORMAL

    var skipMemoryCache: Boolean = false

    val drawableOptions = DrawableOptions()

    var placeHolderResId: Int
        get() = drawableOptions.placeHolderResId
        set(value) {
            drawableOptions.placeHolderResId = value
        }

    var errorResId: Int
        get() = drawableOptions.errorResId
        set(value) {
            drawableOptions.errorResId = value
        }

    var size: OverrideSize? = null

    var format: Bitmap.Config? = null

    var isAnim: Boolean = true

    var crossFade: Boolean = false

    val isCrossFade: Boolean
        get() = crossFade

    var centerCrop: Boolean = false

    var isFitCenter: Boolean = false

    var isRoundedCorners: Boolean = false

    var roundRadius: Int = 0

    var cornerType: FeedRoundedCornersTransformation.CornerType = FeedRoundedCornersTransformation.CornerType.ALL

    var transformation: Array<Transformation<Bitmap>>? = null

    var requestListener: OnFeedImageListener? = null

    fun requestListener(block: OnFeedImageListener.() -> Unit) {
        requestListener = OnFeedImageListener().apply(block)
    }

    class DrawableOptions {
        var placeHolderDrawable: Drawable? = null
        var placeHolderResId: Int = 0
        var errorDrawable: Drawable? = null
        var errorResId: Int = 0
        var fallbackDrawable: Drawable? = null
        var fallbackResId: Int = 0
    }

    data class OverrideSize(val width: Int, val height: Int)

    enum class DiskCache { ALL, NONE, RESOURCE, DATA, AUTOMATIC }

    enum class LoadPriority { LOW, NORMAL, HIGH, IMMEDIATE }
}
