/*
 * Keeps a session alive by renewing its channel lease on a fixed timer in a coroutine scope. It
 * logs the session's identity hash at open and after each round.
 */
package unnamed

import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class SessionTimerCoroutine(
    private val session: SessionHandle,
) : suspend (CoroutineScope) -> Unit {

    /** The task-class form SessionHandle launches; the trailing continuation is unused. */
    constructor(
        session: SessionHandle,
        @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    ) : this(session)

    override suspend fun invoke(scope: CoroutineScope) = scope.run()

    suspend fun CoroutineScope.run(): Unit {
        Logger.debug("SessionWithTimer", "openSession ${System.identityHashCode(session.session)}")
        // Renews the session lease every 240 s while the scope stays active
        while (isActive) {
            // The delay comes first, so the first renewal is 240 s after start, and cancelling
            // during the delay ends the loop.
            delay(240000L)
            val channel = (session.session as SessionImpl).channel
            // A null channel is only logged, and the loop tries again next round.
            if (channel == null) {
                LogUtils.w("SessionImpl", "leaseSession: channel is null")
            } else {
                channel.renewLease()
            }
            Logger.debug("SessionWithTimer", "leaseSession ${System.identityHashCode(session.session)}")
        }
    }
}
