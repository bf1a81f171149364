package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.TagData

/**
 * The result page's data events (used by ResultFragmentCollector kind 3, which collects them from
 * ResultViewModel2.tagDataFlow): [LoadingEvent] a load has started (nothing to do), [ResultData] a loaded
 * result the result view model applies (ResultViewModel2.applyResult: the page's tags).
 */
sealed interface DataEvent

object LoadingEvent : DataEvent {
    override fun toString(): String = "LoadingEvent"
}

data class ResultData(@JvmField val result: TagData) : DataEvent
