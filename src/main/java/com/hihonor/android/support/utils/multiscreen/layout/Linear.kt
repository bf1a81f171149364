/*
 * Measures and positions the children of a MultiscreenLayout in one row or one column.
 * measureHorizontal or measureVertical walks the children in index order and measures each through
 * measureChild, which funnels into measureChildOfParams. It adds up the run length in mTotalLength
 * and sets the layout's measured size. MATCH_PARENT children measured under a non-exact spec are
 * then re-measured by forceUniformChild. layoutHorizontal or layoutVertical reads the same
 * mTotalLength to offset the run by gravity, so a measure pass in the same orientation has to run
 * before each layout pass.
 */
package com.hihonor.android.support.utils.multiscreen.layout

import android.view.Gravity
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import com.hihonor.android.support.utils.multiscreen.widget.MultiscreenLayout

/**
 * Single Line Layout
 *
 */
class Linear(private val layout: MultiscreenLayout) {
    /**
     * Written by the measure methods and read by the layout methods and by the zero-size fallback
     * in measureChild. After measureHorizontal it holds half the edge offset, each child's width
     * plus margins, and then horizontal padding plus the other half edge offset; after
     * measureVertical it holds child heights plus margins plus vertical padding.
     */
    private var mTotalLength: Int = 0

    /** Re-measures MATCH_PARENT children against the measured size of the layout. */
    private fun forceUniformChild(
        isHorizontal: Boolean,
        count: Int,
        oldWidthMeasureSpec: Int,
        oldHeightMeasureSpec: Int
    ) {
        // Pretty much a cheap way to apply fill_parent for child view
        val measureSpecWidth = if (isHorizontal) {
            // true is passed only by measureVertical and fills widths from the layout's measured
            // width; false is passed only by measureHorizontal and fills heights from its measured
            // height.
            layout.measuredWidth
        } else {
            layout.measuredHeight
        }
        // The EXACTLY spec is the layout's full measured size, padding included; despite its name
        // it stands in for the width spec when isHorizontal is true and for the height spec
        // otherwise.
        val measureSpecHeight =
            MeasureSpec.makeMeasureSpec(measureSpecWidth, MeasureSpec.EXACTLY)
        // For each MATCH_PARENT child, measure it again with the exact size of the layout
        for (i in 0 until count) {
            val child = layout.getChildAt(i) ?: continue
            if (child.visibility == View.GONE) {
                continue
            }
            val childParams = child.layoutParams as MultiscreenLayout.LayoutParams
            // The width stays MATCH_PARENT, because -1 is not above -1 and so is not forced, while
            // the height is pinned to the earlier measured height; only the width grows to the
            // exact spec.
            if (isHorizontal && childParams.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                measureChildOfParams(
                    childParams.width, child.measuredHeight, child, childParams,
                    measureSpecHeight, 0,
                    oldHeightMeasureSpec, 0
                )
            } else if (!isHorizontal && childParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                // Mirror of the branch above: the width is pinned to its measured value and the
                // MATCH_PARENT height meets the exact layout height.
                measureChildOfParams(
                    child.measuredWidth, childParams.height, child, childParams,
                    oldWidthMeasureSpec, 0,
                    measureSpecHeight, 0
                )
            }
        }
    }

    private fun measureChild(
        child: View, childParams: MultiscreenLayout.LayoutParams,
        widthMeasureSpec: Int, widthUsed: Int, heightMeasureSpec: Int, heightUsed: Int
    ) {
        // applyChildPane runs before the GONE check, so every child goes through it, gone ones
        // included.
        layout.applyChildPane(child, childParams)
        if (child.visibility == View.GONE) {
            return
        }
        // -1 means no span width applies; otherwise the span width replaces the declared width for
        // this measure only.
        val hasArrayWidth: Int = layout.getChildWidthBySpan(childParams)
        val targetWidth =
            if (hasArrayWidth == -1) childParams.width else hasArrayWidth
        measureChildOfParams(
            targetWidth, childParams.height, child, childParams,
            widthMeasureSpec, widthUsed,
            heightMeasureSpec, heightUsed
        )
        // Apply the height ratio
        val hasArrayHeight: Int =
            layout.getChildHeightRatio(childParams, child.measuredWidth)
        // The second measure keeps the width from the first pass and forces the ratio height, so
        // the ratio is always based on the first measured width.
        if (hasArrayHeight != -1) {
            // If the child is measured from a defined ratio, and no specified width try setting
            // width to the measured value
            measureChildOfParams(
                child.measuredWidth, hasArrayHeight, child, childParams,
                widthMeasureSpec, widthUsed,
                heightMeasureSpec, heightUsed
            )
        }
        // A product of 0 means either dimension measured 0; the child is then measured again at a
        // forced 0x0 with mTotalLength as the width used, and mTotalLength is passed this way in
        // both orientations.
        if (child.measuredHeight * child.measuredWidth == 0) {
            val tempWidthUsed = mTotalLength
            measureChildOfParams(
                0, 0, child, childParams,
                widthMeasureSpec, tempWidthUsed,
                heightMeasureSpec, 0
            )
        }
    }

