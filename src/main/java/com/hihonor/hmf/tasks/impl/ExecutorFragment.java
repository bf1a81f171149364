/*
 * Fragment that keeps weakly referenced runnables. On each stop it passes every one of them to
 * StringFormat.handle and clears the list, so each entry is handed over at most once. The other
 * overrides forward lifecycle events to FragmentTrackHelper.
 */
package com.hihonor.hmf.tasks.impl;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

import unnamed.StringFormat;

@NBSInstrumented
public final class ExecutorFragment extends Fragment {
    /** The actions need to complete when fragment is stopped. */
    public final ArrayList<WeakReference<Runnable>> pendingTasks = new ArrayList<>();

    static {
        new WeakHashMap<>();
    }

    /**
     * Complete all actions. Actions will be completed once when activity stopping.
     */
    @Override
    public void onStop() {
        super.onStop();
        // Holds the list's own monitor, so additions made under the same lock cannot interleave
        // with this drain and clear.
        synchronized (pendingTasks) {
            for (WeakReference<Runnable> task : pendingTasks) {
                // get() returns null for a runnable that has already been collected, and that null
                // is still passed on.
                StringFormat.handle(task.get());
            }
            // Tasks added after this point wait for the next onStop.
            pendingTasks.clear();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only forwards the visibility hint to the tracking helper after the framework handles it.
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
