/*
 * Supplies an observer for the top tab and a handler for tab changes. invoke returns a new
 * NewsDetailObserver with selector 3.
 */
package com.hihonor.feed.ui.newsdetailpage

import androidx.lifecycle.Observer
import com.hihonor.feed.client.HiFeedManager
import com.hihonor.feed.track.TopTab
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * top tab observer
 *
 */
internal class NewsDetailActivityTopTabObserve2(private val activity: NewsDetailActivity) :

    Lambda<Observer<TopTab?>>(0),
    Function0<Observer<TopTab?>> {

    override fun invoke(): Observer<TopTab?> = NewsDetailObserver(activity, 3) as Observer<TopTab?>

    companion object {
        @JvmStatic
        fun onTopTabChanged(activity: NewsDetailActivity, topTab: TopTab?) {
            // Each tab change initializes the recycler view's adapter again with the tab (which
            // may be null), the extra cp id and the session start mode.
            activity.mBinding.recyclerView.initAdapter(
                activity,
                topTab, activity.mViewModel.extraCpId, HiFeedManager.sessionStartMode
            )
        }
    }
}
