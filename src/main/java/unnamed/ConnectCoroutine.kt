package unnamed

import android.os.Bundle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope

/**
 * Run once the brain agent connects (LocalAiConnectionListener): sends the waiting question with
 * the answer channel and its two timeouts.
 */
class ConnectCoroutine(
    private val client: BrainAgentClient,
    private val question: String,
    private val extras: Bundle,
    private val channel: ProducerScope<*>,
    private val timeoutJob: Job?,
    private val netTimeoutJob: Job?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LocalAiApi.askBrain(client, question, extras, channel, timeoutJob, netTimeoutJob)
    }
}
