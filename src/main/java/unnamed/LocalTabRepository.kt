package unnamed

import com.hihonor.search.feature.mainpage.data.local.model.LocalSearchRequest
import com.hihonor.search.feature.resultpage.data.entity.LocalTabIntentReq
import com.hihonor.search.feature.resultpage.data.entity.LocalTabIntentRsp
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.utils.LogUtils
import java.util.UUID

/**
 * The local tab's repository (LocalTabLoader, QueryFetchCoroutine, LocalTabIntentFetcher): the
 * query's local results come from the same device search the match page runs
 * (MatchPageController.getSearchLocalData, as LocalSearchUseCase calls it), held in one
 * LocalDataItem; the local-search intent scene comes from the search server's getIntentScene.
 */
class LocalTabRepository {

    private val searchApi: SearchApi by lazy {
        HttpClientHolder.INSTANCE.createService(SearchApi::class.java) as SearchApi
    }

    /** The query's local results; empty when the device search finds nothing. */
    suspend fun fetch(query: Query): List<BaseListItem> {
        val request = LocalSearchRequest(
            query.value,
            query.queryFrom?.queryType?.toIntOrNull(),
            "0"
        )
        val result = MatchPageController.getSearchLocalData(AppContextHolder2.getAppContext(), request, true)
        val floors = result.floorResults
        if (floors.isNullOrEmpty()) {
            return emptyList()
        }
        return listOf(
            LocalDataItem("local_${query.reqNo}", query, 0, result.inputHintData, ArrayList(floors), false)
        )
    }

    /** The server's intent scene for the query (local AI switches, strategy); null on failure. */
    suspend fun getLocalTabIntent(query: Query): LocalTabIntentRsp? {
        return try {
            searchApi.getIntentScene(LocalTabIntentReq(query.value), UUID.randomUUID().toString()).data
        } catch (e: Exception) {
            LogUtils.e("LocalTabRepo", "getIntentScene err: $e")
            null
        }
    }
}
