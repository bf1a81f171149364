package unnamed

import androidx.recyclerview.widget.ConcatAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The list with its load-more footer after it (ResultGameTagFragment): the footer follows the
 * list's load states, its updates posted on the given scope so none comes after the view is gone.
 * View types are shared, so the span lookup sees the footer's own type.
 */
fun BaseListAdapter<*>.concatWith(footer: ResultsFragment, lifecycleScope: CoroutineScope): ConcatAdapter {
    addLoadStateListener { loadStates ->
        lifecycleScope.launch {
            footer.updateLoadState(this@concatWith, loadStates)
        }
    }
    val config = ConcatAdapter.Config.Builder()
        .setIsolateViewTypes(false)
        .build()
    return ConcatAdapter(config, this, footer)
}
