package unnamed

import androidx.paging.PagingSource.LoadResult
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * The app tag list's page request, run by [AppTagPagingSource.load] on the IO dispatcher: loads
 * page [page] for [source] and leaves the page's load result in [result] (which keeps the
 * source's preset error when the request yields nothing).
 */
class AppTagRequestTask(
    private val page: Int,
    private val source: AppTagPagingSource,
    private val hasAppMarket: Boolean,
    private val result: Ref.ObjectRef<LoadResult<Int, ItemInfo>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LocalSearchRequestCollector(page, source, hasAppMarket, result)
    }
}
