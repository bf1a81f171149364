/*
 * Attaches a channel completion handler to the job, then runs block with the channel and
 * continuation, suspending unless block returns at once.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function2

suspend fun runJobBound(job: CoroutineJob, block: Function2<Any?, Any?, Any?>, channel: Channel3) {
    job.invokeOnCompletion(JobCompletionHandle(channel, 3))
    suspendCoroutineUninterceptedOrReturn<Any?> { cont -> block(channel, cont) }
}
