/*
 * Routes LiveData values to the news detail activity's handlers, one observer instance per source,
 * chosen by the type given at construction. Types 0 to 5 cover the bottom ad state, the network
 * flag, the outside-data state, the top tab, the UI data and the UI state. Any other type treats
 * the value as a String for status bar click handling.
 */
package com.hihonor.feed.ui.newsdetailpage;

import androidx.lifecycle.Observer;

import com.hihonor.feed.track.TopTab;
import com.hihonor.feed.ui.viewmodel.BaseViewModel;

public final class NewsDetailObserver implements Observer {
    public final int type;
    public final NewsDetailActivity activity;

    public NewsDetailObserver(NewsDetailActivity newsDetailActivity, int i) {
        this.type = i;
        this.activity = newsDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each case casts the value to the class its handler takes, so an observer built with the
        // wrong type for its source throws ClassCastException. For example, type 1 expects a
        // Boolean.
        switch (this.type) {
            case 0:
                NewsDetailActivityBottomAdObserve2.onBottomAdStateChanged(this.activity, (NewsDetailViewModel.BottomADState) obj);
                return;
            case 1:
                NewsDetailActivityNetworkObserve2.onNetworkChanged(this.activity, (Boolean) obj);
                return;
            case 2:
                NewsDetailActivityOutDataStateObserve2.onOutDataStateChanged(this.activity, (NewsDetailViewModel.OutDataState) obj);
                return;
            case 3:
                NewsDetailActivityTopTabObserve2.onTopTabChanged(this.activity, (TopTab) obj);
                return;
            case 4:
                NewsDetailActivityUiDataObserve2.onUiDataChanged(this.activity, (BaseViewModel.UIData) obj);
                return;
            case 5:
                NewsDetailActivityUiStateObserve2.onUiStateChanged(this.activity, (BaseViewModel.UIState) obj);
                return;
            default:
                NewsDetailActivity.handleStatusBarClick(this.activity, (String) obj);
                return;
        }
    }
}
