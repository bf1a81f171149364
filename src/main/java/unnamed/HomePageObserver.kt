/*
 * Observes two kinds of values for ActivateAdFloorAdapter. Kind 0 receives a new item list and
 * launches ActivateAdFloorContinuation on the activity's lifecycle scope. Any other kind receives
 * an Int count and applies it to the bound ad list.
 */
package unnamed

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.coroutines.launch

class HomePageObserver(
    private val kind: Int,
    private val owner: ActivateAdFloorAdapter
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val newItems = value as List<*>
                owner.activity.lifecycleScope.launch(
                    block = ActivateAdFloorContinuation(newItems, owner),
                )
            }
            else -> {
                val newCount = value as Int
                (owner.boundBinding?.rvAd?.adapter as? SearchAdapter)?.let {
                    // Nothing changes if the binding is null or the adapter is not a
                    // SearchAdapter. With a count of 4, maxItemCount becomes 4, and a grid layout
                    // also gets 4 spans.
                    it.maxItemCount = newCount
                    val layoutManager = owner.boundBinding?.rvAd?.layoutManager
                    if (layoutManager is GridLayoutManager) {
                        layoutManager.spanCount = newCount
                    }
                }
            }
        }
    }
}
