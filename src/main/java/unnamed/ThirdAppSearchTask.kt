/*
 * Builds a third-app result card for a query and sends the view model exactly one intent, success
 * or deletion, keyed by the query's request number.
 */
package unnamed

import com.hihonor.search.feature.resultpage.data.entity.IntentInfo
import com.hihonor.search.feature.resultpage.data.entity.Query

class ThirdAppSearchTask(
    private val intentInfo: IntentInfo,
    private val query: Query,
    private val searchType: Int,
    private val thirdAppName: String,
    private val resultCallback: GeneralTabViewModel
) {
    suspend fun execute() {
        val card = GeneralDataProcessor.instance.buildThirdAppCard(
            intentInfo, query, searchType, thirdAppName
        )
        // A null card yields a DelData intent tagged "thirdAppSearch" instead of an
        // AiSearchSuccess.
        if (card != null) {
            resultCallback.sendIntent(
                AiSearchSuccess(query.reqNo, card, false), null
            )
        } else {
            resultCallback.sendIntent(
                DelData(query.reqNo, "thirdAppSearch", false), null
            )
        }
    }
}
