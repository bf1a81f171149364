/*
 * Makes a WebView take part in AndroidX nested scrolling inside a NestedParentRecyclerView, and
 * also inside a NestedChildRecyclerView in grandchild mode, so that one vertical drag or fling
 * moves the page and its outer lists in turn. Touches arrive either through the view's own
 * onInterceptTouchEvent and onTouchEvent or are forwarded through handleTouchEvent. On a vertical
 * gesture, each step is first offered to the parent with dispatchNestedPreScroll, the rest scrolls
 * the page through clampOverScroll, and whatever is left goes out with dispatchNestedScroll. A
 * fling runs on the OverScroller and is stepped in computeScroll through the same stages, and when
 * the page reaches the top the remaining speed is handed to the outer list. The gesture state
 * (lastMotionY, activePointerId, scrollDirection, velocityTracker) is shared by every touch path
 * and reset on each ACTION_DOWN.
 */
package com.hihonor.search.feature.mainpage.presentation.view.nested

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.OverScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.presentation.view.ResultRecyclerView
import com.hihonor.search.utils.LogUtils
import kotlin.math.abs
import unnamed.NestedChildView
import unnamed.NestedScrollHandler
import androidx.core.view.NestedScrollingChildHelper
import unnamed.NestedWebScrollCallback
import unnamed.ScrollEventListener
import unnamed.SafeWebView
import androidx.core.view.ViewCompat

/**
 * 支持嵌套滚动的<span style="font-size: 1.5em">**WebView**</span>，配合NestedParentRecyclerView/NestedChildRecyclerView实现滚动穿透<br>
 */
class NestedChildWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : SafeWebView(context, attrs),
    NestedChildView, NestedScrollHandler {
    /**
     * Drives the flings started by flingVertical and the spring-backs, and computeScroll reads it
     * every frame; it is declared nullable but assigned once in init.
     */
    private val scroller: OverScroller?
    private val touchSlop: Int          //触发滑动操作的最小移动距离
    /**
     * Compared with the absolute tracker velocity on ACTION_UP; a slower release springs back
     * instead of flinging.
     */
    private val minFlingVelocity: Int   //触发fling操作的最小速度
    /**
     * Caps computeCurrentVelocity, so a flick never asks the scroller for more than this.
     */
    private val maxFlingVelocity: Int   //fling的最大速度
    /**
     * Created on demand and recycled on UP, on CANCEL and whenever ancestors are told not to
     * intercept, so every path null-checks it.
     */
    private var velocityTracker: VelocityTracker? = null    //速率控制的工具类
    /**
     * Id of the pointer whose Y is followed; it is INVALID_POINTER between gestures, and when
     * findPointerIndex cannot find it MOVE skips scrolling.
     */
    private var activePointerId = -1
    /**
     * Y of the active pointer at the last processed event, in view coordinates; deltaY =
     * lastMotionY - y is positive when the finger moves up, which scrolls further down the
     * content.
     */
    private var lastMotionY = 0
    /**
     * Raw screen Y at ACTION_DOWN in onTouchEvent; it is not updated on MOVE, so onScrollDelta
     * gets the total distance since the press.
     */
    private var lastRawY = 0f
    /**
     * Scroller Y seen by the previous computeScroll step; flingVertical resets it to 0 because
     * each fling starts at 0, so currY minus this value is the distance of one step.
     */
    private var lastFlingY = 0
    /**
     * Reset on ACTION_DOWN and added to each copied event in onTouchEvent, so the tracker sees the
     * finger in coordinates that stay put while nested parents move this view.
     */
    private var nestedYOffset = 0       //嵌套滚动导致的触摸事件Y方向偏移量
    /**
     * Reused output array for the nested calls; index 1 holds the Y shift of this view in the
     * window.
     */
    private val offsetInWindow = IntArray(2)
    /**
     * Reused output array; index 1 holds what a parent consumed, and it is zeroed before most
     * dispatches that fill it.
     */
    private val consumed = IntArray(2)
    /**
     * After destroy sets it to null, most nested-scroll overrides fall back to the platform View
     * methods and the rest do nothing.
     */
    private var nestedHelper: NestedScrollingChildHelper?=null
    // 是否内层RV的Item子页面
    private var grandchild = false
    /**
     * Outer list found by onAttachedToWindow; it receives leftover flings and overscroll stop
     * calls, and it is cleared on detach and destroy.
     */
    private var parentRecyclerView: NestedParentRecyclerView?=null
    /**
     * Set only in grandchild mode; isAtTop, cancelFling, parentNestedView and the fling hand-off
     * then use it in place of parentRecyclerView.
     */
    private var childRecyclerView: NestedChildRecyclerView?=null

    /**
     * Once true in onTouchEvent, later MOVE steps skip the touch-slop trim.
     */
    private var isBeingDragged = false      //标记内层滚动的状态
    private var initialRawX = 0f            //标记触发滚动前点击设备的X位置
    private var initialRawY = 0f            //标记触发滚动前点击设备的Y位置
    /**
     * Updated from clampedX in onOverScrolled; a horizontal gesture is recognised only after the
     * page has hit its horizontal edge.
     */
    private var scrollClamped = false       //标记X轴方向是否已滚动到边界
    /**
     * Holds NothingDirection, VerticalDirection or HorizontalDirection. It is set once per gesture
     * by resolveScrollDirection and reset on ACTION_DOWN. Only VerticalDirection lets MOVE scroll
     * through this class, and overScrollBy clamps only when the direction is not vertical.
     */
    var scrollDirection = 0         //标记触发滚动前滚动手势的方向
    private var unlimitedHeight = false     // 为true时getMaxScrollY返回Int.MAX_VALUE

    /**
     * Told onScrollDown when scrollY grows and onScrollUp when it shrinks.
     */
    var scrollCallback: NestedWebScrollCallback? = null

    /** Told of the page's scrolling: each content scroll, the end of a vertical drag, and the view's end. */
    private var scrollStateListener: ScrollEventListener? = null

    /**
     * Replaces the listener; destroy closes whichever listener is set here.
     */
    fun setScrollState(listener: ScrollEventListener?) {
        scrollStateListener = listener
    }
    /**
     * Set to true on each attach; onAttachedToWindow reads it when it registers with the outer
     * lists.
     */
    private var pagerChildEnabled = true
    /**
     * Reported as is by isUserAvailable.
     */
    var available4User = true

    /**
     * WebView是否处于页面顶部的判断
     */
    override fun isAtTop(): Boolean = scrollY +
            (if (grandchild) {
                // In grandchild mode the inner list's offset is added, so the page counts as at
                // the top only when both values are 0. For example, scrollY 0 with the inner list
                // at 120 gives 120 and returns false.
                childRecyclerView?.computeVerticalScrollOffset() ?: 0
            } else {0}
            ) == 0

    override fun isUserAvailable(): Boolean = available4User

    /**
     * 停止当前的惯性滚动
     */
    override fun cancelFling() {
        // A forwarded fling may be running in the inner list, so that fling is stopped as well as
        // the page's own scroller.
        if (grandchild) {
            childRecyclerView?.cancelFling()
        }
        // forceFinished stops at the current position without jumping to the end of the fling.
        scroller?.forceFinished(true)
    }

    /**
     * Reports the vertical axis only.
     */
    override fun getNestedScrollAxes() = View.SCROLL_AXIS_VERTICAL

    /**
     * Reads the helper's flag; while nestedHelper is null, the platform View value is returned.
     */
    override fun isNestedScrollingEnabled(): Boolean = nestedHelper?.isNestedScrollingEnabled ?: super.isNestedScrollingEnabled()

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedHelper?.isNestedScrollingEnabled = enabled
    }

    /**
     * The untyped form is treated as a touch scroll.
     */
    override fun startNestedScroll(axes: Int): Boolean = startNestedScrollInternal(axes, TYPE_TOUCH)

    override fun stopNestedScroll(type: Int) {
        nestedHelper?.stopNestedScroll(type)
    }

    override fun stopNestedScroll() = stopNestedScroll(TYPE_TOUCH)

    override fun hasNestedScrollingParent(): Boolean = nestedHelper?.hasNestedScrollingParent(
        TYPE_TOUCH
    ) ?: super.hasNestedScrollingParent()

    /**
     * The untyped dispatch overrides fix the type to TYPE_TOUCH; the fling steps in computeScroll
     * call the helper with TYPE_NON_TOUCH directly.
     */
    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean = nestedHelper?.dispatchNestedScroll(
        dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, TYPE_TOUCH
    )
        ?: super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean = nestedHelper?.dispatchNestedPreScroll(
        dx, dy, consumed, offsetInWindow, TYPE_TOUCH
    )
        ?: super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean = nestedHelper?.dispatchNestedFling(
        velocityX, velocityY, consumed
    ) ?: super.dispatchNestedFling(velocityX, velocityY, consumed)

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean = nestedHelper?.dispatchNestedPreFling(
        velocityX, velocityY
    )
        ?: super.dispatchNestedPreFling(velocityX, velocityY)

    /**
     * Total content height from computeVerticalScrollRange, read fresh each time; it is used as
     * the Y limit for clamping and spring-back.
     */
    private val verticalScrollRange: Int
        get() = computeVerticalScrollRange()

    /**
     * Without unlimitedHeight this returns the current scrollY: the page's own offset, which the
     * nested parent reads as NestedChildView's scroll offset (0 at the top).
     */
    override fun getMaxScrollY(): Int = if (unlimitedHeight) Int.MAX_VALUE else scrollY

    /**
     * Jumps to the top-left corner without animation.
     */
    override fun resetPosition() {
        scrollTo(0, 0)
    }

    val parentNestedView: RecyclerView?
        /**
         * 嵌套滚动所对应的父RecyclerView
         */
        get() {
            return if (grandchild) childRecyclerView else parentRecyclerView
        }

    /**
     * During a fling, currVelocity is the speed without a sign, so this value is zero or negative.
     * It is the upward fling handed to the outer list when the page reaches the top or detaches
     * mid-fling.
     */
    val velocityY: Int
        get() = -(scroller?.currVelocity ?: 0f).toInt()

    /**
     * Must be set before attach, because onAttachedToWindow records childRecyclerView only when
     * this is true.
     */
    fun setGrandchild(grandchild: Boolean) {
        this.grandchild = grandchild
    }

    /**
     * Changes only what getMaxScrollY reports.
     */
    fun setUnlimitedHeight(unlimitedHeight: Boolean) {
        this.unlimitedHeight = unlimitedHeight
    }

    // 处理由外部转发过来的触摸事件
    override fun handleTouchEvent(event: MotionEvent) {
        @Suppress("LocalVariableName", "NAME_SHADOWING")
        val consumed: IntArray? = this.consumed
        // Works on a copy that finally recycles, so the caller's event is left unchanged.
        @Suppress("NAME_SHADOWING")
        val event = MotionEvent.obtain(event)
        try {
            val action = event.actionMasked
            val scroller = this.scroller
            when (action) {
                // Clears the outer list's scrolling flag and the direction, and records the raw
                // press position for resolveScrollDirection.
                MotionEvent.ACTION_DOWN -> {
                    (parentRecyclerView as? ResultRecyclerView)?.scrolling = false
                    scrollDirection = NothingDirection
                    initialRawX = event.rawX
                    initialRawY= event.rawY
                    // Checked before cancelFling, which force-finishes the scroller and would make
                    // this test false.
                    if (scroller?.isFinished == false) {
                        stopNestedScroll(TYPE_NON_TOUCH)
                    }
                    cancelFling()
                    lastMotionY = event.y.toInt()
                    activePointerId = event.getPointerId(0)

                    // 开始一次新的滚动
                    initOrResetVelocityTracker()
                    isBeingDragged = false
                    scrollClamped = false
                    if (scroller?.isFinished == false) {
                        scroller?.abortAnimation()
                        stopNestedScroll(TYPE_NON_TOUCH)
                    }
                    // Opens a touch-type nested scroll so that the MOVE dispatches reach the outer
                    // lists.
                    startNestedScrollInternal(View.SCROLL_AXIS_VERTICAL, TYPE_TOUCH)
                }

                // The new finger takes over tracking from its own Y, so the next delta starts at 0
                // rather than jumping.
                MotionEvent.ACTION_POINTER_DOWN -> {
                    val index = event.actionIndex
                    lastMotionY = event.getY(index).toInt()
                    activePointerId = event.getPointerId(index)
                }

                MotionEvent.ACTION_MOVE -> {
                    // The direction is fixed once per gesture; until then, MOVE only refreshes
                    // lastMotionY below.
                    resolveScrollDirection(event)
                    if (scrollDirection == VerticalDirection) {
                        (parentRecyclerView as? ResultRecyclerView)?.onScrollDelta(event.rawY - initialRawY)
                        val activePointerIndex = event.findPointerIndex(activePointerId)
                        if (activePointerIndex != -1) {
                            // Zeroed before the dispatch, so a parent that consumes nothing leaves
                            // no stale value.
                            consumed!![1] = 0

                            val y = event.getY(activePointerIndex).toInt()
                            var deltaY = lastMotionY - y
                            // The parent gets the first share; for example, deltaY 30 with 10
                            // consumed leaves 20 for the page.
                            if (dispatchNestedPreScroll(0, deltaY, consumed, offsetInWindow)) {
                                deltaY -= consumed[1]
                            }

                            if (!isBeingDragged) {
                                isBeingDragged = true
                            }

                            if (deltaY != 0) {
                                val oldY = scrollY
                                // Scrolls the page within 0..verticalScrollRange. If the move hit
                                // an edge and there is no nested parent, the tracker's samples are
                                // dropped, so a release right after gives little or no fling
                                // speed.
                                if (clampOverScroll(
                                        0,
                                        deltaY,
                                        0,
                                        scrollY,
                                        0,
                                        verticalScrollRange,
                                        0,
                                        0
                                    ) && !hasNestedScrollingParent()
                                ) {
                                    velocityTracker?.clear()
                                }
                                // The distance is measured from scrollY before and after the
                                // scroll, since clamping may cut it. For example, scrollY 10 with
                                // deltaY -30 moves only -10 and leaves -20 for the parent.
                                val scrolledDeltaY = scrollY - oldY
                                val unconsumedY = deltaY - scrolledDeltaY
                                // The consumed array is passed as output here; the next MOVE
                                // zeroes it again before reuse.
                                nestedHelper?.dispatchNestedScroll(
                                    0, scrolledDeltaY, 0, unconsumedY, offsetInWindow, TYPE_TOUCH, consumed
                                )
                            }
                        }
                    }
                    // Runs for every direction, so when the gesture later turns vertical, the
                    // first delta is measured from the newest position.
                    val activePointerIndex = event.findPointerIndex(activePointerId)
                    if (activePointerIndex != -1) {
                        lastMotionY = event.getY(activePointerIndex).toInt()
                    }
                }

                MotionEvent.ACTION_UP -> {
                    // The UP sample is added here and skipped at the end, so it counts once.
                    velocityTracker?.addMovement(event)
                    // Units of 1000 give pixels per second, capped at maxFlingVelocity.
                    velocityTracker?.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())

                    val initialVelocity = (velocityTracker?.getYVelocity(activePointerId) ?: 0f).toInt()
                    // Flings only for a fast vertical gesture while the outer list is not
                    // overscrolling; otherwise the page springs back.
                    if ((abs(initialVelocity) > minFlingVelocity) && (scrollDirection == VerticalDirection)
                        && parentRecyclerView?.isOverScrolling() != true
                    ) {
                        // Tracker velocity follows the finger and scrolling goes the other way,
                        // hence the negated value. For example, a finger flicked up at -2500 px/s
                        // asks for a +2500 fling, which moves further down the page.
                        if (!dispatchNestedPreFling(0f, -initialVelocity.toFloat())) {
                            // The page claims the fling when it can move: always when scrolling
                            // down the content, and when scrolling toward the top only if scrollY
                            // is above 0.
                            val consume = initialVelocity < 0 || (initialVelocity > 0 && scrollY > 0)
                            if (!dispatchNestedFling(0f, -initialVelocity.toFloat(), consume)) {
                                // Runs only when neither the pre-fling nor the fling dispatch was
                                // taken by a parent.
                                flingVertical(-initialVelocity)
                            }
                        }
                    } else {
                        // springBack returns true only when the position lies outside
                        // 0..verticalScrollRange and an animation was started.
                        if (scroller != null && scroller.springBack(
                                scrollX, scrollY, 0, 0, 0, verticalScrollRange
                            )
                        ) {
                            ViewCompat.postInvalidateOnAnimation(this)
                        }
                    }

                    activePointerId = INVALID_POINTER
                    isBeingDragged = false
                    velocityTracker?.recycle()
                    velocityTracker = null
                    // 0 is TYPE_TOUCH, so this ends only the touch nested scroll; a fling started
                    // above has its own TYPE_NON_TOUCH scroll.
                    stopNestedScroll(0)
                    // Any overscroll the outer list built up during the drag is ended on release.
                    if (parentRecyclerView?.isOverScrolling() == true) {
                        parentRecyclerView?.stopOverScroll(null)
                    }
                }

                MotionEvent.ACTION_POINTER_UP -> {
                    // After the active pointer may have switched, lastMotionY is read from
                    // whichever pointer is now active.
                    onSecondaryPointerUp(event)
                    lastMotionY = event.getY(event.findPointerIndex(activePointerId)).toInt()
                }

                MotionEvent.ACTION_CANCEL -> {
                    // Only a gesture that was dragging springs back; a cancel before any drag
                    // leaves the position as it is.
                    if (isBeingDragged) {
                        if (scroller?.springBack(
                                scrollX, scrollY, 0, 0, 0, verticalScrollRange
                            ) == true
                        ) {
                            ViewCompat.postInvalidateOnAnimation(this)
                        }
                    }
                    activePointerId = INVALID_POINTER
                    isBeingDragged = false
                    velocityTracker?.recycle()
                    velocityTracker = null
                    stopNestedScroll(0)
                    if (parentRecyclerView?.isOverScrolling() == true) {
                        parentRecyclerView?.stopOverScroll(null)
                    }
                }
            }

            // UP was already added before the velocity was computed.
            if (event.actionMasked != MotionEvent.ACTION_UP) {
                velocityTracker?.addMovement(event)
            }
        } catch (e: Throwable) {
            // Any failure is logged and swallowed, and finally still recycles the copy.
            LogUtils.e("NestedWebView", e)
        } finally {
            event.recycle()
        }
    }

    init {
        // With overscroll off, clampOverScroll allows no overscroll margin, so the limits are
        // exactly 0 and the given range.
        overScrollMode = View.OVER_SCROLL_NEVER
        scroller = OverScroller(context)
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
        minFlingVelocity = configuration.scaledMinimumFlingVelocity
        maxFlingVelocity = configuration.scaledMaximumFlingVelocity
        // While nestedHelper is null, before this line and after destroy, the nested overrides use
        // the platform View methods or do nothing.
        nestedHelper = NestedScrollingChildHelper(this)
        setNestedScrollingEnabled(true)
    }

    override fun destroy() {
        // The listener is closed before the references are dropped and before the WebView itself
        // is destroyed.
        scrollStateListener?.close()
        scrollStateListener = null
        scrollCallback = null
        parentRecyclerView = null
        childRecyclerView = null
        nestedHelper = null
        super.destroy()
    }

    /**
     * Reuses one tracker by clearing it, and obtains a new one only when none exists.
     */
    fun initOrResetVelocityTracker() {
        velocityTracker?.clear() ?: run {
            velocityTracker = VelocityTracker.obtain()
        }
    }

    /**
     * Runs each frame while the scroller is active. Each step offers its distance to the parent,
     * scrolls the page with the rest, then offers the leftover again.
     */
    override fun computeScroll() {
        if (scroller?.isFinished == true) {
            return
        }

        scroller?.computeScrollOffset()
        val y = scroller?.currY ?: 0
        // diff is this frame's share of the fling; a positive value moves further down the
        // content.
        val diff = y - lastFlingY
        lastFlingY = y

        // diff大于0时表示向上滚动
        val canScrollUp = diff > 0

        consumed[1] = 0
        // The TYPE_NON_TOUCH pre-scroll lets the parent take part of the step first.
        nestedHelper?.dispatchNestedPreScroll(0, diff, consumed, null, TYPE_NON_TOUCH)
            ?: super.dispatchNestedPreScroll(0, diff, consumed, null)
        var unconsumedDeltaY = diff - consumed[1]
        if (unconsumedDeltaY != 0) {
            val oldY: Int = scrollY
            // Worked case: diff -40, the parent takes 0 and scrollY is 25. The clamp sets scrollY
            // to 0, scrolledDeltaY is -25, and -15 goes to dispatchNestedScroll.
            clampOverScroll(
                0,
                unconsumedDeltaY,
                scrollX,
                oldY,
                0,
                verticalScrollRange,
                0,
                0
            )
            val scrolledDeltaY: Int = scrollY - oldY
            unconsumedDeltaY -= scrolledDeltaY
            consumed[1] = 0
            nestedHelper?.dispatchNestedScroll(0, 0, 0, unconsumedDeltaY, offsetInWindow, TYPE_NON_TOUCH, consumed)
            // What the parent took is removed; any remainder means nothing could move that far.
            unconsumedDeltaY -= consumed[1]
        }

        // WebView回到顶部后将剩余的速度交给父RecyclerView继续fling
        if (diff != 0 && unconsumedDeltaY == 0 && scrollY == 0 && !canScrollUp) {
            (if (grandchild) childRecyclerView else parentRecyclerView)?.fling(0, velocityY)
            // Reached when a step toward the top left nothing unconsumed and the page sits at 0.
            // The outer list, or the inner one in grandchild mode, gets the remaining speed, and
            // the page's own fling ends.
            scroller?.forceFinished(true)
        } else {
            // A remainder that no one took means an edge is reached, so the fling and its
            // non-touch nested scroll end.
            if (unconsumedDeltaY != 0) {
                scroller?.abortAnimation()
                stopNestedScroll(TYPE_NON_TOUCH)
            }

            // Schedules the next frame only while the fling continues.
            if (scroller?.isFinished == false) {
                ViewCompat.postInvalidateOnAnimation(this)
            }
        }
    }


    /**
     * Flings from Y 0 with no limits, so currY is a relative distance; edges are found in
     * computeScroll through clamping and the unconsumed remainder rather than by the scroller.
     */
    override fun flingVertical(velocityY: Int) {
        scroller?.fling(0, 0, 0, velocityY, 0, 0, Int.MIN_VALUE, Int.MAX_VALUE)
        // Opens a TYPE_NON_TOUCH nested scroll before the first computeScroll step dispatches into
        // it.
        startNestedScrollInternal(View.SCROLL_AXIS_VERTICAL, TYPE_NON_TOUCH)
        lastFlingY = 0
        ViewCompat.postInvalidateOnAnimation(this)
    }


    /**
     * Picks a direction once, when the press has moved past touchSlop along the larger axis. For
     * example, raw moves of 5 in X and 20 in Y with slop 8 give vertical.
     */
    fun resolveScrollDirection(event: MotionEvent) {
        if (scrollDirection == NothingDirection) {
            val xDiff = abs(event.rawX - initialRawX)
            val yDiff = abs(event.rawY - initialRawY)
            when {
                // Horizontal also needs scrollClamped, so the page's own horizontal scroll wins
                // until it hits an edge; after that, the parent is allowed to intercept again.
                xDiff > yDiff && xDiff > touchSlop && scrollClamped -> {
                    scrollDirection = HorizontalDirection
                    parent?.requestDisallowInterceptTouchEvent(false)
                }
                yDiff > xDiff && yDiff > touchSlop -> {
                    scrollDirection = VerticalDirection
                }
            }
        }
    }

    fun onSecondaryPointerUp(event: MotionEvent) {
        // Infix and and shr bind left to right, so this is (action and mask) shr shift: the index
        // of the pointer that went up.
        val pointerIndex = event.action and MotionEvent.ACTION_POINTER_INDEX_MASK shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
        val pointerId = event.getPointerId(pointerIndex)
        if (pointerId == activePointerId) {
            // The other of the first two pointers takes over, chosen by which of them left.
            val newPointerIndex = if (pointerIndex == 0) 1 else 0
            lastMotionY = event.getY(newPointerIndex).toInt()
            activePointerId = event.getPointerId(newPointerIndex)
            // Samples from the old pointer would mix two fingers' paths, so they are cleared.
            velocityTracker?.clear()
        }
    }

    /**
     * Computes the clamped position for a scroll delta, passes it to onOverScrolled, and returns
     * whether either axis hit a limit. The overscroll margin counts only when overScrollMode
     * permits it, which init turns off.
     */
    fun clampOverScroll(
        deltaX: Int,
        deltaY: Int,
        scrollX: Int,
        scrollY: Int,
        scrollRangeX: Int,
        scrollRangeY: Int,
        maxOverScrollX: Int,
        maxOverScrollY: Int
    ): Boolean {
        val mode = overScrollMode
        val canScrollHorizontal = computeHorizontalScrollRange() > computeHorizontalScrollExtent()
        val canScrollVertical = computeVerticalScrollRange() > computeVerticalScrollExtent()
        val overScrollHorizontal = (mode == View.OVER_SCROLL_ALWAYS || mode == View.OVER_SCROLL_IF_CONTENT_SCROLLS && canScrollHorizontal)
        val overScrollVertical = (mode == View.OVER_SCROLL_ALWAYS || mode == View.OVER_SCROLL_IF_CONTENT_SCROLLS && canScrollVertical)

        var newScrollX = scrollX + deltaX
        val clampedMaxOverScrollX = if (overScrollHorizontal) maxOverScrollX else 0
        var newScrollY: Int = scrollY + deltaY
        val clampedMaxOverScrollY = if (overScrollVertical) maxOverScrollY else 0
        val left = -clampedMaxOverScrollX
        val right = clampedMaxOverScrollX + scrollRangeX
        val top = -clampedMaxOverScrollY
        // Worked case: scrollY 100, deltaY 50, range 120 and margin 0. newScrollY is 150, which
        // exceeds bottom 120, so it becomes 120 and clampedY is true.
        val bottom = clampedMaxOverScrollY + scrollRangeY
        var clampedX = false
        if (newScrollX > right) {
            newScrollX = right
            clampedX = true
        } else if (newScrollX < left) {
            newScrollX = left
            clampedX = true
        }
        var clampedY = false
        if (newScrollY > bottom) {
            newScrollY = bottom
            clampedY = true
        } else if (newScrollY < top) {
            newScrollY = top
            clampedY = true
        }

        // Starts a spring-back from the clamped point only when no non-touch nested parent is
        // active.
        if (clampedY && !(nestedHelper?.hasNestedScrollingParent(TYPE_NON_TOUCH) ?: super.hasNestedScrollingParent())) {
            scroller?.springBack(newScrollX, newScrollY, 0, 0, 0, verticalScrollRange)
        }
        // onOverScrolled receives the final position and records clampedX in scrollClamped.
        onOverScrolled(newScrollX, newScrollY, clampedX, clampedY)
        return clampedX || clampedY
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // A drag already under way keeps intercepting every MOVE without further checks.
        if (ev.actionMasked == MotionEvent.ACTION_MOVE && isBeingDragged) {
            return true
        }
        when (ev.actionMasked and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                (parentRecyclerView as? ResultRecyclerView)?.scrolling = false
                scrollDirection = NothingDirection
                initialRawX = ev.rawX
                initialRawY = ev.rawY
                cancelFling()

                // Keeps ancestors from taking the stream at the press; resolveScrollDirection
                // releases this later for horizontal swipes.
                parent?.requestDisallowInterceptTouchEvent(true)
                lastMotionY = ev.y.toInt()
                activePointerId = ev.getPointerId(0)
                initOrResetVelocityTracker()
                velocityTracker?.addMovement(ev)
                scroller?.computeScrollOffset()
                isBeingDragged = scroller != null && !scroller.isFinished
                startNestedScrollInternal(
                    View.SCROLL_AXIS_VERTICAL,
                    TYPE_TOUCH
                )
            }
            MotionEvent.ACTION_MOVE -> {
                resolveScrollDirection(ev)
                run {
                    val activePointerId = activePointerId
                    if (activePointerId != INVALID_POINTER) {
                        val pointerIndex = ev.findPointerIndex(activePointerId)
                        if (pointerIndex != -1) {
                            val y = ev.getY(pointerIndex).toInt()
                            if (abs(y - lastMotionY) > touchSlop && (getNestedScrollAxes() and View.SCROLL_AXIS_VERTICAL) == 0) {
                                isBeingDragged = true
                                lastMotionY = y
                                velocityTracker = velocityTracker ?: VelocityTracker.obtain()
                                velocityTracker?.addMovement(ev)
                                nestedYOffset = 0
                                val parent = parent
                                parent?.requestDisallowInterceptTouchEvent(true)
                            }
                        }
                    }
                }
            }
            // Both end the gesture the same way: the tracker is freed, the pointer cleared, the
            // page springs back if out of range, and the touch nested scroll stops.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isBeingDragged = false
                activePointerId = INVALID_POINTER
                velocityTracker?.recycle()
                velocityTracker = null
                if (scroller?.springBack(
                        scrollX, scrollY, 0, 0, 0, verticalScrollRange
                    ) == true
                ) {
                    ViewCompat.postInvalidateOnAnimation(this)
                }
                stopNestedScroll(0)
            }
            MotionEvent.ACTION_POINTER_UP -> onSecondaryPointerUp(ev)
        }
        // True makes this view handle the following events itself in onTouchEvent.
        return isBeingDragged
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        try {
            // Touch can arrive after UP or a disallow call has recycled the tracker, so one is
            // obtained on demand.
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain()
            }

            // The copy is offset and fed to the tracker, while ev itself goes unchanged to
            // super.onTouchEvent at the end.
            var event: MotionEvent = MotionEvent.obtain(ev)
            val action = ev.actionMasked
            if (action == MotionEvent.ACTION_DOWN) {
                nestedYOffset = 0
            }
            event.offsetLocation(0f, nestedYOffset.toFloat())

            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    scrollDirection = NothingDirection
                    scrollClamped = false
                    lastRawY = ev.rawY
                    // Pressing during a running fling counts as dragging at once and asks
                    // ancestors not to intercept.
                    isBeingDragged = scroller != null && !scroller.isFinished
                    if (isBeingDragged) {
                        parent?.requestDisallowInterceptTouchEvent(true)
                    }

                    // Remember where the motion event started
                    if (scroller?.isFinished == false) {
                        scroller?.abortAnimation()
                        stopNestedScroll(
                            TYPE_NON_TOUCH
                        )
                    }
                    lastMotionY = ev.y.toInt()
                    activePointerId = ev.getPointerId(0)
                    startNestedScrollInternal(
                        View.SCROLL_AXIS_VERTICAL,
                        TYPE_TOUCH
                    )
                }

                MotionEvent.ACTION_MOVE -> {
                    // Scroll to follow the motion event
                    resolveScrollDirection(ev)

                    if (scrollDirection == VerticalDirection) {
                        (parentRecyclerView as? ResultRecyclerView)?.onScrollDelta(ev.rawY - lastRawY)
                        val activePointerIndex = ev.findPointerIndex(activePointerId)
                        if (activePointerIndex != -1) {
                            val y = ev.getY(activePointerIndex).toInt()
                            var deltaY = lastMotionY - y
                            if (!isBeingDragged) {
                                isBeingDragged = true
                                // The first drag step gives up touchSlop of its distance; for
                                // example, deltaY 30 with slop 8 scrolls 22, and -30 scrolls -22.
                                deltaY = if (deltaY > 0) deltaY - touchSlop else deltaY + touchSlop
                            }
                            if (dispatchNestedPreScroll(
                                    0, deltaY, consumed, offsetInWindow
                                )
                            ) {
                                deltaY -= consumed[1]
                                // When a parent scrolled, this view moved in the window by
                                // offsetInWindow[1]. The offset total and lastMotionY are both
                                // adjusted by it, so the next delta does not count that shift as
                                // finger movement.
                                nestedYOffset += offsetInWindow[1]
                            }
                            if (isBeingDragged) {
                                lastMotionY = y - offsetInWindow[1]
                                val oldY = scrollY
                                if (clampOverScroll(
                                        0,
                                        deltaY,
                                        0,
                                        scrollY,
                                        0,
                                        verticalScrollRange,
                                        0,
                                        0
                                    ) && !hasNestedScrollingParent()
                                ) {
                                    velocityTracker?.clear()
                                }
                                val scrolledDeltaY = scrollY - oldY
                                val unconsumedY = deltaY - scrolledDeltaY
                                consumed[1] = 0
                                nestedHelper?.dispatchNestedScroll(
                                    0, scrolledDeltaY, 0, unconsumedY,
                                    offsetInWindow, TYPE_TOUCH, consumed
                                )
                                // The post-scroll dispatch can shift the view again, so the same
                                // correction is applied a second time.
                                lastMotionY -= offsetInWindow[1]
                                nestedYOffset += offsetInWindow[1]
                            }
                        }
                    }
                }

                MotionEvent.ACTION_UP -> {
                    if (scrollDirection == VerticalDirection) {
                        scrollStateListener?.trackEvent()
                    }
                    velocityTracker?.addMovement(event)
                    velocityTracker?.computeCurrentVelocity(
                        1000, maxFlingVelocity.toFloat()
                    )
                    val initialVelocity = velocityTracker?.getYVelocity(
                        activePointerId
                    )?.toInt() ?: 0
                    // Same fling decision as in handleTouchEvent.
                    if ((abs(initialVelocity) > minFlingVelocity)&& (scrollDirection == VerticalDirection)
                        && parentRecyclerView?.isOverScrolling() != true
                    ) {
                        if (!dispatchNestedPreFling(0f, -initialVelocity.toFloat())) {
                            val consume = initialVelocity < 0 || (initialVelocity > 0 && scrollY > 0)
                            if (!dispatchNestedFling(0f, -initialVelocity.toFloat(), consume)) {
                                flingVertical(-initialVelocity)
                            }
                        }
                    } else {
                        if (scroller?.springBack(scrollX, scrollY, 0, 0, 0, verticalScrollRange) == true) {
                            ViewCompat.postInvalidateOnAnimation(this)
                        }
                    }
                    activePointerId = INVALID_POINTER
                    isBeingDragged = false
                    velocityTracker?.recycle()
                    velocityTracker = null
                    stopNestedScroll(0)
                    if (parentRecyclerView?.isOverScrolling() == true) {
                        parentRecyclerView?.stopOverScroll(null)
                    }
                }

                MotionEvent.ACTION_CANCEL -> {
                    if (isBeingDragged) {
                        if (scroller?.springBack(scrollX, scrollY, 0, 0, 0, verticalScrollRange) == true) {
                            ViewCompat.postInvalidateOnAnimation(this)
                        }
                    }
                    activePointerId = INVALID_POINTER
                    isBeingDragged = false
                    velocityTracker?.recycle()
                    velocityTracker = null
                    stopNestedScroll(0)
                    if (parentRecyclerView?.isOverScrolling() == true) {
                        parentRecyclerView?.stopOverScroll(null)
                    }
                }

                MotionEvent.ACTION_POINTER_DOWN -> {
                    val index = ev.actionIndex
                    lastMotionY = ev.getY(index).toInt()
                    activePointerId = ev.getPointerId(index)
                }

                MotionEvent.ACTION_POINTER_UP -> {
                    onSecondaryPointerUp(ev)
                    lastMotionY = ev.getY(ev.findPointerIndex(activePointerId)).toInt()
                }
            }
            if (ev.actionMasked != MotionEvent.ACTION_UP) {
                velocityTracker?.addMovement(event)
            }
            event.recycle()
        } catch (e: Throwable) {
            // Errors are logged, and the event still reaches super.onTouchEvent.
            LogUtils.e("NestedChildWebView", "onTouchEvent$e")
        }
        // The WebView's own handling still runs for every event, after the nested logic above.
        return super.onTouchEvent(ev)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Calls super directly so that the override below, which recycles the velocity tracker, is
        // skipped while the page scrolls.
        super.requestDisallowInterceptTouchEvent(true)
        scrollStateListener?.onScroll()
        // An equal t fires neither callback.
        when {
            t > oldt -> {
                scrollCallback?.onScrollDown()
            }
            t < oldt -> {
                scrollCallback?.onScrollUp()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        pagerChildEnabled = true
        var view: View? = this
        // parentView walks up the tree with view one step below it, so at each match view is the
        // direct child of parentView.
        var parentView: View? = parent as? View
        var targetPager: ViewPager2? = null
        while (parentView != null) {
            // ViewPager2's internal list class is not public, so it is matched by class name.
            if (VIEW_PAGER_IMPL_RECYCLER_VIEW_NAME == parentView::class.java.canonicalName) {
                // 在ViewPager2内部RecyclerView的直接子View上记录当前WebView
                view?.setTag(R.id.tag_saved_child_nested_view, if (pagerChildEnabled) this else null)
            } else if (parentView is ViewPager2) {
                // A pager is remembered only if it lies between this view and the
                // NestedParentRecyclerView, since the walk stops at the latter.
                targetPager = parentView
            } else if (parentView is NestedParentRecyclerView) {
                // The nearest NestedParentRecyclerView receives the pager found so far, this
                // WebView and the page container, and the walk ends there.
                parentRecyclerView = parentView.apply {
                    setInnerViewPager2(targetPager)
                    setWebView(this@NestedChildWebView)
                    setChildPagerContainer(if (pagerChildEnabled) {
                        view
                    } else {
                        null
                    })
                }
                if (!pagerChildEnabled) {
                    parentRecyclerView = null
                }
                break
            } else if (grandchild && parentView is NestedChildRecyclerView) {
                // In grandchild mode, each NestedChildRecyclerView passed overwrites the last one,
                // so the one nearest the outer list is kept.
                childRecyclerView = if (pagerChildEnabled) {
                    parentView
                } else {
                    null
                }
            }
            view = parentView
            parentView = parentView.parent as? View
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The touch nested scroll is ended before anything else is torn down.
        nestedHelper?.let {
            it.stopNestedScroll()
        }
        // A fling still running is handed to the outer list, so the motion goes on after this view
        // leaves.
        if (scroller?.computeScrollOffset() == true) {
            (if (grandchild) childRecyclerView else parentRecyclerView)?.fling(0, velocityY)
            scroller?.forceFinished(true)
        }
        var view: View = this
        var parentView: View? = parent as? View
        // In grandchild mode, the walk starts from the inner list when it is known.
        if (grandchild) {
            parentView = childRecyclerView ?: parentView
        }
        while (parentView != null) {
            if (VIEW_PAGER_IMPL_RECYCLER_VIEW_NAME == parentView::class.java.canonicalName) {
                // Clears only the first pager-page tag found, which is where onAttachedToWindow
                // set it.
                view.setTag(R.id.tag_saved_child_nested_view, null)
                break
            }

            view = parentView
            parentView = parentView.parent as? View
        }
        // The references are cleared last because the walk above may start from childRecyclerView.
        parentRecyclerView = null
        childRecyclerView = null
    }

    override fun overScrollBy(
        deltaX: Int, deltaY: Int,
        scrollX: Int, scrollY: Int,
        scrollRangeX: Int, scrollRangeY: Int,
        maxOverScrollX: Int, maxOverScrollY: Int,
        isTouchEvent: Boolean
    ): Boolean {
        // During a vertical gesture the touch handlers do the scrolling, so the WebView's own
        // calls change nothing; for other gestures the delta is clamped and applied here.
        if (scrollDirection != VerticalDirection) {
            clampOverScroll(
                deltaX,
                deltaY,
                scrollX,
                scrollY,
                scrollRangeX,
                scrollRangeY,
                maxOverScrollX,
                maxOverScrollY
            )
        }
        // Always reports clamped to the caller.
        return true
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // Only the X clamp is kept, because resolveScrollDirection reads it.
        scrollClamped = clampedX
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // Asking ancestors not to intercept drops the current velocity samples.
        if (disallowIntercept) {
            velocityTracker?.recycle()
            velocityTracker = null
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    fun startNestedScrollInternal(axes: Int, type: Int): Boolean {
        // The typed helper call is used while the helper exists; otherwise the platform's untyped
        // start is used.
        return nestedHelper?.startNestedScroll(axes, type) ?: super.startNestedScroll(axes)
    }



    companion object {
        /**
         * Marks that no pointer is tracked; it equals what findPointerIndex returns for a missing
         * id.
         */
        private const val INVALID_POINTER = -1
        /**
         * Compared with canonicalName in both the attach and the detach walks.
         */
        private const val VIEW_PAGER_IMPL_RECYCLER_VIEW_NAME = "androidx.viewpager2.widget.ViewPager2.RecyclerViewImpl"

        // 滚动手势方向
        private const val NothingDirection = 0
        private const val VerticalDirection = 1
        private const val HorizontalDirection = 2

        // 嵌套滚动类型：触摸滚动 / 惯性滚动
        private const val TYPE_TOUCH = 0
        /**
         * These values match ViewCompat.TYPE_TOUCH (0) and TYPE_NON_TOUCH (1), which is why
         * stopNestedScroll(0) elsewhere ends the touch-type scroll.
         */
        private const val TYPE_NON_TOUCH = 1
    }
}
