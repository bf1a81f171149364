/*
 * Runs the adapter's fragment exposure check once, after the next global layout, by unregistering
 * itself before calling checkExposure.
 */
package unnamed

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

class ExposureLayoutListener4(private val recyclerView: RecyclerView, private val adapter: HotFloorBAdapter) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        adapter.fragment.checkExposure()
    }

}
