package unnamed

import kotlinx.coroutines.CoroutineScope

/** Runs a StartupTask in the scope AppInitCoroutine launches it in. */
class StartupTaskCoroutine(private val task: StartupTask, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        task.run()
    }
}
