package unnamed

import android.view.View

/** View helpers the home page and the content cards call. */
object ViewUtils {
    /** Shows the view, or removes it from the layout (GONE). */
    @JvmStatic
    fun setVisibleOrGone(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
