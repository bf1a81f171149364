/*
 * Dispatches by the type fixed at construction. Type 0 casts the target to the detail activity and
 * the value to a Boolean network flag. Any other type casts the target to an ObserverCallback for
 * the activity's static dispatcher. A mismatched target throws on the cast.
 */
package com.hihonor.feed.ui.littlevideo.activity;

import androidx.lifecycle.Observer;

import unnamed.ObserverCallback;

public final class LittleVideoDetailObserver implements Observer {
    public final int type;
    public final Object target;

    public LittleVideoDetailObserver(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                NetworkObserverProvider.Companion.onNetworkChanged((LittleVideoDetailActivity) this.target, (Boolean) obj);
                return;
            default:
                LittleVideoDetailActivity.dispatchObserved(obj, (ObserverCallback) this.target);
                return;
        }
    }
}
