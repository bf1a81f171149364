/*
 * A HwRecyclerView that a caller can scroll by a delta through dispatchChildScroll. The scroll
 * stops at the first or last item once that item is laid out. setLayoutManager builds a vertical
 * OrientationHelper. distanceToTop and distanceToBottom use it to compare decorated child edges
 * with the padded bounds; until a layout manager is set, every edge and bound reads as 0. The
 * vertical amount scrolled is added to consumed[1], so the caller can pass the rest on.
 */
package com.hihonor.feed.widget.nested

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.servicecore.utils.Logger
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView

class NestedRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : HwRecyclerView(context, attrs, defStyle), INestedScrollChild {

    private var mPrimaryOrientation: OrientationHelper? = null

    override fun stopNestedScroll(type: Int) {
        Logger.d(TAG, "stopNestedScroll type $type")
        super.stopNestedScroll(type)
    }

    /**
     * Returns 0 or a negative number: how far the list can still move toward its start. It takes
     * the smallest top and the smallest adapter position among attached children. If position 0 is
     * not attached, it returns Integer.MIN_VALUE, which means no limit. For example, with
     * boundsStart 0 and a smallest top of -120, it returns -120.
     */
    fun distanceToTop(): Int {
        var distanceToTop = 0
        val boundsStart = mPrimaryOrientation?.startAfterPadding ?: 0
        val childCount = childCount
        //方法返回的是所有 ItemView 在屏幕中的起始位置的最小值，这个值可以是负的，可以处理边界距离。
        var mLastChildTop = Integer.MAX_VALUE
        var lastPosition = Integer.MAX_VALUE
        for (i in 0 until childCount) {
            val child: View = getChildAt(i) ?: continue
            val top: Int = mPrimaryOrientation?.getDecoratedStart(child) ?: 0
            if (top < mLastChildTop) {
                mLastChildTop = top
            }
            val childAtPosition: Int = getChildAdapterPosition(child)
            if (lastPosition > childAtPosition) {
                lastPosition = childAtPosition
            }
        }
        if (lastPosition > 0) {
            //距列表头部距离未知
            distanceToTop = Integer.MIN_VALUE
        } else if (mLastChildTop < boundsStart) {
            //此时第一个 ItemView 已经漏出屏幕一部分，返回负值
            distanceToTop = mLastChildTop - boundsStart
        }
        return distanceToTop
    }

    /**
     * Mirror of distanceToTop. It returns Integer.MAX_VALUE unless the last adapter item is
     * attached. Otherwise it returns how far that edge lies past boundsEnd: a bottom of 2100 with
     * boundsEnd 2000 gives 100.
     */
    private fun distanceToBottom(): Int {
        var distanceToBottom = 0
        val boundsEnd = mPrimaryOrientation?.endAfterPadding ?: 0
        //获取子 View 中的 ItemView 在布局中距离头部的最大距离和最大位置方法来处理边界距离
        //其中方法返回的是，所有 ItemView 在屏幕中的底部的最大值，即 mLastChildBottom
        var mLastChildBottom = Integer.MIN_VALUE
        //以及最后一个 ItemView 是列表中第几个 item。
        var lastPosition = Integer.MIN_VALUE
        for (i in childCount - 1 downTo 0) {
            val child: View = getChildAt(i) ?: continue
            val bottom: Int = mPrimaryOrientation?.getDecoratedEnd(child) ?: 0
            if (bottom > mLastChildBottom) {
                mLastChildBottom = bottom
            }
            val childAtPosition: Int = getChildAdapterPosition(child)
            if (lastPosition < childAtPosition) {
                lastPosition = childAtPosition
            }
        }
        Logger.d(
            TAG, "distanceToBottom boundsEnd $boundsEnd maxBottom $mLastChildBottom"
        )
        // This is the last index, not a count; with no adapter it is -1.
        val totalItemCount = (adapter?.itemCount ?: 0) - 1
        if (lastPosition < totalItemCount) {
            //距列表底部距离未知
            distanceToBottom = Integer.MAX_VALUE
        } else if (mLastChildBottom > boundsEnd) {
            //此时最后一个 ItemView 已经漏出屏幕一部分，返回正值
            distanceToBottom = mLastChildBottom - boundsEnd
        }
        return distanceToBottom
    }

    @Override
    override fun dispatchChildScroll(dx: Int, dy: Int, consumed: IntArray, type: Int) {
        val childCount: Int = childCount
        if (childCount <= 0) {
            return
        }
        // Takes the smaller of dy and the room left. With dy 300 and distanceToBottom 100, it
        // scrolls 100 and consumed[1] grows by 100, so 200 remains for the caller.
        if (dy > 0) {//手势滑动方向为手指向上滑动
            val distanceToBottom: Int = distanceToBottom()
            val scrollDistance = if (dy > distanceToBottom) distanceToBottom else dy
            scrollBy(dx, scrollDistance)
            consumed[1] += scrollDistance
        } else if (dy < 0) {//手势滑动方向为手指向下滑动
            // Takes the larger of the two negatives. At the top the distance is 0, so nothing
            // scrolls vertically and nothing is consumed. dx is passed to scrollBy as it is and is
            // never added to consumed[0].
            val distanceToTop: Int = distanceToTop()
            val scrollDistance = if (dy < distanceToTop) distanceToTop else dy
            scrollBy(dx, scrollDistance)
            consumed[1] += scrollDistance
        }
    }

    companion object {
        private const val TAG = "NestedRecyclerView"
    }

    /**
     * A null layout keeps the previous helper. The helper is always vertical, whatever orientation
     * the layout manager has.
     */
    override fun setLayoutManager(layout: RecyclerView.LayoutManager?) {
        if (null != layout) {
            mPrimaryOrientation = OrientationHelper.createOrientationHelper(layout, RecyclerView.VERTICAL)
        }
        super.setLayoutManager(layout)
    }

}
