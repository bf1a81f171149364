/*
 * Lets this list and an outer view group share vertical swipes, but only while
 * isNeedDealTouchEvent is true. Touch down stops baseRv from intercepting, and a horizontal move
 * clears the disallow request up this view's parent chain. A vertical move returns the gesture to
 * baseRv only when checkPosition finds the list at an edge with the finger moving past it, and
 * every event still reaches normal RecyclerView dispatch.
 */
package com.hihonor.search.widget.exposure.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.math.abs

/**
 * 子RecyclerView统一事件分发入口
 * 解决滑动事件和点击时间冲突问题
 */
class HomeChildRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet ?= null,
    defStyleAttr: Int = 0
) : InvalidClickRecycleView(context, attrs, defStyleAttr) {

    /**
     * This is the outer view whose interception is toggled; it is either set from outside or
     * filled with the direct parent on the first handled event.
     */
    var baseRv: ViewGroup? = null
    private var mLastY = 0f
    private var mLastX = 0f
    var isNeedDealTouchEvent = false
    /**
     * Edge flags set by checkPosition; they start as true and false, and stay unchanged when the
     * layout manager is not a LinearLayoutManager.
     */
    private var isToTop = true
    private var isToBottom = false


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (!isNeedDealTouchEvent) {
            return super.dispatchTouchEvent(ev)
        }
        baseRv = baseRv ?: (parent as ViewGroup?)

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                baseRv?.requestDisallowInterceptTouchEvent(true)
                mLastX = ev.x
                mLastY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                // For example, with the last point at (100, 200) and the current one at (105,
                // 170), 30 vertical against 5 horizontal makes this a vertical move; an exact tie
                // counts as horizontal.
                val isVerticalMove = abs(mLastY - ev.y) > abs(mLastX - ev.x)

                if (!isVerticalMove) {
                    super.requestDisallowInterceptTouchEvent(false)
                    return super.dispatchTouchEvent(ev)
                } else {
                    // Returning early at an edge skips updating mLastX and mLastY, so later moves
                    // keep measuring from the older point.
                    checkPosition(ev.y)
                    if (isToBottom || isToTop) {
                        baseRv?.requestDisallowInterceptTouchEvent(false)
                        return super.dispatchTouchEvent(ev)
                    } else
                        baseRv?.requestDisallowInterceptTouchEvent(true)
                }
                mLastY = ev.y
                mLastX = ev.x
            }

        }
        return super.dispatchTouchEvent(ev)
    }

    private fun checkPosition(y: Float) {
        val linearLayoutManager = layoutManager as? LinearLayoutManager ?: return
        isToTop = false
        isToBottom = false
        val firstPosition: Int = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
        val lastPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition()
        val childCount = linearLayoutManager.childCount
        if (childCount <= 0) {
            return
        }

        // 将要滚动到底部
        if (lastPosition == linearLayoutManager.itemCount - 1) {
            checkBottomReached(y)
        }
        // 将要滚动到顶部
        if (firstPosition == 0) {
            checkTopReached(y)
        }

    }

    /**
     * 检测是否滚动到底部了
     *
     * @param y
     */
    private fun checkBottomReached(y: Float) {
        // 已到达底部
        if (!canScrollVertically(1)) {
            if (y < mLastY) { //上滑
                isToBottom = true
            }
        }
    }

    /**
     * 检测是否滚动到顶部
     *
     * @param y
     */
    private fun checkTopReached(y: Float) {
        // 已到达顶部
        if (!canScrollVertically(-1)) {

            if (y > mLastY) { //下滑

                isToTop = true
            }
        }
    }
}
