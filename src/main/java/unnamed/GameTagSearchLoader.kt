package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.withCreated
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.game.ResultGameTagFragment
import com.hihonor.search.feature.resultpage.data.entity.Query
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.hihonor.search.utils.LogUtils

suspend fun ResultGameTagFragment.loadGameTagSearch(scope:CoroutineScope, query: Query?) {
    // With snapshots on, keyword and source come from the passed query, which may be null;
    // otherwise from the live search state (the result page's keyword: the query each presenter's search keeps).
    val keyword = if (snapshotEnabled) query?.value
    else getSearchResultManager().pendingQuery
    val queryForm = if(snapshotEnabled) query?.queryFrom?.queryFrom
    else floorViewModel.currentSearch?.queryFrom
    // 按查询来源映射 aProd
    val aProd = when (queryForm ) {
        2 -> 1
        1, 10, 11 -> 2
        0 -> 4
        3 -> 5
        5 -> 4
        else -> null
    }
    // The tapped tab's name is the fragment's tag name (its "tag_name" argument).
    val clickTabName = this.tagName
    // The cached map is passed only while a clear is pending; otherwise null.
    val map = if (getSearchResultManager().pendingMapClear)getSearchResultManager().getCacheMap() else null
    SuccessOrFailureCallback(
        getSearchGameData(
            keyword = keyword,
            aProd = aProd,
            clickTabName = clickTabName,
            map = map,
            snapshotEnabled = snapshotEnabled,
            scope = scope,
        )
    ) { gameData ->
        lifecycle.withCreated {
            // Kept for removeSecRecVH, which filters and resubmits it.
            secRecFlow = gameData
            getAdapter().submitData(lifecycle, gameData)
        }
    }
}

/** The result page's state (as the app tag's search reads it): the keyword's cached results. */
private fun ResultGameTagFragment.getSearchResultManager(): ResultViewModel2 =
    ViewModelProvider(requireActivity())[ResultViewModel2::class.java]

/**
 * The game tag's pages for a search (used by its caller, as the app tag's collectAppTags):
 * GameTagPagingSource with the keyword as its tag name, aProd as its word type (pageIndex), the game
 * tab as the tab its tagged items are dropped for (pageSize, which GameTagPagingFlow reads so), the
 * tab name as sortKey, the cached results to leave out and the snapshot switch (isLogin: off clears
 * the first game's snapshot), cached in the caller's scope.
 */
@Suppress("UNCHECKED_CAST")
private fun getSearchGameData(
    keyword: String?,
    aProd: Int?,
    clickTabName: String?,
    map: Map<*, *>?,
    snapshotEnabled: Boolean,
    scope: CoroutineScope,
): Flow<PagingData<ItemInfo>> =
    Pager<Int, Any>(PagingConfig(pageSize = 10, prefetchDistance = 10)) {
        GameTagPagingSource(keyword.orEmpty(), aProd, ResultPageController.TYPE_GAME_TAB, clickTabName.orEmpty(), map ?: mutableMapOf<String, Boolean>(), snapshotEnabled)
    }.flow.cachedIn(scope) as Flow<PagingData<ItemInfo>>

/** Collects every value of the flow with the collector, for as long as the flow emits. */
suspend fun <T> SuccessOrFailureCallback(flow: Flow<T>, collector: FlowCollector<T>) = flow.collect(collector)

/**
 * Loads the game tag list for a query (ResultGameTagFragment.updateQuery, which runs it as a
 * preload before the refresh): the search above, in the caller's scope.
 */
class GameTagSearchLoader(private val fragment: ResultGameTagFragment, private val query: Query?) {

    suspend fun fetchAppData(isPreLoad: Boolean) {
        LogUtils.i("ResultGameTagFragment", "fetchAppData preLoad $isPreLoad")
        coroutineScope {
            fragment.loadGameTagSearch(this, query)
        }
    }
}
