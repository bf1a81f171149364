package unnamed

/**
 * The AI history page's click report (AiSoHistoryActivity: historyEvent("H35", clickType)); the same
 * event and keys as AiSoHomeActivity.trackClick. Its exposure report is CacheUtils.reportSpInfo.
 */
object StatisticManager {

    @JvmStatic
    fun historyEvent(tpId: String, clickType: String) {
        Tracking.tracker.onEvent("881301010065", linkedMapOf<String, Any?>("tp_id" to tpId, "click_type" to clickType))
    }
}
