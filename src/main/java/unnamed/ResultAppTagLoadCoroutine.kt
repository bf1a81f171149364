/*
 * Builds one Paging LoadResult for the app tag list from a server response and a list of ad apps.
 * On page 1 it dedups both lists by package name and lets an ad replace a matching online entry.
 * It then inserts online apps into the ad list at slots taken from a config string or from
 * defaults; later pages use the response list as it is. Next it drops entries without appInfo,
 * passes the list to ResultPageController.removeTaggedItems, stamps request ids and the honor
 * flag, and submits a tracking event for each game. Finally it advances unfilledSource.state by
 * the item count and returns a Page or an Error.
 */
package unnamed

import androidx.paging.PagingSource.LoadResult
import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.data.remote.model.ResultAppTagRsp
import com.hihonor.search.feature.mainpage.data.remote.model.toGameTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlParams
import com.hihonor.search.utils.LogUtils
import java.util.regex.Pattern

suspend fun resultAppTagLoadCoroutine(
    response: ResponseTemplate<*>?,
    adApps: List<ItemInfo>,
    unfilledSource: AppTagPagingSource,
    pageNum: Int,
    reqId: String,
    bRequestId: String,
    honorDeviceFromHeader: Boolean
): LoadResult<Int, ItemInfo> {
    // Page 1 is built even when the response failed or is null, so ads alone can fill it; later
    // pages need code "1" and success true.
    if (pageNum == 1 || (response != null && response.code == "1" && response.success == true)) {
        // A null response or null data leaves onlineData null, so page 1 then holds only ads.
        val onlineData = response?.data as ResultAppTagRsp?
        val onLineSize = onlineData?.list?.size
        LogUtils.i("ResultAppTagPagingSource", "onlineData$onLineSize,adApps${adApps.size} pageNum$pageNum")

        val finalList: List<ItemInfo>? = if (pageNum == 1) {
            val onlineDataList = onlineData?.list
            val orderConfig = AppConfig.instance.getConfig("", "key_app_tab_online_position") as String
            // Matches any character other than a digit or comma; a config containing one falls
            // back to the default slots.
            val patternTagInfo = Pattern.compile("[^0-9,]")
            // configured slots are 1-based; invalid entries are dropped
            val listTypeTemp: List<Int> = try {
                if (orderConfig.isNotEmpty() && !patternTagInfo.matcher(orderConfig).find()) {
                    ArrayList<Int>().apply {
                        orderConfig.replace(" ", "").split(",")
                            .forEach {
                                // Config values are 1-based, so "1,3,5" becomes 0, 2, 4; "0" or an
                                // empty piece between commas gives -1 and is skipped.
                                val type = (it.toIntOrNull() ?: 0) - 1
                                if (type >= 0) {
                                    add(type)
                                }
                            }
                    }
                } else {
                    ResultPageController.getDefaultSlotTypes()
                }
            } catch (e: Exception) {
                ResultPageController.getDefaultSlotTypes()
            }
            // Duplicates or an empty list fall back to the defaults; "3,1" gives [2, 0], which is
            // unique and sorts to [0, 2].
            val slotPositions = if (listTypeTemp.size == listTypeTemp.toSet().size && listTypeTemp.isNotEmpty()) {
                listTypeTemp.toSet().sorted()
            } else {
                ResultPageController.getDefaultSlotTypes()
            }

            // The first entry per package name is kept; entries with a null appInfo or pkgName
            // share the null key, so only one of them survives.
            val filtedTagInfo = adApps.distinctBy { it.appInfo?.pkgName }
                .toMutableList()
            val filtedOnline =
                onlineDataList?.distinctBy { it.appInfo?.pkgName }
                    ?.toMutableList()

            when {
                // Both lists empty gives an empty page, which becomes an Error further down.
                filtedTagInfo.isEmpty() && filtedOnline.isNullOrEmpty() -> emptyList()
                filtedTagInfo.isEmpty() -> AppTagPagingSource.wrap(filtedOnline)
                filtedOnline.isNullOrEmpty() -> AppTagPagingSource.wrap(filtedTagInfo)
                else -> {
                    val filterMap = filtedTagInfo.associateBy { it.appInfo?.pkgName }.toMutableMap()
                    // an online app that is also an ad is replaced by the ad entry
                    val filtedOnlineCopy = filtedOnline.map {
                        // Removing the ad from the map makes it replace at most one online entry
                        // and keeps it out of the leftover ads; with ads A, B and online B, C,
                        // online becomes B (the ad entry), C, and the ads left are A.
                        val adInfo = filterMap.remove(it.appInfo?.pkgName)
                        if (adInfo != null) {
                            val appInfo = it.appInfo
                            // For a game, an overlap event built from the online entry's app info
                            // is submitted before the ad entry takes its place.
                            if (appInfo != null && appInfo.isGame()) {
                                val event = AppTrackingEvent("12", "34")
                                event.trackingAppInfo = appInfo.toGameTrackAppInfo()
                                event.urlParams = appInfo.toUrlParams(
                                    null,
                                    "30002",
                                    "3",
                                    "1008",
                                    "Media content overlaps with advertisements"
                                )
                                event.reportType = 1
                                AdTrackerHub.submit(event)
                                appInfo.pkgName
                            }
                            adInfo
                        } else {
                            it.appInfo?.pkgName
                            it
                        }
                    }
                    filtedOnline.clear()
                    filtedOnline.addAll(filtedOnlineCopy)
                    filtedTagInfo.clear()
                    // The ads left are those with no online match, in their original order, since
                    // toMutableMap keeps insertion order.
                    filtedTagInfo.addAll(filterMap.values)

                    val finallistTemp =
                        if (slotPositions.last() > filtedTagInfo.size + filtedOnline.size) {
                            ResultPageController.getDefaultSlotTypes()
                        } else {
                            slotPositions
                        }

                    // Slots ascend and each inserts the next online app into the growing ad list;
                    // with ads [A, B], online [C, D, E] and slots [0, 2], the list becomes [C, A,
                    // B], then [C, A, D, B], and E is appended at the end.
                    for (index in finallistTemp) {
                        if (index >= filtedTagInfo.size) {
                            // A slot at or past the current list size stops all further insertion.
                            break
                        }
                        // Once the online apps run out, the remaining slots insert nothing.
                        filtedOnline.removeFirstOrNull()?.also {
                            filtedTagInfo.add(index, it)
                            LogUtils.i("ResultAppTagPagingSource", "insert $index")
                        }
                    }
                    filtedTagInfo.addAll(filtedOnline)
                    AppTagPagingSource.wrap(filtedTagInfo)
                }
            }
        } else {
            (response?.data as ResultAppTagRsp?)?.list
        }

        // Entries without appInfo are dropped, and a null list stays null.
        val appList = finalList?.filter { it.appInfo != null }?.toMutableList()
        ResultPageController.removeTaggedItems(unfilledSource.params, appList, unfilledSource.extraParams)
        val finalDataList = AppTagPagingSource.wrap(appList?.toMutableList())
        // Every kept item gets the honor flag from the header, and every app gets this request's
        // ids.
        finalDataList.forEachIndexed { index, item ->
            item.isHonor = honorDeviceFromHeader
            val appInfo = item.appInfo
            if (appInfo != null) {
                appInfo.reqId = reqId
                appInfo.bRequestId = bRequestId
                if (appInfo.isGame()) {
                    val event = AppTrackingEvent("12", "33")
                    event.trackingAppInfo = appInfo.toGameTrackAppInfo()
                    val currentTimeMillis = System.currentTimeMillis()
                    // The position is the running item count across pages plus the index; a state
                    // of 20 and index 3 gives 23.
                    event.urlParams = appInfo.toUrlParams(
                        unfilledSource.state + index,
                        "30002",
                        "3",
                        "1010",
                        "User did not scroll to the area",
                        time = currentTimeMillis
                    )
                    event.reportType = 2
                    AdTrackerHub.submit(event)
                }
            }
        }

        // The state advances after the events, so the next page's positions continue on; 20 plus a
        // page of 10 gives 30.
        unfilledSource.state = unfilledSource.state + finalDataList.size
        LogUtils.i("ResultAppTagPagingSource", "app size=${finalDataList.size}")
        // An empty first page reports EmptyResultError (the empty view); an empty later page ends the list.
        return if (finalDataList.isEmpty()) {
            if (pageNum == 1) {
                LoadResult.Error(EmptyResultError())
            } else {
                LoadResult.Error(AppException2())
            }
        } else {
            val resultList = finalDataList.toMutableList()
            val showSurvey = SatisfactionSurveyHelper.isShowSurvey(10, true)
            if (SearchTrackUtil.trackDisabled && pageNum == 1 && showSurvey) {
                // The survey entry (the app tab's satisfaction survey) is added after the state count, so it takes no item
                // position.
                resultList.add(ItemInfo(dividerVisible = false, isSurveyEntrance = true))
            }
            // The previous key is null for page 1 and pageNum - 1 otherwise; the next key is
            // pageNum + 1.
            LoadResult.Page(
                resultList,
                if (pageNum <= 1) null else pageNum - 1,
                if (finalDataList.isEmpty()) null else pageNum + 1,
            )
        }
    } else {
        // A failed later page returns an Error carrying the response's cnMessage, which is null
        // when the response is null.
        LogUtils.w("ResultAppTagPagingSource", "getOnlineError:${response?.cnMessage} pageNum$pageNum")
        return LoadResult.Error(Throwable(response?.cnMessage))
    }
}
