package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Run once the user has consented: the event tracker sends what its channels collected while
 * reporting was off.
 */
class ReportEnableJob(private val tracker: Tracker2, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tracker.start()
    }
}
