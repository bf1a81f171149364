/*
 * Collects the app store state for the view model. An init state with isShowToast shows a failure
 * toast and, if any SearchResultActivity is on the stack, finishes the top activity. Loading,
 * failed and uninstall states are ignored, and any other state is cast to PackageDetailInfo to
 * build the detail page.
 */
package unnamed

import com.hihonor.search.R

suspend fun StateCollector(viewModel: AppViewModel) {
    viewModel.repository.getStore().state.collect { event ->
        when (event) {
            is AppInitState -> {
                if (event.isShowToast) {
                    ToastUtils2.show(R.string.find_app_failed)
                    if (ActivityStack.activities.any { it.javaClass.name == SearchResultActivity::class.java.name }) {
                        ActivityStack.getTopActivity()?.finish()
                    }
                }
                return@collect
            }
            Loading -> return@collect
            SearchInitFailed -> return@collect
            UnInstall -> return@collect
            else -> {
                val pkgInfo = event as PackageDetailInfo
                initDetailPage(pkgInfo, viewModel)
                return@collect
            }
        }
    }
}
