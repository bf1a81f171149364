/*
 * Reacts to connectivity changes on the news detail page. When the network returns, a failed web
 * view is reset to its initial state; otherwise the list data and a failed bottom ad are retried.
 * Ad images are reloaded in both cases. Without network, a page that has already loaded keeps its
 * content and shows a toast. Any other state is switched to an error state and notice type 2 is
 * shown.
 */
package com.hihonor.feed.ui.newsdetailpage

import androidx.lifecycle.Observer
import com.hihonor.feed.R
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.ToastUtils
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * network observer
 *
 */
internal class NewsDetailActivityNetworkObserve2(private val activity: NewsDetailActivity) :
    Lambda<Observer<Boolean>>(0),
    Function0<Observer<Boolean>> {

    /**
     * Returns a new NewsDetailObserver with selector 1; the cast is unchecked.
     */
    override fun invoke(): Observer<Boolean> = NewsDetailObserver(activity, 1) as Observer<Boolean>

    companion object {
        @JvmStatic
        fun onNetworkChanged(activity: NewsDetailActivity, hasNetwork: Boolean) {
            if (hasNetwork) {
                val webviewStateValue: WebViewState? = activity.webViewState
                Logger.i("__TextDetailNew", "has network and web state:$webviewStateValue")
                // An error state is replaced by InitState, and in that branch neither the list nor
                // the bottom ad is retried.
                when (webviewStateValue) {
                    is ErrorState -> activity.setWebViewState(InitState())
                    else -> {
                        // Null or empty list data counts as a failed load, so retryCategoryData
                        // runs only when there is nothing to show.
                        if (activity.mViewModel.data.value.isNullOrEmpty()) {
                            // 主资讯内容加载出错，再次尝试获取内容
                            activity.mViewModel.retryCategoryData()
                        }
                        val value = activity.mViewModel.bottomADState.value
                        // Only a GetBottomADFail state leads to retryBottomAd, so a loading or
                        // successful ad is left alone.
                        if (value is NewsDetailViewModel.BottomADState.GetBottomADFail &&
                            activity.mViewModel.bottomADState.value !is NewsDetailViewModel.BottomADState.BottomADLoading
                        ) {
                            Logger.i("__TextDetailNew", "view retry bottom ad")
                            activity.mViewModel.retryBottomAd()
                        }
                    }
                }
                // Runs for both web view branches whenever the network is available.
                activity.fixedAdvertiseBusiness.reloadImg()
            } else {
                // A page already in SuccessState stays visible. A toast built from the global
                // context reports the lost network, and operateNoticeView gets false and 0.
                if (activity.webViewState is SuccessState) {
                    Logger.d("__TextDetailNew", "load success and network unavailable")
                    ToastUtils.showMessage(
                        serviceCoreGlobalContext, serviceCoreGlobalContext.
                            resources.getString(R.string.feed_toast_no_network)
                    )
                    activity.operateNoticeView(false, 0)
                } else {
                    // Any state other than success, including loading or init, becomes ErrorState
                    // with reason "none".
                    activity.setWebViewState(ErrorState("none"))
                    activity.operateNoticeView(true, 2)
                }
            }
        }
    }
}
