/*
 * Schedules the helper's blank check, if there is a helper, then updates the web view colour at
 * 200 ms and 500 ms.
 */
package unnamed

import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.WebTabFragment
import kotlinx.coroutines.delay

private suspend fun WebTabFragment.refreshWebTab() {
    val helper = webViewHelper
    helper?.scheduleCheck(getInitialDelayMillis())
    delay(200L)
    updateWebViewColor()
    delay(300L)
    updateWebViewColor()
}
