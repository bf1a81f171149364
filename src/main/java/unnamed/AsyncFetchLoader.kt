/*
 * Runs fetchResult on the stored items, text and extra in a child coroutine of the given scope and
 * suspends until it returns.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class AsyncFetchLoader(
    private val items: List<*>,
    private val text: String,
    private val extra: String
) {

    // 在给定作用域中异步加载并等待结果
    suspend fun fetch(scope: CoroutineScope): Any? {
        return scope.async { fetchResult(items, text, extra) }.await()
    }
}