    /**
     * Measures the child with its LayoutParams sizes overridden only for the duration of the call.
     */
    private fun measureChildOfParams(
        forceWidth: Int, forceHeight: Int, child: View,
        childParams: MultiscreenLayout.LayoutParams, widthMeasureSpec: Int, widthUsed: Int,
        heightMeasureSpec: Int, heightUsed: Int
    ) {
        val oldWidth = childParams.width
        val oldHeight = childParams.height
        // Only values above -1 are forced, so passing MATCH_PARENT (-1) or WRAP_CONTENT (-2) keeps
        // the declared size. For example, forceWidth 120 measures with width 120, and width goes
        // back to its old value afterwards.
        if (forceWidth > -1) {
            childParams.width = forceWidth
        }
        if (forceHeight > -1) {
            childParams.height = forceHeight
        }
        layout.applyMeasureChildWithMargins(
            child, widthMeasureSpec, widthUsed,
            heightMeasureSpec, heightUsed
        )
        // Restoring keeps the declared sizes for later passes; forceUniformChild's MATCH_PARENT
        // checks rely on this.
        childParams.width = oldWidth
        childParams.height = oldHeight
    }

    fun layoutHorizontal(left: Int, top: Int, right: Int, bottom: Int) {
        val count = layout.childCount
        val bottomEdge = bottom - top
        val innerBottom = bottomEdge - layout.paddingBottom
        val innerArea = bottomEdge - layout.paddingTop - layout.paddingBottom

        val isLayoutRtl = layout.isRtl

        // In RTL the children are visited from last to first while childLeft still grows
        // rightward, so child 0 ends up rightmost.
        var startC = 0
        var step = 1
        if (isLayoutRtl) {
            startC = count - 1
            step = -1
        }

        var childLeft = 0
        val width = right - left

        val majorGravity = (layout.mGravity) and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK
        val minorGravity: Int = (layout.mGravity) and Gravity.VERTICAL_GRAVITY_MASK
        // Relative START/END gravity is resolved against the layout direction to LEFT or RIGHT.
        val majorDirection =
            Gravity.getAbsoluteGravity(majorGravity, layout.layoutDirection)

        // With width 1000 and mTotalLength 600, CENTER_HORIZONTAL starts at 200 and RIGHT at 400;
        // any other gravity starts at 0.
        when (majorDirection) {
            Gravity.CENTER_HORIZONTAL -> {
                // [ | | X X | | ]  中间布局
                val xOffset = width - mTotalLength
                childLeft = xOffset / 2
            }
            Gravity.RIGHT -> {
                // [ | | | | X X ]  右边布局
                val xOffset = width - mTotalLength
                childLeft = xOffset
            }
        }

        // Half the edge offset and the left padding are added on top of the gravity offset.
        childLeft += layout.edgeOffset / 2
        childLeft += layout.paddingLeft

        var i = 0
        while (i < count) {
            val placeIndex = startC + step * i
            val child = layout.getChildAt(placeIndex)

            if ((child == null) || (child.visibility == View.GONE)) {
                i++
                continue
            }

            val childParams = child.layoutParams as MultiscreenLayout.LayoutParams
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight

            // A negative child gravity falls back to the vertical part of the layout's gravity.
            var dir = childParams.gravity
            if (dir < 0) {
                dir = minorGravity
            }
            // When no vertical gravity bits are set, the child sits at the top padding and its top
            // margin is ignored.
            val childTop = when (Gravity.getAbsoluteGravity(dir, layout.layoutDirection)
                and Gravity.VERTICAL_GRAVITY_MASK) {
                // Example: innerArea 300, child height 100, paddingTop 10, no margins gives
                // childTop (200 / 2) + 10 = 110.
                Gravity.CENTER_VERTICAL -> {
                    // [ _ _ ]  中间布局
                    val yOffset = innerArea - childHeight
                    (yOffset / 2) + layout.paddingTop + childParams.topMargin - childParams.bottomMargin
                }
                Gravity.BOTTOM -> {
                    // [ _ - ]
                    // [ _ _ ]  底部边框布局
                    innerBottom - childHeight - childParams.bottomMargin
                }
                Gravity.TOP -> {
                    // [ _ _ ]  顶部布局
                    // [ _ - ]
                    layout.paddingTop + childParams.topMargin
                }
                else -> layout.paddingTop
            }

            // The left margin is added before placing the child and the width plus right margin
            // after, so the margins of neighbouring children add together.
            childLeft += childParams.leftMargin

            layout.setChildFrame(child, childLeft, childTop, childWidth, childHeight)

            childLeft += childWidth + childParams.rightMargin

            i++
        }
    }

