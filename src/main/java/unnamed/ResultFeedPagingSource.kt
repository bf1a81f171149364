package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.hihonor.search.feature.mainpage.data.remote.model.ResultFeed
import com.hihonor.search.feature.mainpage.data.remote.model.ResultFeedReq
import com.hihonor.search.feature.mainpage.data.remote.model.ResultPageCfg
import com.hihonor.search.utils.LogUtils

/**
 * Pages the results page's feed of one tag: page n asks the server for req with pageNum n. A page
 * without feeds ends the list; a failed request ends the load with its error. pageConfig is the
 * page's cloud configuration the request was built from.
 */
class ResultFeedPagingSource(
    private val req: ResultFeedReq,
    private val pageConfig: ResultPageCfg,
) : PagingSource<Int, ResultFeed>() {

    override fun getRefreshKey(state: PagingState<Int, ResultFeed>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ResultFeed> {
        val page = params.key ?: 1
        return try {
            val rsp = RemoteSearchRepo().getResultFeeds(req.copy(pageNum = page))
            val feeds = rsp?.data?.feedVos.orEmpty()
            LoadResult.Page(feeds, if (page > 1) page - 1 else null, if (feeds.isEmpty()) null else page + 1)
        } catch (e: Exception) {
            LogUtils.e("ResultFeedPagingSource", "load page $page", e)
            LoadResult.Error(e)
        }
    }
}
