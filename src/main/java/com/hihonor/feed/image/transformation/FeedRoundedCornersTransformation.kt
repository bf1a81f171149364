/*
 * Rounds a feed image by drawing the source bitmap through a clamped shader as one rounded
 * rectangle onto a bitmap of the same size taken from Glide's pool, so nothing is painted outside
 * that rectangle. equals, hashCode and updateDiskCacheKey are all built from the class id plus
 * radius, margin and corner type, so Glide treats two instances with equal values as the same
 * transformation when it caches.
 */
package com.hihonor.feed.image.transformation

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Rounds the corners of a feed image: [radius] pixels, inset by [margin] pixels on every side.
 */
class FeedRoundedCornersTransformation(
    private val radius: Int,
    private val margin: Int,
    private val cornerType: CornerType
) : BitmapTransformation() {

    enum class CornerType { ALL }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        // With alpha on, the corners that drawRoundRect leaves unpainted can show through.
        bitmap.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // Example: a 200x100 source with margin 4 gives the rectangle (4,4)-(196,96); with margin
        // 0 the rounded shape fills the whole bitmap.
        val rect = RectF(margin.toFloat(), margin.toFloat(), (width - margin).toFloat(), (height - margin).toFloat())
        Canvas(bitmap).drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The disk cache key is the id followed by radius, margin and the corner type's name.
        messageDigest.update("$ID$radius$margin$cornerType".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is FeedRoundedCornersTransformation && other.radius == radius && other.margin == margin &&
            other.cornerType == cornerType

    /**
     * Example: radius 12, margin 4 and ALL (ordinal 0) add 120000 + 400 + 0 to the id's hash.
     */
    override fun hashCode(): Int = ID.hashCode() + radius * 10000 + margin * 100 + cornerType.ordinal

    private companion object {
        const val ID = "com.hihonor.feed.image.transformation.FeedRoundedCornersTransformation"
    }
}
