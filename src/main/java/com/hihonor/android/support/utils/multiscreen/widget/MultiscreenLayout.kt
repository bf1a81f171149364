package com.hihonor.android.support.utils.multiscreen.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.hihonor.android.support.utils.multiscreen.ScreenCompat
import com.hihonor.android.support.utils.multiscreen.layout.Linear
import com.hihonor.android.support.utils.multiscreen.layout.Relative

/**
 * The support screens' multiscreen container, over its layout helpers (Linear, Relative,
 * DependencyGraph): its children go in a row, a column or by relative rules ([layoutType]); a child
 * may take a number of grid columns ([LayoutParams.span], ScreenCompat's grid) and a height in
 * ratio to its width ([LayoutParams.heightRatio]).
 */
open class MultiscreenLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    var layoutType = MODE_HORIZONTAL
    var mGravity = Gravity.START or Gravity.TOP
    /** Room kept free along the row, half at each end (Linear). */
    var edgeOffset = 0
    private val linear = Linear(this)
    private val relative = Relative(this)

    val isRtl: Boolean get() = layoutDirection == View.LAYOUT_DIRECTION_RTL
    val suggestedMinWidth: Int get() = suggestedMinimumWidth
    val suggestedMinHeight: Int get() = suggestedMinimumHeight

    fun applyMeasuredDimension(width: Int, height: Int) = setMeasuredDimension(width, height)

    fun applyMeasureChildWithMargins(child: View, widthSpec: Int, widthUsed: Int, heightSpec: Int, heightUsed: Int) =
        measureChildWithMargins(child, widthSpec, widthUsed, heightSpec, heightUsed)

    fun setChildFrame(child: View, left: Int, top: Int, width: Int, height: Int) =
        child.layout(left, top, left + width, top + height)

    /** No child here names a pane of its own: every child shows in the one pane of the layout. */
    fun applyChildPane(child: View, params: LayoutParams) {}

    /** Width of the child's grid columns, -1 when it takes no span. */
    fun getChildWidthBySpan(params: LayoutParams): Int =
        if (params.span > 0) ScreenCompat.calcViewWidth(context, params.span).toInt() else -1

    /** Height from the child's width ratio, -1 when it has none. */
    fun getChildHeightRatio(params: LayoutParams, measuredWidth: Int): Int =
        if (params.heightRatio > 0f) (measuredWidth * params.heightRatio).toInt() else -1

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        when (layoutType) {
            MODE_VERTICAL -> linear.measureVertical(widthMeasureSpec, heightMeasureSpec)
            MODE_RELATIVE -> relative.measureRelative(widthMeasureSpec, heightMeasureSpec)
            else -> linear.measureHorizontal(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        when (layoutType) {
            MODE_VERTICAL -> linear.layoutVertical(l, t, r, b)
            MODE_RELATIVE -> relative.layoutRelative()
            else -> linear.layoutHorizontal(l, t, r, b)
        }
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        relative.resetHierarchy()
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        relative.resetHierarchy()
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean = p is LayoutParams

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams = LayoutParams(context, attrs)

    override fun generateLayoutParams(p: ViewGroup.LayoutParams?): ViewGroup.LayoutParams =
        if (p is ViewGroup.MarginLayoutParams) LayoutParams(p) else LayoutParams(p)

    /**
     * A child's margins, gravity (-1: the layout's), grid span and height ratio, its relative rules
     * (8 slots: 0-3 vertical, 4-7 horizontal, each an anchor view id, 0 the parent, -1 no rule: Relative's
     * PARENT and RESOURCES) and the edges Relative works out.
     */
    class LayoutParams : ViewGroup.MarginLayoutParams {
        var gravity = -1
        var span = 0
        var heightRatio = 0f
        val mRules = IntArray(8) { -1 }
        var mLeft = 0
        var mTop = 0
        var mRight = 0
        var mBottom = 0

        constructor(width: Int, height: Int) : super(width, height)
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
        constructor(source: ViewGroup.LayoutParams?) : super(source)
        constructor(source: ViewGroup.MarginLayoutParams) : super(source)
    }

    companion object {
        const val MODE_HORIZONTAL = 0
        const val MODE_VERTICAL = 1
        const val MODE_RELATIVE = 2
    }
}
