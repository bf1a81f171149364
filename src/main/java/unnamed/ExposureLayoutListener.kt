/*
 * Triggers the host fragment's exposure check once, after the RecyclerView's next global layout
 * pass.
 */
package unnamed

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

class ExposureLayoutListener(private val recyclerView: RecyclerView, private val exposureHost: HotFloorAdapter) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Unregisters first so later layout passes don't repeat the check.
        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        exposureHost.fragment.checkExposure()
    }
}
