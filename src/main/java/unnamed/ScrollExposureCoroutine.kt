/*
 * Waits 400 ms, then triggers the exposure helper's scroll check if a helper is set.
 */
package unnamed

import com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab.RecommendAppStrategy
import kotlinx.coroutines.delay

suspend fun RecommendAppStrategy.scrollExposure() {
    delay(400)
    exposureHolder.exposureHelper?.onScroll()
}
