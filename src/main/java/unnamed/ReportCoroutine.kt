/*
 * Loads the collect URL on the IO dispatcher, then pushes that same URL to all four cloud
 * trackers. Each tracker must be a BaseHiAnalyticsTracker for the cast to succeed.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 埋点地址变更时及时更新
 */
suspend fun Tracker.reportCoroutine() {
    // The caller suspends until the loader returns, so the trackers are updated only after the URL
    // is ready.
    val url = withContext(Dispatchers.IO) {
        RootValueLoader(loader)
    }
    (trackerCloudOverseas as BaseHiAnalyticsTracker).updateCollectUrl(url)
    (trackerCloudBeta as BaseHiAnalyticsTracker).updateCollectUrl(url)
    (trackerCloudProd as BaseHiAnalyticsTracker).updateCollectUrl(url)
    (trackerCloud as BaseHiAnalyticsTracker).updateCollectUrl(url)
}
