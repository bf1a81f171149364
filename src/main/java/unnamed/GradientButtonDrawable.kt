package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * The search button's background (GradientButtonView): a rounded bar filled with a left-to-right
 * gradient, drawn darker while pressed. The colours are
 * plain placeholders.
 */
class GradientButtonDrawable : Drawable() {
    var isPressed = false
    var btnStyle = 0
    var pressedColorMode = 0

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val pressedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(0x33, 0, 0, 0) }
    private val rect = RectF()

    /** Lays the gradient over [bounds]; the bar's corners are half its height. */
    fun applyBounds(bounds: Rect) {
        rect.set(bounds)
        paint.shader = LinearGradient(
            rect.left, 0f, rect.right, 0f,
            Color.rgb(0x25, 0x6F, 0xFF), Color.rgb(0x7B, 0x4D, 0xFF), Shader.TileMode.CLAMP
        )
    }

    override fun onBoundsChange(bounds: Rect) {
        applyBounds(bounds)
    }

    override fun draw(canvas: Canvas) {
        val radius = rect.height() / 2
        canvas.drawRoundRect(rect, radius, radius, paint)
        if (isPressed) {
            canvas.drawRoundRect(rect, radius, radius, pressedPaint)
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
