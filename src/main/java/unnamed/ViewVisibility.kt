package unnamed

import android.view.View

/** Shows the view when [visible], otherwise removes it from the layout (GONE). */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Readies a recycled cover view for a new load: an image view drops its old picture, any other
 * view (the cover's container) is hidden until the new cover has loaded.
 */
fun View.resetView() {
    if (this is android.widget.ImageView) {
        setImageDrawable(null)
    } else {
        visibility = View.GONE
    }
}
