package unnamed

/**
 * Suspends until the repository returns recommendations for channel ch.
 */
suspend fun loadAppRecommendations(repository: LocalRepository, ch: Int) =
    repository.getAppRecommendations(ch)
