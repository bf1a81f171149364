package unnamed;

/**
 * Exposes the context that coroutines of this scope run in.
 */
public interface CoroutineScope {
    /**
     * 获取协程的上下文
     */
    CoroutineContext getCoroutineContext();
}
