/*
 * Fragment that tracks the request codes it still awaits. When a result arrives, it drops that
 * code and passes the matching callback from ActivityResultRegistry.INSTANCE to
 * StringFormat.handle. When its activity is finishing, it removes the callbacks still awaited from
 * the registry. The other overrides forward lifecycle events to FragmentTrackHelper.
 */
package com.hihonor.hmf.services.ui;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper;

import java.util.HashSet;

import unnamed.ActivityResultData;
import unnamed.ActivityResultRegistry;
import unnamed.StringFormat;

public class ActivityResultFragment extends Fragment {
    /**
     * Codes are removed from this set in onActivityResult, and the whole set is cleared when the
     * finishing activity destroys the fragment.
     */
    public final HashSet<Integer> requestCodes = new HashSet<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Removing a code that is not in the set does nothing.
        requestCodes.remove(requestCode);
        ActivityResultRegistry registry = ActivityResultRegistry.INSTANCE;
        getActivity();
        new ActivityResultData(data);
        // The callback is only read from the registry here, not removed from it.
        StringFormat.handle(registry.callbacks.get(requestCode));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A destroy without finishing, as on a configuration change, keeps both the codes and the
        // registry callbacks.
        if (getActivity() != null && getActivity().isFinishing()) {
            for (int requestCode: requestCodes) {
                ActivityResultRegistry.INSTANCE.callbacks.remove(requestCode);
            }
            // Cleared after the loop so that none of the codes is left pointing at removed
            // callbacks.
            requestCodes.clear();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each lifecycle override calls super first and then reports the event to
        // FragmentTrackHelper.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
}
