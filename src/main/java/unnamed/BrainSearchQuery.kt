/*
 * Runs one local AI search as a channel producer: it checks whether the brain agent session is
 * bound, arms optional overall and network timeout jobs, then queries directly or binds the
 * service first, and stays open until the channel closes.
 */
package unnamed

import android.os.Bundle
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

class BrainSearchQuery(
    private val timeoutMs: Long,
    private val netTimeoutMs: Long,
    private val queryText: String,
    private val extras: Bundle
) {

    suspend operator fun ProducerScope<Any?>.invoke() {
        val session = LocalAiSearchController.getSearchScope()
        val brainAgentConnected = session.brainApi != null && session.isBound
        LogUtils.i(
            "LocalAiApi",
            "queryBrainAgentSearch : $brainAgentConnected, $timeoutMs, $netTimeoutMs"
        )
        // A zero or negative timeoutMs disables the overall timeout; otherwise the lazy job is
        // started at once just below.
        val timeoutJob = if (timeoutMs > 0) {
            // 整个过程超时
            this.launch(start = CoroutineStart.LAZY) {
                reportAdAfterDelay(timeoutMs, this@invoke, "local_search timeout", "HS-005")
            }
        } else {
            null
        }
        timeoutJob?.start()
        // 网络调用超时，创建后暂不启动
        val netTimeoutJob = if (netTimeoutMs > 0) {
            this.launch(start = CoroutineStart.LAZY) {
                reportAdAfterDelay(netTimeoutMs, this@invoke, "net_call timeout", "-1")
            }
        } else {
            null
        }
        if (brainAgentConnected) {
            // Both timeout jobs are handed to whichever path runs, and at this point the network
            // one is still unstarted.
            LocalAiApi.askBrain(session, queryText, extras, this, timeoutJob, netTimeoutJob)
        } else {
            val connectionListener =
                LocalAiConnectionListener(extras, session, queryText, timeoutJob, netTimeoutJob, this)
            session.bindService(connectionListener)
        }
        // Suspends until the channel closes, which keeps this scope and its child timeout jobs
        // alive in the meantime.
        awaitClose {
            close()
        }
    }
}
