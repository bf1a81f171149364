package unnamed

/**
 * Suspends until the repository returns recommendations for channel ch.
 */
suspend fun loadAppRecommendations(repository: LocalRepository, ch: Int) =
    repository.getAppRecommendations(ch)

/**
 * The coroutine TimeoutBlock kind 0 runs blocking: [loadAppRecommendations] for its channel (the
 * trailing continuation of the Java caller is unused).
 */
class SiLoadCoroutine(
    val repository: LocalRepository,
    val ch: Int,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> String? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): String? =
        loadAppRecommendations(repository, ch)
}
