/*
 * Reports scroll direction and blank-space taps on top of NestedParentRecyclerView, without a
 * pull-down margin. dispatchTouchEvent stores the raw down y, and each move passes its offset from
 * that point to handleDrag, which reports direction through onScroll. onScrolled also reports
 * every non-zero scroll, so a single gesture can produce several calls.
 */
package com.hihonor.search.feature.mainpage.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.hihonor.search.feature.mainpage.R
import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedParentRecyclerView
import kotlin.math.abs
import unnamed.DeviceUtil2
import unnamed.HistoryRepository
import unnamed.Logger
import unnamed.PreferenceUtil
import unnamed.ScrollableChild

class MatchResultRecyclerView
    @JvmOverloads
    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : NestedParentRecyclerView(context, attrs, defStyleAttr) {
        private var downX = 0
        private var downY = 0
        // A release within 5 px of the down point on both axes counts as a tap.
        private val moveThreshold = 5
        private var downRawY = 0f

        var onScroll: Function1<Boolean, Unit>? = null

        var startOverScroll: Function0<Unit>? = null

        var onBlankClick: Function0<Unit>? = null
        var scrolling = false
        var moved = false

        override fun onTouchEvent(ev: MotionEvent): Boolean {
            Logger.debug(TAG, "onTouchEvent action: ${ev.action}")
            val historyHeight: Int
            when (ev.action) {
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP,
                -> {
                    downRawY = 0f
                    scrolling = false
                    // With no saved history the stored height is zeroed, so the bottom check then
                    // uses the full extent.
                    if (HistoryRepository.instance.load(context).isEmpty()) {
                        PreferenceUtil.putInt(context, "history_height", "historyHeight", 0)
                    }

                    // A tap below the content or in the side margins counts as a click on blank space
                    if (abs(downY - ev.y) < moveThreshold && abs(downX - ev.x) < moveThreshold) {
                        historyHeight = PreferenceUtil.getInt(context, "history_height", "historyHeight")
                        // Example: an extent of 800 and a history height of 200 make taps with y
                        // above 600 blank-space clicks.
                        val isBottomTouched = ev.y > computeVerticalScrollExtent() - historyHeight
                        val horizontalPadding = context.resources.getDimensionPixelSize(R.dimen.ui_24_dip)
                        // Only on tablets and foldables: x must lie in the left or right padding
                        // yet more than the 24dip dimension from the view edge.
                        val isSideTouched =
                            (DeviceUtil2.isTablet() || DeviceUtil2.isFoldable()) &&
                                (ev.x > horizontalPadding && ev.x <= width - horizontalPadding) &&
                                (ev.x < paddingLeft || ev.x > width - paddingRight)

                        if (isBottomTouched || isSideTouched) {
                            onBlankClick?.invoke()
                        }
                    }
                }

                MotionEvent.ACTION_DOWN -> {
                    downY = ev.y.toInt()
                    downX = ev.x.toInt()
                }

                MotionEvent.ACTION_MOVE -> {
                    if (!moved && computeVerticalScrollRange() > 0) {
                        // moved latches once vertical travel reaches the system touch slop; this
                        // class never clears it.
                        moved = abs(downY - ev.y) >= ViewConfiguration.get(context).scaledTouchSlop
                    }
                    // The offset is measured in raw screen coordinates from the down point; a
                    // negative value means the finger moved up.
                    val delta = ev.rawY - downRawY
                    handleDrag(delta)
                    return super.onTouchEvent(ev)
                }
            }
            return super.onTouchEvent(ev)
        }

        fun scrollToTop() {
            this.smoothScrollToPosition(0)
            resetScrollState()
            (findNestedChild() as? ScrollableChild)?.scrollToTop()
        }

        override fun onStartOverScroll() {
            startOverScroll?.invoke()
        }

        fun handleDrag(delta: Float) {
            // There is no once-per-gesture latch here: every move of at least 1 px reports, so
            // three upward move events call onScroll(true) three times.
            if (computeVerticalScrollRange() > 0) {
                scrolling = abs(delta) >= 1f
                if (scrolling) {
                    onScroll?.invoke((delta < 0))
                }
            }
        }

        override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
            if (ev.actionMasked == MotionEvent.ACTION_POINTER_DOWN) return false
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    downRawY = ev.rawY
                }
            }
            return super.dispatchTouchEvent(ev)
        }

        override fun onScrolled(
            dx: Int,
            dy: Int,
        ) {
            super.onScrolled(dx, dy)
            // Reports every non-zero scroll, including those the drag already reported; true means
            // the content moved toward its end.
            if (dy != 0) {
                onScroll?.invoke(dy > 0)
            }
        }

        override fun smoothScrollToPosition(position: Int) {
            // Jumps to the first item without animation, whatever position is passed.
            layoutManager?.scrollToPosition(0)
        }

        companion object {
            private const val TAG = "MatchResultRecyclerView"
        }
    }
