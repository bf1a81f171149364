package unnamed

import com.hihonor.search.feature.aiso.history.AiSoHistoryActivity
import androidx.paging.PagingData

/**
 * Maps the received page data for the aiso history activity and submits it to the activity's adapter.
 */
class AiSoHistoryCoroutine(private val activity: AiSoHistoryActivity) : suspend (PagingData) -> Unit {

    override suspend fun invoke(pageData: PagingData) {
        val mapper = HistoryItemMapper(activity, null)
        // The second field of the page data is passed through unchanged; only the first is mapped.
        val mapped = PagingData(xo6(pageData.a, mapper, 2), pageData.b)
        activity.getHistoryAdapter().H(mapped)
    }
}
