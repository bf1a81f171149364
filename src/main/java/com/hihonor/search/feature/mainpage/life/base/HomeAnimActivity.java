/*
 * Base activity for the home page that picks one enter animator when created and drives it through
 * the component list. onCreate chooses the animator from the blankRedirect and gestureVersion
 * intent extras, the quick-launch state and the system gesture version, then adds it and a
 * HomeStarterExtension as components. Show, hide, pause and exit events run the activity's own
 * handler first and then reach every component that implements AnimCallbacks. animVisible gates
 * the animation work: onPause and onResume act only while it holds TRUE, onNewIntent resets it to
 * the quick-launch flag, and onStop sets it TRUE after cancelling a still-running launchJob.
 */
package com.hihonor.search.feature.mainpage.life.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.utils.LogUtils;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ActivityLifecycleListener;
import unnamed.AppConfig;
import unnamed.AnimCallbacks;
import kotlin.collections.ArraysKt;
import unnamed.BaseComponentActivity;
import unnamed.BlankRedirectAnim;
import unnamed.HomeEnterAnimator;
import unnamed.EnterAnimationListener;
import unnamed.DeviceFeatures;
import unnamed.HomeGestureAnimator;
import unnamed.BaseHomeAnimator;
import unnamed.SearchPanelCallbacks;
import unnamed.LauncherAnimator;
import unnamed.ActivityLifecycle2;
import unnamed.HomeStarterExtension;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import unnamed.LaunchState;
import unnamed.QuickLaunchAnim;
import unnamed.ScreenUtils;

public abstract class HomeAnimActivity extends BaseComponentActivity implements AnimCallbacks {
    public static final Set launcherTags = ArraysKt.toSet(new String[]{"launcherSearchStart", "launcherSearchAnima", "launcherSearchEnd",
            "launcher", "launcher_search_icon"});
    /**
     * Cancelled by onStop while it is still active; nothing in this class starts it.
     */
    public Job launchJob;
    public BaseHomeAnimator mHomeAnim;
    public LauncherAnimator blurExecutor;
    /** Keeps the home background off window blur (HomePageBackgroundController); false unless set. */
    public boolean blurBlocked;
    /**
     * Starts as the quick-launch flag. TRUE lets onPause and onResume run the animation callbacks.
     */
    public final MutableLiveData<Boolean> animVisible = new MutableLiveData<>(Boolean.valueOf(LaunchState.isQuickLaunch()));
    /**
     * Copy-on-write lists, so entries can be added or removed while another thread or a callback
     * iterates, without ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<SearchPanelCallbacks> callbacks = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();

    @Override
    public final void finish() {
        super.finish();
    }

    @Override
    public final void dispatchShow() {
        // onShow forwards to the base dispatchShow, and only after that does each AnimCallbacks
        // component get onShow, in list order.
        onShow();
        for (ActivityLifecycle2 component : components) {
            if (component instanceof AnimCallbacks) {
                ((AnimCallbacks) component).onShow();
            }
        }
    }

    /**
     * The hide path casts this to HomeActivity, so dispatchHide requires the concrete activity to
     * be a HomeActivity; any other subclass gets a ClassCastException.
     */
    @Override
    public final void dispatchHide() {
        ((HomeActivity) this).onHide();
        for (ActivityLifecycle2 component : components) {
            if (component instanceof AnimCallbacks) {
                ((AnimCallbacks) component).onHide();
            }
        }
    }

