/*
 * Collects two flows at once: a producer coroutine sends flow1's values into a channel, while
 * flow2 is collected in the caller under a dedicated collectJob through FlowCollectJob, which also
 * receives the channel, collector1 and processor2. When the channel closes, that collection is
 * cancelled with an AbortFlowException owned by collectJob, and run swallows only that exception.
 * The producer is cancelled on every exit.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import com.hihonor.feed.utils.AbortFlowException

/**
 * 在生产者协程中收集 flow1 并把值发送到通道，同时在当前协程中收集 flow2
 *
 * @param flow1 在生产者协程中收集的Flow
 * @param flow2 在当前协程中收集的Flow
 * @param collector1 接收结果的收集器
 * @param processor2 处理两个Flow值的函数
 */
class ParallelTaskRunner(
    private val flow1: Flow<Any?>,
    private val flow2: Flow<Any?>,
    private val collector1: Emitter<Any?>,
    private val processor2: Uploader
) {
    suspend fun run(scope: CoroutineScope) {
        val second = scope.produce<Any?> {
            flow1.collect { value -> send(value) }
        }
        val collectJob = Job()
        // 通道关闭时，若收集仍在进行，则以 AbortFlowException 取消收集
        (second as SendChannel<*>).invokeOnClose {
            if (collectJob.isActive) collectJob.cancel(AbortFlowException(collectJob))
        }
        try {
            val scopeContext = scope.coroutineContext
            // This holds the outer scope's thread context elements, kept apart from those computed
            // for collectContext below.
            val countOrElement = threadContextElements(scopeContext)
            val collectContext = scope.coroutineContext + collectJob
            withContextUndispatched(
                collectContext,
                Unit,
                threadContextElements(collectContext),
                FlowCollectJob(flow2, scopeContext, countOrElement, second, collector1, processor2, collectJob)
            )
        } catch (e: AbortFlowException) {
            // 只抑制由本次收集的 collectJob 引发的异常
            if (e.owner !== collectJob) {
                throw e
            }
        } finally {
            // 无论如何都取消生产者协程
            second.cancel()
        }
    }
}
