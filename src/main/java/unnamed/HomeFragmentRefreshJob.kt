package unnamed

import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows the swipe loading animation on the main thread (the page's pull-to-refresh layout, which
 * also asks its callback to refresh), then reloads the feeds from the first page on the calling
 * coroutine's dispatcher.
 */
suspend fun HomeFragment.refreshJob() {
    withContext(Dispatchers.Main) {
        binding?.swipeRefreshLayout?.startRefresh()
    }
    feedsViewModel.refresh()

}
