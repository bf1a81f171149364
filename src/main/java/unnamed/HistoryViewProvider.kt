package unnamed

import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment

/** A history floor's view source, bound to the history view model and the home page it shows on. */
interface HistoryViewProvider {
    fun setViewModel(viewModel: HistoryViewModel, fragment: HomeFragment)
}
