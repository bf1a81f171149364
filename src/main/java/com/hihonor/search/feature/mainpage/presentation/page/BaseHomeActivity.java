/*
 * Base activity for home screens that sets up the window, content layout and system listeners in
 * onCreate and removes those listeners in onDestroy. On create, configuration and multi-window
 * changes it copies the inherited multi-window, split-screen and freeform flags into DeviceUtil2's
 * static fields. On create and configuration changes it also re-requests orientation from the
 * tablet and folded checks. Subclasses plug in through restoreState, onPreCreate and the abstract
 * applyBlurBackground, which onCreate calls in a fixed order around setContentView. The config
 * observer, config listener, navigation-bar observer and foldable-state listener registered in
 * onCreate each have a matching removal in onDestroy, so any new registration needs one there too.
 */
package com.hihonor.search.feature.mainpage.presentation.page;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.life.anim.HomeCompactActivity;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

import java.util.Objects;

import unnamed.BaseHomeCompanion;
import unnamed.BindingInitializer;
import unnamed.ConfigListener;
import unnamed.ConfigRegistry;
import unnamed.DeviceUtil2;
import unnamed.DisplayManager;
import unnamed.FoldableStateHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.LayoutProvider;
import unnamed.LayoutSpec;
import unnamed.NavigationBarObserver;
import unnamed.ScreenInfo;
import unnamed.ScreenListener;
import unnamed.ScreenOptions;
import unnamed.ViewInflater;
import unnamed.WindowHelper;

public abstract class BaseHomeActivity extends HomeCompactActivity {
    public static final BaseHomeCompanion Companion = new BaseHomeCompanion();

    private static final String TAG = "BaseActivity";

    /**
     * Built on the first getValue call; getConfigObserver returns that same instance each time, so
     * the observer removed in onDestroy is the one registered in onCreate.
     */
    public final Lazy observerHolder = (Lazy) LazyKt.lazy(new BindingInitializer(this, 17));

    /**
     * Obtained once in the constructor, then registered and unregistered with the foldable
     * controller only when DeviceUtil2.supportsFoldableState() is true.
     */
    public Object foldableStateListener;

    public HwImageView wallpaperView;

    public LinearLayout blurBackgroundView;

    public NavigationBarObserver navigationBarObserver;

    /**
     * Passed to ConfigRegistry.addListener in onCreate and to removeListener in onDestroy; being
     * final, both calls get the same object.
     */
    public final ConfigListener configListener;

    public BaseHomeActivity() {
        DisplayManager displayManager = DisplayManager.INSTANCE;
        FoldableStateHolder foldableState = FoldableStateHolder.INSTANCE;
        Objects.requireNonNull(displayManager);
        this.foldableStateListener = displayManager.foldableController.getFoldableStateListener(foldableState);
        this.configListener = new ConfigListener(this, 1);
    }

    private final Observer getConfigObserver() {
        return (Observer) observerHolder.getValue();
    }

    public void onInit() {
    }

    public void onPreCreate() {
    }

    public abstract void applyBlurBackground(Context context, LinearLayout linearLayout);

    public void restoreState() {
    }

    public abstract void onSplitScreenChanged(boolean z);