    fun layoutVertical(left: Int, top: Int, right: Int, bottom: Int) {
        val count = layout.childCount

        val rightEdge = right - left
        val innerRight = rightEdge - layout.paddingRight
        val innerWidth = rightEdge - layout.paddingLeft - layout.paddingRight
        val leftOffset = layout.edgeOffset / 2

        var childTop = 0
        val height = bottom - top

        val minorGravity: Int = (layout.mGravity) and Gravity.VERTICAL_GRAVITY_MASK
        val majorGravity = (layout.mGravity) and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK

        // Same offsets as in layoutHorizontal, but on the vertical axis: with height 900 and
        // mTotalLength 500, CENTER_VERTICAL starts at 200 and BOTTOM at 400.
        when (minorGravity) {
            Gravity.CENTER_VERTICAL -> {
                // [ |
                //      _ _
                //    | | |  中间布局
                val yOffset = height - mTotalLength
                childTop = yOffset / 2
            }
            Gravity.BOTTOM -> {
                // [ - |
                //       _ _
                //     | | |  底部边框布局
                childTop = height - mTotalLength
            }
            Gravity.TOP -> {
                childTop = 0
            }
            else -> {}
        }
        childTop += layout.paddingTop

        // Children are visited in index order whatever the layout direction.
        for (i in 0 until count) {
            val child = layout.getChildAt(i)

            if ((child == null) || (child.visibility == View.GONE)) {
                continue
            }

            val childParams = child.layoutParams as MultiscreenLayout.LayoutParams

            val width = child.measuredWidth
            val height = child.measuredHeight
            var childLeft = 0

            // A negative child gravity falls back to the layout's horizontal gravity, with
            // START/END resolved below.
            var dir = childParams.gravity
            if (dir < 0) {
                dir = majorGravity
            }
            when (Gravity.getAbsoluteGravity(dir, layout.layoutDirection)
                and Gravity.HORIZONTAL_GRAVITY_MASK) {
                // Centring ignores leftOffset, while the left and right cases both move the child
                // inward by half the edge offset.
                Gravity.CENTER_HORIZONTAL -> {
                    // [    _
                    //    _ _ _  中间布局 # childParams.leftMargin + position
                    //      _]
                    childLeft += (
                            (innerWidth - width) / 2
                                    + layout.paddingLeft
                                    + childParams.leftMargin
                                    - childParams.rightMargin
                            )
                }
                // Example: width 800, paddingRight 20 gives innerRight 780; a child 200 wide with
                // rightMargin 10 and edgeOffset 40 lands at 780 - 200 - 10 - 20 = 550.
                Gravity.RIGHT -> {
                    // [ _ _ _
                    //      _ _ _ 右边布局 # innerRight
                    //        _ _ ]
                    childLeft = innerRight - width - childParams.rightMargin - leftOffset
                }
                else -> {
                    // [ _ _ _
                    //   _ _ _  左边布局 # layout.paddingLeft + childParams.leftMargin
                    //    _ _ ]
                    childLeft = layout.paddingLeft + childParams.leftMargin + leftOffset
                }
            }

            // childTop carries each child's bottom margin into the next child's top margin.
            childTop += childParams.topMargin
            layout.setChildFrame(child, childLeft, childTop, width, height)

            childTop += height + childParams.bottomMargin
        }
    }

