package unnamed

import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * The local tab's delayed intent request (used by LocalTabIntentPresenter.onQueryChanged, in
 * the form of IntentRequestHandler's runDelayedResultIntent): after the delay the query becomes the
 * presenter's request model and its result intent runs; a query change cancels the wait.
 */
class LocalRequestCoroutine(
    private val delayMs: Long,
    private val presenter: LocalTabIntentPresenter,
    private val query: Query,
    private val source: String?,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMs)
        presenter.requestModel = query
        LogUtils.i("LocalTabIntentPvd", "delay executeResultIntent")
        presenter.executeResultIntent(query, false, source)
    }
}
