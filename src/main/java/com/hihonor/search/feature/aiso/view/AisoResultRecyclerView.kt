package com.hihonor.search.feature.aiso.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Custom RecyclerView for Aiso result list.
 *
 * Enable/disable attr to ensure view is still or scrollable.
 *
 * Optionally passes a null focused view to [View.requestChildFocus].
 */
internal class AisoResultRecyclerView(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs, 0) {

    /**
     * When false, touches are neither intercepted nor consumed, so the list stays still.
     */
    var scrollable = true
    var disableRequestChildFocus = false

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return if (scrollable) super.onInterceptTouchEvent(e) else false
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        return if (scrollable) super.onTouchEvent(e) else false
    }

    override fun requestChildFocus(child: View?, focused: View?) {
        return if (disableRequestChildFocus) {
            // Passing null for the focused view, per the class note.
            super.requestChildFocus(child, null)
        } else {
            super.requestChildFocus(child, focused)
        }
    }
}
