/*
 * Turns view model UI states into the list's load-more status. Refresh success and load-more
 * success both map to NONE, loading more maps to LOADING, and a load-more failure maps to
 * LOAD_MORE_FAILURE. Any other state, and null, maps to null and leaves the status as it is.
 * invoke returns a new NewsDetailObserver with selector 5.
 */
package com.hihonor.feed.ui.newsdetailpage

import androidx.lifecycle.Observer
import com.hihonor.feed.adapter.BaseAdapter
import com.hihonor.feed.ui.viewmodel.BaseViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * ui state observer
 *
 */
internal class NewsDetailActivityUiStateObserve2(private val activity: NewsDetailActivity) :
    Lambda<Observer<BaseViewModel.UIState?>>(0),
    Function0<Observer<BaseViewModel.UIState?>> {

    override fun invoke(): Observer<BaseViewModel.UIState?> = NewsDetailObserver(activity, 5) as Observer<BaseViewModel.UIState?>

    companion object {
        @JvmStatic
        fun onUiStateChanged(activity: NewsDetailActivity, uiState: BaseViewModel.UIState?) {
            val loadingStatusData: BaseAdapter.LoadMoreStatus? = when (uiState) {
                is BaseViewModel.UIState.RefreshSuccess, is BaseViewModel.UIState.LoadMoreSuccess -> {
                    BaseAdapter.LoadMoreStatus.NONE
                }
                is BaseViewModel.UIState.LoadingMore -> {
                    BaseAdapter.LoadMoreStatus.LOADING
                }
                is BaseViewModel.UIState.LoadMoreFailure -> {
                    BaseAdapter.LoadMoreStatus.LOAD_MORE_FAILURE
                }
                else -> null
            }
            // A null result means no mapped state, so the recycler view is not touched.
            loadingStatusData?.let {
                // 更新视图加载更多的状态
                activity.mBinding.recyclerView.updateLoadMoreStatus(it)
            }
        }
    }
}
