/*
 * Serves SearchServiceApi with only two working members: fetchPage runs a package search under a
 * timeout and wraps what it gathered, and applySynonyms forwards synonyms to the search client.
 * Every other member returns null, false, Unit or a failed Result without doing any work.
 */
package unnamed

import android.os.SystemClock
import com.hihonor.oldbrain.search.model.queryunders.AppSynonyms
import com.hihonor.oldbrain.searchkit.client.BrainSearchClient
import com.hihonor.search.utils.LogUtils
import com.hihonor.searchservice.common.model.SwitchType
import com.hihonor.searchservice.common.transport.SearchResponse
import kotlinx.coroutines.withTimeout

class SearchKitService : SearchServiceApi {
    private val TAG = "SearchKit"
    /**
     * The client may be null, and applySynonyms then does nothing.
     */
    val searchClient: BrainSearchClient? = BrainSearchClient.getInstance(AppContextHolder2.getAppContext())

    override suspend fun fetchPage(
        keyword: String?,
        tpId: String?,
        packages: List<String>?,
        limit: Int
    ): Any? {

        // Logs only the keyword's length, not its text.
        LogUtils.i(TAG, "getLocalData keyword:${keyword?.length}, packages $packages")
        val startTime = SystemClock.elapsedRealtime()
        val time = LongValueHolder()
        val search = ValueHolder2()
        try {
            // After 10000 ms withTimeout throws TimeoutCancellationException, which is an
            // Exception, so it is caught below and the holders are read as they are.
            withTimeout(
                10000L,
                SearchPackagesCoroutine(keyword, limit, packages, this, time, startTime, search, null)
            )
        } catch (e: Exception) {
            LogUtils.e(TAG, "searchOldBrainImp error : ", e)
        }
        // Returns null while the search holder is still null, as after a timeout before a value
        // was set; otherwise the map is wrapped with the time holder's value as resultComplete.
        return (search.value as Map<*, *>?)?.let {
            LocalSearchResult(
                localdata = null,
                localDataMap = it,
                resultComplete = time.value
            )
        }
    }

    override suspend fun fetchDetail(id: String?): Any? = null

    override fun downloadThumbnail(url: String): ByteArray? {
        return null
    }

    override fun reset() = Unit

    override fun isReady(): Boolean = false

    override fun floorExposure(floorId: String?, tpId: String?) = Unit
    override fun floorOperation(floorId: String?, tpId: String?, operation: String?) = Unit

    override fun itemClick(floorId: String?, tpId: String?, itemId: String?, operation: String?) = Unit

    override fun pageExposure() = Unit

    override fun setSwitch(switchType: SwitchType, status: Boolean): Boolean = false

    override fun isAllowed(permissions: Array<out String>?): Boolean = false

    override fun getResponse(): SearchResponse? = null

    override suspend fun fetchRange(
        packages: List<String>?,
        startMillis: Long,
        endMillis: Long
    ): Result<Any> {
        // Never throws to the caller: the exception is caught into a failed Result.
        return runCatching {
            throw RuntimeException("4/5/6 not support analaysProgress")
        }
    }

    override suspend fun queryApps(
        keyword: String?,
        packages: List<String>?,
        limit: Int,
        days: Long,
        fuzzySearch: Boolean,
        offset: Int,
        tpId: String?
    ): Any {
        // Returns a Pair of a failed Result and null rather than throwing.
        return Pair(runCatching {
            throw RuntimeException("4/5/6 not support intelliSearch")
        }, null)
    }

    override suspend fun fetchSynonyms(keyword: String?): Any? {
        return null
    }

    override fun applySynonyms(synonyms: AppSynonyms?) {
        searchClient?.updateSynonymConfig(synonyms)
    }
}
