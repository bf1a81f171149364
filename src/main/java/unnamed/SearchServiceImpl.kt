/*
 * Serves the search API by delegating to a SearchServiceClient built from the application context,
 * and checks the client for null on each call, so a null client yields null, false or no action.
 * Suspending calls run task objects through runEntryPointWithTimeout or its catching variant, with
 * limits of 10 s for local search and 1 s for detail, synonyms and statistics. The app query uses
 * a timeout that its caller passes in. Caught failures become null or a failed Result instead of
 * propagating. queryApps also turns each failure into a message, calls fetchSynonyms after an
 * exception and reports a tracking event whenever a failure message was set.
 */
package unnamed

import android.os.SystemClock
import com.hihonor.oldbrain.search.model.queryunders.AppSynonyms
import com.hihonor.search.utils.LogUtils
import com.hihonor.searchservice.basic.kit.search.GlobalSearchResponse
import com.hihonor.searchservice.common.model.SwitchType
import com.hihonor.searchservice.common.queryu.QueryRequest
import com.hihonor.searchservice.common.queryu.QueryUnderstandResponse
import com.hihonor.searchservice.common.transport.SearchResponse
import com.hihonor.searchservice.kit.SearchServiceClient
import com.hihonor.smartsearch.dev.querydsl.SearchRequest
import com.hihonor.smartsearch.dev.response.InterruptResponse
import com.hihonor.smartsearch.dev.response.StatisticsResponse
import java.util.concurrent.TimeoutException
import com.hihonor.smartsearch.dev.util.ObjectBuilder

/**
 * 智能搜索接口实现
 */
class SearchServiceImpl : SearchServiceApi {
    @JvmField
    internal val client: SearchServiceClient? = SearchServiceClient(AppContextHolder2.getAppContext())
    /**
     * The ability that isReady asks the client about.
     */
    private val abilityCode = 10002
    override fun applySynonyms(synonyms: AppSynonyms) {
    }

    override fun isAllowed(abilities: Array<String>): Boolean {
        // True only when the client exists and initSearch returns true.
        return client?.initSearch(abilities) == true
    }

    override fun getResponse() : SearchResponse? {
        @Suppress("UNCHECKED_CAST")
        return client?.search(SearchRequest.of(SearchFunction("com.android.settings", 0) as java.util.function.Function<SearchRequest.Builder, ObjectBuilder<SearchRequest>>))
    }

    /**
     * search 本地数据
     *
     * @param keyword   搜索关键词
     * @param paramJson 搜索参数
     * @param pkgFilter 包名过滤
     */
    override suspend fun fetchPage(keyword: String?, paramJson: String, pkgFilter: List<String?>?, expectCount: Int): Any? {
        // Logs only the keyword length, not the keyword itself.
        LogUtils.i("SearchKit", "getLocalData keyword:${keyword?.length}, packages $pkgFilter")

        // LocalSearchTask stores its result here, and the method returns whatever the holder
        // contains even when the task failed or timed out.
        val searchObject = ValueHolder2()
        val searchStart: Long = SystemClock.elapsedRealtime()
        try {
            runEntryPointWithTimeout("localSearch", 10000L, LocalSearchTask(this, keyword, paramJson, pkgFilter, searchStart, searchObject))
        } catch (e: Exception) {
            LogUtils.e("SearchKit", "searchServiceImpl error : ", e)
        }
        return searchObject.value
    }

    override suspend fun fetchDetail(keyword: String): QueryUnderstandResponse? {
        var queryUndersResponse: QueryUnderstandResponse? = null
        try {
            // Errors are logged without their exception and turn into a null result.
            queryUndersResponse = runEntryPointWithTimeout("SearchKit", 1000L, SearchKitTask(keyword, this)) as QueryUnderstandResponse?
        } catch (e: Exception) {
            LogUtils.e("SearchKit", "queryUnderstand error : ")
        }
        return queryUndersResponse
    }

    override fun downloadThumbnail(url: String): ByteArray? {
        return client?.downloadThumbnail(url)
    }

    override fun reset() {
        client?.released()
    }

    /**
     * client is a val, so the null check smart-casts it for the ability call.
     */
    override fun isReady(): Boolean =
        client != null && client.isSupportAbility(abilityCode)

    override fun floorExposure(tabType: String, floorInfo: String) {
        client?.floorExposure(tabType, floorInfo)
    }

