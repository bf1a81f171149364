/*
 * Adds two behaviours to RecyclerView: pulling the list down at its top, and detecting taps on
 * blank space, both driven from onTouchEvent. dispatchTouchEvent records the raw down position
 * before the list sees the gesture. Move events then either report scroll direction through
 * onScroll or, when the list is at its top, grow the top margin, which isPulled reads back. On
 * release the margin springs back to zero, and a near-still tap below the content or in the side
 * padding fires onBlankClick. onScrolled reports scrolling that the drag did not report.
 */
package com.hihonor.search.feature.mainpage.presentation.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.feature.mainpage.R
import kotlin.math.abs
import unnamed.DeviceUtil2
import unnamed.HistoryRepository
import unnamed.Logger
import unnamed.PreferenceUtil
import unnamed.SpringInterpolator
import unnamed.TopMarginUpdateListener
import unnamed.TouchSlopSupplier

class MainRecyclerView : RecyclerView {
    /**
     * A release within 5 px of the down point on both axes counts as a tap, and direction is
     * reported only after 10 px of raw vertical travel.
     */
    private val moveThreshold = 5
    private var downY = 0
    private var downX = 0
    private var lastRawY = 0f
    private var touchSlopReached = false
    private var downRawY = INITIAL_VALUE.toFloat()
    /**
     * Last clampedY reported by onOverScrolled; while it is true, a downward drag at the top does
     * not start a new pull.
     */
    private var clampedY = false
    private var topMarginAnimator: ValueAnimator? = null

    private val touchSlop: Int by lazy(TouchSlopSupplier(context))

    /**
     * Receives true when the content moves toward its end (finger moving up, or positive dy) and
     * false for the other direction.
     */
    var onScroll: Function1<Boolean, Unit>? = null
    var onOverScroll: Function0<Unit>? = null

    var onBlankClick: Function0<Unit>? = null
    /**
     * Set once per gesture when the drag reports a direction, so onScrolled does not report it
     * again; cleared on release.
     */
    var scrolling = false
    var moved = false
    var glideRequests = false

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(
        context,
        attrs,
        0,
    )

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val historyHeight: Int
        val paddingOffset: Int
        when (ev.action) {
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP,
            -> {
                touchSlopReached = false
                downRawY = INITIAL_VALUE.toFloat()
                scrolling = false
                // The stored history height is zeroed when there is no history, so the blank-tap
                // check below then reads 0.
                if (HistoryRepository.instance.load(context).isEmpty()) {
                    PreferenceUtil.putInt(context, "history_height", "historyHeight", 0)
                }

                // A tap below the content or in the side margins counts as a click on blank space
                if (abs(downY - ev.y) < moveThreshold && abs(downX - ev.x) < moveThreshold) {
                    historyHeight = PreferenceUtil.getInt(context, "history_height", "historyHeight")
                    // For example, with an extent of 1000 and a stored history height of 300, only
                    // taps with y above 700 count as bottom taps.
                    val isBottomTouched = ev.y > computeVerticalScrollExtent() - historyHeight
                    val horizontalPadding = context.resources.getDimensionPixelSize(R.dimen.ui_24_dip)
                    // Side taps count only on tablets and foldables, and must fall inside the
                    // padding yet lie more than the 24dip dimension from either edge.
                    val isSideTouched =
                        (DeviceUtil2.isTablet() || DeviceUtil2.isFoldable()) &&
                            (ev.x > horizontalPadding && ev.x <= width - horizontalPadding) &&
                            (ev.x < paddingLeft || ev.x > width - paddingRight)
                    if (isBottomTouched || isSideTouched) {
                        onBlankClick?.invoke()
                    }
                }

                // Spring the pulled-down list back to its original position
                if (isPulled) {
                    // A spring that is still running is cancelled first, so two animators never
                    // write the margin at once.
                    if (topMarginAnimator?.isRunning == true) {
                        topMarginAnimator?.cancel()
                    }
                    val interpolator = SpringInterpolator(400f, 40f, 200f, 2600f, 1f)
                    topMarginAnimator =
                        ValueAnimator.ofInt((layoutParams as MarginLayoutParams).topMargin, 0)
                    topMarginAnimator?.interpolator = interpolator
                    topMarginAnimator?.duration = interpolator.curve.duration().toLong()
                    topMarginAnimator?.addUpdateListener(TopMarginUpdateListener(this))
                    topMarginAnimator?.start()
                }
            }
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y.toInt()
                downX = ev.x.toInt()
            }

