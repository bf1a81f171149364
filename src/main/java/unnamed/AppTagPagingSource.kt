package unnamed

import com.hihonor.search.base.listener.NetworkStateManager

import com.hihonor.search.feature.mainpage.data.remote.model.AppData
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class AppTagPagingSource constructor(
    val query: String,
    val pageSize: Int,
    val traceId: String,
    val extMap: MutableMap<String, String>,
    val autoDownloadStatus: Boolean
) : PagingSourceBase() {

    var requestCount: Int = 0

    companion object {
        fun <T> ArrayList<T>?.limitToNonEmpty(): List<T> {
            // Lists with fewer than 2 elements, or null, become empty. For example, a size of 1
            // gives an empty list.
            return if ((this?.size ?: 0) < 2) emptyList() else this!!
        }
    }

    /**
     * A refresh always restarts from page 1.
     */
    override fun getRefreshKey(state: PagingStateInfo): Int? = 1

    override suspend fun sendRequest(params: RefreshState): Any? {
        val page = params.key as Int? ?: 1
        val hasAppMarket = PackageUtils.isPackageInstalled("com.hihonor.appmarket")

        val isPublishVersionUp = if (CfgKvStore.instance.getPublishVersionUp() == "1") true else false
        // shared with the request task, which stores its own outcome here
        val result = Ref.ObjectRef<Any?>()
        // This default result stands unless the request task replaces it. Without the app market
        // and publish flag, a missing-market error is used; otherwise page 1 reports an empty
        // result and later pages report an error.
        result.element = if (!hasAppMarket && !isPublishVersionUp) {
            LoadResultWrapper<ArrayList<AppData>, Int>(MissingAppMarketError())
        } else {
            if (page == 1) {
                LoadResultWrapper<ArrayList<AppData>, Int>(EmptyResultError())
            } else {
                LoadResultWrapper<ArrayList<AppData>, Int>(Throwable("data is empty"))
            }
        }
        try {
            val isLocalData = NetworkStateManager.instance.isNetworkConnected(false)
            // The request runs only when there is a network connection and either the app market
            // or the publish flag is present.
            if (isLocalData && (hasAppMarket || isPublishVersionUp)) {
                withContext(IoDispatcher.INSTANCE, AppTagRequestTask(page, this, hasAppMarket, result, null))
            }
        } catch (e: Throwable) {
            LogUtils.e("ResultAppTagPagingSource", e)
            // On failure, page 1 shows the empty state, and later pages carry the actual
            // exception.
            result.element = if (page == 1) {
                LoadResultWrapper<ArrayList<AppData>, Int>(EmptyResultError())
            } else {
                LoadResultWrapper<ArrayList<AppData>, Int>(e)
            }
        }
        return result.element
    }
}
