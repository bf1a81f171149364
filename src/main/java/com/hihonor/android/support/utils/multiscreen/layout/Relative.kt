/*
 * Measures and places the children of a MultiscreenLayout from per-child edge rules. Each child's
 * LayoutParams carries an eight-slot mRules array: slots 0 to 3 constrain top and bottom, slots 4
 * to 7 constrain left and right, and a nonzero value is a key looked up in the dependency graph to
 * find an anchor view. resetHierarchy only raises a flag, and the next measureRelative rebuilds
 * the sorted child arrays before measuring. measureRelative runs a horizontal pass and then a
 * vertical pass, storing each child's edges in its LayoutParams. layoutRelative then places
 * children at those stored edges, so it must follow a measure.
 */
package com.hihonor.android.support.utils.multiscreen.layout

import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import com.hihonor.android.support.utils.multiscreen.widget.MultiscreenLayout
import com.hihonor.android.support.utils.multiscreen.widget.MultiscreenLayout.LayoutParams
import kotlin.math.max
import kotlin.math.min

/**
 * 多屏分屏适配
 */
internal class Relative(private val layout: MultiscreenLayout) {
    /**
     * Holds one node per child, keyed by rule value in mKeyNodes, and produces the ordered arrays
     * that both measure passes walk.
     */
    private val mGraph = DependencyGraph()
    /**
     * Stay null until the first sortChildren, so a measure before any resetHierarchy walks no
     * children.
     */
    private var mSortedVerticalChildren: Array<View?>? = null
    private var mSortedHorizontalChildren: Array<View?>? = null
    /**
     * Set by resetHierarchy and cleared at the start of the next measureRelative, which then
     * re-sorts.
     */
    private var mDirtyHierarchy = false
    private var mTotalLength = 0

    /**
     * Turns one axis of a child's constraints into a MeasureSpec, where mySize below zero means
     * the parent's size is unknown. Example: both edges unset, mySize 500, padding 10 and 10,
     * margins 5 and 5, gives available room of 480 - 15 = 465. WRAP_CONTENT then yields AT_MOST
     * 465, and a fixed size of 600 yields EXACTLY 465.
     */
    private fun getChildMeasureSpec(
        childStart: Int, childEnd: Int, childSize: Int, startMargin: Int, endMargin: Int, startPadding: Int,
        endPadding: Int, mySize: Int
    ): Int {
        val childSpecMode: Int
        val childSpecSize: Int
        val isUnspecified = mySize < 0
        // An unset edge falls back to the parent's padded edge plus margin; with unknown mySize
        // the end goes negative.
        val tempStart = if (childStart == VALUE_NOT_SET) startPadding + startMargin else childStart
        val tempEnd = if (childEnd == VALUE_NOT_SET) mySize - endPadding - endMargin else childEnd
        val maxAvailable = tempEnd - tempStart

        // When both edges are pinned, the child's own width or height is ignored and it fills the
        // span between them.
        if (childStart != VALUE_NOT_SET && childEnd != VALUE_NOT_SET) {
            if (isUnspecified) {
                childSpecMode = MeasureSpec.UNSPECIFIED
                childSpecSize = max(0, maxAvailable)
            } else {
                childSpecMode = MeasureSpec.EXACTLY
                childSpecSize = max(0, maxAvailable)
            }
        } else {
            if (childSize >= 0) {
                childSpecMode = MeasureSpec.EXACTLY
                // A fixed size is clamped to the room between the edges, unless that room is
                // negative.
                childSpecSize = if (maxAvailable >= 0) min(maxAvailable, childSize) else childSize
            } else if (childSize == ViewGroup.LayoutParams.MATCH_PARENT) {
                if (isUnspecified) {
                    childSpecMode = MeasureSpec.UNSPECIFIED
                    childSpecSize = max(0, maxAvailable)
                } else {
                    childSpecMode = MeasureSpec.EXACTLY
                    childSpecSize = max(0, maxAvailable)
                }
            } else if (childSize == ViewGroup.LayoutParams.WRAP_CONTENT && maxAvailable >= 0) {
                childSpecMode = MeasureSpec.AT_MOST
                childSpecSize = maxAvailable
            } else {
                childSpecMode = MeasureSpec.UNSPECIFIED
                childSpecSize = 0
            }
        }

        return MeasureSpec.makeMeasureSpec(childSpecSize, childSpecMode)
    }

