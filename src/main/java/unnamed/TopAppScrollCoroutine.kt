/*
 * Waits 400 ms, then reports a scroll to the card's exposure helper, if there is one.
 */
package unnamed

import com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab.TopAppCardStrategy
import kotlinx.coroutines.delay

suspend fun topAppScroll(view: TopAppCardStrategy) {
    delay(400L)
    view.exposure.exposureHelper?.onScroll()
}
