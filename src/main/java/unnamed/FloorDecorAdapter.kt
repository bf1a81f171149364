package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.hihonor.search.R

/**
 * The home feeds floor's footer (HomeFeedsFloor.decorAdapter): one loading row (item_loading) that
 * shows the feed's load state: the progress while loading, the end text at the feed's end and the error text once a
 * load failed (HomeFeedsObserver hands each state in). HomeFragment drops it with the feeds adapter when the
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

    /** ERROR only for a failed load: the feed's end (no more cards) and a quiet error are IDLE. */
    fun getLoadState(): FloorLoadState = when (val s = state) {
        is FeedLoadError -> if (s.isEnd() || s.error is SilentThrowable) FloorLoadState.IDLE else FloorLoadState.ERROR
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

    /**
     * The progress while the feed loads (or has loaded a page and waits for the next), the end text once the server has
     * no more cards, nothing for a quiet error, and the fail text for a failed load; a tap on the failed footer retries
     * it (MultiClickListener kind 15).
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The footer takes the whole row under the feed's columns
        (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        val status = getLoadState()
        val loadError = state as? FeedLoadError
        updateStatus(holder.binding, if (loadError == null) FloorLoadState.LOADING else status)
        if (loadError?.isEnd() == true) {
            holder.binding.errorText.setText(R.string.home_page_feed_no_more)
            holder.binding.errorText.visibility = View.VISIBLE
        }
        holder.binding.root.setOnClickListener(MultiClickListener(15, status, this, holder.binding))
    }

    /** The feed's end: the server had no more cards (EmptyFeedState), or too few are shown (EmptyFeedThrowable). */
    private fun FeedLoadError.isEnd() = error is EmptyFeedState || error is EmptyFeedThrowable

    companion object {
        /** Shows the progress for LOADING, the fail text for ERROR, neither for IDLE. */
        @JvmStatic
        fun updateStatus(binding: LoadingItemBinding, status: FloorLoadState) {
            binding.loadGroup.visibility = if (status == FloorLoadState.LOADING) View.VISIBLE else View.GONE
            binding.errorText.setText(R.string.home_page_feed_load_fail)
            binding.errorText.visibility = if (status == FloorLoadState.ERROR) View.VISIBLE else View.GONE
        }
    }
}
