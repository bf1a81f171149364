/*
 * Dispatches by the type fixed at construction. Type 0 goes to the video-list callback and type 1
 * to the more-videos callback, both with the target as an ObserverCallback. Any other type sends a
 * Boolean to the network handler with the target as the fragment. A mismatched target fails the
 * cast.
 */
package com.hihonor.feed.ui.littlevideo.fragment;

import androidx.lifecycle.Observer;

import unnamed.ObserverCallback;

public final class LittleVideoFragmentObserver implements Observer {
    public final int type;
    public final Object target;

    public LittleVideoFragmentObserver(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                LittleVideoFragment.invokeVideoListCallback(obj, (ObserverCallback) this.target);
                return;
            case 1:
                LittleVideoFragment.invokeMoreVideoListCallback(obj, (ObserverCallback) this.target);
                return;
            default:
                LittleVideoFragment$mNetworkObserver$2.onNetworkChanged((LittleVideoFragment) this.target, (Boolean) obj);
                return;
        }
    }
}
