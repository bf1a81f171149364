package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment

/**
 * Makes, on first use of a lazy, the scroll listener of a home-page list (its callers:
 * HistoryStyleHolder passes its HomeFragment, AppSuggestAdapter itself, both kind 0). When such a
 * list scrolls, rows move in and out of view, so a HomeFragment owner re-runs the page's exposure
 * check; other owners have no page to check and the listener does nothing for them.
 */
class ScrollListenerInitializer(private val owner: Any, private val kind: Int) : () -> RecyclerView.OnScrollListener {
    override fun invoke(): RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (kind == 0 && (dx != 0 || dy != 0)) {
                (owner as? HomeFragment)?.checkExposure(null)
            }
        }
    }
}
