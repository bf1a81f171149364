package com.hihonor.search.widget.gradient

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.hihonor.search.R
import unnamed.AttrIds2

/**
 * Passes 0 as defStyleAttr, so no theme default style applies.
 */
class GradientBorderRelativeLayout(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs, DEFAULT_VALUE) {
    /**
     * The _Id constants are indexes into AttrIds2.roundedAttrIds and must match that array's
     * order.
     */
    companion object {
        private const val DEFAULT_VALUE = 0
        private const val gradientColors_Id = 4
        private const val cornersRadius_Id = 5
        private const val gradientPositions_Id = 7
        private const val strokeAlpha_Id = 10
        private const val strokeWidth_id = 12
    }

    /**
     * The view redraws only when the value actually changes.
     */
    var showGradientBorder = false
        set(visible) {
            if (field != visible) {
                field = visible
                invalidate()
            }
        }

    /**
     * Has no setter, so a new radius is used only at the next draw that something else triggers.
     */
    var cornersRadius = 0F

    /**
     * Negative widths are ignored. A change updates the paint but does not redraw.
     */
    var strokeWidth = 0F
        set(width) {
            if (width < 0) return

            if (field != width) {
                field = width
                strokePaint.strokeWidth = width
            }
        }

    /**
     * Values outside 0..1 are ignored. For example, 0.5 gives paint alpha 127.
     */
    var strokeAlpha = 0F
        set(alpha) {
            if (alpha < 0 || alpha > 1) return

            if (field != alpha) {
                field = alpha
                strokePaint.alpha = (alpha * 255).toInt()
            }
        }

    private var gradientColors: IntArray? = null

    private var gradientPositions: FloatArray? = null
    private val strokePaint = Paint()
    private val borderRect = RectF()
    private val gradientMatrix = Matrix()
    /**
     * The lookup happens once, on first use during measure. A null result, such as when the parent
     * is not a View yet, stays cached.
     */
    private val searchRight by lazy {
        (parent as? View)?.findViewById<View>(R.id.search_right)
    }
    private val searchBtn by lazy {
        (parent as? View)?.findViewById<View>(R.id.btn_search)
    }
    /**
     * This is the minimum height in pixels for the special locales, or 0 when there is no parent.
     */
    private val searchRightH by lazy {
        (parent as? View)?.context?.resources?.getDimensionPixelSize(R.dimen.search_edit_height) ?: 0
    }
    private val clipBounds = Rect()
    private val clipPath = Path()

    init {
        val attrArray = context.obtainStyledAttributes(
            attrs,
            AttrIds2.roundedAttrIds
        )
        // 2. 直接从typedarray中读取资源值（Kotlin自动推断类型）
        cornersRadius = attrArray.getDimension(
            cornersRadius_Id,
            DEFAULT_VALUE.toFloat()
        )

        strokeWidth = attrArray.getDimension(strokeWidth_id, DEFAULT_VALUE.toFloat())

        attrArray.getFloat(0, 15f)

        // An attribute outside 0..1 is rejected by the setter, which leaves alpha 0 and an
        // invisible stroke.
        strokeAlpha = attrArray.getFloat(strokeAlpha_Id, 1F)

        // 处理渐变颜色数组
        val colorsResId = attrArray.getResourceId(
            gradientColors_Id,
            R.array.ai_state_gradient_color
        )
        // Transparent entries are dropped. For example, [red, transparent, blue] becomes [red,
        // blue]. The filtered positions must still match this count, because SweepGradient rejects
        // arrays of different lengths.
        if (colorsResId != 0) {
            val typedArray = resources.obtainTypedArray(colorsResId)
            val colorsList = mutableListOf<Int>()
            for (i in 0 until typedArray.length()) {
                val color = typedArray.getColor(i, Color.TRANSPARENT)
                if (color != Color.TRANSPARENT) {
                    colorsList.add(color)
                }
            }
            gradientColors = colorsList.toTypedArray().toIntArray()
            typedArray.recycle()
        }

        // 处理渐变位置数组
        val positionsResId = attrArray.getResourceId(
            gradientPositions_Id,
            R.array.ai_state_gradient_positions
        )
        if (positionsResId != 0) {
            val typedArray = resources.obtainTypedArray(positionsResId)
            val positionsList = mutableListOf<Float>()
            for (i in 0 until typedArray.length()) {
                val position = typedArray.getFloat(i, 0F)
                // Negative positions are dropped, which shifts later positions against the colors.
                if (position >= 0) {
                    positionsList.add(position)
                }
            }
            gradientPositions = positionsList.toTypedArray().toFloatArray()
            typedArray.recycle()
        }

        // 4. 回收TypedArray
        attrArray.recycle()

        strokePaint.apply {
            isAntiAlias = true
            // Alpha is set here again because the setter skips the paint when the value equals its
            // initial 0.
            alpha = (255 * strokeAlpha).toInt()
            style = Paint.Style.STROKE
            if (this@GradientBorderRelativeLayout.strokeWidth > 0) {
                strokeWidth = this@GradientBorderRelativeLayout.strokeWidth
            }
        }
    }

