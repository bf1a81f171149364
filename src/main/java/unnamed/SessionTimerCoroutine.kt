package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class SessionTimerCoroutine(
    private val session: SessionHandle,
) {
    /**
     * Renews the lease every 240 s until the scope is cancelled. A missing channel only logs a
     * warning, so the loop keeps running.
     */
    suspend fun CoroutineScope.run(): Unit {
        Logger.debug("SessionWithTimer", "openSession ${System.identityHashCode(session.impl)}")
        // Renews the session lease every 240 s while the scope stays active
        while (isActive) {
            delay(240000L)
            val channel = (session.impl as SessionImpl).channel
            if (channel == null) {
                TagLog.warn("SessionImpl", "leaseSession: channel is null")
            } else {
                channel.release()
            }
            Logger.debug("SessionWithTimer", "leaseSession ${System.identityHashCode(session.impl)}")
        }
    }
}
