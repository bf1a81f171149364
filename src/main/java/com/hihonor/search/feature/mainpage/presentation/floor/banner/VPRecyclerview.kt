/*
 * A RecyclerView that decides on every move whether its parent may take over the gesture. Mostly
 * vertical moves go to the parent, and so do horizontal moves unless the layout is a horizontal
 * LinearLayoutManager. For such a list, a horizontal drag stays here unless the list already rests
 * at the end it is being pulled past.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.banner

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class VPRecyclerview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {
    private var downX = 0f
    private var downY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            // 手指按下时，记下当前x、y坐标，并禁止父控件拦截触摸事件
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                // Claims the gesture on press; later moves may hand it back to the parent.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x
                val moveY = ev.y
                val disX = abs(moveX - downX)
                val disY = abs(moveY - downY)
                // 分析该滑动事件是X轴方向滑动，还是Y轴方向滑动
                if (disX > disY) {
                    val lm = layoutManager as? LinearLayoutManager
                    if (lm == null || lm.orientation != LinearLayoutManager.HORIZONTAL) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // Uses completely visible positions, so an end only counts as reached once
                        // its item is fully on screen.
                        val fvi = lm.findFirstCompletelyVisibleItemPosition()
                        val lvi = lm.findLastCompletelyVisibleItemPosition()
                        val count = lm.itemCount

                        val rtl = layoutDirection == LAYOUT_DIRECTION_RTL
                        // In LTR, item 0 fully visible with the finger moving right means nothing
                        // lies further toward the start, so the parent gets the gesture. The same
                        // holds for the last item with a leftward move. RTL swaps the two ends.
                        val fling = if (rtl) {
                            (lvi == count - 1 && moveX > downX) || (fvi == 0 && moveX < downX)
                        } else {
                            (fvi == 0 && moveX > downX) || (lvi == count - 1 && moveX < downX)
                        }

                        if (fling) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                } else {
                    // Y 轴事件交回父布局
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }

            // Every gesture ends by letting the parent intercept again.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }
}
