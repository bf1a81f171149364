package unnamed

import android.content.res.Resources
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Rounds a loaded image (ContactItemView's contact head, used by its caller): [shape] 2 keeps
 * the rectangle and rounds its corners by [radiusDp] dp; any other shape crops a circle.
 */
class RoundTransformation(private val shape: Int, private val radiusDp: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        if (shape == 2) {
            val radiusPx = (radiusDp * Resources.getSystem().displayMetrics.density).toInt()
            TransformationUtils.roundedCorners(pool, toTransform, radiusPx)
        } else {
            TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
        }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("unnamed.RoundTransformation:$shape:$radiusDp".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is RoundTransformation && other.shape == shape && other.radiusDp == radiusDp

    override fun hashCode(): Int = "unnamed.RoundTransformation".hashCode() * 31 + shape * 17 + radiusDp
}