    // Horizontal rules 4..7 tie the left/right edges to an anchor view or to the parent
    private fun applyHorizontalSizeRules(
        childParams: LayoutParams,
        myWidth: Int,
        rules: IntArray
    ) {
        // Both edges are reset on every pass, so values left over from an earlier measure never
        // leak in.
        childParams.mLeft = VALUE_NOT_SET
        childParams.mRight = VALUE_NOT_SET

        // Right edge before the anchor's left edge
        val anchorParams = getRelatedViewParams(rules, 6)
        if (anchorParams != null) {
            childParams.mRight = anchorParams.mLeft - (anchorParams.leftMargin + childParams.rightMargin)
        } else if (rules[6] != RESOURCES && myWidth >= 0) {
            childParams.mRight = myWidth - layout.paddingRight - (childParams.rightMargin)
        }

        // Left edge after the anchor's right edge
        val anchorParams2 = getRelatedViewParams(rules, 5)
        if (anchorParams2 != null) {
            childParams.mLeft = anchorParams2.mRight + (anchorParams2.rightMargin + childParams.leftMargin)
        } else if (rules[5] != RESOURCES) {
            childParams.mLeft = layout.paddingLeft + (childParams.leftMargin)
        }

        // Left edge aligned with the anchor's left edge
        val anchorParams3 = getRelatedViewParams(rules, 4)
        if (anchorParams3 != null) {
            childParams.mLeft = anchorParams3.mLeft + childParams.leftMargin
        } else if (rules[4] != RESOURCES) {
            childParams.mLeft = layout.paddingLeft + childParams.leftMargin
        }

        // Right edge aligned with the anchor's right edge
        val anchorParams4 = getRelatedViewParams(rules, 7)
        if (anchorParams4 != null) {
            childParams.mRight = anchorParams4.mRight - childParams.rightMargin
        } else if (rules[7] != RESOURCES && myWidth >= 0) {
            childParams.mRight = myWidth - layout.paddingRight - childParams.rightMargin
        }
    }

    // Vertical rules 0..3 tie the top/bottom edges to an anchor view or to the parent
    private fun applyVerticalSizeRules(
        childParams: LayoutParams,
        myHeight: Int,
        rules: IntArray
    ) {
        // Mirrors the horizontal rules with slots 0 to 3, in the same override order.
        childParams.mTop = VALUE_NOT_SET
        childParams.mBottom = VALUE_NOT_SET

        // Bottom edge above the anchor's top edge
        val anchorParams = getRelatedViewParams(rules, 2)
        if (anchorParams != null) {
            childParams.mBottom = anchorParams.mTop - (anchorParams.topMargin + childParams.bottomMargin)
        } else if (rules[2] != RESOURCES && myHeight >= 0) {
            childParams.mBottom = myHeight - layout.paddingBottom - (childParams.bottomMargin)
        }

        // Top edge below the anchor's bottom edge
        val anchorParams2 = getRelatedViewParams(rules, 1)
        if (anchorParams2 != null) {
            childParams.mTop = anchorParams2.mBottom + (anchorParams2.bottomMargin + childParams.topMargin)
        } else if (rules[1] != RESOURCES) {
            childParams.mTop = layout.paddingTop + (childParams.topMargin)
        }

        // Top edge aligned with the anchor's top edge
        val anchorParams3 = getRelatedViewParams(rules, 0)
        if (anchorParams3 != null) {
            childParams.mTop = anchorParams3.mTop + childParams.topMargin
        } else if (rules[0] != RESOURCES) {
            childParams.mTop = layout.paddingTop + childParams.topMargin
        }

        // Bottom edge aligned with the anchor's bottom edge
        val anchorParams4 = getRelatedViewParams(rules, 3)
        if (anchorParams4 != null) {
            childParams.mBottom = anchorParams4.mBottom - childParams.bottomMargin
        } else if (rules[3] != RESOURCES && myHeight >= 0) {
            childParams.mBottom = myHeight - layout.paddingBottom - childParams.bottomMargin
        }
    }