    override fun floorOperation(floorType: String, operation: String, cardId: String) {
        client?.floorOperation(floorType, operation, cardId)
    }

    override fun setSwitch(switchType: SwitchType, v: Boolean): Boolean {
        return client?.setSearchSwitch(switchType, v) == true
    }

    override suspend fun queryApps(keyWord: String, pkgFilter: List<String?>, searchType: Int, searchTimeout: Long, isCenterBox: Boolean, expectCount: Int, traceId: String?): Pair<Result<GlobalSearchResponse?>, String> {
        var time = ""
        var internalFail = ""
        val query = QueryRequest(keyWord)

        // The catching variant wraps a timeout or an error in a failed Result instead of throwing
        // it.
        val result: Result<GlobalSearchResponse?> = runEntryPointWithTimeoutCatching(searchTimeout, QueryAppsTask(this, query, pkgFilter, searchType, isCenterBox, expectCount))
        when {
            result.isSuccess -> {
                val response= result.getOrNull()
                // A successful call can still carry a null response or one with successful()
                // false, and each case sets its own failure text; a successful response leaves
                // internalFail empty.
                if (response == null) {
                    LogUtils.e("SearchKit", "intell search response is null")
                    internalFail="response null"
                } else {
                    val flag = response.successful()
                    if (!flag) {
                        LogUtils.e("SearchKit", "intell search fail")
                        internalFail="${response.code()}|${response.message()}"
                    }
                }
            }
            result.isFailure -> {
                val exception = result.exceptionOrNull()
                LogUtils.e("SearchKit", StringUtils3.concat("intell search exception", exception?.message))
                // A TimeoutException gets fixed text, while any other exception uses its message,
                // which becomes "null" if absent.
                internalFail = if (exception is TimeoutException) "intell search timeout" else exception?.message.toString()
                // After an exception, the same request id goes to fetchSynonyms, which catches its
                // own errors.
                fetchSynonyms(query.requestId)
            }
        }
        if (internalFail.isNotEmpty()) {
            // Reported only when a failure text was set; web_req_id falls back to time, which this
            // method never changes.
            Tracking.tracker.reportEvent(
                "881301176",
                mapOf(
                    Pair("error_type", "21"),
                    Pair("error_msg", StringFormat.concat("search fail: ", internalFail)),
                    Pair("req_id", query.requestId),
                    Pair("web_req_id", traceId ?: time)
                )
            )
        }
        val requestId = query.requestId
        LogUtils.i(
            "SearchKit",
            StringUtils3.concat(
                "requestId: ",
                requestId
            )
        )
        // The Result is passed back unchanged, paired with the request id created with the query.
        return Pair(result, requestId)
    }

    override suspend fun fetchSynonyms(requestId: String): InterruptResponse? {
        var response: InterruptResponse? = null
        try {
            // Same 1 s task runner as fetchDetail, with the request id as the argument; errors
            // give null.
            response = runEntryPointWithTimeout("SearchKit", 1000L, SearchKitTask(this, requestId)) as InterruptResponse?
        } catch (e: Exception) {
            LogUtils.e("SearchKit", "cancelSearch error ")
        }
        return response
    }

    override fun itemClick(searchWord: String, requestId: String, searchAreaId: String, selectIndex: String) {
        client?.itemClick(
                searchWord,
                requestId,
                searchAreaId,
                selectIndex
        )
    }

    override suspend fun fetchRange(pkgs: List<String>, startTime: Long, endTime: Long): Result<StatisticsResponse?> {
        val timeOut = 1000L
        // Success and failure are only logged, and the caller receives the Result as it came from
        // the runner.
        val result: Result<StatisticsResponse?> = runEntryPointWithTimeoutCatching(timeOut, AnalysisTask(this, pkgs, startTime, endTime))
        if (result.isSuccess) {
            val response = result.getOrNull()
            if (response == null) {
                LogUtils.e("SearchKit", "analaysProgress response is null")
            } else {
                val flag = response.successful()
                if (!flag) {
                    LogUtils.e("SearchKit", "analaysProgress fail")
                }
            }
        }
        val exception = result.exceptionOrNull()
        if (exception != null) {
            LogUtils.e("SearchKit", StringUtils3.concat("analaysProgress exception", exception.message))
        }

        return result
    }

    override fun pageExposure() {
        client?.pageExposure()
    }
}
