package unnamed

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Paging list base of the app's single-item-type list adapters (AiSoHistoryAdapter,
 * ResultListAdapter, BaseAdapterBinder): androidx paging's PagingDataAdapter over plain
 * RecyclerView holders, diffed by the given item callback. Its users page data in through
 * submitData and watch loading through addLoadStateListener, both the library's.
 * onAttached, onDetached and release are hooks that subclasses override; the base does nothing.
 */
abstract class BaseListAdapter<T : Any>(diffCallback: DiffUtil.ItemCallback<T>) :
    PagingDataAdapter<T, RecyclerView.ViewHolder>(diffCallback) {

    open fun onAttached() {
    }

    open fun onDetached() {
    }

    open fun release() {
    }
}
