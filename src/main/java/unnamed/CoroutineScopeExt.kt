@file:JvmName("CoroutineScopeExt")

package unnamed

import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Launches block in this scope and logs any failure instead of handing it to the scope, so one
 * failing task neither crashes the process nor cancels its siblings.
 */
fun CoroutineScope.launchSafely(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
): Job = launch(context) {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        LogUtils.e("CoroutineExt", e)
    }
}

/** Same as launchSafely(context, block) for a suspend lambda class (Function2). */
fun CoroutineScope.launchSafely(block: Any): Job {
    @Suppress("UNCHECKED_CAST")
    return launchSafely(EmptyCoroutineContext, block as suspend CoroutineScope.() -> Unit)
}
