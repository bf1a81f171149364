/*
 * Collects tabScrollEvent and scrolls the tab layout to its last tab on each true value; the call
 * suspends for as long as collection runs.
 */
package unnamed

import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.app.ResultAppTagFragment
import kotlinx.coroutines.flow.collect

internal suspend fun ResultAppTagFragment.initObserver() {
    viewModel.tabScrollEvent.collect { state ->
        if (state) {
            val tabCount = getCommonTabLayout().tabCount
            // With no tabs, the last index would be -1, so scrolling is skipped.
            if (tabCount > 0) {
                getCommonTabLayout().scrollToTar(tabCount - 1)
            }
        }
    }
}
