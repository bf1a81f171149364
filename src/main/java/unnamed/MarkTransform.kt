package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Draws a thin grey border round an icon so a light icon stands apart from the row's background
 * (used by its callers in the above-keyboard recommendation row: kind 0 for the corner mark,
 * kind 1 for a service's app icon, whose border is twice as wide).
 */
class MarkTransform(private val kind: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(toTransform, 0f, 0f, null)
        val stroke = if (kind == 1) 2f else 1f
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = stroke
            color = Color.argb(0x1A, 0, 0, 0)
        }
        canvas.drawRect(stroke / 2, stroke / 2, result.width - stroke / 2, result.height - stroke / 2, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("unnamed.MarkTransform.$kind".toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is MarkTransform && other.kind == kind

    override fun hashCode(): Int = 31 * kind + MarkTransform::class.java.name.hashCode()
}
