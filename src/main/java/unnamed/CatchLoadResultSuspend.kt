/*
 * Has the shape of a Flow catch handler for paging loads. It turns an upstream failure into a
 * LoadResult.Error, emits it to the collector, and then logs the failure's message.
 */
package unnamed

import androidx.paging.PagingSource.LoadResult
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.flow.FlowCollector

class CatchLoadResultSuspend(
    private val signalMode: Int,
    private val tagIndex: Int
) : suspend (FlowCollector<LoadResult<Int, ItemInfo>>, Throwable) -> Unit {

    companion object {
        private const val TAG_APP_INDEX = 0
    }

    override suspend fun invoke(
        collector: FlowCollector<LoadResult<Int, ItemInfo>>,
        error: Throwable
    ) {
        // signalMode 1 replaces the cause with SignalException; any other value passes the caught
        // error through unchanged.
        val loadResult: LoadResult<Int, ItemInfo> = if (signalMode == 1) {
            LoadResult.Error(SignalException())
        } else {
            LoadResult.Error(error)
        }
        collector.emit(loadResult)
        // tagIndex 0 logs under the app tag; every other index logs under the game tag.
        val tag = if (tagIndex == TAG_APP_INDEX) {
            "ResultAppTagPagingSource"
        } else {
            "ResultGameTagPagingSource"
        }
        LogUtils.i(tag, "catch loadResult ${error.message}")
    }
}
