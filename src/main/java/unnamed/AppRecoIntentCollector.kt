/*
 * Starts a recommendation request for each intent, tagging it with a new number from the view
 * model's shared sequence counter.
 */
package unnamed

import com.hihonor.search.feature.mainpage.presentation.page.result.AppRecoIntent
import com.hihonor.search.feature.mainpage.presentation.page.result.AppRecoViewModel

class AppRecoIntentCollector(
    private val owner: AppRecoViewModel
) {

    suspend fun collect(value: AppRecoIntent) {
        val requestTime = owner.requestSeq.incrementAndGet()
        AppRecoViewModel.startRequest(requestTime, value, owner)
    }
}
