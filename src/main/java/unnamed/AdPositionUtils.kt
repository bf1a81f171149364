package unnamed

/**
 * The ad position code (channel info) of an ad exposure, in the form UrlUtils.applyPageTracking
 * gives the app cards: the ad's own channel info, then "|pg=<page id>|ssd=1|pos=<position>" and
 * any extra segment.
 */
object AdPositionUtils {
    fun buildAdPosition(channelInfo: String?, position: Int, pageId: String, extra: String?): String =
        (channelInfo ?: "") + "|pg=" + pageId + "|ssd=1|pos=" + position + (extra ?: "")
}
