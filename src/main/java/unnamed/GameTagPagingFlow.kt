/*
 * Turns one network response for a game tag page into a Paging LoadResult and emits it downstream.
 * For logged-out users the first item's snapshot is stripped first. A successful response is
 * filtered through ResultPageController, each item is stamped with request ids and the tag word
 * and reported as an exposure, then items without game info are dropped. source.page is a running
 * offset shared across pages, and empty or failed results become errors whose type depends on
 * whether pageNum is 1.
 */
package unnamed

import androidx.paging.PagingSource.LoadResult
import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.data.remote.model.ResultAppTagRsp
import com.hihonor.search.feature.mainpage.data.remote.model.toGameTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlParams
import com.hihonor.search.utils.LogUtils

import kotlinx.coroutines.flow.FlowCollector

class GameTagPagingFlow(
    private val downstream: FlowCollector<LoadResult<Int, ItemInfo>>,
    private val source: GameTagPagingSource,
    private val pageNum: Int,
    private val reqId: String,
    private val requestId: String,
    private val honorOnly: Boolean,
) : FlowCollector<ResponseTemplate<ResultAppTagRsp>?> {
    override suspend fun emit(value: ResponseTemplate<ResultAppTagRsp>?) {
        var modifiedValue = value
        // When logged out, only the first item is replaced by a copy with a null snapshot, and the
        // response is rewrapped via ResponseTemplate.withData.
        if (!source.isLogin) {
            val snapShot =
                modifiedValue?.data?.list
                    ?.firstOrNull()?.gameInfo?.snapShoot
            if (snapShot != null) {
                val modifiedList =
                    modifiedValue?.data?.list?.mapIndexed { index, itemInfo ->
                        if (index == 0) {
                            itemInfo.copy(gameInfo = itemInfo.gameInfo?.copy(snapShoot = null))
                        } else {
                            itemInfo
                        }
                    }?.toMutableList()

                modifiedValue =
                    value?.let {
                        ResponseTemplate.withData(it, it.data?.copy(list = modifiedList))
                    }
            }
        }
        val result: LoadResult<Int, ItemInfo> =
            if (modifiedValue?.code == "1" && modifiedValue?.success == true) {
                LogUtils.i(
                    "ResultGameTagPagingSource",
                    "onlineData${modifiedValue.data?.list?.size}" +
                        " pageNum$pageNum",
                )
                val onlineList = modifiedValue.data?.list?.toMutableList()
                @Suppress("UNCHECKED_CAST")
                ResultPageController.removeTaggedItems(
                    source.pageSize,
                    onlineList,
                    source.params as MutableMap<String, Boolean>?,
                )
                val list =
                    onlineList
                        ?.onEachIndexed { index, itemInfo ->
                            itemInfo.isHonor = honorOnly
                            // introPic is set to "1" only when the snapshot has a non-empty image
                            // list; otherwise it is left unchanged.
                            itemInfo.gameInfo
                                ?.snapShoot
                                ?.images
                                ?.isNotEmpty()
                                ?.takeIf { it }?.let { itemInfo.gameInfo?.introPic = "1" }
                            val gameInfo = itemInfo.gameInfo
                            if (gameInfo != null) {
                                gameInfo.reqId = reqId
                                gameInfo.bRequestId = requestId
                                gameInfo.searchWord = source.tagName
                                // exposure event reported when the game result is loaded
                                val event: TrackEvent = AppTrackingEvent("16", "33")
                                event.trackingAppInfo = gameInfo.toGameTrackAppInfo()
                                event.urlParams = gameInfo.toUrlParams(
                                    source.page + index,
                                    "30002",
                                    "1010",
                                    "User did not scroll to the area",
                                    time = System.currentTimeMillis(),
                                    urls = gameInfo.commonTrackUrl?.impTrackUrl?.let { listOf(it) },
                                )
                                event.reportType = 2
                                AdTrackerHub.submit(event)
                            }
                        }?.filter {
                            it.gameInfo != null
                        }
                // Only kept items are added, so the next batch's exposure positions continue from
                // here; a null list adds 0.
                source.page += list?.size ?: 0
                // An empty first page is reported as EmptyResultError, later empty pages as
                // AppException2.
                if (list.isNullOrEmpty()) {
                    if (pageNum == 1) {
                        LoadResult.Error(EmptyResultError())
                    } else {
                        LoadResult.Error(AppException2())
                    }
                } else {
                    // A first page holding a single item is treated as empty as well.
                    if (pageNum == 1 &&
                        list.size < 2
                    ) {
                        LoadResult.Error(EmptyResultError())
                    } else {
                        val pageList = list.toMutableList()
                        // 如果是问卷，
                        val isShowQuestionnaire =
                            SatisfactionSurveyHelper.isShowSurvey(11, true)
                        // 如果列表刷新下拉、问卷开关开启。list 中添加一个item表示问卷。
                        if (SearchTrackUtil.trackDisabled &&
                            pageNum == 1 &&
                            isShowQuestionnaire
                        ) {
                            // The survey entry is appended only on the first page when tracking is
                            // disabled and the survey check passes; it is not counted in
                            // source.page.
                            pageList.add(ItemInfo(isHonor = false, isSurveyEntrance = true))
                        }
                        // prevKey is null for page 1; nextKey is always pageNum + 1 here because
                        // list is non-empty, so paging stops only through an error result.
                        LoadResult.Page(
                            data = pageList,
                            prevKey = if (pageNum <= 1) null else pageNum - 1,
                            nextKey = if (list.isNotEmpty()) pageNum + 1 else null,
                        )
                    }
                }
            } else {
                LogUtils.w(
                    "ResultGameTagPagingSource",
                    "getOnlineError:${modifiedValue?.cnMessage}" +
                        " pageNum$pageNum",
                )
                // A failed first page gives OnlineRequestError; later pages carry the server's
                // cnMessage in a plain Throwable.
                if (pageNum == 1) {
                    LoadResult.Error(OnlineRequestError())
                } else {
                    LoadResult.Error(Throwable(modifiedValue?.cnMessage))
                }
            }
        // Exactly one result is emitted for each response received.
        downstream.emit(result)
    }
}