            MotionEvent.ACTION_MOVE -> {
                // moved latches once vertical travel reaches the system touch slop; nothing in
                // this class clears it.
                if (!moved && computeVerticalScrollRange() > 0) {
                    moved = abs(downY - ev.y) >= ViewConfiguration.get(context).scaledTouchSlop
                }
                Logger.debug("MainRecyclerView", "move distance ${ev.rawY - downRawY}")
                if (abs(ev.rawY - downRawY) >= moveThreshold * 2) {
                    val delta = ev.rawY - downRawY
                    // Direction is reported once per gesture and never while pulled; because delta
                    // is at least 10 here, the 1f check always passes.
                    if (!scrolling && computeVerticalScrollRange() > 0 && !isPulled) {
                        scrolling = abs(delta) >= 1f
                        if (scrolling) {
                            Logger.info("MainRecyclerView", "onScroll invoke")
                            onScroll?.invoke((delta < 0))
                        }
                    }
                }

                // Latches after touchSlop of downward travel, so the pull path stays open even if
                // the finger later wobbles back up a little.
                if (!touchSlopReached && (ev.rawY - downRawY) >= touchSlop) {
                    touchSlopReached = true
                }
                // Pulling down at the top moves the whole list via its top margin
                if (isPulled || !clampedY && !canScrollVertically(-1) && (touchSlopReached || ev.rawY - downRawY >= touchSlop)) {
                    // Half of the finger travel since the previous move is applied, which adds
                    // resistance: a 30 px move grows the margin by 15 px, and an upward move
                    // shrinks it, clamped at zero.
                    paddingOffset = ((ev.rawY - lastRawY) / 2).toInt()
                    if (!isPulled && paddingOffset > 0) {
                        onOverScroll?.invoke()
                    }
                    layoutParams.let {
                        val params = it as MarginLayoutParams
                        val topMargin = paddingOffset + params.topMargin
                        params.topMargin = if (topMargin < 0) 0 else topMargin
                        layoutParams = params
                    }
                }
                lastRawY = ev.rawY
                // While pulled, the event is consumed without reaching RecyclerView, so the
                // content itself does not scroll during the pull.
                return if (!isPulled) super.onTouchEvent(ev) else true
            }
        }
        return if (!isPulled) super.onTouchEvent(ev) else true
    }

    /** True while the list is pulled down, i.e. its top margin is positive. */
    val isPulled: Boolean
        get() = (layoutParams as MarginLayoutParams).topMargin > 0

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // When a second finger goes down, its event is not dispatched, so these gestures stay
        // single-pointer.
        if (ev.actionMasked == MotionEvent.ACTION_POINTER_DOWN) return false
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchSlopReached = false
                topMarginAnimator?.cancel()
                // Raw coordinates are used because the pull moves the view, which would shift
                // view-relative y; lastRawY is seeded so the first move is measured from the down
                // point.
                downRawY = ev.rawY
                lastRawY = ev.rawY
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onOverScrolled(
        scrollX: Int,
        scrollY: Int,
        clampedX: Boolean,
        clampedY: Boolean,
    ) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        this.clampedY = clampedY
    }

    override fun onScrolled(
        dx: Int,
        dy: Int,
    ) {
        super.onScrolled(dx, dy)
        // Only scrolls that the current drag has not reported are passed on, and none during a
        // pull; flings after release are one example.
        if (!scrolling && dy != 0 && !isPulled) {
            onScroll?.invoke(dy > 0)
        }
    }

    override fun smoothScrollToPosition(position: Int) {
        // Ignores the position and jumps to the first item without animation.
        layoutManager?.scrollToPosition(0)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
