/*
 * Lays out exactly three children in one row, each vertically centred, within the width the parent
 * allows. onMeasure first measures every child freely. If their total overflows, the narrower of
 * the first and third children keeps its width, capped at half the width minus the middle child,
 * and the other one gets the rest. The middle child is never remeasured, and onLayout places the
 * children left to right by their measured widths.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.hotsearch.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * 热搜样式3描述部分的layout
 */
class HotSty3DescriptionLayout : ViewGroup {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : super(context)

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Throws IllegalStateException unless there are three children, because both passes read
        // the children at indexes 0 to 2.
        check(childCount == 3) { "TwoTextViewLayout must have exactly 3 children" }

        // 获取三个子View
        val tv1 = getChildAt(0)
        val tv2 = getChildAt(1)
        val tv3 = getChildAt(2)

        val width = MeasureSpec.getSize(widthMeasureSpec)
        val halfWidth = width / 2

        // 第一阶段：测量原始尺寸
        measureChild(tv1, widthMeasureSpec, heightMeasureSpec)
        measureChild(tv2, widthMeasureSpec, heightMeasureSpec)
        measureChild(tv3, widthMeasureSpec, heightMeasureSpec)
        // A non-visible tv2 counts as zero width here, in onLayout and in the measured width
        // further down.
        val tv2Width = if (tv2.visibility == View.VISIBLE) tv2.measuredWidth else 0
        // 第二阶段：判断是否需要压缩
        val need = tv1.measuredWidth + tv2Width + tv3.measuredWidth

        var tv1NewWidth: Int
        var tv3NewWidth: Int

        // Example: width 300, tv1 200, tv2 20 and tv3 100 need 320. tv3 is narrower and 100 is
        // within 150 - 20, so tv3 keeps 100 and tv1 gets 300 - 100 - 20 = 180.
        if (need > width) {
            // 保留较小的TextView宽度，截断较大的TextView
            val minView = if (tv1.measuredWidth <= tv3.measuredWidth) tv1 else tv3
            val minWidth = minView.measuredWidth
            // 如果较小视图的宽度超过一半（减去tv2宽度），只保留该宽度
            val contentWidth = if (minWidth > halfWidth - tv2Width) halfWidth - tv2Width else minWidth
            val otherWidth = width - contentWidth - tv2Width
            if (minView == tv1) {
                tv1NewWidth = contentWidth
                tv3NewWidth = otherWidth
            } else {
                tv3NewWidth = contentWidth
                tv1NewWidth = otherWidth
            }
        } else {
            tv1NewWidth = tv1.measuredWidth
            tv3NewWidth = tv3.measuredWidth
        }

        // 强制最终尺寸不超过半宽
        val finalTv3Width = minOf(tv3NewWidth, halfWidth)

        // 应用新的测量规格
        val tv1NewWidthSpec = MeasureSpec.makeMeasureSpec(tv1NewWidth, MeasureSpec.AT_MOST)
        val tv3NewWidthSpec = MeasureSpec.makeMeasureSpec(finalTv3Width, MeasureSpec.AT_MOST)

        // AT_MOST lets each child come out narrower than its budget, and the final width below
        // sums the new sizes.
        measureChild(tv1, tv1NewWidthSpec, heightMeasureSpec)
        measureChild(tv3, tv3NewWidthSpec, heightMeasureSpec)

        // 计算最终尺寸
        val measuredWidth =
            tv1.measuredWidth + tv2Width + tv3.measuredWidth

        val measuredHeight = maxOf(tv1.measuredHeight, tv3.measuredHeight)
        // resolveSize keeps the sum under an AT_MOST or EXACTLY limit, or uses the exact size.
        setMeasuredDimension(
            resolveSize(measuredWidth, widthMeasureSpec),
            resolveSize(measuredHeight, heightMeasureSpec)
        )
    }

    /**
     * Coordinates start at 0 and ignore padding. Each top centres its child in this view's height.
     */
    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val tv1 = getChildAt(0)
        val tv2 = getChildAt(1)
        val tv3 = getChildAt(2)

        // 水平布局：三个子View无padding，垂直居中
        var left = 0

        // 布局tv1
        val top1 = (height - tv1.measuredHeight) / 2
        tv1.layout(left, top1,
            left + tv1.measuredWidth,
            top1 + tv1.measuredHeight)
        left += tv1.measuredWidth

        // 布局tv2
        val top2 = (height - tv2.measuredHeight) / 2
        val tv2Width = if (tv2.visibility == View.VISIBLE) tv2.measuredWidth else 0
        tv2.layout(left, top2,
            left + tv2Width,
            top2 + tv2.measuredHeight)
        left += tv2Width


        // 布局tv3
        val top3 = (height - tv3.measuredHeight) / 2
        tv3.layout(left, top3,
            left + tv3.measuredWidth,
            top3 + tv3.measuredHeight)
    }
}
