package unnamed

import androidx.lifecycle.Observer
import androidx.paging.PagingData
import androidx.paging.filter
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.ResultFeed
import com.hihonor.search.feature.mainpage.data.local.model.RefreshLocalDataBean
import com.hihonor.search.utils.LogUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The search flows' shared two-argument step; [caseIndex] selects it: 1 the feed pages without the
 * discarded feeds (combine's transform), 2 the ad card flow's catch, 3 the online result paired with
 * the local data (combine's transform), 4 the online search's catch.
 */
class SearchFlowHandler(private val caseIndex: Int) : suspend (Any?, Any?) -> Any? {

    /** The Java callers' form: the decompiled continuation first (unused), then the kind. */
    constructor(continuation: Continuation<*>?, caseIndex: Int) : this(caseIndex)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?, p2: Any?): Any? =
        when (caseIndex) {
            1 -> holdFlow(p1 as PagingData<ResultFeed>, p2 as Set<Any?>)
            2 -> handleFailure(p1 as FlowCollector<Any>, p2 as Throwable)
            3 -> pairOf(p1 as OnlineSearchModel, p2 as RefreshLocalDataBean)
            else -> handleOnlineSearchFailure(p1 as FlowCollector<Any>, p2 as Throwable)
        }

    /**
     * Emits the ad card's fail state (FailState, as a stale ad card; the reducer keeps the page as it is)
     * instead of rethrowing, so the state flow goes on.
     */
    suspend fun handleFailure(receiver: FlowCollector<Any>,
        failure: Throwable
    ) {
        LogUtils.e("ResultVM", "fetchAdCardData fail", failure)
        receiver.emit(FailState("catch"))
    }

    suspend fun handleOnlineSearchFailure(receiver: FlowCollector<Any>,
        failure: Throwable
    ) {
        LogUtils.e("ResultVM", "onlineSearch", failure)
        receiver.emit(FailResult("catch"))
    }

    /** The pages without the feeds whose business id is in [set] (the discarded ones). */
    suspend fun holdFlow(receiver: PagingData<ResultFeed>,
        set: Set<Any?>
    ): PagingData<ResultFeed> {
        return receiver.filter { it.businessId !in set }
    }

    fun pairOf(receiver: OnlineSearchModel,
        localData: RefreshLocalDataBean
    ): Pair<*, *> {
        return Pair(receiver, localData)
    }
}
