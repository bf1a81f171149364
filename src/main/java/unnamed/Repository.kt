/*
 * Holds a paging source factory, initial key and config, and exposes a flow created from a
 * SharingStartedEvent bound to this repository. loadPagingSource gets a fresh source from the
 * factory and registers a ConfigTask of type 3 on its callback tracker. That task runs at once or
 * waits until the tracker is flushed. It then removes a type-4 ConfigTask from the previous
 * source's pending items and flushes that tracker.
 */
package unnamed

import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.Flow

internal class Repository<Key : Any, Value : Any>(
    private val pagingSourceFactory: ActionSuspendFunction,
    private val initialKey: Key?,
    private val pagingConfig: LoadStateHolder,
) {
    private val refreshChannel = JsonKey()
    private val retryChannel = JsonKey()

    private val pagingDataFlow: Flow<Any?> = Preconditions.createFlow(SharingStartedEvent(this))

    companion object {
        /**
         * Creates a new paging source through the factory. The new instance must not be the same as
         * [initialPagingSource]; after registering on the new instance, the old one is flushed.
         */
        suspend fun Repository<*, *>.loadPagingSource(
            initialPagingSource: RequestHandler2?,
        ): RequestHandler2 {
            return pagingSourceFactory.invoke().also { freshInstance ->
                check(freshInstance !== initialPagingSource) {
                    """
                    An instance of PagingSource was re-used when Pager expected to create a new
                    instance. Ensure that the pagingSourceFactory passed to Pager always returns a
                    new instance of PagingSource.
                """.trimIndent()
                }

                val addedTask = ConfigTask(this, 3)

                val tracker = freshInstance.callbackTracker
                // A null flushCondition counts as false, so no early flush happens.
                if (tracker.flushCondition?.invoke() == true) {
                    tracker.flushPending()
                }
                // 已刷新时立即执行，否则加入待处理列表
                if (tracker.flushed) {
                    (tracker.listener)(addedTask)
                } else {
                    // flushed is read again under the lock. If another thread flushed between the
                    // unlocked check and the lock, a task added to pendingItems would stay unrun,
                    // so it is invoked after the lock is released instead.
                    var callNow = false
                    tracker.lock.withLock {
                        if (tracker.flushed) {
                            callNow = true
                        } else {
                            tracker.pendingItems.add(addedTask)
                        }
                    }
                    if (callNow) {
                        (tracker.listener)(addedTask)
                    }
                }

                initialPagingSource?.also { old ->
                    val removedTask = ConfigTask(this, 4)
                    val oldTracker = old.callbackTracker
                    // The removal passes a newly built ConfigTask, so it matches pending items
                    // only by equality. It runs under the old tracker's lock, before that tracker
                    // is flushed.
                    oldTracker.lock.withLock { oldTracker.pendingItems.remove(removedTask) }
                    old.callbackTracker.flushPending()
                }
            }
        }
    }
}
