package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.hihonor.search.feature.mainpage.data.remote.model.ResultFeedReq
import com.hihonor.search.feature.mainpage.data.remote.model.ResultPageCfg
import com.hihonor.search.utils.LogUtils

/**
 * Pages the results page's feed of one tag (FeedPredicate kind 8 makes it): page n asks the server
 * for request with pageNum n, and ActionDispatchFunction branch 0 turns the answer into the page's
 * cards or its end. A failed request ends the load with its error. pageConfig is the page's cloud
 * configuration the request was built from; the two flags are the answered pages' state that
 * branch 0 keeps.
 */
class FeedLoader(
    val request: ResultFeedReq,
    val pageConfig: ResultPageCfg,
) : PagingSource<Int, Any>() {

    /** A page has given feeds (a later empty answer then ends the list instead of showing it empty). */
    var hasCachedFeeds = false

    /** A feed not discarded by the user's negative feedback has been shown. */
    var hasShownFeeds = false

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null

    @Suppress("UNCHECKED_CAST")
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val page = params.key ?: 1
        val loadResult = ValueHolder2()
        try {
            val rsp = RemoteSearchRepo().getResultFeeds(request.copy(pageNum = page))
            // Only a successful answer's feeds reach branch 0; any other answer gives it none.
            ActionDispatchFunction(this, loadResult, page, 0).invoke(rsp?.data?.takeIf { rsp.code == "1" })
        } catch (e: Exception) {
            LogUtils.e("FeedLoader", "load page $page", e)
            loadResult.value = LoadResult.Error<Int, Any>(e)
        }
        return loadResult.value as LoadResult<Int, Any>
    }
}
