package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block SearchController.startInitJob launches in the activity's lifecycle scope: every search
 * word that the view model's fetch events carry goes to the collector of kind 1, which shows it in
 * the search bar.
 */
class AppTabSearchCollector(
    private val controller: SearchController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        // Suspends until the event flow ends; every event goes to the loader created with 1.
        controller.aiSearchViewModel.fetchEvents
            .collect(SearchInputCollector(controller, 1))
    }
}
