/*
 * Supplies an observer for the outside data state and a handler that turns each state into a
 * notice view call. Failure shows type 4, loading shows type 1 and no data shows type 5, while
 * success is only logged. invoke returns a new NewsDetailObserver with selector 2.
 */
package com.hihonor.feed.ui.newsdetailpage

import androidx.lifecycle.Observer
import com.hihonor.servicecore.utils.Logger
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * out data state observer
 *
 */
internal class NewsDetailActivityOutDataStateObserve2(private val activity: NewsDetailActivity) :
    Lambda<Observer<NewsDetailViewModel.OutDataState>>(0),
    Function0<Observer<NewsDetailViewModel.OutDataState>> {

    override fun invoke(): Observer<NewsDetailViewModel.OutDataState> = NewsDetailObserver(activity, 2) as Observer<NewsDetailViewModel.OutDataState>

    companion object {
        @JvmStatic
        fun onOutDataStateChanged(activity: NewsDetailActivity, outDataState: NewsDetailViewModel.OutDataState?) {
            // Failure is matched by type and the other three states by equality. Null, or any
            // state not listed, leaves the notice view untouched.
            if (outDataState is NewsDetailViewModel.OutDataState.GetOutDataFail) {
                activity.operateNoticeView(true, 4)
            } else if (outDataState == NewsDetailViewModel.OutDataState.GetOutSideDataSuccess) {
                Logger.i("__TextDetailNew", "success")
            } else if (outDataState == NewsDetailViewModel.OutDataState.OutDataLoading) {
                activity.operateNoticeView(true, 1)
            } else if (outDataState == NewsDetailViewModel.OutDataState.OutDataNone) {
                activity.operateNoticeView(true, 5)
            }
        }
    }
}
