package unnamed

import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows the swipe loading animation on the main thread, then refreshes from the calling
 * coroutine's dispatcher.
 */
suspend fun HomeFragment.refreshJob() {
    withContext(Dispatchers.Main) {
        binding.lottieHomeSwipe.startLoading()
    }
    getHomeViewModel().refresh(true)

}
