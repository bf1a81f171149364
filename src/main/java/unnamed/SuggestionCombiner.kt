/*
 * Builds the app suggestion list and later swaps single entries in it. run uses the combined brain
 * path when privacy is signed and the default controller otherwise, and turns any failure except
 * cancellation into fallback data. useBrainData stores its result in suggestions. refreshPosition
 * then edits that list in place, replacing one item with the first candidate whose text is not yet
 * in the list. It looks for that candidate in a fresh request, then in lastRequestList, then in
 * the fallback data, so suggestions must already have been set by useBrainData.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.local.model.SuggestData
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope

import java.util.ArrayList
import java.util.UUID

private const val TAG = "AppSugCombCtl"

class SuggestionCombiner : SuspendFunctionRunner() {
    var lastRequestList: List<SuggestData> = emptyList()
    /**
     * Set only by useBrainData, as a fresh copy that refreshPosition mutates; reading it before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var suggestions: ArrayList<SuggestData>

    /**
     * Any other exception from either path resets the fetch state and returns fallback data;
     * cancellation is rethrown to the caller.
     */
    override suspend fun run(args: Array<Any?>): Any? {
        try {
            return if (PrivacyControlManager.isPrivacySigned()) {
                val arrReqId = UUID.randomUUID().toString()
                LogUtils.i(TAG, "useBrainData")
                // The request id is appended after the caller's args, so with three args it lands
                // at index 3, where useBrainData reads it as the trace id.
                useBrainData(*args.copyOf(), arrReqId)
            } else {
                // A missing or non-Boolean first arg counts as not loading more; an empty args
                // array throws here and ends in the fallback below.
                val isLoadMore = args[0] as? Boolean == true
                if (isLoadMore) {
                    emptyList<SuggestData>()
                } else {
                    LogUtils.i(TAG, "useDefaultData")
                    DefaultSugController.request(*args)
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine is not turned into fallback data.
            throw e
        } catch (e: Exception) {
            GoogleAdController.resetFetching()
            LogUtils.e(TAG, e)
            return AppSuggestProvider.buildFallbackData()
        }
    }

    suspend fun useBrainData(vararg args: Any?): List<SuggestData> {
        val isLoadMore = args[0] as? Boolean == true
        return if (!isLoadMore) {
            val traceId = args.getOrNull(3) as? String
            Tracking.tracker.reportEvent(
                "881301010007",
                mutableMapOf(
                    "module_name" to "3",
                    "interface_name" to "suggestList",
                    "req_id" to (traceId ?: UUID.randomUUID().toString()),
                    "sug_ds" to "1018"
                )
            )
            // coroutineScope returns only after every child the combine coroutine launches has
            // finished.
            coroutineScope {
                AppSugCombineCoroutine(
                    this@SuggestionCombiner, arrayOf(*args)
                ).run(this)
            }.also {
                suggestions = ArrayList(it)
            }
        } else {
            var result = AppSuggestProvider.run(arrayOf(*args)).toList()
            // An empty load-more page posts the first-exposure event and still yields an empty
            // list.
            if (result.isEmpty()) {
                LiveEventBus.get("hn_search_type_app_sug_first_exposure", HnSearchEvent::class.java)
                    .post(HnSearchEvent("hn_search_type_app_sug_first_exposure"))
                result = emptyList()
            }
            suggestions = ArrayList(result)
            result
        }
    }

    //position加载数据
    suspend fun refreshPosition(position: Int, vararg args: Any?): List<SuggestData?>? {
        LogUtils.i(TAG, "refreshPos:$position")
        // An out-of-range position leaves the list unchanged and returns it as it is.
        val suggestData = suggestions.getOrNull(position) ?: return suggestions

        val sugType = suggestData.type
        val arrReqId = UUID.randomUUID().toString()
        return when {
            // Any nonzero type is treated as an ad slot; type 0 takes the candidate branch.
            sugType != 0L -> {
                // 加载广告
                val result =
                    AdController.request(*args.copyOf(), arrReqId) as List<SuggestData>
                //新的广告结果
                var newAdData =
                    result.find { containsSuggestText(it.suggestText2) }
                if (newAdData == null) {
                    LogUtils.i(TAG, "newAdData null")
                }
                if (newAdData == null) {
                    // 旧的请求结果
                    newAdData = lastRequestList.find { containsSuggestText(it.suggestText2) }
                    // 处理 newAdData 为 null 的情况
                    if (newAdData == null) {
                        LogUtils.i(TAG, "lastRequestData null")
                    }
                }
                if (newAdData == null) {
                    newAdData = AppSuggestProvider.buildFallbackData().find { containsSuggestText(it.suggestText2) }
                    // 处理 newAdData 为 null 的情况
                    if (newAdData == null) {
                        LogUtils.i(TAG, "DefSugData null")
                    }
                }
                LogUtils.i(TAG, "refreshPos newAdData:${newAdData}")
                // The old item is still in the list during the searches above, so its own text is
                // never chosen again. If no replacement is found, the list shrinks: size 5 at
                // position 2 becomes size 4, with later items shifted down.
                suggestions.removeAt(position)
                newAdData?.let { suggestions.add(position, it) }
                suggestions
            }

            else -> {
                // 加载候选词
                val result = ArrayList(AppSuggestProvider.run(arrayOf(*args.copyOf(), arrReqId)))
                //新的智能结果
                var newBrainData =
                    result.find { containsSuggestText(it.suggestText2) }
                if (newBrainData == null) {
                    LogUtils.i(TAG, "newBrainData null")
                }
                if (newBrainData == null) {
                    // 旧的请求结果
                    newBrainData = lastRequestList.find { containsSuggestText(it.suggestText2) }
                    // 处理 newBrainData 为 null 的情况
                    if (newBrainData == null) {
                        LogUtils.i(TAG, "lastRequestData null")
                    }
                }
                if (newBrainData == null) {
                    newBrainData = AppSuggestProvider.buildFallbackData().find { containsSuggestText(it.suggestText2) }
                    // 处理 newBrainData 为 null 的情况
                    if (newBrainData == null) {
                        LogUtils.i(TAG, "DefSugData null")
                    }
                }
                LogUtils.i(TAG, "refreshPos newBrainData:${newBrainData}")
                // Only the candidate branch updates lastRequestList; the ad branch reads it, and
                // sees an empty list until then.
                lastRequestList = result
                suggestions.removeAt(position)
                newBrainData?.let { suggestions.add(position, it) }
                suggestions
            }
        }
    }

    // 当前列表中没有该文本时返回 true
    fun containsSuggestText(element: String?): Boolean {
        // Returns true when no current item has this text, including for an empty list; a null
        // text matches items whose text is null.
        return suggestions.none {
            it.suggestText2 == element
        }
    }

    /**
     * Delegates to the provider's app-suggestion switch.
     */
    override fun isEnabled(): Boolean = AppSuggestProvider.isAppSugEnabled()

}
