/*
 * Supplies the news detail page's observer for bottom ad state and a static handler for state
 * changes. invoke returns a new NewsDetailObserver with 0 as its selector. onBottomAdStateChanged
 * logs the class of the new state and passes the state and the activity to
 * fixedAdvertiseBusiness.update.
 */
package com.hihonor.feed.ui.newsdetailpage

import androidx.lifecycle.Observer
import com.hihonor.servicecore.utils.Logger
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * bottom ad state observer
 *
 */
internal class NewsDetailActivityBottomAdObserve2(private val activity: NewsDetailActivity) :
    Lambda<Observer<NewsDetailViewModel.BottomADState>>(0),
    Function0<Observer<NewsDetailViewModel.BottomADState>> {

    /**
     * Each call returns a new observer bound to the activity, and the cast to the typed observer
     * is unchecked.
     */
    override fun invoke(): Observer<NewsDetailViewModel.BottomADState> = NewsDetailObserver(activity, 0) as Observer<NewsDetailViewModel.BottomADState>

    companion object {
        @JvmStatic
        fun onBottomAdStateChanged(activity: NewsDetailActivity, bottomAdState: NewsDetailViewModel.BottomADState) {
            Logger.d("__TextDetailNew", "bottom ad state:" + bottomAdState::class)
            activity.fixedAdvertiseBusiness.update(activity, bottomAdState)
        }
    }
}
