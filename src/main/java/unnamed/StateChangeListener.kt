package unnamed

import android.view.View

/** Told when a notice view (network tip, loading view) changes its state. */
interface StateChangeListener {
    fun onStateChange(view: View, state: Int)
}
