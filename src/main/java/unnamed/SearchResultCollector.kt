package unnamed

import com.hihonor.search.feature.mainpage.presentation.page.result.AppRecoViewModel
import kotlinx.coroutines.flow.flowOn

/**
 * 在指定的上下文中收集搜索结果 Flow。
 */
suspend fun AppRecoViewModel.collect() {
    // The upstream work runs on intentFlow; the collector still runs in the caller's context.
    searchResultFlow()
        .flowOn(intentFlow)
        .collect(AppRecoIntentCollector(this))
}
