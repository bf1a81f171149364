/*
 * Chooses and maintains the home page background: either cross-window blur, shown as the bg_window
 * drawable with blurBackground animated, or the wallpaper bitmap, cropped in multi-window mode and
 * passed to a BlurBackgroundTask on an IO coroutine. updateBlurSupport decides between the two and
 * stores the result in blurSupported, which applyWallpaper, applyDefaultBackground and the
 * lifecycle callbacks then read. restoreInstanceState is the startup path: it subscribes to
 * wallpaper updates, computes blur support from the saved bundle, sets started, and registers
 * cross-window blur observers that onDestroy removes. requestBlurBackground fills an empty
 * background from the live or cached wallpaper, and refreshBlurBackground relaunches a wallpaper
 * check when the cache was used.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.hihonor.search.R;
import com.hihonor.search.common.ui.HomeWrapperView;
import com.hihonor.search.feature.mainpage.life.base.HomeAnimActivity;
import com.hihonor.search.liveeventbus.LiveEventBus;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class HomePageBackgroundController implements ActivityLifecycle2, LifecycleListener {
    public final HomeAnimActivity activity;

    /**
     * Every use is null-checked; when present, its blurEnabled follows blurSupported and it is
     * cleared whenever blur is turned off.
     */
    public LauncherAnimator blurBackground;
    /**
     * Set only when requestBlurBackground falls back to the cached wallpaper and never cleared in
     * this class; while true, attach, relaunch and finish each start a new wallpaper check.
     */
    public boolean blurRequested;
    /**
     * Each refreshBlurBackground call replaces the reference with its newest job; onStart and
     * onDestroy cancel it.
     */
    public Job blurJob;
    public final View backgroundView;
    /**
     * Starts true until updateBlurSupport recomputes it; onPostCreate saves it under
     * WindowBlurSupport for restoreInstanceState to read back.
     */
    public boolean blurSupported = true;

    /**
     * Created and registered in restoreInstanceState only on Android S or later with blur-capable
     * device and config; onDestroy unregisters it.
     */
    public MultiModeContentObserver crossWindowBlurObserver;

    /**
     * Created and added under the same condition as the content observer above; onDestroy removes
     * it from the window manager.
     */
    public CandidateRegistrar crossWindowBlurListener;
    /**
     * Set once restoreInstanceState has computed blur support; until then requestBlurBackground
     * computes it itself with a TRUE saved flag.
     */
    public boolean started;

    /**
     * Recreated by applyWallpaper if null; its keyboard observer is tied to the hn_change_keyboard
     * event.
     */
    public ExposureHolder2 wallpaperHelper;

    public HomePageBackgroundController(HomeAnimActivity activity, HomeWrapperView homeWrapperView) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.backgroundView = homeWrapperView;
        ExposureHolder2 exposureHolder2 = new ExposureHolder2(activity);
        this.wallpaperHelper = exposureHolder2;
        // observeForever has no lifecycle owner, so the observer stays subscribed until onDestroy
        // removes it.
        LiveEventBus.INSTANCE.get("hn_change_keyboard", String.class).observeForever((Observer) exposureHolder2.keyboardObserver.getValue());
    }

    /**
     * Decides from the intent's from-extra whether the caller allows blur: the four launcher
     * search sources need use_space_hierarchy_anim set true, launcherService never allows it, and
     * every other source does. For example, an intent from launcherSearchStart without that extra
     * yields false.
     */
    public static boolean isBlurIntent(Intent intent) {
        String fromExtra = AppSearchHelper.getFromExtra(intent);
        switch (fromExtra) {
            case "launcher_search_icon":
            case "launcherSearchAnima":
            case "launcherSearchStart":
            case "launcherSearchEnd":
                return intent != null && intent.getBooleanExtra("use_space_hierarchy_anim", false);
            case "launcherService":
                return false;
            default:
                return true;
        }
    }

    /**
     * Acts only after a cached-wallpaper fallback; clearing the tag drops the wallpaper id and
     * multi-window key that applyWallpaper stored, then WallPaperCheckCoroutine runs on the IO
     * dispatcher in the activity's lifecycle scope.
     */
    public final void refreshBlurBackground() {
        if (this.blurRequested) {
            this.backgroundView.setTag(R.id.tag_home_bg_id, "");
            this.blurJob = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), Dispatchers.getIO(), null, new WallPaperCheckCoroutine(2, null), 2);
        }
    }

    /**
     * Recomputes blurSupported as the AND of nine conditions: window blur support, tablet, blur
     * config, Android S or later, cross-window blur enabled, an intent that allows blur, a saved
     * flag that is not FALSE, not multi-window, and blurBlocked unset. A null flag counts as
     * allowed, so callers pass null to ignore saved state. The locals read first feed only the log
     * line.
     */
    public final void updateBlurSupport(Intent intent, Boolean bool) {
        boolean crossWindowBlurEnabled;
        LogUtils logUtils = LogUtils.INSTANCE;
        boolean windowBlurFlag = ((Boolean) DeviceUtil2.supportsWindowBlur.getValue()).booleanValue();
        boolean isTablet = DeviceUtil2.isTablet();
        boolean blurConfigFlag = DeviceUtil2.blurConfigEnabled.getValue().booleanValue();
        // isCrossWindowBlurEnabled exists only from Android S (API 31), so earlier versions log
        // false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            crossWindowBlurEnabled = this.activity.getWindowManager().isCrossWindowBlurEnabled();
        } else {
            crossWindowBlurEnabled = false;
        }
        boolean blurIntent = isBlurIntent(intent);
        HomeAnimActivity homeAnimActivity = this.activity;
        logUtils.i("HomePageBg", "BlurSupportValue mWindowBlurSupport" + windowBlurFlag + " " + isTablet + " " + blurConfigFlag + " " + crossWindowBlurEnabled + " " + blurIntent + (!homeAnimActivity.isInMultiWindowMode()) + " " + (!homeAnimActivity.blurBlocked) + " ," + bool);
        // The SDK check comes before the window manager call and && short-circuits, so the S-only
        // API is never reached on older versions.
        this.blurSupported = ((Boolean) DeviceUtil2.supportsWindowBlur.getValue()).booleanValue() && DeviceUtil2.isTablet() && DeviceUtil2.blurConfigEnabled.getValue().booleanValue() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && this.activity.getWindowManager().isCrossWindowBlurEnabled() && isBlurIntent(intent) && !Intrinsics.areEqual(bool, Boolean.FALSE) && !this.activity.isInMultiWindowMode() && !this.activity.blurBlocked;
        LauncherAnimator animator = this.blurBackground;
        // Turning blur off also clears the animator.
        if (animator != null) {
            animator.blurEnabled = this.blurSupported;
            if (!this.blurSupported) {
                animator.clear();
            }
        }
    }

    /**
     * Hands the wallpaper to the helper, tags the view with the wallpaper id plus the multi-window
     * flag, then either shows the window-blur drawable or sets the bitmap directly. For example,
     * an id of abc outside multi-window gives the tag abcfalse.
     */
    public final void applyWallpaper(WallpaperState wallpaperState) {
        LogUtils.INSTANCE.i("HomePageBg", "setWallpaper " + this.blurSupported + " " + this.activity.isInMultiWindowMode() + " " + this.activity.blurBlocked);
        if (this.wallpaperHelper == null) {
            this.wallpaperHelper = new ExposureHolder2(this.activity);
        }
        ExposureHolder2 exposureHolder2 = this.wallpaperHelper;
        if (exposureHolder2 != null) {
            exposureHolder2.update(wallpaperState, false);
        }
        View view = this.backgroundView;
        view.setTag(R.id.tag_home_bg_id, wallpaperState.id + this.activity.isInMultiWindowMode());
        Bitmap bitmap = wallpaperState.bitmap;
        // In multi-window mode a cropped bitmap replaces the original for both the blur task and
        // the plain background below.
        if (this.activity.isInMultiWindowMode()) {
            bitmap = WallpaperHelper.getMultiCropBitmap(bitmap, wallpaperState.isDefWallpaper);
        }
        // The blur switch (BlurUtil2.blurEnabled, from the "key_switch_config_blur" config) with view
        // blur support is BlurUtil2.isBlurAvailable, the check onConfigurationChanged makes.
        if (BlurUtil2.blurEnabled && bitmap != null && BlurUtil2.isViewBlurSupported()) {
            LogUtils.INSTANCE.i("BlurUtil", "isBlurEnable: " + BlurUtil2.isBlurAvailable() + " bw: " + bitmap.getWidth() + " bh: " + bitmap.getHeight());
            LifecycleOwner owner = Utils.findLifecycleOwner(this.activity);
            if (owner != null) {
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(owner);
                if (lifecycleScope != null) {
                    // The blur task runs on the IO dispatcher in the lifecycle scope of the owner
                    // found for the activity; without an owner it is skipped.
                    CoroutineLauncher.launch(lifecycleScope, Dispatchers.getIO(), null, new BlurBackgroundTask(this.activity, bitmap, view, null), 2);
                }
            }
        }
        // Runs on both branches below, before the window-blur branch returns.
        BlurUtil2.notifyWindowBlurChanged(this.blurSupported);
        // With window blur the bitmap is not shown; bg_window is set instead and the method
        // returns early.
        if (this.blurSupported) {
            this.backgroundView.setBackground(ViewFinder.getDrawable(this.activity, R.drawable.bg_window));
            return;
        }
        LauncherAnimator animator = this.blurBackground;
        if (animator != null) {
            animator.clear();
        }
        // Without window blur the animator is cleared and the bitmap, cropped or not, becomes the
        // background.
        this.backgroundView.setBackground(new BitmapDrawable(this.activity.getResources(), bitmap));
    }

    /**
     * Fills the background only when none is set, preferring the current wallpaper and falling
     * back to the cached one when none is returned or the lookup throws. Only the fallback sets
     * blurRequested, so later refreshes recheck the wallpaper. Before startup finishes, blur
     * support is computed with TRUE as the saved flag so applyWallpaper reads a current value.
     */
    public final void requestBlurBackground() {
        HomeAnimActivity homeAnimActivity = this.activity;
        // Any existing background, wallpaper or drawable, ends the request.
        if (this.backgroundView.getBackground() != null) {
            LogUtils.INSTANCE.i("HomePageBg", "Block none");
            return;
        }
        LogUtils.INSTANCE.i("HomePageBg", "Require start");
        try {
            WallpaperState wallpaper = WallpaperHelper.getWallpaper();
            if (wallpaper != null) {
                LogUtils.INSTANCE.i("HomePageBg", "Require end " + wallpaper);
                if (!this.started) {
                    updateBlurSupport(homeAnimActivity.getIntent(), Boolean.TRUE);
                }
                applyWallpaper(wallpaper);
                return;
            }
        } catch (Exception e) {
            LogUtils.INSTANCE.i("HomePageBg", "Require timeout");
        }
        WallpaperState cachedWallpaper = WallpaperHelper.INSTANCE.loadCachedWallpaper();
        LogUtils.INSTANCE.i("HomePageBg", "Require end pre " + cachedWallpaper);
        this.blurRequested = true;
        if (!this.started) {
            updateBlurSupport(homeAnimActivity.getIntent(), Boolean.TRUE);
        }
        applyWallpaper(cachedWallpaper);
    }

    /**
     * Acts only with window blur: clears the tag, shows bg_window and animates blurBackground with
     * code 110 after a restore or 6 otherwise; without blur nothing changes.
     */
    public final void applyDefaultBackground(boolean restored) {
        if (this.blurSupported) {
            this.backgroundView.setTag(R.id.tag_home_bg_id, "");
            this.backgroundView.setBackground(ViewFinder.getDrawable(this.activity, R.drawable.bg_window));
            LauncherAnimator animator = this.blurBackground;
            if (animator != null) {
                animator.animate(restored ? 110 : 6, false);
            }
        }
    }

    @Override
    public void onAttachedWindow() {
        refreshBlurBackground();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        if (this.blurSupported) {
            updateBlurSupport(this.activity.getIntent(), null);
        }
        WallpaperHelper.refreshWallpaper(WallpaperSource.ON_CONFIGURATION);
        if (BlurUtil2.isBlurAvailable()) {
            WallpaperState info = WallpaperHelper.currentWallpaper;
            if (info != null) {
                Bitmap bitmap = info.bitmap;
                // A wallpaper without a bitmap ends the method with nothing reset.
                if (bitmap == null) {
                    return;
                }
                LogUtils.INSTANCE.i("BlurUtil", "onConfigChg, reset blur bg");
                DeviceHelperDelegate deviceHelperDelegate = DeviceHelperDelegate.instance;
                View view = this.backgroundView;
                Context context;
                // Falls back to the application context when the view or its context is null.
                if (view == null || (context = view.getContext()) == null) {
                    context = AppContextHolder2.getAppContext();
                }
                deviceHelperDelegate.setBluredBackground(view, BlurUtil2.zoomBitmap(context, bitmap, 0.03d));
            }
        }
    }

    @Override
    public void onDestroy() {
        ExposureHolder2 exposureHolder2 = this.wallpaperHelper;
        if (exposureHolder2 != null) {
            ExposureHolder2.instance = null;
            LiveEventBus.INSTANCE.get("hn_change_keyboard", String.class).removeObserver((Observer) exposureHolder2.keyboardObserver.getValue());
        }
        Job job = this.blurJob;
        if (job != null) {
            job.cancel(null);
        }
        this.backgroundView.setBackground(null);
        // Both were created only on S or later, and the listener removal API exists only from S.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MultiModeContentObserver multiModeContentObserver = this.crossWindowBlurObserver;
            if (multiModeContentObserver != null) {
                this.activity.getContentResolver().unregisterContentObserver(multiModeContentObserver);
            }
            CandidateRegistrar candidateRegistrar = this.crossWindowBlurListener;
            if (candidateRegistrar != null) {
                this.activity.getWindowManager().removeCrossWindowBlurEnabledListener(candidateRegistrar);
            }
        }
    }

    @Override
    public void onEnter() {
    }

    @Override
    public void onEnterBackground() {
    }

    @Override
    public void onExit() {
    }

    @Override
    public boolean finish() {
        refreshBlurBackground();
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onMultiWindowChanged(boolean isInMultiWindowMode, Configuration newConfig) {
        if (this.blurSupported) {
            updateBlurSupport(this.activity.getIntent(), null);
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        bundle.putBoolean("WindowBlurSupport", this.blurSupported);
    }

    @Override
    public void onRelaunch() {
        refreshBlurBackground();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onSelect() {
    }

    @Override
    public void onDetachedWindow() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onStart() {
        Job job = this.blurJob;
        if (job != null) {
            job.cancel(null);
        }
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onUserLeaveHint() {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    @Override
    public void handleNewIntent(Intent intent) {
        LogUtils.INSTANCE.i("HomePageBg", "onNewIntent");
        boolean previousBlurSupported = this.blurSupported;
        updateBlurSupport(intent, null);
        // Listeners are notified even when the value is unchanged.
        BlurUtil2.notifyWindowBlurChanged(this.blurSupported);
        if (previousBlurSupported != this.blurSupported) {
            if (this.blurSupported) {
                applyDefaultBackground(false);
            } else {
                this.backgroundView.setTag(R.id.tag_home_bg_id, "");
                this.backgroundView.setBackground(null);
                WallpaperHelper.refreshWallpaper(WallpaperSource.SYSTEM_BLUR_CHANGE);
            }
        }
    }

    @Override
    public void restoreInstanceState(Bundle bundle) {
        HomeAnimActivity homeAnimActivity = this.activity;
        LifecycleOwner owner = Utils.findLifecycleOwner(homeAnimActivity);
        if (owner != null) {
            MutableLiveData mutableLiveData = WallpaperHelper.getWallpaperLiveData();
            TaggedObserver taggedObserver = new TaggedObserver(this, 24);
            mutableLiveData.observe(owner, taggedObserver);
        }
        WallpaperHelper.refreshWallpaper(WallpaperSource.ACTIVITY_START);
        // A missing key reads as true and a null bundle passes null, so in both cases the other
        // conditions decide.
        updateBlurSupport(homeAnimActivity.getIntent(), bundle != null ? Boolean.valueOf(bundle.getBoolean("WindowBlurSupport", true)) : null);
        this.started = true;
        BlurUtil2.windowBlurEnabled = this.blurSupported;
        // Registration depends only on device, SDK and config, not on intent or multi-window
        // state, so later cross-window blur changes are still observed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ((Boolean) DeviceUtil2.supportsWindowBlur.getValue()).booleanValue() && DeviceUtil2.isTablet() && DeviceUtil2.blurConfigEnabled.getValue().booleanValue()) {
            if (this.crossWindowBlurObserver == null) {
                this.crossWindowBlurObserver = new MultiModeContentObserver(this, new Handler(Looper.getMainLooper()), 5);
            }
            MultiModeContentObserver multiModeContentObserver = this.crossWindowBlurObserver;
            if (multiModeContentObserver != null) {
                // true also delivers changes to descendant URIs.
                homeAnimActivity.getContentResolver().registerContentObserver(Settings.System.getUriFor("cross_win_blur_enabled_pre_notify"), true, multiModeContentObserver);
            }
            if (this.crossWindowBlurListener == null) {
                this.crossWindowBlurListener = new CandidateRegistrar(this, 4);
            }
            CandidateRegistrar candidateRegistrar = this.crossWindowBlurListener;
            if (candidateRegistrar != null) {
                homeAnimActivity.getWindowManager().addCrossWindowBlurEnabledListener(candidateRegistrar);
            }
        }
        LauncherAnimator animator = this.blurBackground;
        LogUtils.INSTANCE.i("HomePageBg", "blur---- " + (animator != null ? Boolean.valueOf(animator.blurEnabled) : null));
        // A non-null bundle counts as a restore and selects animation code 110.
        applyDefaultBackground(bundle != null);
        String blurSwitch = SpUtils.getString(AppContextHolder2.getAppContext(), "config_sp_file", "key_switch_config_blur", "");
        // A blank or missing value means on; any value other than true turns the blur switch off.
        BlurUtil2.blurEnabled = StringsKt.isBlank(blurSwitch) || Intrinsics.areEqual(blurSwitch, "true");
    }

    @Override
    public void saveInstanceState(Bundle bundle) {
        // Saving happens in onPostCreate; this only checks that the bundle is non-null.
        Intrinsics.checkNotNullParameter(bundle, "savedInstanceState");
    }

    @Override
    public boolean shouldOverrideIntent(Intent intent) {
        return false;
    }
}
