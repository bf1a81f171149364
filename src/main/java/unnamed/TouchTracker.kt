package unnamed

import android.view.MotionEvent
import android.view.View

/**
 * Records the down and up points of each touch on [view] into its tag under [key] (a ViewAttr,
 * see AppLog.recordTouch) for click reports. The touch itself is never consumed.
 */
class TouchTracker(private val view: View, private val key: Int) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        AppLog.recordTouch(view, event, key)
        return false
    }
}