    /**
     * Centers within the full width, ignoring padding. Example: width 400 and child 100 give left
     * 150 and right 250.
     */
    private fun centerHorizontal(child: View, params: LayoutParams, myWidth: Int) {
        val childWidth = child.measuredWidth
        val left = (myWidth - childWidth) / 2

        params.mLeft = left
        params.mRight = left + childWidth
    }

    /**
     * Fills in whichever horizontal edge is still unset from the measured width. When both are
     * unset, a start-edge rule value of 0 together with an end-edge value of 0 centers the child
     * only if the parent width is exact.
     */
    private fun positionChildHorizontal(
        child: View, params: LayoutParams, myWidth: Int,
        wrapContent: Boolean
    ): Boolean {
        val rules = params.mRules
        if (params.mLeft == VALUE_NOT_SET && params.mRight != VALUE_NOT_SET) {
            params.mLeft = params.mRight - child.measuredWidth
        } else if (params.mLeft != VALUE_NOT_SET && params.mRight == VALUE_NOT_SET) {
            params.mRight = params.mLeft + child.measuredWidth
        } else if (params.mLeft == VALUE_NOT_SET && params.mRight == VALUE_NOT_SET) {
            if (rules[4] == 0 && rules[7] == 0) {
                if (!wrapContent) {
                    centerHorizontal(child, params, myWidth)
                } else {
                    positionAtEdge(child, params, myWidth)
                }
                return true
            }
            positionAtEdge(child, params, myWidth)
        }
        // Reports whether slot 7 is empty; the centering branch above reports true instead.
        return rules[7] == 0
    }

    /**
     * Works like the horizontal version, but with both edges unset the child always goes to the
     * padded top; wrapContent plays no part in the result.
     */
    private fun positionChildVertical(
        child: View, params: LayoutParams, myHeight: Int,
        wrapContent: Boolean
    ): Boolean {
        val rules = params.mRules
        if (params.mTop == VALUE_NOT_SET && params.mBottom != VALUE_NOT_SET) {
            params.mTop = params.mBottom - child.measuredHeight
        } else if (params.mTop != VALUE_NOT_SET && params.mBottom == VALUE_NOT_SET) {
            params.mBottom = params.mTop + child.measuredHeight
        } else if (params.mTop == VALUE_NOT_SET && params.mBottom == VALUE_NOT_SET) {
            params.mTop = layout.paddingTop + params.topMargin
            params.mBottom = params.mTop + child.measuredHeight
        }
        return rules[3] == 0
    }

    /**
     * Measures both axes from the resolved edges, so mLeft and mRight from the horizontal pass
     * shape the width spec here.
     */
    private fun measureChild(child: View, params: LayoutParams, myWidth: Int, myHeight: Int) {
        val childWidthMeasureSpec = getChildMeasureSpec(params.mLeft, params.mRight, params.width,
                params.leftMargin, params.rightMargin, layout.paddingLeft, layout.paddingRight, myWidth)
        val childHeightMeasureSpec = getChildMeasureSpec(params.mTop, params.mBottom, params.height,
                params.topMargin, params.bottomMargin, layout.paddingTop, layout.paddingBottom, myHeight)
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
    }

