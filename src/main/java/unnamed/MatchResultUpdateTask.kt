package unnamed

import com.hihonor.search.feature.mainpage.data.local.model.SearchResultChange
import com.hihonor.search.feature.mainpage.presentation.page.match.MatchFragment
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * HomeActivity.showSearchResult's update of the match page, run once the fragment is started: the
 * floors' data already arrive through the match view model, so a result that shows something
 * (mode 1: local results, mode 2: associate words only; SearchResultObserver picks the mode)
 * recounts the page's exposure; mode 0 (both failed) shows nothing new.
 * completion is the continuation slot of the launch call's form; the launcher supplies its own.
 */
class MatchResultUpdateTask(
    private val fragment: MatchFragment,
    private val change: SearchResultChange,
    private val mode: Int,
    @Suppress("unused") private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LogUtils.i("MatchFragment", "searchResult mode:$mode, changes:${change.changeCount}")
        if (mode != 0) {
            fragment.updateExposure(true, true)
        }
    }
}
