package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.game.ResultGameTagFragment

/**
 * The game tag list's callbacks (used by ResultGameTagFragment, which creates kinds 0-4):
 * 0 the parent list scrolled (the running load stops, as on the app tab), 1 pull-up after an error
 * and 2 the footer's retry (the failed page is asked again), 3 the footer's reload (the whole list
 * again), 4 makes the list's adapter (its lazy initializer; the pool is the list's own).
 */
class SectionCallback<T>(private val fragment: ResultGameTagFragment, private val kind: Int) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        val result: Any = when (kind) {
            0 -> {
                fragment.loadJob?.cancel()
                Unit
            }
            1, 2 -> fragment.getAdapter().retry()
            3 -> fragment.getAdapter().refresh()
            else -> ResultListAdapter(fragment.requireActivity()) {
                fragment.binding?.appRecycler?.recycledViewPool ?: RecyclerView.RecycledViewPool()
            }
        }
        return result as T
    }
}
