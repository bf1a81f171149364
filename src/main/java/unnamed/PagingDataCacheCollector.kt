/*
 * Starts a repository's paging collection once. A flag guards against a second start, three
 * coroutines are launched in the given scope, and then the initial load runs in the caller's
 * coroutine. The two launched coroutines that share a rendezvous channel hand each value over
 * directly, because every send waits for a matching receive.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * 只允许收集一次：在传入的协程范围内启动各收集协程并执行首次加载，
 * 刷新状态不是错误时继续后续处理
 */
class PagingDataCacheCollector(
    private val repository: SearchRepository,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // compareAndSet makes a second call, even a concurrent one, fail with
        // IllegalStateException before anything is launched.
        check(repository.isCollected.compareAndSet(false, true)) {
            "Attempt to collect twice from pageEventFlow, " +
                "which is an illegal operation. Did you forget " +
                "to call Flow<PagingData<*>>.cachedIn(coroutineScope)?"
        }

        scope.launch {
            ResultFlowCollector(repository, scope).invoke()
        }
        // 在下面两个协程之间传递信号
        val isQueried = Channel<Boolean>(Channel.RENDEZVOUS)
        scope.launch {
            FlowCollectingSuspendLambda(repository, isQueried).invoke()
        }
        scope.launch {
            FlowMapCollectCoroutine(repository, isQueried).invoke()
        }
        repository.loadInitial()
        // 首次加载后，刷新状态不是错误时才继续处理
        val stateHolder = repository.stateHolder
        // Reads the refresh state under the holder's lock. If that state is an error,
        // onRefreshCompleted is skipped.
        val refreshState = stateHolder.lock.withLock {
            stateHolder.state.loadStates.get(LoadType.REFRESH)
        }
        if (refreshState !is LoadStateError) repository.onRefreshCompleted(scope)
    }
}
