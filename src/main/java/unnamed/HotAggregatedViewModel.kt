package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.AggHotSearchReq
import com.hihonor.search.feature.mainpage.data.remote.model.AggTopHotItem
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearch
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppClient
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchClient
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch
import com.hihonor.search.feature.mainpage.data.remote.model.TagVos
import com.hihonor.search.feature.mainpage.data.remote.model.generateTerminalInfo
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * The hot aggregate page's view model (activity scoped; HotAggregatedFragment and the tag click in
 * ClickDispatcher4 read it). loadAggregationData asks the aggregate hot search endpoint
 * (RemoteSearchRepo.queryAggrHotSearch, scene "aggrPage") for the operator lists and top items the
 * page was opened with, turns the answer into hot search lists as the home hot search floor does
 * (app card and word cards in the response's order), and publishes them: hotList (the pager's
 * pages), contentData (the lists by code and the tag row) and hotAggregateData (the page state).
 */
class HotAggregatedViewModel : ViewModel() {

    val hotAggregateData = MutableLiveData<DataState<Boolean>?>()

    @JvmField
    val hotList = MutableLiveData<List<IHotSearch>>()

    val contentData = MutableLiveData<DataState<HotAggregateContent>?>()

    /** A reload request for a shown page (the fragment reloads when it is visible and asked to). */
    val retryEvent = MutableLiveData<Boolean>()

    /** True when the page was opened with top items (from the general result's more entry). */
    var isFromGeneralMore = false

    fun loadAggregationData(aggregationExtraScheme: List<AggTopHotItem>, aggregatedOperatorList: List<String>) {
        isFromGeneralMore = aggregationExtraScheme.isNotEmpty()
        hotAggregateData.value = DataState.Loading()
        viewModelScope.launch {
            val reqId = UUID.randomUUID().toString()
            val list = runCatching {
                val req = AggHotSearchReq(
                    expParam = ConfigController.getExpParams(),
                    hotSearchList = aggregatedOperatorList,
                    tInfo = generateTerminalInfo(),
                    topHotSearchList = aggregationExtraScheme.ifEmpty { null }
                )
                val hotSearch = withContext(Dispatchers.IO) {
                    RemoteSearchRepo().queryAggrHotSearch(req, reqId, "aggrPage").data
                }
                toHotSearchList(hotSearch, reqId)
            }.onFailure {
                LogUtils.e("HotAggregateModel", "error ${it.message}")
            }.getOrNull()
            LogUtils.i("HotAggregateModel", "loadData ${list?.size} isFromGeneralMore: $isFromGeneralMore")
            if (list.isNullOrEmpty()) {
                hotAggregateData.value = DataState.Error(if (list == null) "request failed" else "no hot list")
                return@launch
            }
            hotList.value = list
            contentData.value = DataState.Success(
                HotAggregateContent(
                    list.associateBy { it.searchCode().orEmpty() },
                    HotAggregateContent.FloorList(toTags(list))
                )
            )
            hotAggregateData.value = DataState.Success(true)
        }
    }

    /** Drops the loaded lists and the page state (the home content has no operation data). */
    fun clearHotAgg() {
        hotList.value = emptyList()
        hotAggregateData.value = null
    }

    private fun toHotSearchList(hotSearch: HotSearch?, reqId: String): List<IHotSearch> {
        val data = hotSearch ?: return emptyList()
        val appClients = ViewFinder.toAppInfoClients(data.hotSearchApp?.appList, reqId, "H00")
        val appClient = if (appClients.isNotEmpty()) {
            HotSearchAppClient(
                searchCode = data.hotSearchApp?.searchCode,
                searchName = data.hotSearchApp?.searchName,
                reqId = reqId,
                seeMore = data.hotSearchApp?.seeMore,
                appList = appClients,
                linkType = data.hotSearchApp?.adLinkType
            ).apply {
                tpId = "H00"
                supportAutoDownLoad = data.hotSearchApp?.supportAutoDownLoad ?: false
            }
        } else {
            null
        }
        val wordClients = data.hotSearchList?.let {
            UhaViewFinder.toHotSearchWordsClients(it, null, reqId, data.sortAlgoId, data.sortAlgoTraceId, null)
        }
        val client = HotSearchClient(
            hotSearchAppClient = appClient,
            hotSearchCards = if (!wordClients.isNullOrEmpty()) wordClients else null,
            sortList = data.sortList
        )
        val honor = DeviceUtil2.isSupportedApp(InstallChannel.PKG_APP_MARKET)
        return UhaViewFinder.toHotSearchList(client, honor, reqId, false, null)
    }

    /** One tag per list (AggTagAdapter shows its tag text and icon url); the app list takes the local icon. */
    private fun toTags(list: List<IHotSearch>): List<TagVos> = list.mapIndexed { index, hotSearch ->
        if (hotSearch.searchCode() == "hotSearchApp") {
            TagVos(
                iconResId = R.mipmap.ic_hot_search_app,
                tag = hotSearch.searchName(),
                isSelected = index == 0,
                index = hotSearch.hotPosition
            )
        } else {
            TagVos(
                iconUrl = hotSearch.icon(),
                tag = hotSearch.searchName(),
                isSelected = index == 0,
                index = hotSearch.hotPosition
            )
        }
    }
}
