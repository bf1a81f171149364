package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.hihonor.search.base.listener.NetworkStateManager
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class AppTagPagingSource constructor(
    val query: String,
    val pageSize: Int,
    val keyword: String,
    val extraParams: MutableMap<String, Boolean>?,
    val autoDownload: Boolean
) : PagingSource<Int, ItemInfo>() {

    var requestCount: Int = 0

    /** The tab whose tagged apps ResultPageController.removeTaggedItems drops. */
    val params: Int = ResultPageController.TYPE_APP_TAB

    /** Position of the next app in the list; each page's game exposure reports count on from it. */
    var state: Int = 0

    companion object {
        fun <T> ArrayList<T>?.limitToNonEmpty(): List<T> {
            // Lists with fewer than 2 elements, or null, become empty. For example, a size of 1
            // gives an empty list.
            return if ((this?.size ?: 0) < 2) emptyList() else this!!
        }

        /** A page's merged apps as the page's list; no list is an empty page. */
        fun wrap(list: MutableList<ItemInfo>?): List<ItemInfo> = list ?: emptyList()
    }

    /**
     * A refresh always restarts from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, ItemInfo>): Int? = 1

    override suspend fun load(loadParams: LoadParams<Int>): LoadResult<Int, ItemInfo> {
        val page = loadParams.key ?: 1
        val hasAppMarket = PackageUtils.isPackageInstalled("com.hihonor.appmarket")

        val isPublishVersionUp = if (AppConfig.instance.getInstallSwitch() == "1") true else false
        // shared with the request task, which stores its own outcome here
        val result = Ref.ObjectRef<LoadResult<Int, ItemInfo>>()
        // This default result stands unless the request task replaces it. Without the app market
        // and install switch, a missing-market error is used; otherwise page 1 reports an empty
        // result and later pages report an error.
        result.element = if (!hasAppMarket && !isPublishVersionUp) {
            LoadResult.Error(MissingAppMarketError())
        } else {
            if (page == 1) {
                LoadResult.Error(EmptyResultError())
            } else {
                LoadResult.Error(Throwable("data is empty"))
            }
        }
        try {
            val isLocalData = NetworkStateManager.instance.isNetworkConnected(false)
            // The request runs only when there is a network connection and either the app market
            // or the install switch is on.
            if (isLocalData && (hasAppMarket || isPublishVersionUp)) {
                withContext(IoDispatcher.INSTANCE, AppTagRequestTask(page, this, hasAppMarket, result))
            }
        } catch (e: Throwable) {
            LogUtils.e("ResultAppTagPagingSource", e)
            // On failure, page 1 shows the empty state, and later pages carry the actual
            // exception.
            result.element = if (page == 1) {
                LoadResult.Error(EmptyResultError())
            } else {
                LoadResult.Error(e)
            }
        }
        return result.element
    }
}
