/*
 * Puts suspend functions in front of search-kit clients. getAppRecommendations turns a
 * callback-based recommendation request into a coroutine, picks the client by PC mode, and returns
 * null on any thrown error. The other functions get the client from SearchKitContainer and pass
 * their arguments on. When no client is available they fall back to a failure Result or null. No
 * state is kept between calls.
 */
package unnamed

import android.os.Parcelable
import com.hihonor.oldbrain.searchkit.callback.SearchCallback
import com.hihonor.oldbrain.searchkit.request.RequestParams
import com.hihonor.oldbrain.searchkit.request.SearchType
import com.hihonor.oldbrain.searchkit.client.BrainSearchClient
import com.hihonor.search.utils.LogUtils
import com.hihonor.searchservice.appreco.callback.SearchCallback as AppRecoSearchCallback
import com.hihonor.searchservice.appreco.client.AppRecommendClient
import com.hihonor.searchservice.appreco.request.RequestParams as OldRequestParams
import kotlinx.coroutines.suspendCancellableCoroutine
import com.hihonor.searchservice.basic.kit.search.GlobalSearchResponse
import java.lang.ref.WeakReference
import kotlin.coroutines.resume

class LocalRepository : DispatcherProvider {

    suspend fun getAppRecommendations(count: Int): String? {
        return try {
            suspendCancellableCoroutine { continuation ->
                val ref1 = WeakReference(continuation)
                LogUtils.i(TAG, "brain rec client start:${System.currentTimeMillis()}")
                val obj =
                    if (DeviceUtil2.isPcMode()) SearchResultCallback3(ref1) else SearchResultCallback3(
                        ref1
                    )
                // The request goes out only if ref2 still returns the callback object; ref2 is
                // also cleared on cancellation.
                val ref2 = WeakReference(obj)
                try {
                    if (DeviceUtil2.isPcMode()) {
                        ref2.get()?.let {
                            BrainSearchClient.getInstance(AppContextHolder2.getAppContext()).search(
                                RequestParams(SearchType.RECOMMEND).apply {
                                    // An empty keyword with limit set to count; for example, count
                                    // 8 asks for up to eight entries.
                                    put("keyword", "")
                                    put("limit", count)
                                }, it as SearchCallback
                            )
                        }
                    } else {
                        ref2.get()?.let {
                            AppRecommendClient.getInstance(AppContextHolder2.getAppContext()).appReco(
                                OldRequestParams().apply {
                                    put("keyword", "")
                                    put("limit", count)
                                },
                                it as SearchCallback
                            )
                        }
                    }
                } catch (ex: Exception) {
                    LogUtils.i(TAG, "app recommend exception\uff1a$ex")
                    // Resumes with null only if the continuation is still active, so a failure
                    // thrown while sending ends the suspension instead of leaving it waiting.
                    if (continuation.isActive) continuation.resume(null)
                }

                // Registered after the request has been sent.
                continuation.invokeOnCancellation {
                    ref1.clear()
                    ref2.clear()
                }
            }
        } catch (exception: Throwable) {
            LogUtils.e(TAG, "appSugNewestData", exception)
            null
        }
    }

    suspend fun searchAiLocalData(
        queryText: String,
        searchId: String,
        timeLimit: Long
    ): Pair<Result<GlobalSearchResponse?>, Any?> {
        // The fixed set of packages that the AI local search queries.
        val packageList = listOf(
            "com.hihonor.notepad",
            FileSuggestConfig.FILE_SUGGEST_PACKAGE,
            "com.hihonor.photos",
            "com.hihonor.calendar",
            "com.hihonor.collectcenter",
        )
        val searchClient = SearchKitContainer.getSearchClient()

        // The per-domain cap and the total result cap are read from separate AppConfig keys, with
        // 10 passed as the first argument.
        val domainMax =
            AppConfig.instance.get(10, "key_switch_local_ai_domain_max_count")
        val resultMax =
            AppConfig.instance.get(10, "key_switch_local_ai_max_count")
        LogUtils.i(
            TAG,
            "getAiLocalSearchData:time limit $timeLimit, domain max $domainMax,result max $resultMax"
        )
        // If the client or its searchApi is null, the elvis operator returns a failure Result
        // paired with null.
        @Suppress("UNCHECKED_CAST")
        return searchClient?.searchApi?.queryApps(
            queryText,
            packageList,
            domainMax,
            timeLimit,
            true, resultMax, searchId
        ) as Pair<Result<GlobalSearchResponse?>, Any?>? ?: Pair(Result.failure(RuntimeException("no search kit client")), null)
    }

    suspend fun searchWithClient(
        packages: List<String>,
        queryKeyword: String,
        requestId: String,
    ): LocalSearchResult? {

        val searchClient = SearchKitContainer.getSearchClient()
        // Only logged; the safe calls below then make the function return null.
        if (searchClient == null) {
            LogUtils.i(TAG, "searchClient is null")
        }

        return searchClient?.searchApi?.fetchPage(
            queryKeyword,
            requestId,
            packages,
            10
        ) as LocalSearchResult?
    }

    suspend fun queryWithTimeRange(
        packages: List<String>,
        startTime: Long,
        endTime: Long,
    ): Result<GlobalSearchResponse?> {
        val searchClient = SearchKitContainer.getSearchClient()
        // fetchRange is called on the client itself, and a missing client gives a failure Result.
        return searchClient?.fetchRange(packages, startTime, endTime) ?: Result.failure(RuntimeException(
            "no search kit client"
        )
        )
    }

    private companion object {
        const val TAG = "LocalRepo"
    }
}
