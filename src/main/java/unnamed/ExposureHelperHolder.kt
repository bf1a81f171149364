package unnamed

import androidx.fragment.app.FragmentActivity
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The exposure helpers bound to one activity (ExposureHelperManager keeps one holder per activity).
 * Copy-on-write, so the helpers can be bound and unbound while a caller walks them.
 */
class ExposureHelperHolder(@JvmField val activity: FragmentActivity) {
    @JvmField
    val helpers: MutableList<RecyclerViewExposureHelper> = CopyOnWriteArrayList()

    /** Binds [helper] once; binding it again does nothing. */
    fun addHelper(helper: RecyclerViewExposureHelper) {
        if (!helpers.contains(helper)) {
            helpers.add(helper)
        }
    }
}
