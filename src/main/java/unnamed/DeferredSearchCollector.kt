/*
 * Feeds the fragment's search events to a SearchEventCollector. The Nothing return type means it
 * never returns normally.
 */
package unnamed

import com.hihonor.search.feature.aiso.AisoResultFragment

class DeferredSearchCollector(private val fragment: AisoResultFragment) {
    suspend fun invokeSuspend(): Nothing {
        fragment.resultViewModel.searchEventFlow.collect(SearchEventCollector(fragment, 5))
    }
}