    override fun draw(canvas: Canvas) {
        // When the border is hidden or the view has no width yet, the view draws normally with no
        // clipping.
        if (!showGradientBorder || width <= 0) {
            super.draw(canvas)
            return
        }

        // The rectangle comes from the canvas clip, inset by half the stroke. For example, clip
        // 0,0,200,80 with stroke 4 gives 2,2,198,78, so the whole stroke stays inside.
        canvas.getClipBounds(clipBounds)

        // 计算带硬边笔触的实际绘制矩形
        borderRect.set(
            clipBounds.left + strokeWidth / 2,
            clipBounds.top + strokeWidth / 2,
            clipBounds.right - strokeWidth / 2,
            clipBounds.bottom - strokeWidth / 2
        )

        // 使用修正后的矩形绘制圆角
        clipPath.reset()
        clipPath.addRoundRect(borderRect, cornersRadius, cornersRadius, Path.Direction.CW)

        // 先绘制内容，然后绘制边框
        val saveCount = canvas.save()
        // Background and children are clipped to the rounded shape. restoreToCount runs in
        // finally, so the canvas state is restored even if drawing throws.
        canvas.clipPath(clipPath)
        try {
            super.draw(canvas)
        } finally {
            canvas.restoreToCount(saveCount)
        }

        // The stroke is drawn after the restore, so the clip does not cut it off and it lies on
        // top of the content.
        canvas.drawPath(clipPath, strokePaint)
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        // The forced height below applies only when the first locale's language is in this list.
        val language = resources.configuration.locales.get(0).language
        if (language in listOf("bo", "b+my+Qaag", "my")) {
            val viewRight =
                searchRight
            if (viewRight != null) {
                // The children are measured first so that viewRight.measuredHeight is current.
                measureChildren(widthMeasureSpec, heightMeasureSpec)
                val viewBtn =
                    searchBtn
                // The right view's height is used only when the search button is visible. The
                // result is then raised to at least searchRightH: for example, 120 against 96
                // gives exactly 120, and a hidden button gives 96.
                val  rightHeight =
                    if (viewBtn != null && viewBtn.visibility == View.VISIBLE) {
                        viewRight.measuredHeight
                    } else
                    {
                        searchRightH
                    }
                super.onMeasure(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(
                        if (rightHeight < searchRightH) {
                            searchRightH
                        } else {
                            rightHeight
                        },
                        MeasureSpec.EXACTLY
                    )
                )
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
        // The shader is rebuilt after every measure so the sweep centre follows the new size. Null
        // positions spread the colors evenly.
        gradientColors?.let { colors ->
            val centerX = measuredWidth / 2f
            val centerY = measuredHeight / 2f

            val sweepGradient = SweepGradient(
                centerX,
                centerY,
                colors, // 一直从上一步获得需要设置的颜色数组
                gradientPositions // 刚才已经计算的颜色偏移值数
            )
            strokePaint.shader = sweepGradient
        }
    }
}
