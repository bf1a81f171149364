/*
 * Runs one online search-head request and reworks the response before emitting it. Each call
 * stores the page config in ResultPageController and creates a fresh UUID request id. It then
 * edits the response's top-card and tag lists in place: top cards are filtered, tracked and
 * capped, and tags are filtered and stamped with the request id. The response is emitted even when
 * null. SearchHeadLoader wraps this function as a suspend function object taking a collector.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo
import com.hihonor.search.feature.mainpage.data.remote.model.ResultPageCfg
import com.hihonor.search.feature.mainpage.data.remote.model.SearchHeadRsp
import com.hihonor.search.feature.mainpage.data.remote.model.TagVos
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos
import com.hihonor.search.utils.LogUtils
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<SearchHeadRsp?>.searchHead(
    localResultPageCfg: ResultPageCfg,
    searchWord: String,
    cp: String,
    pageIndex: Int,
    itemType: String
) {
    ResultPageController.resultPageCfg = localResultPageCfg
    // The same id goes to the remote call, the top-card preparation, the tracking record and every
    // kept tag, which ties them together.
    val requestId = UUID.randomUUID().toString()
    val resp: SearchHeadRsp? = (ServiceLocator2.getSearchRemoteSource() as RemoteSearchRepo).onlineSearch(
        searchWord, requestId, cp, localResultPageCfg, pageIndex, itemType
    )
    val endRequestTime = System.currentTimeMillis()
    resp?.let { baseResp ->
        baseResp.topCardsVo?.let { topCardsVo ->
            (topCardsVo.topCardVos as MutableList<TopCardVos>?)?.let { topCardVos ->
                val newTopCardVos = CardListUtils.prepareAndFilterTopCards(topCardVos, requestId, false, null, false)
                // The original list is emptied once the filtered copy exists. It is refilled only
                // when the market condition below holds, so otherwise the response carries no top
                // cards.
                topCardVos.clear()
                LogUtils.i("ResultPageController", "getOnlineSearchData newTopCardData:${newTopCardVos.size}")
                val firstTopCard = newTopCardVos.firstOrNull()
                firstTopCard?.run {
                    if (isApp) {
                        ResultPageController.recordTrackingUrls(newTopCardVos, requestId, endRequestTime, false, null)
                    }
                }
                val hasHnMarket = PackageUtils.isPackageInstalled("com.hihonor.appmarket")
                val jumpEnabled = AppConfig.INSTANCE.getSwJumpHonorOrHide() == "1"
                LogUtils.i("ResultPageController", "hasHnMarket:$hasHnMarket,$jumpEnabled")
                // Reduces to hasHnMarket or jumpEnabled. Example: market absent and switch "0"
                // leaves the list empty; market present keeps at most getMaxShowCount cards, such
                // as the first 3 of 5.
                if (hasHnMarket || (!hasHnMarket && jumpEnabled)) {
                    val showCount = ResultPageController.getMaxShowCount(newTopCardVos, false)
                    val list = newTopCardVos.take(showCount)
                    topCardVos.addAll(list)
                }
            }
        }
        baseResp.tagsVo?.let { tagsVo ->
            (tagsVo.tagVos as MutableList<TagVos>?)?.let { tagVos ->
                val newTagList = mutableListOf<TagVos>()
                tagVos.forEach {
                    // A jumpable tag survives only if its mapped link list is non-empty.
                    // Non-numeric link types map to -1, and tags with canJump other than 1 are
                    // always kept.
                    if (it.canJump == 1) {
                        var linkInfos: MutableList<LinkInfo>? = null
                        it.linkInfos?.let { list ->
                            linkInfos = list.map { oldItem ->
                                LinkInfo(
                                    oldItem.linkType?.toIntOrNull() ?: -1,
                                    oldItem.link,
                                    oldItem.appName,
                                    oldItem.pkgName,
                                    oldItem.minVersionCode,
                                    oldItem.minAndroidApiLevel,
                                    null,
                                    oldItem.type,
                                    oldItem.appId,
                                    oldItem.path,
                                    oldItem.key,
                                    oldItem.priorityLevel
                                )
                            } as MutableList<LinkInfo>?
                        }
                        if (linkInfos.isNullOrEmpty()) {
                            return@forEach
                        }
                    }
                    newTagList.add(it)
                }
                // Clearing and refilling keeps the same list object that the response holds, now
                // with only the kept tags.
                tagVos.clear()
                LogUtils.i("ResultPageController", "getOnlineSearchData newTagData:${newTagList.size}")
                tagVos.addAll(newTagList)
                tagVos.forEach {
                    it.requestId = requestId
                }
            }
        }
        baseResp.jumpTagType?.toInt()?.let {
            LogUtils.i(
                "ResultPageController",
                "getOnlineSearchData jumpTagType = ${baseResp.jumpTagType}"
            )
        }
    }
    emit(resp)
}

/**
 * SearchLoadCoroutine's head request, as the collector block of its WrappedFlow: runs
 * searchHead with the result page style, the query, its request id (the cp), the refresh mode (the page index) and
 * the query type. The continuation the Java caller passes is unused.
 */
class SearchHeadLoader(
    private val resultPageCfg: ResultPageCfg,
    private val searchWord: String,
    private val cp: String,
    private val pageIndex: Int,
    private val itemType: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Emits the processed head response to the given collector.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.searchHead(resultPageCfg, searchWord, cp, pageIndex, itemType)
    }
}
