/*
 * Vertical result list that adds tap and scroll-direction reporting on top of the nested parent
 * list's scrolling. Events pass the optional dispatchTouch observer first. onTouchEvent then
 * records the down point, and on release it clears the per-gesture scrolling latch and sorts taps
 * into blank-area clicks or other clicks. Direction reaches onScroll from onScrollDelta, which is
 * fed raw deltas, and from onScrolled while dragging. resetScrollPosition stops any fling, resets
 * the active nested child and returns the list to item 0.
 */
package com.hihonor.search.feature.mainpage.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedParentRecyclerView
import com.hihonor.search.utils.LogUtils
import unnamed.ActivityStack
import unnamed.DeviceUtil2
import unnamed.InvalidClickHelper
import unnamed.NestedChildView

class ResultRecyclerView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedParentRecyclerView(context, attr, defStyleAttr) {
    /**
     * Receives a direction flag: dy < 0 when called from onScrollDelta, dy > 0 when called from
     * onScrolled while dragging.
     */
    var onScroll: ((Boolean) -> Unit)? = null
    var onBlankClick: (() -> Unit)? = null
    var startOverScroll: (() -> Unit)? = null
    var dispatchTouch: ((MotionEvent?) -> Unit)? = null
    /**
     * Fixed tap tolerance in pixels used by isSingleClick, stricter than the system touch slop
     * used for moved.
     */
    private val touchSlop2 = 5
    private var downY = 0
    private var downX = 0
    /**
     * Becomes true once a move passes the system touch slop vertically; nothing in this class sets
     * it back.
     */
    var moved = false
    /**
     * Per-gesture latch so onScrollDelta reports direction only once; it is cleared on ACTION_UP
     * or ACTION_CANCEL.
     */
    var scrolling = false

    /** Set while the list holds a floor above the nested tag content (top card, recommend card); the page clears it on reset. */
    private var checkNestedScrollTop = false

    init {
        // A multi-touch gesture stays with the child that took the first down instead of being
        // split across children.
        setMotionEventSplittingEnabled(false)
    }

    fun setNeedCheckNestedScrollTop(check: Boolean) {
        checkNestedScrollTop = check
    }

    override fun onStartOverScroll() {
        startOverScroll?.invoke()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The observer sees every event before normal dispatch but cannot consume it.
        if (dispatchTouch != null) {
            dispatchTouch!!.invoke(ev)
        }
        if (ev.action == MotionEvent.ACTION_DOWN){
            val rawY = ev.rawY
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 一次滑动中，位移达到1像素时通知一次滑动方向
     */
    fun onScrollDelta(dy: Float) {
        // Skipped when a direction was already reported in this gesture or there is no scrollable
        // content. Example: dy = -3 sets scrolling and reports true, and later deltas are ignored
        // until release.
        if (!scrolling && computeVerticalScrollRange() > 0) {
            if (isOverScrolling()) {
                return
            }
            scrolling = Math.abs(dy) >= 1
            if (scrolling) {
                onScroll?.invoke(dy < 0)
            }
        }
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        // Flings, settling and programmatic scrolls are not reported, only movement while the user
        // drags.
        if (dy == 0 || scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
            return
        }
        onScroll?.invoke(dy > 0)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = e.y.toInt()
                downX = e.x.toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                if (!moved && computeVerticalScrollRange() > 0) {
                    moved = Math.abs(downY - e.y) >= ViewConfiguration.get(
                        context
                    ).scaledTouchSlop
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                scrolling = false
                // A tap is a release or cancel within 5 px of the down point on both axes.
                if (isSingleClick(downX, downY, e)) {
                    if (e.y > computeVerticalScrollExtent()) {
                        onBlankClick?.invoke()
                    } else {
                        val dimensionPixelSize =
                            context.resources.getDimensionPixelSize(R.dimen.ui_24_dip)
                        // On a landscape pad, a tap inside the side padding but outside the
                        // ui_24_dip strip at either edge counts as blank. Example: width 1000,
                        // strip 48 px, paddingLeft 100: x = 80 is blank, x = 30 is not.
                        if (DeviceUtil2.isPadLandscape() && e.x > dimensionPixelSize && e.x <= width - dimensionPixelSize
                            && (e.x < paddingLeft || e.x > width - paddingRight)
                        ) {
                            onBlankClick?.invoke()
                        } else {
                            InvalidClickHelper.handle(ActivityStack.getTopComponentActivity())
                        }
                    }
                }
            }
        }
        return super.onTouchEvent(e)
    }

    fun isSingleClick(downX: Int, downY: Int, event: MotionEvent): Boolean {
        val yDiff = Math.abs(downY - event.y)
        val xDiff = Math.abs(downX - event.x)
        return yDiff < touchSlop2 && xDiff < touchSlop2
    }

    /**
     * 重置滚动位置
     */
    fun resetScrollPosition(pending:Boolean) {
        scroller?.forceFinished(true)
        velocityField.set(scrollerYOwner, 0)
        val active: View? = findCurrentNestedChild()
        if (active is NestedChildView) {
            active.resetPosition()
        }
        // With pending, the reset waits for the next layout by writing LinearLayoutManager's
        // private pending fields: position 0 and Integer.MIN_VALUE, its invalid offset, so no
        // offset is applied. Any reflection failure, including a layout manager of another type,
        // falls back to an immediate jump.
        if(pending) {
            try {
                // 让下一次布局从第0项开始
                val pendingPosition = LinearLayoutManager::class.java.getDeclaredField("mPendingScrollPosition").apply {
                    isAccessible = true
                }
                val pendingOffset = LinearLayoutManager::class.java.getDeclaredField("mPendingScrollPositionOffset")
                    .apply {
                        isAccessible = true
                    }
                pendingPosition.set(layoutManager, 0)
                pendingOffset.set(layoutManager, Integer.MIN_VALUE)
            }catch (e:Throwable){
                LogUtils.e("ResultRecyclerView",e)
                smoothScrollToPosition(0)
            }
        } else {
            smoothScrollToPosition(0)
        }
    }

    override fun smoothScrollToPosition(position: Int) {
        // Focus is cleared before the jump to item 0, which happens without animation.
        focusedChild?.clearFocus()
        layoutManager?.scrollToPosition(0)
    }
}
