package unnamed

import com.hihonor.search.widget.exposure.view.InvalidClickHwRecycleView

/**
 * Callbacks of the app suggestion floor, picked by kind (used by AppSuggestAdapter, its one
 * creator). Kind 2 observes the display threshold of the suggestions (ExpandableCardViewModel's
 * expandThreshold): the card's height follows the new count (the adapter's applyItemSpacing, which
 * reads the threshold) and its app list is drawn again.
 */
class FeedClickListenerHelper(
    private val kind: Int,
    private val recyclerView: InvalidClickHwRecycleView,
    private val adapter: AppSuggestAdapter,
    private val binding: ItemAppSugBinding,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            2 -> {
                adapter.applyItemSpacing(recyclerView)
                binding.rvApp.adapter?.notifyDataSetChanged()
            }
            else -> throw UnsupportedOperationException("FeedClickListenerHelper kind $kind is not written")
        }
    }
}
