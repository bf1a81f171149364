/*
 * A vertical RecyclerView that sits inside a NestedParentRecyclerView. It is a nested-scrolling
 * child of that outer list and also a NestedScrollingParent3 for a deeper NestedChildView among
 * its own descendants. On attach it walks up the view tree to find the outer list, noting any
 * ViewPager2 and page container on the way, and clears those links on detach.
 * onInterceptTouchEvent and onTouchEvent fix one drag direction per gesture, while
 * handleTouchEvent repeats RecyclerView's drag and fling steps through reflected internals for
 * events forwarded by another view. Scrolls offered by the inner child go to this list while that
 * child is only partly on screen, and fling velocity left when this list goes idle is handed down
 * to that child.
 */
package com.hihonor.search.feature.mainpage.presentation.view.nested

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.OverScroller
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.presentation.view.ResultRecyclerView
import com.hihonor.search.widget.exposure.view.InvalidClickRecycleView
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.math.abs
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.children
import unnamed.DeviceUtil2
import unnamed.NestedChildView

@SuppressLint("DiscouragedPrivateApi")
open class NestedChildRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : InvalidClickRecycleView(context, attrs, defStyle), NestedScrollingParent3,
    NestedChildView {

    companion object {
        /**
         * Canonical class name of the RecyclerView that ViewPager2 keeps inside itself, matched as
         * a string in the attach and detach walks rather than by type.
         */
        private const val ViewPager2RecyclerView = "androidx.viewpager2.widget.ViewPager2.RecyclerViewImpl"

        /**
         * Searches depth-first in child order and returns the first descendant that is a
         * NestedChildView, without looking inside a match. Returns null when nothing matches or
         * the group has no children.
         */
        fun findNestedScrollChild(viewGroup: ViewGroup): NestedChildView? {
            return viewGroup.children.firstNotNullOfOrNull { child ->
                if (child is NestedChildView) {
                    child
                } else if (child is ViewGroup) {
                    findNestedScrollChild(child)
                } else {
                    null
                }
            }
        }
    }

    /**
     * Largest finger travel in pixels, on either axis, for an UP or CANCEL to still count as a
     * tap. The comparison is strict, so a move of exactly 5 is not a tap.
     */
    private val clickSlop = 5
    /**
     * Set on the intercepted DOWN and used with downRawX as the starting point for
     * determineScrollDirection.
     */
    private var downRawY = 0f
    /**
     * Raw Y of the previous event, so the value passed to onScrollDelta is the change since the
     * last event rather than since DOWN.
     */
    private var lastRawY = 0f
    private var downRawX = 0f
    var onParentScroll: (() -> Unit)? = null
    /**
     * Called from onTouchEvent when a tap lands in a blank area, and only while clickBlankFlag is
     * set.
     */
    var onBlankClick: (() -> Unit)? = null
    private var startRawX = 0f
    private var startRawY = 0f
    var clickBlankFlag = false
    /**
     * When set, requestChildFocus hands RecyclerView a null focused view.
     */
    var disableRequestChildFocus = false

    var available4User = true

    private val scaledTouchSlop: Int
    private val maxFlingVelocity: Int
    private var velocityTracker: VelocityTracker? = null
    /**
     * Pointer whose Y drives handleTouchEvent; -1 until the first DOWN.
     */
    private var activePointerId = -1
    /**
     * Rounded Y of the active pointer at the last applied drag step; the next dy is measured from
     * it.
     */
    private var lastPointerY = 0
    private val scrollByInternalMethod: Method
    /**
     * Local copy of the scroll state, kept in step by setMyScrollState and onScrollStateChanged.
     */
    private var scrollState = 0
    private val setScrollStateMethod: Method
    /**
     * OverScroller owned by RecyclerView's internal flinger, read through reflection so this class
     * can read and stop the running fling.
     */
    private val overScroller: OverScroller?
    private val scrollerY: Any
    /**
     * mCurrVelocity of the vertical part of that scroller, written by cancelFling.
     */
    private val currVelocityField: Field
    var parentRecyclerView: NestedParentRecyclerView? = null

    val downY: Float
        get() = downRawY

    /**
     * Current speed of RecyclerView's own fling, or 0 when the scroller could not be read.
     */
    open val velocityY: Int
        get() = overScroller?.currVelocity?.toInt() ?: 0

    val recycler: RecyclerView.Recycler
        get() {
            // Reads RecyclerView's private mRecycler on every access; no reflection result is
            // cached for this field.
            val recycler: Field = RecyclerView::class.java.getDeclaredField("mRecycler")
            recycler.isAccessible = true
            return recycler[this] as RecyclerView.Recycler
        }

    /**
     * Window offset gathered from nested pre-scrolls during one gesture and reset on DOWN. Events
     * are shifted by it before they reach the velocity tracker, so movement of the view itself
     * does not skew the measured speed.
     */
    private val nestedOffset = intArrayOf(0, 0)
    /**
     * Scratch arrays reused for every dispatchNestedPreScroll call. The consumed array is zeroed
     * before each call because ancestors only add to it.
     */
    private val nestedScrollConsumed = intArrayOf(0, 0)
    private val nestedScrollOffset = intArrayOf(0, 0)

    /**
     * All reflective lookups happen once here, so a missing RecyclerView or OverScroller member
     * throws from the constructor.
     */
    init {
        val configuration = ViewConfiguration.get(context)
        scaledTouchSlop = configuration.scaledTouchSlop
        maxFlingVelocity = configuration.scaledMaximumFlingVelocity
        setScrollStateMethod = RecyclerView::class.java
            .getDeclaredMethod("setScrollState", Int::class.javaPrimitiveType)
        setScrollStateMethod.isAccessible = true
        scrollByInternalMethod = RecyclerView::class.java.getDeclaredMethod(
            "scrollByInternal",
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            MotionEvent::class.java,
            Int::class.javaPrimitiveType
        )
        scrollByInternalMethod.isAccessible = true
        val mViewFlingerField = RecyclerView::class.java.getDeclaredField("mViewFlinger")
        mViewFlingerField.isAccessible = true
        // Read from this instance, which RecyclerView's constructor has already set up, since the
        // superclass runs first.
        val mViewFlinger = mViewFlingerField[this]
        overScroller =
            mViewFlinger.javaClass.getDeclaredField("mOverScroller").run {
                isAccessible = true
                get(mViewFlinger) as? OverScroller
            }
        scrollerY = OverScroller::class.java.getDeclaredField("mScrollerY").run {
            isAccessible = true
            get(overScroller)
        }
        currVelocityField = scrollerY.javaClass.getDeclaredField("mCurrVelocity").apply {
            isAccessible = true
        }
    }

    /**
     * 询问该 View 是否可以延续速度 @param velocityY 速度
     */
    final override fun flingVertical(velocityY: Int) {
        // The Boolean from fling is ignored, so a velocity below RecyclerView's minimum does
        // nothing at all.
        fling(0, velocityY)
    }

    /**
     * 是否已经滑动到顶端
     *
     * @return true 已经滑到顶端，false 未滑到顶端
     */
    final override fun isAtTop(): Boolean {
        return (computeVerticalScrollOffset() == 0)
    }

    /** How far the list has scrolled, for the nested parent. */
    final override fun getMaxScrollY(): Int = computeVerticalScrollOffset()

    final override fun resetPosition() {
        // Jumps to the first item without animation.
        scrollToPosition(0)
    }

    /**
     * 重置当前滑动速度
     */
    final override fun cancelFling() {
        // Besides stopping the scroller, the vertical velocity is zeroed so that velocityY reads 0
        // right away for onScrollStateChanged and onDetachedFromWindow.
        overScroller?.forceFinished(true)
        currVelocityField[scrollerY] = 0
    }

    /**
     * @return
     * 是否可以接受外部交互事件
     */
    final override fun isUserAvailable(): Boolean {
        return available4User
    }

    /**
     * 0 means undecided, 1 vertical and 2 horizontal. It is reset on each intercepted DOWN and set
     * at most once per gesture by determineScrollDirection.
     */
    var scrollDirection = 0

    /**
     * Applies a forwarded event stream the way RecyclerView's own vertical touch handling does:
     * slop check, nested pre-scroll, then the reflected scrollByInternal, then a fling on UP. With
     * no layout manager nothing happens. When the manager cannot scroll vertically, dy and the
     * fling speed are forced to 0.
     */
    final override fun handleTouchEvent(event: MotionEvent) {
        val canScroll = layoutManager?.canScrollVertically() ?: return
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }

        val action = event.actionMasked
        val actionIndex = event.actionIndex

        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffset[1] = 0
            nestedOffset[0] = 0
        }

        // This copy, shifted by nestedOffset, feeds only the velocity tracker. Every path that
        // leaves the method recycles it.
        val vtev: MotionEvent = MotionEvent.obtain(event)
        vtev.offsetLocation(0f, nestedOffset[1].toFloat())
        when (action) {
            MotionEvent.ACTION_MOVE -> {
                val index = event.findPointerIndex(activePointerId)
                // The active pointer is not in this event, so the move is dropped.
                if (index < 0) {
                    vtev.recycle()
                    return
                }
                // 确定其他嵌套的RecycleView以判断父类的速率
                (parentRecyclerView as? ResultRecyclerView)?.onScrollDelta(event.rawY - lastRawY)
                determineScrollDirection(event)
                val y = (event.getY(index) + 0.5f).toInt()
                var dy = lastPointerY - y
                // The slop is taken off only before dragging starts. For example, with
                // lastPointerY 500, y 480 and a slop of 8, dy becomes 12 and dragging starts.
                // Because lastPointerY moves only while dragging, small moves add up until they
                // pass the slop.
                if (scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    var startScroll = false
                    if (canScroll) {
                        if (dy > 0) {
                            dy -= scaledTouchSlop
                            if (dy <= 0) {
                                dy = 0
                            }
                        } else {
                            dy += scaledTouchSlop
                            if (dy >= 0) {
                                dy = 0
                            }
                        }
                        startScroll = dy != 0
                    }
                    if (startScroll) {
                        setMyScrollState(RecyclerView.SCROLL_STATE_DRAGGING)
                    }
                }
                if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    nestedScrollConsumed[0] = 0
                    nestedScrollConsumed[1] = 0
                    // Ancestors get the first share of dy, and only what they leave is scrolled
                    // here.
                    if (dispatchNestedPreScroll(
                            0,
                            if (canScroll) dy else 0,
                            nestedScrollConsumed,
                            nestedScrollOffset,
                            ViewCompat.TYPE_TOUCH
                        )
                    ) {
                        dy -= nestedScrollConsumed[1]
                        nestedOffset[1] += nestedScrollOffset[1]
                    }

                    // When scrollByInternal returns true, the parent is told not to steal the rest
                    // of the gesture.
                    if (scrollByInternalMethod.invoke(
                            this,
                            0,
                            if (canScroll) dy else 0,
                            event,
                            ViewCompat.TYPE_TOUCH
                        ) == true
                    ) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }

                if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    lastPointerY = y
                }
            }

            MotionEvent.ACTION_DOWN -> {
                activePointerId = event.getPointerId(0)
                lastPointerY = (event.y + 0.5f).toInt()
                startNestedScroll(
                    if (canScroll) ViewCompat.SCROLL_AXIS_VERTICAL else ViewCompat.SCROLL_AXIS_NONE,
                    ViewCompat.TYPE_TOUCH
                )
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                activePointerId = event.getPointerId(actionIndex)
                lastPointerY = (event.getY(actionIndex) + 0.5f).toInt()
            }

            MotionEvent.ACTION_POINTER_UP -> {
                val index = event.actionIndex
                if (event.getPointerId(index) == activePointerId) {
                    // If the active pointer lifts, the other one of the first two takes over.
                    // Lifting index 0 picks index 1; lifting any other index picks index 0.
                    activePointerId = event.getPointerId(if (index == 0) 1 else 0)
                    lastPointerY = (event.getY(if (index == 0) 1 else 0) + 0.5f).toInt()
                }
            }

            // Measures velocity in pixels per second, capped at the system maximum. The sign is
            // flipped so an upward finger fling, which has negative Y velocity, scrolls the
            // content forward. If no fling starts, the state goes back to idle. The early return
            // is there because this event has already been added to the tracker and recycled.
            MotionEvent.ACTION_UP -> {
                velocityTracker?.addMovement(vtev)
                velocityTracker?.computeCurrentVelocity(
                    1000,
                    maxFlingVelocity.toFloat()
                )
                val vy = if (canScroll) {
                    -(velocityTracker?.getYVelocity(activePointerId) ?: 0f)
                } else 0f
                if (vy == 0f || !fling(0, vy.toInt())) {
                    setMyScrollState(RecyclerView.SCROLL_STATE_IDLE)
                }
                velocityTracker?.clear()
                stopNestedScroll(ViewCompat.TYPE_TOUCH)
                vtev.recycle()
                return
            }

            MotionEvent.ACTION_CANCEL -> {
                velocityTracker?.clear()
                stopNestedScroll(ViewCompat.TYPE_TOUCH)
                setMyScrollState(RecyclerView.SCROLL_STATE_IDLE)
            }
        }

        velocityTracker?.addMovement(vtev)
        vtev.recycle()
    }

    /**
     * Writes both the local copy and RecyclerView's own state, so scroll listeners and
     * onScrollStateChanged see the change.
     */
    private fun setMyScrollState(state: Int) {
        scrollState = state
        setScrollStateMethod(this, state)
    }

    /**
     * Decides once per gesture, from total travel since DOWN. If a swipe is mostly sideways past
     * the slop but starts over a child's tagged RecyclerView, the direction stays undecided so
     * that inner list keeps the swipe. Otherwise a sideways swipe becomes 2 and the parent may
     * intercept. For example, moving x 30 and y 10 with a slop of 8 gives 2.
     */
    private fun determineScrollDirection(event: MotionEvent) {
        if (scrollDirection == 0) {
            val diffX = abs(event.rawX - downRawX)
            val diffY = abs(event.rawY - downRawY)
            val touchSlop = scaledTouchSlop
            if (diffX > diffY && diffX > touchSlop) {
                val childCount = childCount
                for (i in 0 until childCount) {
                    val childView = getChildAt(i)
                    if (childView != null) {
                        val nestedScrollRecyclerView = childView.tag as? RecyclerView
                        if (nestedScrollRecyclerView != null) {
                            val l1 = IntArray(2)
                            nestedScrollRecyclerView.getLocationOnScreen(l1)
                            val left = l1[0]
                            val top = l1[1]
                            val right = nestedScrollRecyclerView.width + left
                            val bottom = nestedScrollRecyclerView.height + top
                            if (event.rawX >= left &&
                                event.rawX <= right &&
                                event.rawY >= top &&
                                event.rawY <= bottom
                            ) {
                                return
                            }
                        }
                    }
                }
                scrollDirection = 2
                parent?.requestDisallowInterceptTouchEvent(false)
            } else if (diffY > diffX && diffY > touchSlop) {
                scrollDirection = 1
            }
        }
    }

    /**
     * When the inner list is clipped, this list takes the whole dy for any scroll type and reports
     * it as consumed, so the inner list does not move until it is fully shown.
     */
    final override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        if (target is NestedChildView) {
            // 目标列表未完全可见时，先由当前列表滚动
            val visibleRect = Rect()
            target.getGlobalVisibleRect(visibleRect)
            if (visibleRect.height() != target.getHeight() && dy != 0) {
                consumed[1] = dy
                scrollByNested(dy)
            }
        }
    }

    /**
     * Offers dy to this list's own nested parent first and scrolls itself by the remainder. The
     * caller has already been told the full dy was consumed, whatever the split.
     */
    private fun scrollByNested(dy: Int) {
        nestedScrollConsumed[0] = 0
        nestedScrollConsumed[1] = 0
        var dyPre = dy
        if (dispatchNestedPreScroll(
                0, dyPre, nestedScrollConsumed,
                nestedScrollOffset, ViewCompat.TYPE_TOUCH
            )
        ) {
            dyPre -= nestedScrollConsumed[1]
            nestedOffset[1] += nestedScrollOffset[1]
        }
        if (dyPre != 0) {
            scrollBy(0, dyPre)
        }
    }

    /**
     * Every pre-scroll from handleTouchEvent and scrollByNested passes through here. Returning
     * false means nothing was consumed above this list.
     */
    final override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        // 非触摸（惯性）滚动且向顶部滚动时，父列表满足条件则不再向上分发
        if (type == ViewCompat.TYPE_NON_TOUCH && dy < 0 && parentRecyclerView?.isFirstItemCompletelyVisible() == true) {
            return false
        }
        return super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
    }

    /**
     * Left empty; nested scroll results are handled in the overload that takes a consumed array.
     */
    final override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
    }

    final override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // The inner list is at offset 0 and still has upward movement left over. That leftover
        // scrolls this list back toward its own top and is reported as consumed.
        if (target is NestedChildView && target.getMaxScrollY() == 0 && dyUnconsumed < 0) {
            consumed[1] = dyUnconsumed
            scrollByNested(dyUnconsumed)
        }
    }

    /**
     * If the child did not consume the fling, this list flings with the child's velocity and
     * returns true.
     */
    final override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        if (!consumed) {
            fling(0, velocityY.toInt())
        }
        return !consumed
    }

    /**
     * While the outer list's first item is fully visible, this list drops its current
     * nested-scroll link and restarts it with no axis. It accepts only NestedChildView targets.
     */
    final override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        if (parentRecyclerView?.isFirstItemCompletelyVisible() == true) {
            if (hasNestedScrollingParent()) {
                stopNestedScroll()
            }
            startNestedScroll(ViewCompat.SCROLL_AXIS_NONE, ViewCompat.TYPE_TOUCH)
        }
        return target is NestedChildView
    }

    final override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
    }

    final override fun onStopNestedScroll(target: View, type: Int) {
    }

    /**
     * Records where a tap starts, tracks direction during moves, and on UP or CANCEL checks for a
     * blank-area tap and stops any overscroll bounce on the outer list.
     */
    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startRawX = e.rawX
                startRawY = e.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                (parentRecyclerView as? ResultRecyclerView)?.onScrollDelta(e.rawY - lastRawY)
                determineScrollDirection(e)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (clickBlankFlag) {
                    val clickSlop = clickSlop.toFloat()
                    val detY = abs(startRawY - e.rawY)
                    val detX = abs(startRawX - e.rawX)
                    // 不是点击手势
                    if (detY >= clickSlop || detX >= clickSlop) {
                        // do nothing
                    } else {
                        // y轴在header底以下算空白点击
                        val isYInBlankArea = e.y > computeVerticalScrollExtent()
                        // For example, with width 1000, a side width of 60 and paddingLeft 100, x
                        // 80 counts as blank, while x 40 does not because it lies inside the side
                        // strip.
                        val sideWidth =
                            resources.getDimensionPixelSize(
                                com.hihonor.search.R.dimen.ui_24_dip
                            )
                        // x轴在pad左右两侧外间距算空白点击
                        val isXInBlankArea =
                            (e.x > sideWidth && e.x <= width - sideWidth) &&
                                (e.x < paddingLeft || e.x > width - paddingRight)
                        if (isYInBlankArea || (DeviceUtil2.isPadLandscape() && isXInBlankArea)) {
                            // 点击了header以下区域，或者点到了两侧外边距
                            onBlankClick?.invoke()
                        }
                    }
                }

                // 以下处理HnRecyclerView拖拽的回弹事件
                val parentView = parentRecyclerView
                if (parentView?.isOverScrolling() == true) {
                    stopNestedScroll()
                    parentRecyclerView?.stopOverScroll(this)
                }
            }
        }
        // Updated after every event so the next onScrollDelta value is a per-event delta.
        lastRawY = e.rawY
        val parentView = parentRecyclerView
        // While the outer list's overscroll animation runs, the event is consumed here and this
        // list does not scroll.
        if (parentView != null && parentView.overScrollAnimator?.isRunning == true) {
            return true
        }
        // Horizontal gestures are not consumed, so they can go to whichever view handles
        // horizontal swipes.
        return if (scrollDirection == 2) {
            false
        } else {
            super.onTouchEvent(e)
        }
    }

    final override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        lastRawY = ev.rawY
        // A new gesture clears all per-gesture state, stops any fling and asks ancestors not to
        // intercept until a direction is known.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            (parentRecyclerView as? ResultRecyclerView)?.scrolling = false
            scrollDirection = 0
            downRawX = ev.rawX
            downRawY = ev.rawY
            cancelFling()
            velocityTracker?.clear()
            stopNestedScroll(ViewCompat.TYPE_TOUCH)
            setMyScrollState(RecyclerView.SCROLL_STATE_IDLE)
            parent?.requestDisallowInterceptTouchEvent(true)
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            // 滑动时才判断方向
            determineScrollDirection(ev)
            // Once the gesture is judged vertical, this list intercepts and takes the following
            // moves from its children.
            if (scrollDirection == 1) {
                return true
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    final override fun requestChildFocus(child: View?, focused: View?) {
        if (disableRequestChildFocus) {
            super.requestChildFocus(child, null)
        } else {
            super.requestChildFocus(child, focused)
        }
    }

    final override fun onScrollStateChanged(state: Int) {
        scrollState = state
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            val velocity = velocityY
            if (velocity > 0) {
                // The velocity goes down to the inner child only when this list's first item is
                // not fully visible and there is more than one item. In all idle cases the nested
                // scroll then stops.
                val parentPaged = (layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() == 0
                if (!parentPaged && adapter != null && adapter?.itemCount!! > 1) {
                    findNestedScrollChild(this)?.flingVertical(velocity)
                }
            }
            stopNestedScroll()
        }
    }

    /**
     * Walks up the tree until it reaches a NestedParentRecyclerView. The view directly below any
     * ViewPager2 inner list, which is the page root, gets this list saved as a tag. The outer list
     * is given the ViewPager2 nearest to it and the ancestor just below it. For example, this,
     * then page, inner list, ViewPager2, item, outer list: the page is tagged, the ViewPager2 is
     * passed, and the container is the item.
     */
    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        var viewPager2: ViewPager2? = null
        var childPagerContainer: View? = this
        var tempView = parent as? View
        while (tempView != null) {
            if (ViewPager2RecyclerView == tempView.javaClass.canonicalName) {
                childPagerContainer?.setTag(R.id.tag_saved_child_nested_view, this)
            } else if (tempView is ViewPager2) {
                viewPager2 = tempView
            } else if (tempView is NestedParentRecyclerView) {
                tempView.setInnerViewPager2(viewPager2)
                tempView.setChildPagerContainer(childPagerContainer)
                parentRecyclerView = tempView
                break
            }
            childPagerContainer = tempView
            tempView = tempView.parent as? View
        }
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Passes this list's current velocity, with its sign flipped, to the outer list as a
        // fling. It then clears the tag on the page root under the first ViewPager2 inner list
        // found and drops the link to the outer list.
        parentRecyclerView?.fling(0, -velocityY)
        var childPagerContainer: View? = this
        var tempView = parent as? View
        while (tempView != null) {
            if (ViewPager2RecyclerView == tempView.javaClass.canonicalName) {
                childPagerContainer?.setTag(R.id.tag_saved_child_nested_view, null)
                break
            }
            childPagerContainer = tempView
            tempView = tempView.parent as? View
        }
        parentRecyclerView = null
    }
}
