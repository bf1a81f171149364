/*
 * Loads game tag pages by first choosing a default error result. When the network is up and the
 * app market is installed or the install switch is "1", it runs RequestCollectCoroutine on the IO
 * dispatcher. That call receives the page key, this source, the market flag and a shared
 * ObjectRef, and the value in the ref is what load returns. getRefreshKey returns 1, so a refresh
 * restarts at the first page.
 */
package unnamed

import com.hihonor.search.base.listener.NetworkStateManager

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class GameTagPagingSource(
    val tagName: String,
    val pageIndex: Int?,
    val pageSize: Int,
    val sortKey: String,
    val params: Map<*,*>,
    val isLogin: Boolean
) : PagingSource<Int, Any>() {

    var page: Int = 0

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return 1
    }

    override suspend fun load(loadParams: LoadParams<Int>): LoadResult<Int, Any> {
        // A null key, as on the initial load, is treated as page 1.
        val key = loadParams.key ?: 1
        val isMarketInstalled = PackageUtils.isPackageInstalled("com.hihonor.appmarket")
        val isSwitchOn = AppConfig.instance.getInstallSwitch() == "1"
        val ref = Ref.ObjectRef<LoadResult<Int, Any>>()
        // Defaults: a missing market with the switch off gives MissingAppMarketError, page 1 gives
        // EmptyResultError, and later pages give a "data is empty" error. The default stands
        // whenever no request runs.
        ref.element = if (!isMarketInstalled && !isSwitchOn) {
            LoadResult.Error(MissingAppMarketError())
        } else if (key == 1) {
            LoadResult.Error(EmptyResultError())
        } else {
            LoadResult.Error(Throwable("data is empty"))
        }
        try {
            // The market and switch check is repeated here, so the MissingAppMarketError case
            // never sends a request.
            if (NetworkStateManager.instance.isNetworkAvailable(false) == true && (isMarketInstalled||isSwitchOn)) {
                withContext(
                    Dispatchers.IO,
                    RequestCollectCoroutine(key, this@GameTagPagingSource, isMarketInstalled, ref)
                )
            }
        } catch (e: Throwable) {
            LogUtils.e(
                "ResultGameTagPagingSource",
                e
            )
            // On an exception, page 1 reports EmptyResultError and later pages report the caught
            // exception itself; for example, an IOException on key 3 gives Error(IOException).
            ref.element = if (key == 1) {
                LoadResult.Error(EmptyResultError())
            } else {
                LoadResult.Error(e)
            }
        }
        // ref.element is never null here because it is set before the try block.
        return ref.element
    }
}
