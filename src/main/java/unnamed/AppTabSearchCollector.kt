package unnamed

class AppTabSearchCollector(private val controller: SearchController) {
    suspend fun collect() {
        // Suspends until the event flow ends; every event goes to the loader created with 1.
        controller.aiSearchViewModel.searchEvents
            .collect(DarkWordLoader(controller, 1))
    }
}
