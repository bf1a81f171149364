package unnamed

import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment

/**
 * The delayed task of HistoryStyleHolder: once the history rows have been
 * rebound and their exposure data collected (rescheduleRunnable posts it 300 ms after the last bind),
 * kind 0 runs the home page's exposure check, so the settled rows are reported.
 */
class PendingTaskRunnable(private val fragment: HomeFragment, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            fragment.checkExposure(null)
        }
    }
}