    /**
     * Used in the horizontal pass, before vertical edges exist. The height is bounded by the
     * parent's padded height minus margins, which becomes AT_MOST 0 when the height is unknown
     * (-1).
     */
    private fun measureChildHorizontal(
        child: View, params: LayoutParams, myWidth: Int, myHeight: Int
    ) {
        val childWidthMeasureSpec = getChildMeasureSpec(params.mLeft, params.mRight, params.width,
                params.leftMargin, params.rightMargin, layout.paddingLeft, layout.paddingRight, myWidth)
        val width = max(0, myHeight - layout.paddingTop - layout.paddingBottom
                - params.topMargin - params.bottomMargin)
        val childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(width,
                if (params.height == ViewGroup.LayoutParams.MATCH_PARENT) MeasureSpec.EXACTLY
                else MeasureSpec.AT_MOST)  //match_parent 设置为精确大小，否则设置为wrap_content
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
    }

    /**
     * Places the child at the start edge, which is the right side in RTL and the left side
     * otherwise, then derives the opposite edge from the measured width.
     */
    private fun positionAtEdge(child: View, params: LayoutParams, myWidth: Int) {
        if (layout.isRtl) {
            params.mRight = myWidth - layout.paddingRight - params.rightMargin
            params.mLeft = params.mRight - child.measuredWidth
        } else {
            params.mLeft = layout.paddingLeft + params.leftMargin
            params.mRight = params.mLeft + child.measuredWidth
        }
    }

    /**
     * Gives null when there is no anchor or its params are not this layout's LayoutParams, and
     * callers then take the parent fallback.
     */
    private fun getRelatedViewParams(rules: IntArray, relation: Int): LayoutParams? {
        val v = getRelatedView(rules, relation)
        if (v != null) {
            val params = v.layoutParams
            if (params is LayoutParams) {
                return v.layoutParams as LayoutParams
            }
        }
        return null
    }

    /**
     * Slot value 0 means no anchor. A key missing from the graph also yields null.
     */
    private fun getRelatedView(rulesArray: IntArray, relation: Int): View? {
        val id = rulesArray[relation]
        if (id != 0) {
            val node = mGraph.mKeyNodes[id] ?: return null
            var v = node.view
            // Skip gone views by following their own rule for the same relation
            while (v != null && v.visibility == View.GONE) {
                val rules = (v.layoutParams as LayoutParams).mRules
                val nextNode = mGraph.mKeyNodes[rules[relation]] ?: return null
                // A view that depends on itself ends the search
                if (v === nextNode.view) {
                    return null
                }
                v = nextNode.view
            }
            return v
        }
        return null
    }

    fun resetHierarchy() {
        mDirtyHierarchy = true
    }

    /**
     * The arrays are reallocated only when the child count changes; otherwise they are refilled in
     * place by getSortedViews.
     */
    private fun sortChildren() {
        val count = layout.childCount

        val sortedVerticalChildren = mSortedVerticalChildren
        if (sortedVerticalChildren == null || sortedVerticalChildren.size != count) {
            mSortedVerticalChildren = arrayOfNulls(count)
        }

        val sortedHorizontalChildren = mSortedHorizontalChildren
        if (sortedHorizontalChildren == null || sortedHorizontalChildren.size != count) {
            mSortedHorizontalChildren = arrayOfNulls(count)
        }

        // Cleared before re-adding, so removed children leave no stale keys for getRelatedView to
        // resolve.
        mGraph.clear()

        /** First pass. Build the graph(struct diagram) */
        for (i in 0 until count) {
            val child = layout.getChildAt(i)
            mGraph.add(child)
        }

        /** Second pass.getSortedViews(). Order the graph nodes */
        mGraph.getSortedViews(mSortedVerticalChildren!!, RULES_VERTICAL)
        mGraph.getSortedViews(mSortedHorizontalChildren!!, RULES_HORIZONTAL)
    }

