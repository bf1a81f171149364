package unnamed

import android.content.res.Resources
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Zooms a loaded icon (up or down, keeping its aspect ratio) to fit a square of [sizeDp] dp
 * (SearchTagAdapter's tag icons pass 27).
 */
class ZoomTransform(val sizeDp: Int) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val size = (sizeDp * Resources.getSystem().displayMetrics.density).toInt().coerceAtLeast(1)
        return TransformationUtils.fitCenter(pool, toTransform, size, size)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("unnamed.ZoomTransform.$sizeDp".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is ZoomTransform && other.sizeDp == sizeDp

    override fun hashCode(): Int = "unnamed.ZoomTransform".hashCode() * 31 + sizeDp
}

/** Loads [url] (a url string or a resource id ...) into the view through Glide, zoomed by [zoom]. */
fun ImageView.loadImage(url: Any?, zoom: ZoomTransform) {
    loadImage(url, transformations = arrayOf(zoom))
}
