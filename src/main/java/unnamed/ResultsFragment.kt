package unnamed

import android.content.Context
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.base.listener.NetworkStateManager
import com.hihonor.search.utils.LogUtils

/**
 * The load-more footer of the result tag lists (feeds, game, app tabs): the last adapter of their
 * ConcatAdapter. It shows one row for the current load state (LoadStateAdapter binds it);
 * onPause is the retry of a failed page (the footer's retry click, LoadMoreRecyclerView's
 * pull-up after an error), onResume the reload of the whole list. tabType picks the empty view's
 * image ("7" documents); innerPreloadItemBindListener is told when a tab has no result.
 */
class ResultsFragment @JvmOverloads constructor(
    @JvmField val context: Context,
    onPause: () -> Unit,
    @JvmField val onResume: () -> Unit,
    @JvmField val tabType: String,
    innerPreloadItemBindListener: TagContentListener? = null
) : LoadStateAdapter() {

    /** Retries the page that failed. */
    @JvmField
    val onRetry: () -> Unit = onPause

    @JvmField
    var noResultListener: TagContentListener? = innerPreloadItemBindListener

    /** The status of the last bind, so that a loading-to-error change scrolls the footer into view. */
    @JvmField
    var lastStatus: LoadStatus2? = null

    @JvmField
    var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /** Every state but "idle, more pages to come" shows the footer row. */
    override fun shouldShowFooter(flaggedBase: FlaggedBase): Boolean =
        !(flaggedBase is NotLoadingState && !flaggedBase.enabled)

    fun getStatus(): LoadStatus2 = toStatus(loadState)

    fun setState(state: FlaggedBase) {
        setLoadState(state)
    }

    /**
     * Follows the paging adapter's load states: the next page loading shows the spinner, a failure
     * the retry text (or the disconnected view without a network), a finished first load with no
     * item the empty view, the end of the pages the end text. The first load shows no row: a row in
     * the empty list would stay the list's first row shown, and the loaded items would be put above
     * it, out of view.
     */
    fun updateLoadState(adapter: RecyclerView.Adapter<*>, loadStates: CombinedLoadStates) {
        val refresh = loadStates.refresh
        val append = loadStates.append
        val state: FlaggedBase = when {
            refresh is LoadState.Error -> errorState(refresh.error)
            append is LoadState.Error -> errorState(append.error)
            refresh is LoadState.Loading -> NotLoadingState(false)
            append is LoadState.Loading -> VisibleLoadingState
            adapter.itemCount == 0 -> EmptyResultState
            else -> NotLoadingState(append.endOfPaginationReached)
        }
        LogUtils.i(TAG, "updateLoadState: $loadStates -> $state")
        setLoadState(state)
    }

    private fun errorState(error: Throwable): FlaggedBase = when {
        error is EmptyResultError -> EmptyResultState
        // The sources' "no more data" (an empty later page): the list ends with the end text.
        error is AppException2 -> NotLoadingState(true)
        NetworkStateManager.isNetworkAvailable(true) -> ErrorLoadState(error)
        else -> NoNetworkState
    }

    companion object {
        private const val TAG = "ResultsFragment"

        @JvmStatic
        fun toStatus(state: FlaggedBase): LoadStatus2 = when (state) {
            is VisibleLoadingState -> LoadStatus2.LOADING
            is ErrorLoadState -> LoadStatus2.ERROR
            is NoNetworkState -> LoadStatus2.NO_NETWORK
            is EmptyResultState -> LoadStatus2.EMPTY
            is NotLoadingState -> if (state.enabled) LoadStatus2.NO_MORE else LoadStatus2.NOT_LOADING
            else -> LoadStatus2.NOT_LOADING
        }
    }
}

/** A page failed to load. */
class ErrorLoadState(@JvmField val error: Throwable) : FlaggedBase(false) {
    override fun equals(other: Any?): Boolean = other is ErrorLoadState && other.error == error
    override fun hashCode(): Int = error.hashCode()
    override fun toString(): String = "Error(error=$error)"
}

/** The first load ended with no item. */
object EmptyResultState : FlaggedBase(true) {
    override fun toString(): String = "Empty"
}

/** A load failed while the device has no network. */
object NoNetworkState : FlaggedBase(false) {
    override fun toString(): String = "NoNetwork"
}
