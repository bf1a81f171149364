package unnamed

import com.hihonor.search.utils.LogUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Deferred start-up work of the AI pages, run on the IO dispatcher after the page is shown
 * (AppCoroutineScope.runOnIo). Kind 2, the AI history page: the AI history database is opened
 * here, off the main thread, before the list's first page reads it. The trailing continuation is
 * the one the decompiled callers pass; it is not used.
 */
class DeferredInitTask(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> LogUtils.i("AiSoHistoryActivity", "history db ready: ${AiSearchStore.getDatabase() != null}")
        }
    }
}
