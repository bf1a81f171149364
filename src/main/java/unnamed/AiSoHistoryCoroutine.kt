package unnamed

import com.hihonor.search.feature.aiso.history.AiSoHistoryActivity

/**
 * Maps the received page data for the aiso history activity and submits it to the activity's adapter.
 */
class AiSoHistoryCoroutine(private val activity: AiSoHistoryActivity) : suspend (no6) -> Unit {

    override suspend fun invoke(pageData: no6) {
        val mapper = HistoryItemMapper(activity, null)
        // The second field of the page data is passed through unchanged; only the first is mapped.
        val mapped = no6(xo6(pageData.a, mapper, 2), pageData.b)
        activity.getHistoryAdapter().H(mapped)
    }
}
