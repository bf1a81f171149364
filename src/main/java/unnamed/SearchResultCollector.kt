package unnamed

import com.hihonor.search.feature.mainpage.presentation.page.result.AppRecoViewModel

/**
 * 在指定的上下文中收集搜索结果 Flow。
 */
suspend fun AppRecoViewModel.collect() {
    // Each intent is handled in turn, in the caller's context, by AppRecoIntentCollector.
    intentFlow
        .collect { AppRecoIntentCollector(this).collect(it) }
}
