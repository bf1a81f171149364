package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The process-wide coroutine scope: lives as long as the app, a failing child does not cancel
 * the others, and work runs on the main thread unless a launch names another dispatcher.
 */
object AppCoroutineScope : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate

    @JvmField
    val scope: CoroutineScope = this

    @JvmField
    val instance: AppCoroutineScope = this

    /** Runs block (a suspend lambda class or a Kotlin suspend lambda) on the IO dispatcher. */
    @JvmStatic
    fun runOnIo(block: Any): Job {
        @Suppress("UNCHECKED_CAST")
        return launch(Dispatchers.IO, block = block as suspend CoroutineScope.() -> Unit)
    }

    /** Launches block on the IO dispatcher; a failure is logged, not thrown. */
    fun reportingJob(block: suspend CoroutineScope.() -> Unit): Job = launchSafely(Dispatchers.IO, block)
}
