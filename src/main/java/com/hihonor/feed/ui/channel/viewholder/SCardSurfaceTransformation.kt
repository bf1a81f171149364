/*
 * A Glide transformation that turns a source image into a card surface: a sharp, rounded copy sits
 * centered over a larger, blurred and translucent copy of itself. transform copies the source into
 * ARGB_8888, and dealBitmapAction scales it to the show height and then widens it into a backdrop.
 * blurCropCombineBitmap blurs that backdrop with RenderScript, crops it to the show size, rounds
 * both layers with roundRadiusCrop and stacks them in combineBitmap. equals, hashCode and
 * updateDiskCacheKey all use the construction settings, so Glide caches a separate result for each
 * distinct configuration.
 */
package com.hihonor.feed.ui.channel.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.hihonor.feed.R
import com.hihonor.servicecore.utils.Logger
import java.security.MessageDigest
import kotlin.math.abs

@SuppressLint("PHBitmapCreate")
class SCardSurfaceTransformation @JvmOverloads constructor(
    private val mContext: Context,
    private val mShowWidth: Int,
    private val mShowHeight: Int,

    private val previewRadius: Int,
    val radius: Int = MAX_RADIUS,
    alphaPercent: Float = 0.6f
) : BitmapTransformation() {

    /**
     * The class name, used in equality, the hash and the cache key.
     */
    private val blurId = SCardSurfaceTransformation::class.java.name
    /**
     * Fixed at 1 and used only in equality, the hash and the cache key.
     */
    private val sampling: Int = DEFAULT_SAMPLING

    /**
     * 模糊半径。范围0-25
     */
    private val mRadius = radius

    /**
     * alpha值，范围0-255
     */
    private val mAlpha = (MAX_ALPHA * alphaPercent).toInt()

    private fun blurCropCombineBitmap(
        bigBitmap: Bitmap,
        distWidth: Int,
        distHeight: Int,
        scaledOriBitmap: Bitmap
    ): Bitmap? {
        // rsBlur writes into bigBitmap in place, so on success blurBitmap is the same bitmap
        // object.
        val blurBitmap = getBlurBitmap(bigBitmap)
        // The blurred bitmap is cut to distWidth x distHeight, starting at the vertical offset
        // abs(bigBitmap.height - distHeight) / 2, and falls back to the unblurred bitmap when
        // the blur gives null.
        val cropBitmap = Bitmap.createBitmap(
            blurBitmap ?: bigBitmap,
            0, abs(bigBitmap.height - distHeight) / 2, distWidth, distHeight
        ).let { roundRadiusCrop(it) ?: it }
        // A null here makes dealBitmapAction return the uncropped backdrop instead.
        val circleRadiusBitmap = roundRadiusCrop(scaledOriBitmap) ?: return null
        // The canvas has the crop's size (distWidth x distHeight) and carries the display density.
        val newBitmap = Bitmap.createBitmap(
            mContext.resources.displayMetrics,
            cropBitmap.width, cropBitmap.height, Bitmap.Config.ARGB_8888
        )
        combineBitmap(newBitmap, cropBitmap, circleRadiusBitmap)
        return newBitmap
    }

    /**
     * 合并bitmap
     */
    private fun combineBitmap(
        newBitmap: Bitmap,
        cropBitmap: Bitmap,
        circleRadiusBitmap: Bitmap
    ): Bitmap {
        val canvas = Canvas(newBitmap)
        val p = Paint()
        p.style = Paint.Style.STROKE
        p.color = ContextCompat.getColor(mContext, R.color.color_dialog_background)
        // When a bitmap is drawn, only the paint's alpha takes effect, so the backdrop is drawn at
        // mAlpha opacity.
        p.alpha = mAlpha
        // drawBitmap时只需要对背景进行绘制
        canvas.drawBitmap(cropBitmap, 0f, 0f, p)
        // The sharp layer is drawn fully opaque and centered horizontally. For example, with a
        // 600-wide crop and a 200-wide layer it is drawn at x = 200.
        canvas.drawBitmap(
            circleRadiusBitmap,
            (abs(cropBitmap.width - circleRadiusBitmap.width).toFloat() / 2),
            0f,
            null
        )
        canvas?.save()
        canvas?.restore()
        return newBitmap
    }

    /**
     * 切割
     *
     * @param original       需要切割的图片
     * @param distWidth 目标宽
     * @param distHeight    目标高
     */
    private fun dealBitmapAction(
        original: Bitmap,
        distWidth: Int,
        distHeight: Int
    ): Bitmap {
        Logger.d("dealBitmapAction distWidth=$distWidth, distHeight=$distHeight")
        // Scales uniformly so the height becomes distHeight. For example, 400x600 with distHeight
        // 300 gives a factor of 0.5 and a 200x300 image.
        val factor_h = distHeight.toFloat() / original.height
        val matrix = Matrix()
        matrix.setScale(factor_h, factor_h)
        val transformedBitmap = Bitmap.createBitmap(
            original, 0, 0, original.width,
            original.height, matrix, true
        )
        val width: Int = transformedBitmap.width
        val height: Int = transformedBitmap.height
        // The second scale widens the already scaled image to at least distWidth, giving the larger
        // backdrop that is blurred and cropped.
        val factor_w = (distWidth.toFloat() / width).coerceAtLeast(1f)

        // setScale replaces the earlier scale instead of adding to it. Continuing the example with
        // distWidth 600: 600 / 200 = 3, so the backdrop is 600x900, the crop starts at y = (900 -
        // 300) / 2 = 300, and the output is 600x300.
        matrix.setScale(factor_w, factor_w)

        val b2 = Bitmap.createBitmap(transformedBitmap, 0, 0, width, height, matrix, true)
        // Falls back to the plain widened backdrop when combining returns null.
        return blurCropCombineBitmap(b2, distWidth, distHeight, transformedBitmap) ?: b2
    }

    private fun getBlurBitmap(bitmap: Bitmap): Bitmap? {
        // Any exception during the blur is logged and the input is returned unblurred.
        val blurBitmap: Bitmap? = try {
            rsBlur(mContext, bitmap, mRadius)
        } catch (e: Exception) {
            Logger.d("rsBlur/blur exception: " + e.message)
            bitmap
        }
        return blurBitmap
    }

    private fun roundRadiusCrop(scaledOriBitmap: Bitmap?): Bitmap? {
        if (scaledOriBitmap == null) {
            return null
        }
        val bitmap: Bitmap = Bitmap.createBitmap(
            mContext.resources.displayMetrics,
            scaledOriBitmap.width,
            scaledOriBitmap.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        val paint = Paint().apply {
            // The CLAMP shader paints the source through a rounded rectangle with previewRadius
            // corners; pixels outside the corners stay transparent in the new ARGB_8888 bitmap.
            shader = BitmapShader(scaledOriBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            isAntiAlias = true
        }
        canvas.drawRoundRect(
            RectF(0F, 0F, scaledOriBitmap.width.toFloat(), scaledOriBitmap.height.toFloat()),
            previewRadius.toFloat(), previewRadius.toFloat(), paint
        )
        canvas?.save()
        canvas?.restore()
        return bitmap
    }

    private fun rsBlur(context: Context?, toTransform: Bitmap, radius: Int): Bitmap? {
        // The blur reads the input allocation and writes to a second one of the same type, then
        // copies the result back over toTransform. It returns the same object and destroys the
        // RenderScript context on every call. U8_4 matches the ARGB_8888 bitmaps built in this
        // class.
        val rs: RenderScript = RenderScript.create(context)
        val input = Allocation.createFromBitmap(rs, toTransform)
        val output = Allocation.createTyped(rs, input.type)
        val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        script.setInput(input)
        script.setRadius(radius.toFloat())
        script.forEach(output)
        output.copyTo(toTransform)
        rs.destroy()
        return toTransform
    }

    /**
     * Glide compares transformations in its memory cache keys, so every setting that changes the
     * output must be compared here.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is SCardSurfaceTransformation -> false
            previewRadius != other.previewRadius -> false
            mShowWidth != other.mShowWidth -> false
            mShowHeight != other.mShowHeight -> false
            radius != other.radius -> false
            blurId != other.blurId -> false
            sampling != other.sampling -> false
            mRadius != other.mRadius -> false
            mAlpha != other.mAlpha -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // Mixes the same fields as equals, so equal instances get equal hashes.
        var result = previewRadius.hashCode()
        result = 31 * result + mShowWidth
        result = 31 * result + mShowHeight
        result = 31 * result + radius
        result = 31 * result + blurId.hashCode()
        result = 31 * result + sampling
        result = 31 * result + mRadius
        result = 31 * result + mAlpha
        return result
    }

    /**
     * 图片模糊+裁剪
     */
    public override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The output size comes from mShowWidth and mShowHeight, not from outWidth and outHeight.
        Logger.d(
            "toTransform config = %s densityDpi = %s",
            toTransform.config.toString(),
            mContext.resources.displayMetrics.densityDpi
        )
        // Copying into a new ARGB_8888 bitmap gives a mutable bitmap with a fixed config, whatever
        // config the source has (logged above).
        val finalBitmap = Bitmap.createBitmap(
            mContext.resources.displayMetrics,
            toTransform.width,
            toTransform.height,
            Bitmap.Config.ARGB_8888
        ).apply {
            Canvas(this).drawBitmap(toTransform, 0f, 0f, Paint().apply { flags = Paint.FILTER_BITMAP_FLAG })
        }
        return dealBitmapAction(finalBitmap, mShowWidth, mShowHeight)
    }

    /**
     * For example, radius 25, show size 600x300, alpha 153 and corner radius 16 give the class
     * name followed by "2501-600-300-153-16".
     */
    @Suppress("RecursivePropertyAccessor")
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key contains the class name, the radius, the sampling, the display size, the alpha
        // and the corner radius, so instances that differ in any of them get distinct keys.
        messageDigest.update(
            "$blurId${mRadius * RANDOM}$sampling-$mShowWidth-$mShowHeight-$mAlpha-$previewRadius"
                .toByteArray(Key.CHARSET)
        )
    }

    companion object {
        /**
         * MAX_RADIUS is the default blur radius, and MAX_ALPHA is the 255 that alphaPercent
         * scales.
         */
        private const val MAX_RADIUS = 25
        private const val DEFAULT_SAMPLING = 1
        private const val BLUR_COUNT = 1
        private const val MAX_ALPHA = 255
        private const val RANDOM = 10
    }
}
