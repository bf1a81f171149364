package unnamed

import androidx.lifecycle.Observer
import androidx.paging.PagingData
import androidx.paging.filter
import com.hihonor.search.feature.mainpage.data.remote.model.ResultFeed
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
     * Emits an error state instead of rethrowing, so collectors receive a result.
     */
    suspend fun handleFailure(receiver: FlowCollector<Any>,
        failure: Throwable
    ) {
        LogUtils.e("ResultVM", "fetchAdCardData fail", failure)
        receiver.emit(ResultState.Error("catch"))
    }

    suspend fun handleOnlineSearchFailure(receiver: FlowCollector<Any>,
        failure: Throwable
    ) {
        LogUtils.e("ResultVM", "onlineSearch", failure)
        receiver.emit(OnlineSearchError("catch"))
    }

    fun cancelJob(receiver: ScopeHolder,
        replacement: ScopeHolder
    ): ScopeHolder {
        // Cancels the old job before handing back its replacement.
        receiver.task.job.cancel(null)
        return replacement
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

    fun mergeResearch(receiver: ResearchData,
        newReq: TimedValue
    ): ResearchData {
        LogUtils.i("Research", "handleNewReq oldRsch=$receiver newReq=$newReq")
        // Source 3 is reset to 0 before merging.
        val inner = if (receiver.source == 3) receiver.copy(source = 0) else receiver
        val newRsch = inner.let { oldRsch ->
                when {
                    // An older request is ignored and a newer one replaces the state. On equal
                    // timestamps, validity comes from the new request when the old source is 0 and
                    // is ANDed otherwise. Sources are ORed: 1 with 2 gives 3.
                    newReq.timestamp() < oldRsch.timestamp -> oldRsch
                    newReq.timestamp() > oldRsch.timestamp -> ResearchData(newReq.timestamp(), newReq.query(), newReq.isValid(), newReq.source)
                    else -> oldRsch.copy(
                        valid = if (oldRsch.source == 0) newReq.isValid() else oldRsch.valid and newReq.isValid(),
                        source = oldRsch.source or newReq.source
                    )
                }
            }
        LogUtils.i("Research", "handleNewReq newRsch=$newRsch")
        return newRsch
    }

    suspend fun releaseObserver(receiver: OnlineSearchHolder,
        observer: Observer<Any?>
    ) {
        // Launched in the app scope, so the observer release does not depend on this caller's
        // scope.
        CoroutineScopeContext.appScope().launch(block = ObserverReleaseCoroutine(observer))
        val localHotel = ExtendedHotelRepo.settings().hasLocalHotel()
        val isTopActivity = AppUtils.checkActivity(coroutineContext)
        LogUtils.i(
            "PersonalHotel",
            "queryHotelFromBrain complete, $isTopActivity, $localHotel"
        )
        // Refreshes only when the activity is on top.
        if (isTopActivity) {
            receiver.refresh()
        }
    }

}
