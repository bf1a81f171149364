/*
 * Routes a LiveData value to one of two handlers for the activity, chosen by the type fixed at
 * construction. Type 0 treats the value as a Boolean network flag, and every other type treats it
 * as a UI state. A value of the wrong class makes the cast throw ClassCastException.
 */
package com.hihonor.feed.ui.feedvideo.detailList;

import androidx.lifecycle.Observer;

import com.hihonor.feed.ui.viewmodel.BaseViewModel;

public final class FeedVideoDetailListObserver implements Observer {
    public final int type;
    public final FeedVideoDetailListActivity activity;

    public FeedVideoDetailListObserver(FeedVideoDetailListActivity feedVideoDetailListActivity, int i) {
        this.type = i;
        this.activity = feedVideoDetailListActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                FeedVideoDetailListNetworkObserverFactory.Companion.onNetworkChanged(this.activity, (Boolean) obj);
                return;
            default:
                FeedVideoDetailListUiStateObserverFactory.Companion.onUiStateChanged(this.activity, (BaseViewModel.UIState) obj);
                return;
        }
    }
}