    @Override // android.app.Activity
    public void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        super.onConfigurationChanged(configuration);
        // Refreshes DeviceUtil2's static window-mode flags after each configuration change, then
        // requests orientation -1 when the device is a tablet or folded and 1 otherwise.
        DeviceUtil2.multiWindowMode = multiWindowMode;
        DeviceUtil2.splitScreenMode = splitScreenMode;
        DeviceUtil2.freeformMode = freeformMode;
        setRequestedOrientation((DeviceUtil2.isTablet() || DeviceUtil2.isFolded()) ? -1 : 1);
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        // Window features must be requested before content is added, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(1);
        super.onCreate(bundle);
        int orientation = getResources().getConfiguration().orientation;
        boolean unused = DeviceUtil2.isFolded();
        DeviceUtil2.multiWindowMode = multiWindowMode;
        DeviceUtil2.splitScreenMode = splitScreenMode;
        DeviceUtil2.freeformMode = freeformMode;
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // The cutout and side-mode settings sit in a try, so a failure is only logged and the rest
        // of onCreate still runs.
        try {
            attributes.layoutInDisplayCutoutMode = 1;
            DisplayManager.INSTANCE.setDisplaySideMode(getWindow().getAttributes(), 1);
        } catch (Throwable e) {
            LogUtils.INSTANCE.e(e);
        }
        // Writes the edited attributes back to the window, which is how the cutout mode set above
        // takes effect.
        getWindow().setAttributes(attributes);
        DisplayManager.INSTANCE.initScreen(this, new ScreenOptions(), new ScreenListener(this));
        // restoreState runs only when the activity is recreated with saved state, and it runs
        // before onPreCreate and before any content view exists.
        if (bundle != null) {
            restoreState();
        }
        setRequestedOrientation((DeviceUtil2.isTablet() || DeviceUtil2.isFolded()) ? -1 : 1);
        WindowHelper.applyMode(this, 0);
        onPreCreate();
        // A registered provider for layout_base is tried first; if there is none, or it returns a
        // null view, the layout is inflated directly.
        LayoutProvider provider = LayoutProvider.INSTANCE.findLayoutProvider(R.layout.layout_base);
        View view;
        if (provider == null || (view = provider.createView(this)) == null) {
            view = ViewInflater.inflate$default(new LayoutSpec(R.layout.layout_base, 0), this, null, null, 6, null);
        }
        setContentView(view);
        this.wallpaperView = (HwImageView) findViewById(R.id.wallpaper);
        this.blurBackgroundView = (LinearLayout) findViewById(R.id.blur_backgroundView);
        // A layout without blur_backgroundView leaves the field null, and applyBlurBackground is
        // then skipped; when it runs it gets the application context, not the activity.
        LinearLayout linearLayout = this.blurBackgroundView;
        if (linearLayout != null) {
            Context context = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
            applyBlurBackground(context, linearLayout);
        }
        ConfigRegistry configRegistry = ConfigRegistry.INSTANCE;
        configRegistry.observe(getConfigObserver(), this);
        configRegistry.addListener(this.configListener);
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        // Registers on a main-looper Handler through the application context's resolver, watching
        // the global navigationbar_is_min setting and its descendant URIs; the field check means
        // at most one observer is registered, and onDestroy unregisters through the same resolver.
        if (this.navigationBarObserver == null) {
            NavigationBarObserver observer = this.navigationBarObserver =
                    new NavigationBarObserver(new Handler(Looper.getMainLooper()));
            applicationContext.getContentResolver()
                    .registerContentObserver(Settings.Global.getUriFor("navigationbar_is_min"), true, observer);
        }
        // The same supportsFoldableState check guards unregistration in onDestroy, so registering
        // and unregistering stay paired.
        if (DeviceUtil2.supportsFoldableState()) {
            Object foldableState = this.foldableStateListener;
            DisplayManager.INSTANCE.foldableController.registerFoldableState(foldableState);
        }
        LogUtils.INSTANCE.i(TAG, "onCreate end ");
    }

    @Override // android.app.Activity
    public void onDestroy() {
        BaseHomeActivity.super.onDestroy();
        LogUtils.INSTANCE.i(TAG, "onDestroy");
        if (DeviceUtil2.supportsFoldableState()) {
            DisplayManager displayManager = DisplayManager.INSTANCE;
            Object obj = this.foldableStateListener;
            displayManager.foldableController.unregisterFoldableState(obj);
        }
        // Unregistering is skipped while the field is still null.
        NavigationBarObserver navigationBarObserver = this.navigationBarObserver;
        if (navigationBarObserver != null) {
            getApplicationContext().getContentResolver().unregisterContentObserver(navigationBarObserver);
        }
        getConfigObserver();
        ConfigRegistry configRegistry = ConfigRegistry.INSTANCE;
        configRegistry.removeObserver(getConfigObserver());
        configRegistry.removeListener(this.configListener);
        // Removes the child views and background drawable left on the blur container.
        LinearLayout linearLayout = this.blurBackgroundView;
        if (linearLayout != null) {
            linearLayout.removeAllViews();
        }
        LinearLayout linearLayout2 = this.blurBackgroundView;
        if (linearLayout2 != null) {
            linearLayout2.setBackground(null);
        }
    }

    @Override // android.app.Activity
    public void onMultiWindowModeChanged(boolean z, Configuration configuration) {
        BaseHomeActivity.super.onMultiWindowModeChanged(z, configuration);
        // Only the static flags are refreshed here; orientation is re-requested in
        // onConfigurationChanged.
        DeviceUtil2.multiWindowMode = multiWindowMode;
        DeviceUtil2.splitScreenMode = splitScreenMode;
        DeviceUtil2.freeformMode = freeformMode;
    }

    @Override // android.app.Activity
    public void onResume() {
        // Flag 1024 is set or cleared before super.onResume. Tablets leave it unchanged, rotation
        // 1 or 2 clears it, an expanded fold clears it, and every other case adds it.
        if (DeviceUtil2.isTablet()) {
            LogUtils.INSTANCE.i(TAG, "setStatusBar tablet doesn't set status bar");
        } else if (ScreenInfo.getRotation() == 1 || ScreenInfo.getRotation() == 2) {
            getWindow().clearFlags(1024);
            LogUtils.INSTANCE.i(TAG, "setStatusBar PORTRAIT clearFlags");
        } else if (DeviceUtil2.isExpandedFold()) {
            getWindow().clearFlags(1024);
            LogUtils.INSTANCE.i(TAG, "setStatusBar tahiti expand clearFlags");
        } else {
            getWindow().addFlags(1024);
            LogUtils.INSTANCE.i(TAG, "setStatusBar phone addFlags");
        }
        BaseHomeActivity.super.onResume();
    }

    @Override // android.app.Activity
    public void onStop() {
        BaseHomeActivity.super.onStop();
    }
}
