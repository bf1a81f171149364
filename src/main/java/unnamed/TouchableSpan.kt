package unnamed

import android.text.style.ClickableSpan
import android.view.View

/**
 * A link span that also hears the press and its release (the settings LinkTextView's movement
 * method calls onPressed on down, onClick on up, onReleased on cancel).
 */
abstract class TouchableSpan : ClickableSpan() {
    abstract fun onPressed(widget: View)

    abstract fun onReleased(widget: View)
}
