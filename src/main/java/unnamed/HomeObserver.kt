/*
 * Forwards each observed value to one of three actions on a HotFloorBAdapter, chosen by mode: 0
 * updates its data in a coroutine, 1 refreshes the see-more red dot from the view model, any other
 * value updates see-more visibility.
 */
package unnamed

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class HomeObserver(private val mOwner: HotFloorBAdapter, mode: Int) : Observer<Any?> {
    private var mode: Int = 0

    init {
        this.mode = mode
    }
    override fun onChanged(t: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 expects the value to be a list of HotSearchHomeTagsClient; the coroutine
                // runs in the activity's lifecycleScope, so it is cancelled when the activity is
                // destroyed.
                val list = t as List<HotSearchHomeTagsClient>
                mOwner.activity.lifecycleScope.launch {
                    mOwner.doUpdateData(list)
                }
            }
            1 -> {
                val viewModel = mOwner.viewModel
                GuideConfigStore.INSTANCE.refreshSeeMoreRedDot(viewModel.results.value, viewModel.state.value)
            }
            else -> {
                mOwner.updateSeeMoreVisibility()
            }
        }
    }
}
