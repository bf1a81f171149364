/*
 * Image view that clips its drawing to a rectangle with a separate radius per corner. Each setter
 * stores the radii and calls invalidate, so onDraw rebuilds the clip path at the current size.
 * When every radius is zero or below, drawing is left unclipped.
 */
package com.hihonor.feed.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class RoundCornerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Reused across draws and reset each time, so shapes from an earlier size are not kept.
     */
    private val clipPath = Path()

    private var topLeftRadius: Float = 0f
    private var topRightRadius: Float = 0f
    private var bottomLeftRadius: Float = 0f
    private var bottomRightRadius: Float = 0f

    /**
     * Path.addRoundRect takes x/y radius pairs in the order top-left, top-right, bottom-right,
     * bottom-left. Repeating each radius makes circular corners. save and restore keep the clip
     * from applying to drawing after super.onDraw.
     */
    override fun onDraw(canvas: Canvas) {
        if (topLeftRadius > 0 || topRightRadius > 0
            || bottomRightRadius > 0 || bottomLeftRadius > 0
        ) {

            val width = width
            val height = height

            // 重置剪切路径
            clipPath.reset()

            // 创建四个角的剪切路径
            val cornerRadii = floatArrayOf(
                topLeftRadius, topLeftRadius,     // 左上角
                topRightRadius, topRightRadius,   // 右上角
                bottomRightRadius, bottomRightRadius, // 右下角
                bottomLeftRadius, bottomLeftRadius  // 左下角
            )

            clipPath.addRoundRect(
                0f, 0f, width.toFloat(), height.toFloat(),
                cornerRadii, Path.Direction.CW
            )

            // 应用剪切
            canvas.save()
            canvas.clipPath(clipPath)
            super.onDraw(canvas)
            canvas.restore()
        } else {
            super.onDraw(canvas)
        }
    }

    /**
     * 左上角设置圆角半径
     */
    fun setTopLeftRadius(radius: Float) {
        topLeftRadius = radius
        // invalidate schedules a redraw so onDraw picks up the new radius.
        invalidate()
    }

    fun setTopRightRadius(radius: Float) {
        topRightRadius = radius
        invalidate()
    }

    fun setBottomLeftRadius(radius: Float) {
        bottomLeftRadius = radius
        invalidate()
    }

    fun setBottomRightRadius(radius: Float) {
        bottomRightRadius = radius
        invalidate()
    }

    /**
     * 设置四个角的圆角半径
     */
    fun setcornerRadius(
        topLeftRadius: Float,
        topRightRadius: Float,
        bottomLeftRadius: Float,
        bottomRightRadius: Float,
    ) {
        // Parameters arrive in the order TL, TR, BL, BR, unlike the clip array's TL, TR, BR, BL
        // order. A single invalidate covers all four.
        this.topLeftRadius = topLeftRadius
        this.topRightRadius = topRightRadius
        this.bottomLeftRadius = bottomLeftRadius
        this.bottomRightRadius = bottomRightRadius
        invalidate()
    }
}
