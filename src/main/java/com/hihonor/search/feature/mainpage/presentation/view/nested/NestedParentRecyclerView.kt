/*
 * A parent RecyclerView that shares vertical drags with a nested child view (the current
 * ViewPager2 page, or its saved child) and an optional web view. onNestedPreScroll moves the
 * parent until the child pager container's top reaches stickyHeight, then leaves the rest of the
 * drag to the child. Pulling down while the first item is fully visible becomes an over-scroll:
 * translationY grows by a third of the drag, and stopOverScroll springs it back to zero. Fields
 * reached by reflection give access to the parent's fling velocity, which is reset on each touch
 * down and passed to the child when the parent's scroll goes idle. onResume and onPause add and
 * remove a global layout listener that keeps the container sized to height minus stickyHeight and
 * restores the scroll position after a configuration change.
 */
package com.hihonor.search.feature.mainpage.presentation.view.nested

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import android.widget.OverScroller
import androidx.core.view.NestedScrollingParent3
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.hihonor.search.R
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.view.InvalidClickRecycleView
import java.lang.reflect.Field
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ActivityUtils
import unnamed.MultiWindowActivity
import unnamed.NestedChildView
import unnamed.SpringInterpolator
import androidx.core.view.ViewCompat

/**
 * Nested scrolling starts only for NestedChildView targets. The lifecycle callbacks run only if an
 * owner registers this view as an observer; without that, the layout listener is never added.
 */
