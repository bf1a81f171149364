package unnamed

import android.view.View
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment

/**
 * The home page's hot-search indicator: the stub in the fragment's layout (hotSearch_indicator_stub,
 * inflated as fl_hotSearch_indicator). HomeFragment inflates it once, when the function list holds
 * the hot floor, and a click on it takes the list back to the top; reset() hides it again.
 */
class HotSearchIndicator(private val fragment: HomeFragment) {
    var inflated = false

    val binding: HomeFragmentBinding? get() = fragment.binding

    val indicatorView: View? get() = fragment.view?.findViewById(R.id.fl_hotSearch_indicator)

    fun reset() {
        indicatorView?.visibility = View.GONE
    }
}
