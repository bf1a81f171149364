package unnamed

import androidx.lifecycle.withCreated
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.game.ResultGameTagFragment
import com.hihonor.search.feature.resultpage.data.entity.Query
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import com.hihonor.search.utils.LogUtils

suspend fun ResultGameTagFragment.loadGameTagSearch(scope:CoroutineScope, query: Query?) {
    // With snapshots on, keyword and source come from the passed query, which may be null;
    // otherwise from the live search state (the activity's search input model).
    val keyword = if (snapshotEnabled) query?.value
    else floorViewModel.currentSearchText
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
    val clickTabName = this.clickTabName
    val clickEntranceName = this.clickEntranceName
    // The cached map is passed only while a clear is pending; otherwise null.
    val map = if (getSearchResultManager().pendingMapClear)getSearchResultManager().cacheMap else null
    SuccessOrFailureCallback(
        getSearchResultManager().repository.getSearchGameData(
            keyword = keyword,
            aProd = aProd,
            clickTabName = clickTabName,
            clickEntranceName = clickEntranceName,
            map = map,
            snapshotEnabled = snapshotEnabled,
            scope = scope,
        )
    ) { gameData ->
        lifecycle.withCreated {
            mChildFragment.onChanged(gameData)
        }
    }
}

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
