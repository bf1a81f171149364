package unnamed

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.SweepGradient
import android.graphics.drawable.Drawable

/**
 * ShimmerFrameLayout's decoration: a rounded frame, [padding] inside the view's bounds, filled with
 * [backgroundColor] and outlined by a [strokeWidth]-wide sweep gradient of [colors] / [positions] that
 * turns with [fraction] (degrees, 0..360, or 360..0 under RTL: the layout's animator sets it through
 * ViewHeightUpdateListener kind 9 and invalidates). ShimmerFrameLayout calls it
 * (injectParameter, animator, isRtl, draw, setBounds, callback). The corner radius is half of
 * [cornerHeight] (the layout's "height" attribute, 48 px by default).
 */
class ShimmerDrawable : Drawable() {

    @JvmField var colors: IntArray = intArrayOf()
    @JvmField var positions: FloatArray? = null
    @JvmField var strokeWidth: Float = 8f
    @JvmField var cornerHeight: Float = 48f
    @JvmField var padding: Float = 32f
    @JvmField var backgroundColor: Int = 0
    @JvmField var duration: Int = 2000
    @JvmField var isRtl: Boolean = false

    /** The gradient's rotation in degrees. */
    @JvmField var fraction: Float = 0f

    /** The layout's endless rotation animator, made once by ShimmerFrameLayout.startShimmer. */
    @JvmField var animator: ValueAnimator? = null

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val rect = RectF()
    private val matrix = Matrix()
    private var gradient: SweepGradient? = null

    fun injectParameter(
        colors: IntArray,
        positions: FloatArray,
        width: Float,
        height: Float,
        padding: Float,
        backgroundColor: Int,
        duration: Int,
        isRtl: Boolean
    ) {
        this.colors = colors
        // SweepGradient needs as many positions as colours; otherwise the colours are spread evenly.
        this.positions = if (positions.size == colors.size) positions else null
        this.strokeWidth = width
        this.cornerHeight = height
        this.padding = padding
        this.backgroundColor = backgroundColor
        this.duration = duration
        this.isRtl = isRtl
        gradient = null
        invalidateSelf()
    }

    override fun onBoundsChange(bounds: android.graphics.Rect) {
        super.onBoundsChange(bounds)
        gradient = null
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        if (b.isEmpty) return
        val half = strokeWidth / 2f
        rect.set(b.left + padding - half, b.top + padding - half, b.right - padding + half, b.bottom - padding + half)
        if (rect.width() <= 0f || rect.height() <= 0f) return
        val radius = cornerHeight / 2f
        if (backgroundColor != 0) {
            fillPaint.color = backgroundColor
            canvas.drawRoundRect(rect, radius, radius, fillPaint)
        }
        if (colors.size < 2 || strokeWidth <= 0f) return
        val cx = rect.centerX()
        val cy = rect.centerY()
        val shader = gradient ?: SweepGradient(cx, cy, colors, positions).also { gradient = it }
        matrix.setRotate(fraction, cx, cy)
        shader.setLocalMatrix(matrix)
        strokePaint.shader = shader
        strokePaint.strokeWidth = strokeWidth
        canvas.drawRoundRect(rect, radius, radius, strokePaint)
    }

    override fun setAlpha(alpha: Int) {
        strokePaint.alpha = alpha
        fillPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        strokePaint.colorFilter = colorFilter
        fillPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    companion object {
        /**
         * One frame of the layout's rotation animator (ViewHeightUpdateListener's kind 9, here so
         * that ShimmerFrameLayout does not need the many-kind listener).
         */
        @JvmStatic
        fun onShimmerUpdate(drawable: ShimmerDrawable, valueAnimator: ValueAnimator) {
            drawable.fraction = valueAnimator.animatedValue as Float
            drawable.invalidateSelf()
        }
    }
}