    /**
     * Uses the edges stored by the last measureRelative; gone children are not laid out.
     */
    fun layoutRelative() {
        val count = layout.childCount
        for (i in 0 until count) {
            val child = layout.getChildAt(i)
            if (child != null && child.visibility != View.GONE) {
                val params = child.layoutParams as LayoutParams
                child.layout(params.mLeft, params.mTop, params.mRight, params.mBottom)
            }
        }
    }

    fun measureRelative(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (mDirtyHierarchy) {
            mDirtyHierarchy = false
            sortChildren()
        }
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var myWidth = MeasureSpec.getSize(widthMeasureSpec)
        var myHeight = MeasureSpec.getSize(heightMeasureSpec)

        // Unknown dimensions are marked as -1
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            myWidth = -1
        }
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            myHeight = -1
        }
        // An exact axis reports the given size as-is; other modes grow from 0 to fit the children.
        var width = if (widthMode == MeasureSpec.EXACTLY) myWidth else 0
        var height = if (heightMode == MeasureSpec.EXACTLY) myHeight else 0
        val wrapContentWidth = widthMode != MeasureSpec.EXACTLY
        val wrapContentHeight = heightMode != MeasureSpec.EXACTLY

        // The horizontal pass runs first because the vertical pass measures each child again with
        // a width spec built from the resolved left and right edges.
        val sortedHorizontalChildren = mSortedHorizontalChildren
        for (i in 0 until (sortedHorizontalChildren?.size ?: 0)) {
            val child = sortedHorizontalChildren?.get(i)
            if (child != null && child.visibility != View.GONE) {
                val params = child.layoutParams as LayoutParams
                applyHorizontalSizeRules(params, myWidth, params.mRules)
                measureChildHorizontal(child, params, myWidth, myHeight)
                positionChildHorizontal(child, params, myWidth, wrapContentWidth)
            }
        }
        val sortedVerticalChildren = mSortedVerticalChildren
        for (i in 0 until (sortedVerticalChildren?.size ?: 0)) {
            val child = sortedVerticalChildren?.get(i)
            if (child != null && child.visibility != View.GONE) {
                val params = child.layoutParams as LayoutParams
                applyVerticalSizeRules(params, myHeight, params.mRules)
                measureChild(child, params, myWidth, myHeight)
                positionChildVertical(child, params, myHeight, wrapContentHeight)
                if (wrapContentWidth) {
                    // Tracks the farthest right edge plus its margin across all visible children.
                    width = max(width, params.mRight + params.rightMargin)
                }
                if (wrapContentHeight) {
                    height = max(height, params.mBottom + params.bottomMargin)
                }
            }
        }
        if (wrapContentWidth) {
            // Example: farthest edge 300 plus margin 8 gives 308, and paddingRight 16 gives 324.
            // Under AT_MOST 300 the result is clamped to 300, and it never drops below the total
            // horizontal padding.
            width = max(width + layout.paddingRight, layout.paddingLeft + layout.paddingRight)
            if (widthMode == MeasureSpec.AT_MOST) {
                width = min(width, myWidth)
            }
        }
        if (wrapContentHeight) {
            height = max(height + layout.paddingBottom, layout.paddingTop + layout.paddingBottom)
            if (heightMode == MeasureSpec.AT_MOST) {
                height = min(height, myHeight)
            }
        }
        layout.applyMeasuredDimension(width, height)
    }

    companion object {
        /**
         * Marks an edge not yet resolved; Int.MIN_VALUE cannot collide with a real coordinate from
         * these sums.
         */
        private const val VALUE_NOT_SET = Int.MIN_VALUE
        private const val PARENT = 0
        /**
         * A rule value that leaves its edge unset instead of falling back to the parent.
         */
        private const val RESOURCES = -1
        /**
         * Rule slots passed to getSortedViews for each axis's ordering.
         */
        private val RULES_VERTICAL = intArrayOf(0, 1, 2, 3)
        private val RULES_HORIZONTAL = intArrayOf(4, 5, 6, 7)
    }

}
