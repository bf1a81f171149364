/*
 * Builds an androidx Observer that handles network availability changes for the detail list
 * activity. On true, it re-requests deep-link data if the activity came from a deep link with an
 * empty list and no refresh running; otherwise it reloads data and resets the swipe layout's
 * loading offset. On false, it shows a no-network toast. The handling sits in the companion, so it
 * can be called without an observer instance.
 */
package com.hihonor.feed.ui.feedvideo.detailList

import androidx.lifecycle.Observer
import com.hihonor.feed.R
import com.hihonor.feed.ui.viewmodel.BaseViewModel
import com.hihonor.servicecore.utils.ToastUtils
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext

internal class FeedVideoDetailListNetworkObserverFactory(
    private val activity: FeedVideoDetailListActivity
) : () -> Observer<Boolean> {
    companion object {
        fun onNetworkChanged(activity: FeedVideoDetailListActivity, it: Boolean) {
            if (it) {
                //网络发生变化
                if (activity.isFromDpJump) {
                    //如果是从dp跳转过来的，并且详情没有数据，需要重新请求deepLink接口
                    if (activity.adapter.currentList.isEmpty()
                        && activity.viewModel.uiState.value !is BaseViewModel.UIState.Refreshing
                    ) {
                        activity.requestDeepLinkData()
                        // Returning here skips tryLoadData and the offset reset, so the deep-link
                        // request is the only reload.
                        return
                    }
                }
                activity.tryLoadData()
                activity.mBinding.swipe.setOffLoadingDistance(R.dimen.ui_44_dip)
            } else {
                ToastUtils.showMessage(
                    serviceCoreGlobalContext,
                    serviceCoreGlobalContext.resources.getString(R.string.feed_toast_no_network)
                )
            }
        }
    }

    override fun invoke(): Observer<Boolean> {
        return Observer { networkAvailable ->
            onNetworkChanged(activity, networkAvailable)
        }
    }
}
