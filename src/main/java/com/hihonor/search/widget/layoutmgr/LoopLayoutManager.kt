/*
 * Lays out adapter items in one horizontal row that wraps around: positions are taken modulo the
 * item count, so scrolling past the last item continues with the first, and the other way round.
 * onLayoutChildren picks an anchor from restored state, the current first child or the start
 * position, scraps all children and calls fillLayout to fill the width from that anchor.
 * scrollHorizontallyBy calls fillLayout to recycle children that leave the view and add new ones
 * at the edge, then shifts all children. When every item fits with room to spare, fillLayout sets
 * atLoopEnd, which turns off horizontal scrolling and is passed to the callback after each layout.
 */
package com.hihonor.search.widget.layoutmgr

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.hihonor.search.utils.LogUtils

import unnamed.CustomLayoutParams

/**
 * startPosition is reduced modulo the item count when onLayoutChildren uses it as the default
 * anchor, so a value beyond the count still maps to an item; callback receives atLoopEnd after
 * every completed layout pass.
 */
class LoopLayoutManager(private val startPosition: Int = 0,

                        private val callback: ((Boolean) -> Unit)? = null) : RecyclerView.LayoutManager() {

    /**
     * Set only between attach and detach, and read only for the log line in onLayoutCompleted.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * 待恢复的锚点信息
     */
    private var pendingAnchorInfo: AnchorInfo? = null

    /**
     * True when the last fill from empty placed every item once and still had width left;
     * scroll-driven fills never change it, so scrolling stays off until a later fill from empty
     * clears it.
     */
    private var atLoopEnd: Boolean = false

    /**
     * RecyclerView[RecyclerView.LayoutManager] 滚动布
     *
     * @param dx       水平滚动偏移量
     * @param recycler recyclerView里面的view缓存
     * @param state    RecyclerView内部的状态
     * @return int
     */
    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // With no children there is no edge to extend from, so nothing is consumed.
        if (dx == 0 || childCount == 0) {
            return 0
        }

        // Children exist here, so fillLayout takes its recycle-and-extend path and never reads
        // this anchor; with FLAG_RIGHT set, the three-argument constructor gives position 0 and
        // offset 0.
        fillLayout(dx, recycler, AnchorInfo(0, AnchorInfo.FLAG_LEFT or AnchorInfo.FLAG_RIGHT, 0))
        // The full dx is always reported as consumed because the row repeats without end;
        // fillLayout placed new views against the edges before this shift, so the shift brings
        // them into view.
        offsetChildrenHorizontal(-dx)
        return dx
    }

    /**
     * Views from the old adapter are dropped so the next layout builds only from the new item set.
     */
    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        removeAllViews()
    }

    override fun canScrollVertically(): Boolean {
        return false
    }

    /**
     * Scrolling is off while the whole row fits within the width, as recorded in atLoopEnd.
     */
    override fun canScrollHorizontally(): Boolean {
        return !atLoopEnd
    }

    /**
     * Auto-measure lets RecyclerView size itself from a layout pass when its dimensions are
     * wrap_content.
     */
    override fun isAutoMeasureEnabled(): Boolean {
        return true
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        recyclerView = null
        super.onDetachedFromWindow(view, recycler)
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        super.smoothScrollToPosition(recyclerView, state, position)
    }

    override fun scrollToPosition(position: Int) {
        super.scrollToPosition(position)
    }

    override fun startSmoothScroll(smoothScroller: RecyclerView.SmoothScroller) {
        super.startSmoothScroll(smoothScroller)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (itemCount == 0) {
            detachAndScrapAttachedViews(recycler)
            return
        }
        // Pre-layout passes do nothing here; only the real pass places views.
        if (state.isPreLayout) {
            return
        }
        // Before the view has a width there is nothing to fill; a later pass with a width does the
        // layout.
        if (this.width == 0) {
            return
        }
        // The restored anchor wins over the current children, which in turn win over the default
        // start; the default start places the start position at offset 0.
        val anchorInfo = when {
            // The restored position is reduced modulo the current count and keeps its saved
            // offset; for example, saved position 7 with 5 items anchors on item 2.
            pendingAnchorInfo != null -> AnchorInfo(pendingAnchorInfo!!.position % itemCount, pendingAnchorInfo!!.offset)
            // createAnchorInfo must run before the scrap below, because it reads the first child's
            // position and left edge, and those are gone once the children are detached.
            childCount > 0 -> createAnchorInfo()
            else -> AnchorInfo(startPosition % itemCount, 0)
        }
        pendingAnchorInfo = null
        // Detaching every child leaves childCount at 0, so fillLayout takes its fill-from-empty
        // branch from the chosen anchor.
        detachAndScrapAttachedViews(recycler)
        fillLayout(0, recycler, anchorInfo)
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // Runs after each completed layout, so the listener learns whether the row can scroll
        // right now.
        callback?.invoke(atLoopEnd)
        LogUtils.i(
            TAG,
            "onLayoutCompleted: " +
                    "$startPosition -> " +
                    "$childCount -> " +
                    "${getAvailableWidth()} -> " +
                    "${(recyclerView?.parent as? RelativeLayout)?.width} -> " +
                    "$atLoopEnd",
            )
    }


    /**
     * Width inside the horizontal padding; fillLayout compares child edges and the remaining width
     * against this value.
     */
    fun getAvailableWidth(): Int {
        return width - paddingLeft - paddingRight
    }

    /**
     * Picks its mode from childCount. With no children it builds a fresh row from anchorInfo and
     * ignores dx. With children it ignores anchorInfo, recycles views that would leave the visible
     * area after a shift by dx, then appends on the right for dx >= 0 or prepends on the left for
     * dx < 0 until that edge is covered. It never moves children itself; the caller shifts them by
     * -dx afterwards.
     */
    fun fillLayout(dx: Int, recycler: RecyclerView.Recycler, anchorInfo: AnchorInfo) {
        if (childCount == 0) {
            var position = anchorInfo.position
            var offset = anchorInfo.offset
            // Width still unfilled to the right of the last placed view; for example, width 400
            // with anchor offset -30 starts at 430.
            var availWidth = getAvailableWidth() - anchorInfo.offset

            // The loop-end flag is reset on every fill from empty.
            atLoopEnd = false
            while (availWidth > 0) {
                // Positions advance modulo itemCount, so filling continues past the last item with
                // item 0.
                val view = recycler.getViewForPosition(position)
                val layoutParams = view.layoutParams
                if (layoutParams is CustomLayoutParams) {
                    val available = getAvailableWidth()

                }
                addView(view)
                val offsetLeft = offset
                // The decorated width includes decoration insets, so each view starts exactly at
                // the previous view's decorated right edge.
                measureChildWithMargins(view, 0, 0)
                val decoratedMeasuredWidth = getDecoratedMeasuredWidth(view)
                val decoratedMeasuredHeight = getDecoratedMeasuredHeight(view)
                offset += decoratedMeasuredWidth


                layoutDecorated(view,
                    offsetLeft,
                    paddingTop,
                    offset,
                    paddingTop + decoratedMeasuredHeight
                )

                availWidth = getAvailableWidth() - offset

                // 布局到尽头
                if ((position + 1) % itemCount == anchorInfo.position && availWidth + anchorInfo.offset > 0) {
                    LogUtils.i(TAG, "${position}; $itemCount; $availWidth;  ${getAvailableWidth()}; $childCount; ${anchorInfo.position}; ${anchorInfo.offset}")
                    atLoopEnd = true
                    return
                }
                position = (position + 1) % itemCount
            }
            return
        }
        // 回收已经显示的子View
        for (i in childCount - 1 downTo 0) {
            val child: View? = getChildAt(i)
            if (child != null) {
                val layoutRight = getDecoratedRight(child)
                if ((getDecoratedLeft(child) - dx > width - paddingRight) ||
                    (layoutRight - dx < paddingLeft)) {
                    removeAndRecycleView(child, recycler)
                }
            }
        }

        if (dx >= 0) {
            // right ->
            while (childCount > 0) {
                val lastView = getChildAt(childCount - 1)
                val lastRight = if (lastView != null) getDecoratedRight(lastView) else 0
                // Stops once the last right edge, after the shift, passes the available width; for
                // example, lastRight 380, dx 50 and width 400 give 330, so one more view is added
                // at x 380.
                if (lastRight - dx > getAvailableWidth()) {
                    return
                }
                // The next position wraps, so item 0 follows the last item.
                val position = lastView?.let { (getPosition(it) + 1 + itemCount) % itemCount } ?: 0
                val rightVew = recycler.getViewForPosition(position)
                val params = rightVew.layoutParams
                if (params is CustomLayoutParams) {
                    val available = getAvailableWidth()

                }
                addView(rightVew)
                measureChildWithMargins(rightVew, 0, 0)
                val rightViewWidth = getDecoratedMeasuredWidth(rightVew)
                val rightViewHeight = getDecoratedMeasuredHeight(rightVew)

                layoutDecorated(rightVew,
                    lastRight,
                    paddingTop,
                    lastRight + rightViewWidth,
                    paddingTop + rightViewHeight
                )
                // A zero-width view never moves the edge, so the loop stops rather than adding
                // views forever.
                if (rightViewWidth <= 0) {
                    return
                }
            }

        } else {
            // <- left
            while (childCount > 0) {
                val firstView = getChildAt(0)
                val firstLeft = if (firstView != null) getDecoratedLeft(firstView) else 0
                // Stops once the first left edge, after the shift, is left of x 0; for example,
                // firstLeft 20 with dx -30 gives 50, so a view is prepended.
                if (firstLeft - dx < 0) {
                    return
                }
                // Adding itemCount before the modulo keeps the result non-negative: with 5 items,
                // the item before 0 is (0 - 1 + 5) % 5 = 4.
                val position = firstView?.let { (getPosition(it) - 1 + itemCount) % itemCount } ?: 0
                val leftVew = recycler.getViewForPosition(position)
                val params = leftVew.layoutParams
                if (params is CustomLayoutParams) {
                    val available = getAvailableWidth()

                }
                // Index 0 keeps child order matching left-to-right order, which the recycle loop
                // and getChildAt(0) rely on.
                addView(leftVew, 0)
                measureChildWithMargins(leftVew, 0, 0)
                val leftViewWidth = getDecoratedMeasuredWidth(leftVew)
                val leftViewHeight = getDecoratedMeasuredHeight(leftVew)

                layoutDecorated(leftVew,
                    firstLeft - leftViewWidth,
                    paddingTop,
                    firstLeft,
                    paddingTop + leftViewHeight
                )
                // Same guard as on the right: a zero-width view would never move the edge.
                if (leftViewWidth <= 0) {
                    return
                }
            }
        }


    }


    /**
     * Uses the first child's adapter position and decorated left edge, which is negative when that
     * child is partly scrolled off. With no children it falls back to startPosition at offset 0,
     * not reduced by the item count.
     */
    fun createAnchorInfo(): AnchorInfo {
        val anchorInfo = AnchorInfo(startPosition, 0)
        if (childCount > 0) {
            val firstChild = getChildAt(0) ?: return anchorInfo
            val layoutParams = firstChild.layoutParams
            if (layoutParams is CustomLayoutParams) {
                val params: CustomLayoutParams = layoutParams
            }
            anchorInfo.position = getPosition(firstChild)
            anchorInfo.offset = getDecoratedLeft(firstChild)
        }
        return anchorInfo
    }

    /**
     * The saved state is only the anchor, so a restore keeps the first item and its offset, and
     * atLoopEnd is computed again.
     */
    override fun onSaveInstanceState(): Parcelable {
        return createAnchorInfo()
    }

    /**
     * States of any other type are ignored; the layout request makes onLayoutChildren consume
     * pendingAnchorInfo once.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is AnchorInfo) {
            pendingAnchorInfo = state
            requestLayout()
        }
    }


    override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        return CustomLayoutParams(c, attrs)
    }

    /**
     * Items without their own params get wrap_content in both directions.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return CustomLayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return when (lp) {
            is ViewGroup.MarginLayoutParams -> CustomLayoutParams(lp)
            else -> CustomLayoutParams(lp)
        }
    }


    /**
     * Any other params type is rejected, so RecyclerView converts it through
     * generateLayoutParams(lp).
     */
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        return lp is CustomLayoutParams
    }

    /**
     * AnchorInfo
     * @property position Int
     * @property offset Int
     */
    class AnchorInfo : Parcelable {
        /**
         * Adapter position of the anchoring item; fills reduce it modulo the item count.
         */
        var position: Int = 0
        /**
         * Left edge in pixels of the anchoring item; negative when it is partly scrolled off the
         * left side.
         */
        var offset: Int = 0

        constructor(position: Int, offset: Int) {
            this.position = position
            this.offset = offset
        }

        // position 始终为0；flags 含 FLAG_RIGHT 时 offset 为0，否则取 value
        constructor(value: Int, flags: Int, reserved: Int) : this(0, if ((FLAG_RIGHT and flags) != 0) 0 else value)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Written as position then offset; createFromParcel reads them in the same order, so
            // both must change together.
            dest.writeInt(position)
            dest.writeInt(offset)
        }

        companion object {
            /**
             * Bit flags for the three-argument constructor; only FLAG_RIGHT affects its result.
             */
            const val FLAG_LEFT: Int = 1 shl 0
            const val FLAG_RIGHT: Int = 1 shl 1
            /**
             * Exposed as a static field because the Parcelable framework looks up CREATOR by
             * reflection.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<AnchorInfo> = object : Parcelable.Creator<AnchorInfo> {
                override fun createFromParcel(parcel: Parcel): AnchorInfo {
                    return AnchorInfo(parcel.readInt(), parcel.readInt())
                }

                override fun newArray(size: Int): Array<AnchorInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        private const val TAG = "LoopLayoutManager"
    }

}
