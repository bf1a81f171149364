/*
 * Merges app suggestions with ads for one request. The ad loader runs at the same time as the
 * provider supplies suggestions. Ads then go in at their configured positions, after suggestions
 * for the same packages are dropped, and leftover ads may replace matching suggestions near the
 * top. The merged list is cut to the display limit for the return value and to the cache limit for
 * saving. The saved preference is either overwritten or merged into a most-recent-first text
 * history, while a lock on AppSuggestProvider is held. An empty result posts a first-exposure
 * event and returns an empty list.
 */
package unnamed

import android.text.TextUtils
import com.hihonor.search.feature.mainpage.data.local.model.AdListWrapper
import com.hihonor.search.feature.mainpage.data.local.model.SuggestData
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import org.json.JSONArray
import org.json.JSONObject

class AppSugCombineCoroutine(
    private val repository: SuggestionCombiner,
    private val args: Array<Any?>
) {
    suspend fun run(coroutineScope: CoroutineScope): List<SuggestData> {
        // Started with async before the provider call, so ad loading overlaps with fetching
        // suggestions. It is awaited only after the suggestions are stored.
        val deferred = coroutineScope.async { AppSugCombLoader(*args) }
        val suggestions = AppSuggestProvider.runWithCopy(*args) as List<SuggestData>
        // The unmerged suggestions are stored on the repository before any ad handling, so they
        // always hold the provider's own list.
        repository.lastRequestList = suggestions.toMutableList()

        // A result that is not an AdListWrapper becomes null, and then the plain suggestions are
        // used.
        val result = deferred.await() as? AdListWrapper<SuggestData>
        val adListSize = result?.adList?.size
        val remainSize = result?.adListRemain?.size
        LogUtils.i("AppSugCombCtl", "adList $adListSize, adListRemaing $remainSize")

        val appSugDataList: List<SuggestData> = if (result != null && !result.isEmpty()) {
            val cacheLimit = AppSuggestProvider.cacheLimit
            // Positions are sorted ascending, so the i-th ad in adList is paired with the i-th
            // smallest position.
            val positions = result.adPositionList?.sorted()
            LogUtils.i("AppSugCombCtl", "adPositionList is $positions")
            val adList = result.adList
            if (!positions.isNullOrEmpty() && !adList.isNullOrEmpty()) {
                // Drop brain entries whose package is already shown as an ad
                val filtered = suggestions.filter { data ->
                    val suggestText2 = data.suggestText2
                    var keep = true
                    for (ad in adList) {
                        val appPackage = ad.adWrapper?.expressAd?.appPackage
                        // keep turns false at the first ad with the same package and the loop
                        // stops, so a single match is enough to drop the suggestion.
                        keep = suggestText2 != appPackage
                        if (!keep) {
                            break
                        }
                    }
                    if (!keep) {
                        LogUtils.i("AppSugCombCtl", "ad data is same as brain data,${data.suggestText2}")
                    }
                    keep
                }
                val merged = filtered.toMutableList()
                // Insert ads at their configured 1-based positions
                val adCount = adList.size
                var index = 0
                // Stops at the shorter of adList and positions. Extra ads are neither inserted nor
                // reported here.
                while (index < adCount && index < positions.size) {
                    // Positions are 1-based. The check lets an ad go at index merged.size, which
                    // appends it, but skips positions below 1 or past the end. Example: positions
                    // [3, 1] sort to [1, 3], so with three suggestions ad 0 goes to index 0 and ad
                    // 1 to index 2 of the growing list.
                    val position = positions[index] - 1
                    if (merged.size >= position && position >= 0) {
                        LogUtils.i("AppSugCombCtl", "ad map $index:${adList[index]} position:$position")
                        merged.add(position, adList[index])
                    } else {
                        LogUtils.i("AppSugCombCtl", "ad position:$position,error")
                    }
                    index++
                }
                val combined = merged.take(cacheLimit).toMutableList()
                val adListRemain = result.adListRemain
                if (!adListRemain.isEmpty()) {
                    val replaceConfig = MainPageConfigManager.getAdConfig()?.replacePackageConfig
                    // Replacement needs a config with replace set. A missing replaceCounts means
                    // there is no cap on replacements.
                    val isReplace = replaceConfig != null && replaceConfig.replace
                    val replaceCount = replaceConfig?.replaceCounts ?: Int.MAX_VALUE
                    var replaceRange = AppSuggestProvider.getDisplayCount()
                    // In expand state 1, twice the display count is eligible; for example, a
                    // display count of 4 gives a range of 8.
                    if (AppSuggestProvider.getExpandState() == 1) {
                        replaceRange *= 2
                    }
                    LogUtils.i(
                        "AppSugCombCtl",
                        "isReplace:$isReplace, replaceCount:$replaceCount, replaceRange:$replaceRange"
                    )
                    // Replace brain entries of the same package with remaining ads inside the replace range
                    var replaced = 0
                    for (data in adListRemain) {
                        val appPackage = data.adWrapper?.expressAd?.appPackage
                        // Only the first entry with the ad's package is considered.
                        val position = combined.indexOfFirst { it.suggestText2 == appPackage }
                        // A leftover ad replaces that entry only if replacing is on, the entry
                        // lies inside the range, the cap is not yet reached and the entry has type
                        // 0. For example, with replaceCount 1 a second matching ad falls to the
                        // else branch.
                        if (isReplace && position != -1 && position < replaceRange && replaced < replaceCount &&
                            combined[position].type == 0L
                        ) {
                            combined[position] = data
                            replaced++
                            LogUtils.i("AppSugCombCtl", "replace brain with ad data:$appPackage, pos:$position")
                        } else {
                            // Each leftover ad that is not placed is marked unused and reported as
                            // an error with code 1015.
                            AdTrackerHelper2.unuseAdWithReason(1015, AdInfo(data.adWrapper?.expressAd), null)
                            AdTrackerHelper2.reportAdError("3", 1015, AdInfo(data.adWrapper?.expressAd), null)
                        }
                    }
                }
                combined
            } else {
                suggestions
            }
        } else {
            suggestions
        }

        val copyList = CopyOnWriteArrayList(appSugDataList)
        LogUtils.i("AppSugCombCtl", "size:${copyList.size}")

        val resultList = if (copyList.isNotEmpty()) {
            // The return value is limited to the list limit, while the cached part may hold more,
            // up to cacheLimit.
            val displayList = copyList.take(AppSuggestProvider.getListLimit())
            val cacheList = copyList.take(AppSuggestProvider.cacheLimit)
            LogUtils.i("AppSugCombCtl", "appSugData size: ${displayList.size} cacheAppSugData size:${cacheList.size}")
            val reqId = suggestions.getOrNull(0)?.reqId ?: ""
            // Reading and rewriting the cached preference happen under one lock on
            // AppSuggestProvider, so runs that lock the same object cannot interleave here.
            synchronized(AppSuggestProvider) {
                LogUtils.i("Brain", "updateSortList, suggestDataList: $cacheList")
                if (cacheList.isNotEmpty()) {
                    val sortList = AppSuggestProvider.buildSortList(cacheList)
                    // A sorted list at least as long as the list limit overwrites the cache
                    // outright. A shorter one is merged into the stored history below.
                    if (sortList.size >= AppSuggestProvider.getListLimit()) {
                        LogUtils.i("Brain", "save directly: ${sortList.size}")
                        val json = AppSuggestProvider.toJsonString(sortList)
                        if (!json.isBlank()) {
                            PrefsHolder.INSTANCE.putValue("KEY_APP_SUG_CACHE_DATA", json)
                        }
                    } else {
                        val currentTimeMillis = System.currentTimeMillis()
                        val cachedTexts = ArrayList<String>()
                        val cacheJson = PrefsHolder.INSTANCE.get("", "KEY_APP_SUG_CACHE_DATA")
                        if (!TextUtils.isEmpty(cacheJson)) {
                            try {
                                val array = JSONArray(cacheJson)
                                val length = array.length()
                                for (i in 0 until length) {
                                    val item = array.get(i)
                                    // A parse failure ends the loop but keeps the texts read so
                                    // far.
                                    cachedTexts.add((item as JSONObject).getString("suggest_text_2"))
                                }
                            } catch (e: Exception) {
                                LogUtils.e("Brain", e.message)
                            }
                        } else {
                            LogUtils.i("Brain", "sug cache is null")
                        }
                        // Move each new suggestion to the front of the cached history
                        for (i in sortList.size - 1 downTo 0) {
                            val suggestText2 = sortList[i].suggestText2
                            if (suggestText2 != null) {
                                for (j in 0 until cachedTexts.size) {
                                    if (TextUtils.equals(suggestText2, cachedTexts[j])) {
                                        cachedTexts.removeAt(j)
                                        break
                                    }
                                }
                                cachedTexts.add(0, suggestText2)
                            }
                        }
                        // The rebuilt cache entries keep only the text, type 0 and this request's
                        // reqId.
                        val stackList = cachedTexts.map { text ->
                            SuggestData(type = 0L, suggestText2 = text, reqId = reqId)
                        }
                        val json = AppSuggestProvider.toJsonString(stackList)
                        if (!json.isBlank()) {
                            PrefsHolder.INSTANCE.putValue("KEY_APP_SUG_CACHE_DATA", json)
                        }
                        LogUtils.i(
                            "Brain",
                            "update stack size: ${cachedTexts.size}, cost: ${System.currentTimeMillis() - currentTimeMillis}"
                        )
                    }
                }
            }
            LogUtils.i("AppSugCombCtl", "appSugData  $displayList")
            displayList
        } else {
            // With nothing to show, the first-exposure event is posted before an empty list is
            // returned.
            LiveEventBus.get("hn_search_type_app_sug_first_exposure", HnSearchEvent::class.java)
                .post(HnSearchEvent("hn_search_type_app_sug_first_exposure"))
            emptyList()
        }
        return resultList
    }
}
