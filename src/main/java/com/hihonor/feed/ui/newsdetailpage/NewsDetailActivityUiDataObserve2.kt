/*
 * Applies UI data from the view model to the activity's list. Refresh data is shown at once only
 * when the web view has loaded far enough; otherwise it is only marked as pending through
 * isDataUpdateReady. Load-more data is appended to the recycler view directly. invoke returns a
 * new NewsDetailObserver with selector 4.
 */
package com.hihonor.feed.ui.newsdetailpage

import androidx.lifecycle.Observer
import com.hihonor.feed.ui.viewmodel.BaseViewModel
import com.hihonor.feed.ui.viewmodel.ChannelCategoryViewModel
import com.hihonor.servicecore.utils.Logger
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * ui data observer
 */
internal class NewsDetailActivityUiDataObserve2(private val activity: NewsDetailActivity) :
    Lambda<Observer<BaseViewModel.UIData?>>(0),
    Function0<Observer<BaseViewModel.UIData?>> {

    override fun invoke(): Observer<BaseViewModel.UIData?> = NewsDetailObserver(activity, 4) as Observer<BaseViewModel.UIData?>

    companion object {
        @JvmStatic
        fun onUiDataChanged(activity: NewsDetailActivity, uiData: BaseViewModel.UIData?) {
            if (uiData is ChannelCategoryViewModel.RefreshData) {
                // While loading, the web view counts as shown at progress 70 or more: a progress
                // of 65 gives false and 70 gives true. Any state other than loading gives false
                // here.
                val isWebviewShow = (activity.webViewState as? LoadingState)?.let { it.progress >= 70 } == true
                Logger.d(
                    "__TextDetailNew", "uiDataObserve webShowed "
                            + activity.webViewState + ",isWebviewShow:" + isWebviewShow
                )
                // Updating clears the pending flag and passes a mutable copy of the whole refresh
                // list, with 0 as the second argument.
                if (isWebviewShow || activity.webViewState is SuccessState) {
                    activity.isDataUpdateReady = false
                    activity.updateData(uiData.data.toMutableList(), 0)
                } else if (activity.webViewState !is InitState) {
                    activity.isDataUpdateReady = true
                }
            } else if (uiData is ChannelCategoryViewModel.LoadMoreData) {
                // 更新加载更多的数据
                activity.mBinding.recyclerView.addData(uiData.data)
            }
        }
    }
}
