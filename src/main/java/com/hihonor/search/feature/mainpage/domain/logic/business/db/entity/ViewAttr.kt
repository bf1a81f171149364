/*
 * Holds a view's size and the touch-down and touch-up coordinates as nullable fields, and is
 * serialized through a Moshi-generated adapter. measureViewSize fills in width and height from a
 * view, either at once or by registering listeners when the view still reports zero size.
 */
package com.hihonor.search.feature.mainpage.domain.logic.business.db.entity

import android.view.View
import com.squareup.moshi.JsonClass
import unnamed.SizeOnPreDrawListener
import unnamed.ValueHolder2
import unnamed.SizeAttachListener

@JsonClass(generateAdapter = true)
data class ViewAttr(
    @JvmField var width: Int? = null,
    @JvmField var height: Int? = null,
    @JvmField var downX: Float? = null,
    @JvmField var downY: Float? = null,
    @JvmField var upX: Float? = null,
    @JvmField var upY: Float? = null
) {

    companion object {

        // Takes the view's size now, or waits for a pre-draw pass if it has not been laid out yet.
        @JvmStatic
        fun measureViewSize(attr: ViewAttr, view: View?) {
            view ?: return
            // A stored size counts as known only if both values are non-null and non-zero, so
            // width 0 with height 120 is measured again.
            if (attr.width != null && attr.height != null && attr.width != 0 && attr.height != 0) {
                return
            }
            if (view.width != 0 && view.height != 0) {
                attr.width = view.width
                attr.height = view.height
            } else {
                // The holder is passed to the pre-draw listener before its value is set to the
                // attach listener that wraps it, and that same instance is then added to the view.
                val holder = ValueHolder2()
                val preDrawListener = SizeOnPreDrawListener(view, attr, holder)
                holder.value = SizeAttachListener(preDrawListener)
                view.viewTreeObserver?.addOnPreDrawListener(preDrawListener)
                view.addOnAttachStateChangeListener(holder.value as View.OnAttachStateChangeListener)
            }
        }

    }

}
