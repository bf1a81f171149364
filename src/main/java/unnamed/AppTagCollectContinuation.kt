/*
 * Binds any pending job to the fragment lifecycle and calls showLoading(false). It then forwards
 * every value of the view model's tag data flow to onTagDataChanged, together with the tag and the
 * free-or-online and sort-type holders.
 */
package unnamed

import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.app.ResultAppTagFragment
import kotlinx.coroutines.CoroutineScope

class AppTagCollectContinuation(
    private val tag: Int,
    private val cr: ResultAppTagFragment,
    private val FreeOrOnline: BoolHolder,
    private val sortType: IntHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        cr.pendingJob?.let {
            cr.viewModel.bindLifecycle(cr.lifecycle, it)
        }
        cr.binding.loadingView.showLoading(false)

        cr.viewModel.tagDataFlow.collect {
            cr.onTagDataChanged(it, tag, FreeOrOnline, sortType)
        }
    }
}
