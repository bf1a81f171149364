/*
 * Abstract activity base that picks one home-animation strategy in onCreate and installs it, plus
 * a lifecycle component, as activity components. It then fans pause, resume, home and recent
 * events out to every component that implements AnimLifecycle, after the activity's own hook.
 * Pause and resume dispatch only happen while animEnabled holds TRUE. That flag is seeded from
 * LaunchMode at construction and on each new intent, and forced TRUE in onStop when a still-active
 * animJob is cancelled.
 */
package com.hihonor.search.feature.mainpage.life.base;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.hihonor.search.base.presentation.activity.BaseActivity;
import com.hihonor.search.utils.LogUtils;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ActivityComponent;
import unnamed.ActivityLifecycleCallbacksImpl;
import unnamed.AnimCallback;
import unnamed.AnimLifecycle;
import unnamed.AnimWrapperCompanion;
import unnamed.CommonUtils;
import unnamed.DefaultAnimCallback;
import unnamed.DefaultHomeAnim;
import unnamed.GestureConfig;
import unnamed.GestureHomeAnim;
import unnamed.HomeAnim;
import unnamed.HomeLifecycleComponent;
import unnamed.LaunchMode;
import unnamed.LauncherHomeAnim;

public abstract class HomeActivityAnimWrapper extends BaseActivity implements AnimLifecycle {


