package unnamed

import android.view.MotionEvent

/**
 * A scrolling child (NestedChildRecyclerView, NestedChildWebView) inside NestedParentRecyclerView's
 * pager: the parent asks it whether it takes touches, whether it is at its top and how far it has
 * scrolled, hands it the touches outside it and its fling, and stops its fling.
 */
interface NestedChildView {
    fun isUserAvailable(): Boolean

    fun isAtTop(): Boolean

    /** The child's current vertical scroll offset. */
    fun getMaxScrollY(): Int

    fun cancelFling()

    fun flingVertical(velocityY: Int)

    fun handleTouchEvent(event: MotionEvent)

    /** Scrolls the child back to its top (the parent list resets its scroll position). */
    fun resetPosition()
}
