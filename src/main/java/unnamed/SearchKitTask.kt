package unnamed

import com.hihonor.searchservice.common.queryu.QueryRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import java.util.concurrent.TimeoutException

/**
 * Runs one blocking search-service call on the IO pool under [name], giving up after [timeoutMs]
 * (the caller catches the timeout).
 */
suspend fun runEntryPointWithTimeout(name: String, timeoutMs: Long, task: () -> Any?): Any? =
    withContext(CoroutineName(name)) {
        withTimeout(timeoutMs) { runInterruptible(Dispatchers.IO) { task() } }
    }

/**
 * Same as [runEntryPointWithTimeout] but hands back the outcome as a Result; a timeout fails with a
 * [TimeoutException].
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> runEntryPointWithTimeoutCatching(timeoutMs: Long, task: () -> T): Result<T> =
    try {
        Result.success(runEntryPointWithTimeout("SearchKit", timeoutMs, task) as T)
    } catch (e: TimeoutCancellationException) {
        Result.failure(TimeoutException(e.message))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

/**
 * The search service's query-understanding call for a keyword, or its cancel call for a request
 * id (the two constructors).
 */
class SearchKitTask private constructor(
    private val owner: SearchServiceImpl,
    private val keyword: String?,
    private val requestId: String?
) : () -> Any? {
    constructor(keyword: String, owner: SearchServiceImpl) : this(owner, keyword, null)
    constructor(owner: SearchServiceImpl, requestId: String) : this(owner, null, requestId)

    override fun invoke(): Any? {
        val client = owner.client ?: return null
        return if (requestId != null) client.cancelSearch(requestId) else client.queryUnderstand(QueryRequest(keyword))
    }
}