    /**
     * Gates onPause/onResume dispatch; a null value counts as disabled because the checks compare
     * against Boolean.TRUE.
     */
    public final MutableLiveData<Boolean> animEnabled = new MutableLiveData<>(LaunchMode.isFromLauncher());
    /**
     * Gets a DefaultAnimCallback only for non-launcher starts; emptied in onDestroy.
     */
    public final ArrayList<AnimCallback> callbacks = new ArrayList<>();
    public final ArrayList<AnimCallback> extraCallbacks = new ArrayList<>();
    /**
     * Assigned in onCreate; reading it through getHomeAnimator before then throws.
     */
    public HomeAnim homeAnimator;
    public Job animJob;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int gestureVersion = 0;
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra keeps 0, which falls through to the config check below.
            gestureVersion = intent.getIntExtra("gestureVersion", 0); // 获取手势版本
        }
        LogUtils.INSTANCE.i("HAA", "initHomeAnimator gestureVersion:" + gestureVersion);
        Integer sdkVersionFromP = null;
        HomeAnim homeAnim;
        // Launcher start wins, then an intent gesture version of 3, then a configured version of
        // 3. For example, a non-launcher start with extra 0 and config 3 gets GestureHomeAnim;
        // config 2 gets DefaultHomeAnim.
        if (LaunchMode.isFromLauncher()) {
            homeAnim = new LauncherHomeAnim(this);
        } else if (gestureVersion == 3) {
            homeAnim = new GestureHomeAnim(this);
        } else {
            // Any failure reading the config leaves the value null, which selects DefaultHomeAnim.
            try {
                sdkVersionFromP = (Integer) GestureConfig.gestureVersion.get();
            } catch (Throwable ignored) {
            }
            if (sdkVersionFromP != null && sdkVersionFromP == 3) {
                homeAnim = new GestureHomeAnim(this);
            } else {
                homeAnim = new DefaultHomeAnim(this);
            }
        }
        homeAnimator = homeAnim;
        // Must follow the assignment above, since getHomeAnimator throws while the field is null.
        addComponent(getHomeAnimator());
        addComponent(new HomeLifecycleComponent(this));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksImpl(1));
        if (!LaunchMode.isFromLauncher()) {
            callbacks.add(new DefaultAnimCallback(this));
        }

        // Whether this is a fresh creation is only logged, not used for setup.
        boolean first = savedInstanceState == null;
        LogUtils.INSTANCE.i("HAA", "onCreate " + animEnabled.getValue() + ' ' + first);
    }

    @Override
    public final void handleHomeEvent() {
        // Calls BaseActivity's onHomeEvent directly, bypassing this class's override, so
        // components are not notified a second time.
        super.onHomeEvent();
    }

    @Override
    public final void finish() {
        super.finish();
    }

    @Override
    public final void onRecentEvent() {
        // The activity's own recent handling runs before any component's.
        handleRecentEvent();
        // Iterating a CopyOnWriteArrayList walks a snapshot, so components added or removed during
        // dispatch do not disturb this loop.
        for (ActivityComponent mCallback : (CopyOnWriteArrayList<ActivityComponent>) components) {
            if (mCallback instanceof AnimLifecycle) {
                ((AnimLifecycle) mCallback).handleRecentEvent();
            }
        }


    }

    @Override
    public final void onPause() {
        super.onPause();
        LogUtils.INSTANCE.i("HAA", "onPause " + animEnabled.getValue());
        // Subclass pause hook runs first, then each AnimLifecycle component.
        if (Intrinsics.areEqual(animEnabled.getValue(), Boolean.TRUE)) {
            onAnimPause();
            LogUtils.INSTANCE.i("HAA", "onAnimPause");
            for (ActivityComponent mCallback : (CopyOnWriteArrayList<ActivityComponent>) components) {
                if (mCallback instanceof AnimLifecycle) {
                    ((AnimLifecycle) mCallback).onAnimPause();
                }
            }
        }
    }

    public void onResume() {
        super.onResume();
        LogUtils.INSTANCE.i("HAA", "onResume " + animEnabled.getValue());
        if (Intrinsics.areEqual(animEnabled.getValue(), Boolean.TRUE)) {
            onAnimResume();

            // Also callable on its own to replay resume to components without the subclass hook.
            dispatchAnimResume();
        }
    }

    public final void dispatchAnimResume() {
        LogUtils.INSTANCE.i("HAA", "onAnimResume");
        for (ActivityComponent mCallback : (CopyOnWriteArrayList<ActivityComponent>) components) {
            if (mCallback instanceof AnimLifecycle) {
                ((AnimLifecycle) mCallback).onAnimResume();
            }
        }
    }

    public void onDestroy() {
        super.onDestroy();
        // Only the callbacks list is released here.
        callbacks.clear();
    }

    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this one; the gate is then
        // re-derived from LaunchMode.
        setIntent(intent);
        animEnabled.setValue(LaunchMode.isFromLauncher());
        LogUtils.INSTANCE.i("HAA", "onNewIntent");
    }


    @Override
    public void onStop() {
        super.onStop();
        // If an animation is still running when the activity stops, it is cancelled and the gate
        // is re-enabled so the next resume dispatches again.
        if (animJob != null && animJob.isActive()) {
            Job job = animJob;
            if (job != null) {
                job.cancel(null);
            }
            animEnabled.setValue(Boolean.TRUE);
        }
    }

    @Override
    public final void onHomeEvent() {
        // BaseActivity handles the event first, then each AnimLifecycle component gets
        // handleHomeEvent.
        super.onHomeEvent();
        for (ActivityComponent mCallback : (CopyOnWriteArrayList<ActivityComponent>) components) {
            if (mCallback instanceof AnimLifecycle) {
                ((AnimLifecycle) mCallback).handleHomeEvent();
            }
        }
    }

    @Override
    public void handleRecentEvent() {
        // Delegates to BaseActivity's onRecentEvent; subclasses may override to change the
        // activity's own recent handling.
        super.onRecentEvent();
    }

    @Override
    public void onAnimResume() {

    }

    @Override
    public void onAnimPause() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    public final HomeAnim getHomeAnimator() {
        HomeAnim homeAnim = homeAnimator;
        if (homeAnim == null) {
            // Raises Kotlin's uninitialized-property error when called before onCreate assigns the
            // strategy.
            Intrinsics.throwUninitializedPropertyAccessException("mHomeAnim");
        }
        return homeAnim;
    }


    public final void addCallback(AnimCallback callback) {
        // Null callbacks are rejected with an exception rather than stored.
        Intrinsics.checkNotNullParameter(callback, "callback");
        callbacks.add(callback);
    }

    public final void removeCallback(AnimCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        callbacks.remove(callback);
    }

    public static final Set<String> launcherViewNames =
            SetsKt.setOf(new String[]{"launcherSearchStart", "launcherSearchAnima", "launcherSearchEnd",
                    "launcher", "launcher_search_icon"});

    public static final AnimWrapperCompanion sharedHelper = new AnimWrapperCompanion();
}
