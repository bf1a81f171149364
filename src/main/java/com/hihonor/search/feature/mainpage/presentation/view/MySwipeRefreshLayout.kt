/*
 * Swipe-to-refresh layout that splits one vertical drag between itself and a RecyclerView assigned
 * from outside. dispatchTouchEvent records the list's scroll offset before each event.
 * onTouchEvent uses that offset with the last raw Y to decide who moves: when the list sits at
 * offset 0 the layout handles the drag, otherwise the list does. Each side gets a synthetic down
 * event the first time the drag turns toward it, and both flags reset on up or cancel.
 */
package com.hihonor.search.feature.mainpage.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.phone.hwswiperefreshlayout.widget.HwSwipeRefreshLayout

class MySwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HwSwipeRefreshLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_OFFSET = 0
    }

    var recyclerView: RecyclerView? = null
    var recyclerViewVerticalOffset = DEFAULT_OFFSET
        private set
    private var recyclerTouchAllowed = true
    private var parentTouchAllowed = true
    private var lastRawY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return try {
            // Any Throwable during dispatch is logged, and the event is reported as not handled.
            recyclerViewVerticalOffset = recyclerView?.computeVerticalScrollOffset() ?: 0
            super.dispatchTouchEvent(ev)
        } catch (e: Throwable) {
            LogUtils.e("MySwipeRefreshLayout", e)
            false
        }
    }

    // Hands move events between the refresh layout and the inner list, restarting
    // the gesture with a synthetic down event whenever the direction changes.
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked != MotionEvent.ACTION_UP && ev.actionMasked != MotionEvent.ACTION_CANCEL) {
            if (ev.actionMasked == MotionEvent.ACTION_MOVE) {
                // While the layout itself is not scrolled, a downward move re-arms the list. The
                // first upward move after that starts a fresh gesture in the list from a copy
                // marked ACTION_DOWN.
                if (scrollY == 0) {
                    if (ev.rawY - lastRawY > 0) {
                        recyclerTouchAllowed = true
                    }
                    if (recyclerTouchAllowed && ev.rawY - lastRawY < 0) {
                        recyclerTouchAllowed = false
                        recyclerView?.let {
                            val event = MotionEvent.obtain(ev)
                            event.action = MotionEvent.ACTION_DOWN
                            it.onTouchEvent(event)
                            event.recycle()
                        }
                    } else {
                        recyclerView?.onTouchEvent(ev)
                    }
                }
                // At list offset 0 the same happens in the other direction for this layout, which
                // then takes the move itself.
                if (recyclerViewVerticalOffset == DEFAULT_OFFSET) {
                    if (ev.rawY - lastRawY < 0) {
                        parentTouchAllowed = true
                    }
                    if (parentTouchAllowed && ev.rawY - lastRawY > 0) {
                        parentTouchAllowed = false
                        val event = MotionEvent.obtain(ev)
                        event.action = MotionEvent.ACTION_DOWN
                        super.onTouchEvent(event)
                        event.recycle()
                    }
                    lastRawY = ev.rawY
                    return super.onTouchEvent(ev)
                } else {
                    lastRawY = ev.rawY
                    return recyclerView?.onTouchEvent(ev) ?: super.onTouchEvent(ev)
                }
            }
        } else {
            // Up or cancel also ends the gesture in the list and re-arms both sides.
            recyclerView?.onTouchEvent(ev)
            recyclerTouchAllowed = true
            parentTouchAllowed = true
        }
        lastRawY = ev.rawY
        return super.onTouchEvent(ev)
    }
}
