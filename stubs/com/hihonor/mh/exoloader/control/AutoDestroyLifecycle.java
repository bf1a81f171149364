package com.hihonor.mh.exoloader.control;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in for the video loader library's lifecycle helper (an outside library, not served):
 * runs the given task once when the observed lifecycle is destroyed and stops observing it.
 */
public class AutoDestroyLifecycle implements DefaultLifecycleObserver {
    private final Runnable onDestroy;

    public AutoDestroyLifecycle(Runnable onDestroy) {
        this.onDestroy = onDestroy;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        onDestroy.run();
    }
}