    fun measureHorizontal(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var suggestedWidth = 0

        // Starting at half the edge offset means the first child already sees that much width as
        // used.
        mTotalLength = layout.edgeOffset / 2

        var childState = 0
        var alternativeMaxHeight = 0

        var allFillParent = false

        val count: Int = layout.childCount
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // See how big everyone wants to be
        for (i in 0 until count) {
            val child = layout.getChildAt(i) ?: continue

            val childParams = child.layoutParams as MultiscreenLayout.LayoutParams

            // Measure the child with the width used so far
            measureChild(
                child, childParams, widthMeasureSpec, mTotalLength, heightMeasureSpec,
                0
            )

            // measureChild has already run for a GONE child; it is only left out of the totals
            // here.
            if (child.visibility == View.GONE) {
                continue
            }

            // Such children are re-measured later against the final measured height.
            if (heightMode != MeasureSpec.EXACTLY &&
                childParams.height == ViewGroup.LayoutParams.MATCH_PARENT
            ) {
                // Will need to re-measure such children to take the measured height of the layout,
                // at least if the layout height is not EXACTLY
                allFillParent = true
            }

            // Update mTotalLength Width
            var totalLen: Int = (
                    child.measuredWidth
                            + childParams.leftMargin
                            + childParams.rightMargin
                    )
            totalLen += mTotalLength

            // The total only grows when width plus margins is positive, so negative margins
            // summing below zero never shrink it.
            if (mTotalLength < totalLen) {
                mTotalLength = totalLen
            }

            // Consume the height used, then find out the maximum height of childrens
            val childHeight = (
                    child.measuredHeight
                            + childParams.topMargin
                            + childParams.bottomMargin
                    )
            if (alternativeMaxHeight < childHeight) {
                alternativeMaxHeight = childHeight
            }

            childState = View.combineMeasuredStates(childState, child.measuredState)
        }

        // Consume edge padding
        mTotalLength += (
                layout.paddingLeft
                        + layout.edgeOffset / 2
                        + layout.paddingRight
                )

        // Check against our minimum width
        suggestedWidth = layout.suggestedMinWidth.coerceAtLeast(mTotalLength)

        // Child states are not merged into the width, so it only gets MEASURED_STATE_TOO_SMALL if
        // the spec itself is too small.
        val widthValue = View.resolveSizeAndState(suggestedWidth, widthMeasureSpec, 0)

        var heightSize = alternativeMaxHeight

        // Add the height of the vertical padding
        heightSize += (layout.paddingTop + layout.paddingBottom)

        // Check against our minimum height
        heightSize = layout.suggestedMinHeight.coerceAtLeast(heightSize)

        // Shifting moves the children's height-state bits into the top byte that
        // resolveSizeAndState reads; their width-state bits shift out.
        val heightValue = View.resolveSizeAndState(
            heightSize, heightMeasureSpec,
            childState shl View.MEASURED_HEIGHT_STATE_SHIFT
        )

        layout.applyMeasuredDimension(widthValue, heightValue)

        // This has to come after applyMeasuredDimension, because forceUniformChild reads the
        // layout's measured height.
        if (allFillParent) {
            forceUniformChild(false, count, widthMeasureSpec, heightMeasureSpec)
        }
    }

    fun measureVertical(
        widthMeasureSpec: Int, heightMeasureSpec: Int
    ) {
        // Unlike measureHorizontal, the run starts at 0 with no edge offset.
        mTotalLength = 0
        var maxWidth = 0
        var childState = 0
        var allFillParent = false

        val count: Int = layout.childCount
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)

        // The full edge offset is passed as the width used for every child and added to each
        // child's width when finding the widest one.
        val alternativeMaxWidth = layout.edgeOffset

        for (i in 0 until count) {
            val child = layout.getChildAt(i) ?: continue

            val childParams = child.layoutParams as MultiscreenLayout.LayoutParams

            // Measure the child with the edge offset as used width and the height used so far
            measureChild(
                child, childParams, widthMeasureSpec, alternativeMaxWidth,
                heightMeasureSpec, mTotalLength
            )

            if (child.visibility == View.GONE) {
                continue
            }

            if (widthMode != MeasureSpec.EXACTLY &&
                childParams.width == ViewGroup.LayoutParams.MATCH_PARENT
            ) {
                allFillParent = true
            }

            // Update mTotalLength Height
            var totalLength: Int = (
                    child.measuredHeight
                            + childParams.topMargin
                            + childParams.bottomMargin
                    )
            totalLength += mTotalLength

            // As in measureHorizontal, the total never shrinks on a negative height plus margins.
            if (mTotalLength < totalLength) {
                mTotalLength = totalLength
            }

            // Find the widest child, including the edge offset
            val childWidth = (
                    child.measuredWidth
                            + childParams.leftMargin
                            + childParams.rightMargin
                            + alternativeMaxWidth
                    )
            if (maxWidth < childWidth) {
                maxWidth = childWidth
            }

            childState = View.combineMeasuredStates(childState, child.measuredState)
        }


        // Consume edge vertical padding
        mTotalLength += (layout.paddingTop + layout.paddingBottom)

        // Check against our minimum height
        val heightValue = View.resolveSizeAndState(
            layout.suggestedMinHeight.coerceAtLeast(mTotalLength), heightMeasureSpec, 0
        )

        // Add the width of the vertical padding
        maxWidth += (layout.paddingRight + layout.paddingLeft)
        // Check against our minimum width
        maxWidth = layout.suggestedMinWidth.coerceAtLeast(maxWidth)

        // Passing childState unshifted hands the children's width-state bits to
        // resolveSizeAndState.
        val widthValue = View.resolveSizeAndState(
            maxWidth, widthMeasureSpec,
            childState
        )

        layout.applyMeasuredDimension(widthValue, heightValue)

        // Runs after the measured size is set, since forceUniformChild reads the layout's measured
        // width.
        if (allFillParent) {
            forceUniformChild(true, count, widthMeasureSpec, heightMeasureSpec)
        }
    }
}
