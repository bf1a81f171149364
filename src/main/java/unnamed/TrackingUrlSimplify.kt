package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.TrackingURL
import com.hihonor.search.feature.mainpage.domain.logic.TrackingURLSimple

/**
 * The report addresses that app tracking keeps (TrackingAppInfo.trackingURL): exposure, click, common and
 * deep-link-success lists of the server's TrackingURL. The response has no order-tracking list.
 */
fun TrackingURL.toSimple(): TrackingURLSimple =
    TrackingURLSimple(impressions = impressions, clicks = clicks, commons = commons, dpSuccess = dpSuccess)
