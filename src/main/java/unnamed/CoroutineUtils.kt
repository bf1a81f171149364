package unnamed

import com.hihonor.search.utils.LogUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Coroutine helpers. */
object CoroutineUtils {

    /**
     * Resumes continuation with value unless it was cancelled or already resumed, which is logged
     * instead of thrown.
     */
    @JvmStatic
    fun <T> resumeSafely(value: T, continuation: Continuation<T>?) {
        if (continuation == null) return
        if (continuation is CancellableContinuation<T> && !continuation.isActive) return
        try {
            continuation.resume(value)
        } catch (e: IllegalStateException) {
            LogUtils.e("CoroutineUtils", "resume error:$e")
        }
    }
}
