/*
 * Pushes an intent into the view model's intentFlow, suspending until its emit returns.
 */
package unnamed

import com.hihonor.search.feature.mainpage.presentation.page.result.AppRecoIntent
import com.hihonor.search.feature.mainpage.presentation.page.result.AppRecoViewModel

internal suspend fun AppRecoViewModel.emitIntent(intent: AppRecoIntent) {
    intentFlow.emit(intent)
}