@SuppressLint("DiscouragedPrivateApi")
open class NestedParentRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : com.hihonor.search.widget.exposure.view.InvalidClickRecycleView(
    context, attrs, defStyleAttr
), NestedScrollingParent3, DefaultLifecycleObserver {

    companion object {
        private const val TAG = "NestedParentRV"
        /**
         * Serves both as the zero for offsets and, in onNestedPreScroll, as the marker for
         * "nothing consumed".
         */
        const val INITIAL_VALUE = 0

        /** The reflective RecyclerView.setScrollState that [view] resets scroll states with (OverScrollAnimatorListener reads it). */
        @JvmStatic
        fun peekSetScrollStateMethod(view: NestedParentRecyclerView): java.lang.reflect.Method = view.setScrollStateMethod
    }

    /**
     * Top of the first visible item, captured on a configuration change while resumed; it is -1
     * when captured while paused.
     */
    private var lastVisibleViewTopOffset = INITIAL_VALUE
    internal var firstVisiblePosition = INITIAL_VALUE
    private var childPagerContainer: View? = null
    private var innerViewPager2: ViewPager2? = null
    private var webView: NestedChildWebView? = null
    /**
     * Decided on ACTION_DOWN and possibly set again on a horizontal move; while true,
     * onInterceptTouchEvent returns false so the child receives the gesture.
     */
    private var childHandlesTouch = false
    /**
     * True when a child exists but did not claim the touch on down; this skips the
     * horizontal-claim check during moves.
     */
    private var childNeedsDispatch = false
    private var stickyListener: ((Boolean) -> Unit)? = null
    private var innerIsStickyTop = false
    private var stickyHeight = INITIAL_VALUE
    /**
     * 0 means undecided, 1 vertical and 2 horizontal; it is reset on each ACTION_DOWN.
     */
    private var scrollDirection = INITIAL_VALUE

    private var downRawX = 0f
    private var downRawY = 0f
    private var lastRawY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Changed only while over-scrolling; while it is true, move events neither offset the view nor
     * advance lastRawY.
     */
    private var multiTouchActive = false
    private var isResumed = false
    private var childLocation = IntArray(2)

    /**
     * Set when the down point lies outside the child's horizontal span on screen. The parent then
     * intercepts every event and forwards it to the child's handleTouchEvent itself.
     */
    private var touchOutsideChild = false
    /**
     * True between onNestedScrollAccepted and onStopNestedScroll; offsetOverScroll(fromOutside =
     * true) resets translation to zero when it is false.
     */
    private var nestedScrollInProgress = false
    private var netUnavailableViewHeight: Int = 0
    /**
     * Container top minus stickyHeight, recorded while the container is not pinned; it is used to
     * scroll back once the container is pinned.
     */
    private var lastChildTopOffset = 0
    /**
     * True when the container grew by exactly netUnavailableViewHeight on its last resize.
     */
    private var childPinned = false
    /**
     * Height captured on a configuration change; position restore needs it to be non-zero.
     */
    private var viewHeight = 0
    @JvmField
    internal var overScrollAnimator: ValueAnimator? = null

    /**
     * Lazy so that onResume and onPause add and remove the same listener instance.
     */
    private val onGlobalLayoutListener by lazy {
        ViewTreeObserver.OnGlobalLayoutListener { adjustChildContainer(true) }
    }

    private val setScrollStateMethod by lazy {
        RecyclerView::class.java.getDeclaredMethod("setScrollState", Int::class.javaPrimitiveType).apply {
            isAccessible = true
        }
    }

    /**
     * Null if the flinger's scroller is not an OverScroller; getVelocityY then returns 0.
     */
    internal val scroller: OverScroller?
    internal val scrollerYOwner: Any
    internal val velocityField: Field

    /**
     * Starts at -1 and is reset to 0 by onConfigurationChanged. Counted calls then restore the
     * position on the second call, for example on the second global layout after a rotation.
     * Before any configuration change, viewHeight is 0, so the restore never runs.
     */
    private var adjustTimes = -1

    /**
     * Over-scroll is held only in a positive translationY, never in the scroll offset.
     */
    fun isOverScrolling(): Boolean = translationY > 0

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LogUtils.i(TAG, "onConfigurationChanged height=$height")
        adjustTimes = INITIAL_VALUE
        // Assumes a LinearLayoutManager; any other layout manager type throws ClassCastException
        // here.
        firstVisiblePosition =
            if (isResumed) (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() else -1
        lastVisibleViewTopOffset =
            if (isResumed) (layoutManager as LinearLayoutManager).findViewByPosition(
                firstVisiblePosition
            )?.top ?: INITIAL_VALUE else -1
        LogUtils.i(
            TAG,
            "onConfigurationChanged pos=$firstVisiblePosition top=$lastVisibleViewTopOffset"
        )
        // Read before relayout, so this is the height at the time of the configuration change.
        viewHeight = height
    }

    final override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        LogUtils.i(TAG, "onWindowFocusChanged $hasWindowFocus")
        if (hasWindowFocus) {
            // Passes false so the resize check runs without counting toward the position restore.
            adjustChildContainer(false)
        }
    }

    /**
     * Keeps the child pager container filling the space below the sticky header and,
     * after a configuration change, restores the previously visible position.
     */
    fun adjustChildContainer(ifAdjust: Boolean) {
        if (ifAdjust) {
            adjustTimes++
            if (adjustTimes == 2 && viewHeight != 0) {
                LogUtils.i(
                    TAG,
                    "adjust times=$adjustTimes pos=$firstVisiblePosition top=$lastVisibleViewTopOffset"
                )
                val activity = ActivityUtils.findActivity(context)
                // The restore runs only in a non-freeform MultiWindowActivity.
                if (activity is MultiWindowActivity && !activity.isFreeform) {
                    scrollToPosition(firstVisiblePosition)
                    // The offset is applied in a later main-thread task, after scrollToPosition
                    // has put the item in place.
                    GlobalScope.launch(Dispatchers.Main) {
                        (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                            firstVisiblePosition, lastVisibleViewTopOffset
                        )
                    }
                }
            }
        }
        childPagerContainer?.let { container ->
            val lp = container.layoutParams
            // For example, height 2000 and stickyHeight 200 give a container height of 1800.
            val containerHeight = height - stickyHeight
            if (containerHeight != lp.height) {
                // For example, old height 1600, new height 1800 and netUnavailableViewHeight 200
                // give childPinned = true.
                childPinned = containerHeight - lp.height == netUnavailableViewHeight
                lp.height = containerHeight
                container.layoutParams = lp
            } else if (childPinned && childPagerContainer?.top == stickyHeight + netUnavailableViewHeight) {
                // Brings the container back to its recorded offset; with net 200 and
                // lastChildTopOffset 50, this scrolls by 150.
                scrollBy(INITIAL_VALUE, netUnavailableViewHeight - lastChildTopOffset)
            }
            if (!childPinned && containerHeight == lp.height) lastChildTopOffset =
                childPagerContainer?.top?.minus(stickyHeight) ?: INITIAL_VALUE
        }
    }

    /**
     * Returns the page view at the pager's current item if it is a NestedChildView; otherwise it
     * returns the view saved under tag_saved_child_nested_view, but only when that view is
     * user-available. The field is looked up by reflection on every call.
     */
    fun findCurrentNestedChild(): View? {
        val viewPager = innerViewPager2 ?: return null
        // ViewPager2's internal layout manager, looked up by its field name in the library (mLayoutManager)
        val mPagerRecyclerViewField = ViewPager2::class.java.getDeclaredField("mLayoutManager")
        mPagerRecyclerViewField.isAccessible = true
        val mPagerRecyclerView = mPagerRecyclerViewField.get(innerViewPager2)
        val recyclerLayoutManager = mPagerRecyclerView as LinearLayoutManager
        val currentItem = viewPager.currentItem
        val currentView = recyclerLayoutManager.findViewByPosition(currentItem)
        if (currentView is NestedChildView) return currentView
        val savedView = currentView?.getTag(R.id.tag_saved_child_nested_view)
        if (savedView is NestedChildView && savedView.isUserAvailable() && savedView is View) return savedView
        return null
    }

    final override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        nestedScrollInProgress = true
    }

    /**
     * Leftover child scroll is ignored; all parent movement happens in onNestedPreScroll.
     */
    final override fun onNestedScroll(
        target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int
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
    }

    final override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (target is NestedChildView) {
            // While the spring-back runs, nothing is consumed, so the child scrolls alone.
            if (overScrollAnimator?.isRunning == true) {
                return
            }
            val childTop = target.getMaxScrollY()
            val curTop = childPagerContainer?.top ?: INITIAL_VALUE
            val tempDy = if (!isOverScrolling()) {
                when {
                    // The container is below the sticky line. Upward drags (dy >= 0) are consumed
                    // but clamped so the top stops at stickyHeight: curTop 300, sticky 200 and dy
                    // 150 consume 100. Downward drags are consumed only when childTop <= 0.
                    curTop > stickyHeight -> {
                        when {
                            childTop <= 0 || dy >= 0 -> {
                                if (curTop - dy < stickyHeight) curTop - stickyHeight else dy
                            }

                            else -> INITIAL_VALUE
                        }
                    }

                    curTop == stickyHeight -> {
                        // The container is pinned. Only the part of a downward drag beyond
                        // childTop is consumed: childTop 30 and dy -50 consume -20.
                        if (-dy >= childTop) dy + childTop else INITIAL_VALUE
                    }

                    else -> dy
                }
            } else {
                dy
            }
            if (tempDy != INITIAL_VALUE) {
                consumed[1] = tempDy
                // Takes the over-scroll path for downward drags with item 0 fully visible, unless
                // the touch began outside a child whose childTop is non-zero, or when an
                // over-scroll is already active.
                if ((dy < 0 && isFirstItemCompletelyVisible() && !(touchOutsideChild && childTop != 0)) || isOverScrolling()) {
                    if (!isOverScrolling() && tempDy < 0 && nestedScrollInProgress) {
                        LogUtils.i(TAG, "startOverScroll nested scroll")
                        onStartOverScroll()
                    }
                    // A third of the drag: tempDy -30 raises translationY by 10, while a positive
                    // tempDy lowers it.
                    val count = -tempDy / 3
                    offsetOverScroll(count, true)
                } else {
                    scrollBy(INITIAL_VALUE, tempDy)
                }
            } else {
                // Nothing was consumed, so the web view is told its pre-scroll went unconsumed.
                webView?.scrollCallback?.onPreScrollUnconsumed()
            }
        }
    }

    final override fun onNestedFling(
        target: View, velocityX: Float, velocityY: Float, consumed: Boolean
    ): Boolean {
        if (!consumed) {
            // The parent flings with the child's velocity only when the child did not consume it,
            // and then reports the fling as taken.
            fling(0, velocityY.toInt())
        }
        return !consumed
    }

    final override fun onStopNestedScroll(target: View, type: Int) {
        nestedScrollInProgress = false
    }


    /**
     * True only when adapter position 0 is fully visible.
     */
    fun isFirstItemCompletelyVisible(): Boolean {
        val firstCompletelyVisibleItemPosition =
            (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        return firstCompletelyVisibleItemPosition == 0
    }

    /** Called when an over-scroll starts; subclasses may react to it. */
    open fun onStartOverScroll() {
    }

    fun offsetOverScroll(count: Int, fromOutside: Boolean = false) {
        // Translation is clamped at zero: at 10 with count -15 it becomes 0. Offsets from the
        // nested path also reset it when no nested scroll is active.
        if (translationY + count < 0 || (fromOutside && !nestedScrollInProgress)) {
            translationY = 0f
            return
        }
        translationY += count
    }

    private fun getVelocityY(): Int {
        return scroller?.currVelocity?.toInt() ?: INITIAL_VALUE
    }

    /**
     * Replaces any running spring with a new one from the current translation to 0. When it ends,
     * the given target's scroll state is set to idle through reflection; a null target skips that
     * step.
     */
    fun stopOverScroll(target: RecyclerView?) {
        LogUtils.i(TAG, "stopOverScroll")
        if (overScrollAnimator?.isRunning == true) {
            overScrollAnimator?.cancel()
        }
        val interpolator = SpringInterpolator(400f, 40f, 200f, 2600f, 1f)
        overScrollAnimator = ValueAnimator.ofInt(translationY.toInt(), 0).apply {
            this.interpolator = interpolator
            // The duration is taken from the interpolator's curve, so the animator and the spring
            // end together.
            duration = interpolator.curve.duration().toLong()
            addUpdateListener { translationY = (it.animatedValue as Int).toFloat() }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    target?.let { setScrollStateMethod.invoke(it, RecyclerView.SCROLL_STATE_IDLE) }
                }
            })
        }

        overScrollAnimator?.start()
    }

    init {
        overScrollMode = OVER_SCROLL_NEVER
        // Reach the vertical scroller of RecyclerView's flinger to read and reset its velocity
        val mViewFlinger = RecyclerView::class.java.getDeclaredField("mViewFlinger")
        mViewFlinger.isAccessible = true
        val mViewFlingerValue = mViewFlinger.get(this)
        val mOverScroller = mViewFlingerValue.javaClass.getDeclaredField("mOverScroller")
        mOverScroller.isAccessible = true
        val mOverScrollerValue = mOverScroller.get(mViewFlingerValue)
        scroller = (mOverScrollerValue) as? OverScroller

        val mScrollerY = OverScroller::class.java.getDeclaredField("mScrollerY")
        mScrollerY.isAccessible = true
        scrollerYOwner = mScrollerY.get(scroller)
        velocityField = scrollerYOwner.javaClass.getDeclaredField("mCurrVelocity")
        velocityField.isAccessible = true

        childLocation = IntArray(2)

        adjustTimes = -1
    }

    final override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        isResumed = true
        // Each global layout calls adjustChildContainer(true), which advances adjustTimes.
        viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }


    final override fun onPause(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onPause(owner)
        isResumed = false
        viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    final override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return target is NestedChildView
    }

    final override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        var intercepted = true
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Cancelling leaves translationY wherever the spring stopped.
                overScrollAnimator?.cancel()
                scrollDirection = 0
                downRawX = e.rawX
                downRawY = e.rawY
                lastRawY = downRawY
                touchOutsideChild = false

                val childView = findCurrentNestedChild()
                val event = e.y
                // The child claims the touch when the container is attached, there is no
                // over-scroll, and either the touch y is below the child's window top or the
                // container is pinned at stickyHeight.
                childHandlesTouch = childView?.let {
                    childPagerContainer?.let layout@{ parent ->
                        if (!ViewCompat.isAttachedToWindow(parent) || isOverScrolling()) return@layout false
                        val location = IntArray(2)
                        childView.getLocationInWindow(location)
                        event > location[1] || childPagerContainer?.top == stickyHeight
                    } == true
                } ?: false
                childNeedsDispatch = !childHandlesTouch && childView != null

                // Stops the parent's fling and zeroes its velocity, so onScrollStateChanged does
                // not hand a stale velocity to the child.
                scroller?.forceFinished(true)
                velocityField.set(scrollerYOwner, INITIAL_VALUE)

                (childView as? NestedChildView)?.cancelFling()
                if (childView != null) {
                    childView.getLocationOnScreen(childLocation)
                    val startX = e.rawX
                    val x = e.rawX
                    val touchX = e.rawX
                    val width = childView.width.toFloat()
                    // A down point left of or right of the child's screen bounds marks the gesture
                    // as outside, and the down event is forwarded to the child.
                    if (x < childLocation[0] || touchX > childLocation[0] + width) {
                        touchOutsideChild = true
                        (childView as? NestedChildView)?.handleTouchEvent(e)
                    }
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (scrollDirection == 0) {
                    val absDx = abs(e.rawX - downRawX)
                    val absDy = abs(e.rawY - downRawY)
                    when {
                        // The direction locks once an axis passes touchSlop and dominates the
                        // other; equal deltas stay undecided.
                        absDx > absDy && absDx > touchSlop -> {
                            scrollDirection = 2
                        }

                        absDy > absDx && absDy > touchSlop -> {
                            scrollDirection = 1
                        }
                    }
                }

                if (!childNeedsDispatch) {
                    val childView = findCurrentNestedChild()
                    // For a horizontal gesture, ancestors of the pager are asked not to intercept,
                    // and the child keeps the events so the pager can switch pages.
                    if ((childView is NestedChildRecyclerView && childView.scrollDirection == 2) || (childView is NestedChildWebView && childView.scrollDirection == 2) || childView == null && innerViewPager2 != null && scrollDirection == 2) {
                        innerViewPager2?.requestDisallowInterceptTouchEvent(true)
                        childHandlesTouch = true
                    }
                }
            }
        }

        // When the touch is outside the child, intercepted stays true. While over-scrolling,
        // events stay in onTouchEvent rather than reaching RecyclerView.
        if (!touchOutsideChild) {
            if (childHandlesTouch) {
                intercepted = false
            } else if (!isOverScrolling()) {
                intercepted = super.onInterceptTouchEvent(e)
            }
        }
        return intercepted
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        var result = true
        if (isOverScrolling()) {
            when (event.actionMasked) {
                // Second pointers are tracked only during an over-scroll.
                MotionEvent.ACTION_POINTER_DOWN -> multiTouchActive = true
                MotionEvent.ACTION_POINTER_UP -> multiTouchActive = false
            }
        }

        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // Pull down past the first item, unless the touch is outside a child that isn't at its top
                val canOverScroll = isOverScrolling() || ((layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() == 0 && event.rawY - downRawY >= touchSlop && event.rawY - lastRawY > 0 && !(touchOutsideChild && (findCurrentNestedChild() as? NestedChildView)?.isAtTop() == false))
                if (canOverScroll && !multiTouchActive) {
                    // For example, a 30px downward move adds 10 to translationY; upward moves
                    // reduce it.
                    val dPos = ((event.rawY - lastRawY) / 3).toInt()
                    if (!isOverScrolling() && dPos > INITIAL_VALUE) {
                        LogUtils.i(TAG, "startOverScroll")
                        onStartOverScroll()
                    }
                    offsetOverScroll(dPos)
                } else if (touchOutsideChild && !multiTouchActive) {
                    (findCurrentNestedChild() as? NestedChildView)?.handleTouchEvent(event)
                }
                if (!multiTouchActive) {
                    // Holding lastRawY during multi-touch makes the next single-finger move
                    // measure from the last single-finger position.
                    lastRawY = event.rawY
                }
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // Releasing while over-scrolled springs back with no target, so no scroll state is
                // reset.
                if (isOverScrolling()) stopOverScroll(null)
                else if (touchOutsideChild) (findCurrentNestedChild() as? NestedChildView)?.handleTouchEvent(event)
                multiTouchActive = false
            }

            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                if (touchOutsideChild) (findCurrentNestedChild() as? NestedChildView)?.handleTouchEvent(event)
            }
        }
        // RecyclerView's own handling is skipped for outside touches and during over-scroll;
        // exceptions from it are logged and the event is reported as unhandled.
        if (!touchOutsideChild && !isOverScrolling()) {
            try {
                result = super.onTouchEvent(event)
            } catch (error: Exception) {
                LogUtils.e(TAG, error)
                result = false
            }
        }
        return result
    }

    final override fun onScrollStateChanged(state: Int) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            val velocity = getVelocityY()
            // Leftover positive fling velocity is passed to the current child when the parent
            // stops with item 0 not fully visible, so the fling continues inside the child.
            if (velocity > 0 && !isFirstItemCompletelyVisible()) {
                (findCurrentNestedChild() as? NestedChildView)?.flingVertical(velocity)
            }
        }
    }

    final override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val isStickyTop = childPagerContainer?.top == stickyHeight
        // The listener fires only when the pinned state changes, not on every scroll.
        if (isStickyTop != innerIsStickyTop) {
            innerIsStickyTop = isStickyTop
            stickyListener?.invoke(innerIsStickyTop)
        }
        val currScrollChild = findCurrentNestedChild()
        if (currScrollChild != null && currScrollChild is NestedChildRecyclerView) {
            currScrollChild.onParentScroll?.invoke()
        }
        webView?.scrollCallback?.onParentScrolled()
    }

    fun setInnerViewPager2(pager: ViewPager2?) {
        this.innerViewPager2 = pager
    }

    fun setChildPagerContainer(container: View?) {
        if (childPagerContainer != container) {
            childPagerContainer = container
            // Posted so the resize runs on a later UI-thread turn instead of during the current
            // call.
            post { adjustChildContainer(true) }
        }
    }

    fun setWebView(webView: NestedChildWebView?) {
        this.webView = webView
    }

    fun setStickyListener(listener: (Boolean) -> Unit) {
        stickyListener = listener
    }

    fun setNetUnavailableViewHeight(height: Int) {
        // Takes effect only on the next adjustChildContainer call.
        netUnavailableViewHeight = height
    }

    fun setStickyHeight(height: Int) {
        if (height != stickyHeight) {
            stickyHeight = height
            adjustChildContainer(true)
        }
    }

    fun setLastVisibleViewTopOffset(top: Int) {
        lastVisibleViewTopOffset = top
    }

    fun getLastVisibleViewTopOffset(): Int {
        return lastVisibleViewTopOffset
    }

    fun getInnerIsStickyTop(): Boolean {
        return innerIsStickyTop
    }

    fun getNetUnavailableViewHeight(): Int {
        return netUnavailableViewHeight
    }
}
