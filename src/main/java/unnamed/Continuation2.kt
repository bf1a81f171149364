package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * 挂起点之后的续体，恢复时传入类型为 [T] 的结果
 */
public interface Continuation2<in T> {
    /**
     * 续体所属协程的上下文
     */
    public val context: CoroutineContext

    /**
     * 以 [result] 恢复协程的执行
     */
    public fun resumeWith(result: Result<T>)
}
