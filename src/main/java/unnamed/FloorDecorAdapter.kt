package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The home feeds floor's footer (HomeFeedsFloor.decorAdapter): one loading row (item_loading) that
 * shows the feed's load state, the progress while loading and the error text once a load failed
 * (HomeFeedsObserver hands each state in). HomeFragment drops it with the feeds adapter when the
 * feeds are reset.
 */
class FloorDecorAdapter : RecyclerView.Adapter<FloorDecorAdapter.Holder>() {
    class Holder(val binding: LoadingItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var state: AbstractToggleable? = null

    fun updateState(newState: AbstractToggleable) {
        state = newState
        notifyItemChanged(0)
    }

    /** What a retry of the failed load runs; the floor that loads the feed sets it. */
    var onRetry: (() -> Unit)? = null

    fun getLoadState(): FloorLoadState = when (state) {
        is FeedLoadError -> FloorLoadState.ERROR
        is LoadingState, is RetryLoading -> FloorLoadState.LOADING
        else -> FloorLoadState.IDLE
    }

    fun showLoadingRetry(loading: RetryLoading) = updateState(loading)

    fun retry() {
        onRetry?.invoke()
    }

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LoadingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val failed = state is FeedLoadError
        holder.binding.loadGroup.visibility = if (failed) View.GONE else View.VISIBLE
        holder.binding.errorText.visibility = if (failed) View.VISIBLE else View.GONE
    }
}
