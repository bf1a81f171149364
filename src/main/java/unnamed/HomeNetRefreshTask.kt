package unnamed

import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.utils.LogUtils

/**
 * A home refresh put off while the device is offline (HomeActivity.netRefreshTask):
 * ObserverDispatcher kind 15 runs it when the network comes back, and only while it is waiting.
 */
class HomeNetRefreshTask(private val activity: HomeActivity) {
    var isWaiting = false

    fun run(reason: String) {
        isWaiting = false
        LogUtils.i("HomeAct", "netRefresh: $reason")
        activity.homeFragment?.refreshFeedAndHotSearch(reason)
    }
}
