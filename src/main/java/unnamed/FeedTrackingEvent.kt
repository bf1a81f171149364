package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed

/**
 * A tracking event for one home feed card (CacheUtils.reportThirdPartyTracking); it keeps the feed it was
 * made for.
 */
class FeedTrackingEvent(@JvmField val feed: HomeFeed, dataType: String?, eventId: String?) : TrackEvent(dataType, eventId)