    @Override
    public void onShow() {
        super.dispatchShow();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        int intExtra;
        // A missing intent reads as gesture version 0.
        if (intent != null) {
            intExtra = intent.getIntExtra("gestureVersion", 0);
        } else {
            intExtra = 0;
        }
        boolean booleanExtra = getIntent().getBooleanExtra("blankRedirect", false);
        LogUtils utils = LogUtils.INSTANCE;
        utils.i("HAA", "initHomeAnimator gestureVersion:" + intExtra);
        boolean redirectSupported = DeviceFeatures.isRedirectSupported();
        boolean quickLaunch = LaunchState.isQuickLaunch();
        utils.i("HAA", "create " + booleanExtra + " " + redirectSupported + " " + quickLaunch + " " + intExtra);
        BaseHomeAnimator homeAnim;
        // Animator priority: first the blankRedirect extra on a device that supports redirect,
        // then quick launch, then gesture version 3 from either source, and otherwise the plain
        // enter animator. For example, with no redirect, no quick launch and an extra of 0, a
        // system value of 3 gives HomeGestureAnimator, while a value of 2 gives HomeEnterAnimator.
        chooseAnim: {
            if (booleanExtra && DeviceFeatures.isRedirectSupported()) {
                BlankRedirectAnim blankRedirectAnim = new BlankRedirectAnim(this);
                homeAnim = blankRedirectAnim;
                blankRedirectAnim.source = "";
            } else if (LaunchState.isQuickLaunch()) {
                QuickLaunchAnim quickLaunchAnim = new QuickLaunchAnim(this);
                homeAnim = quickLaunchAnim;
                quickLaunchAnim.source = "";
                quickLaunchAnim.immediate = true;
            } else {
                // Gesture version 3 comes from the intent or, failing that, from the system setting
                if (intExtra != 3) {
                    Integer integer;
                    // A failed read of the system gesture version counts as 0, so onCreate falls
                    // back to HomeEnterAnimator instead of aborting.
                    try {
                        integer = (Integer) ScreenUtils.gestureVersion.get();
                    } catch (Throwable e) {
                        integer = 0;
                    }
                    if (integer == null || integer.intValue() != 3) {
                        homeAnim = new HomeEnterAnimator(this);
                        break chooseAnim;
                    }
                }
                homeAnim = new HomeGestureAnimator(this, true);
            }
        }
        // This must be assigned before getMHomeAnim is called, because getMHomeAnim throws while
        // the field is null.
        mHomeAnim = homeAnim;
        addComponent(getMHomeAnim());
        addComponent(new HomeStarterExtension(this));
        registerActivityLifecycleCallbacks(new ActivityLifecycleListener(1));
        // A quick launch gets no EnterAnimationListener.
        if (!LaunchState.isQuickLaunch()) {
            callbacks.add(new EnterAnimationListener(this));
        }
        boolean firstCreate = bundle == null;
        LogUtils.INSTANCE.i("HAA", "onCreate " + animVisible.getValue() + " " + firstCreate);
        // A fresh home page (not one recreated from saved state) is one launch of the app.
        if (firstCreate) {
            AppConfig.INSTANCE.addLaunchCount();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every registered search-panel callback when the activity is destroyed.
        callbacks.clear();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras. animVisible is reset so the
        // next pause and resume follow the new launch's quick-launch state.
        setIntent(intent);
        animVisible.setValue(LaunchState.isQuickLaunch());
        LogUtils.INSTANCE.i("HAA", "onNewIntent");
    }

    @Override
    public final void onPause() {
        super.onPause();
        LogUtils utils = LogUtils.INSTANCE;
        LiveData<Boolean> animVisible = this.animVisible;
        utils.i("HAA", "onPause " + animVisible.getValue());
        // areEqual is null-safe: a null value is treated like FALSE and skips the pause callbacks.
        if (Intrinsics.areEqual(animVisible.getValue(), Boolean.TRUE)) {
            onAnimPause();
            utils.i("HAA", "onAnimPause");
            for (ActivityLifecycle2 component : components) {
                if (component instanceof AnimCallbacks) {
                    ((AnimCallbacks) component).onAnimPause();
                }
            }
        }
    }

    @Override
    public void onResume() {
        // Any exception during resume, including one from super.onResume, is logged with its
        // stack; the home screen stays open.
        try {
            super.onResume();
            LogUtils utils = LogUtils.INSTANCE;
            LiveData<Boolean> animVisible = this.animVisible;
            utils.i("HAA", "onResume " + animVisible.getValue());
            // onExit runs on the activity first, then resumeAnimation sends onExit to each
            // AnimCallbacks component.
            if (Intrinsics.areEqual(animVisible.getValue(), Boolean.TRUE)) {
                onExit();
                resumeAnimation();
            }
        } catch (Throwable e) {
            LogUtils.INSTANCE.e("HAA", "onResume exception", e);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Job launchJob = this.launchJob;
        // A launch job still running at stop is cancelled, and animVisible is set TRUE so the next
        // onResume runs onExit and resumeAnimation instead.
        if (launchJob != null && launchJob.isActive()) {
            Job job = this.launchJob;
            if (job != null) {
                job.cancel(null);
            }
            animVisible.setValue(Boolean.TRUE);
        }
    }

    public final void resumeAnimation() {
        // Although the log says onAnimResume, each AnimCallbacks component receives onExit.
        LogUtils.INSTANCE.i("HAA", "onAnimResume");
        for (ActivityLifecycle2 component : components) {
            if (component instanceof AnimCallbacks) {
                ((AnimCallbacks) component).onExit();
            }
        }
    }

    public final BaseHomeAnimator getMHomeAnim() {
        BaseHomeAnimator mHomeAnim = this.mHomeAnim;
        // Throws Kotlin's UninitializedPropertyAccessException if called before onCreate has
        // chosen the animator; the throw null after it is never reached.
        if (mHomeAnim == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHomeAnim");
            throw null;
        }
        return mHomeAnim;
    }

    /** The window blur shared with the home animator and the page background (set by HomeAnimatorBase). */
    public final void registerBlurExecutor(LauncherAnimator executor) {
        blurExecutor = executor;
    }

    public final void addCallback(SearchPanelCallbacks callback) {
        // Duplicates are allowed, and removeCallback removes only the first matching entry.
        callbacks.add(callback);
    }

    public final void removeCallback(SearchPanelCallbacks callback) {
        callbacks.remove(callback);
    }
}
