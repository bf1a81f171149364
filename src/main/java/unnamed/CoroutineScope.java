/*
 * Exposes the coroutine context that work in this scope runs under.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineScope {
    /**
     * 获取协程的上下文
     */
    CoroutineContext getCoroutineContext();
}
