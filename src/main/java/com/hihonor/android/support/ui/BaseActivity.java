/*
 * Wraps every support screen in a shared frame: onCreate swaps the window content for a
 * RelativeLayout root holding a top bar, a network-tips layout and then whatever subclasses pass
 * to setContentView, each placed below the top bar. The network state is read again on resume and
 * on configuration change, stored in networkAvailable, and doControlPageLayout then shows either
 * the tips block or the subclass views through the abstract setChildVisibility. Window insets are
 * handled in two stages: the root first fits system windows, then once attached the window extends
 * into the short-edge cutout and setSafePadding moves the top bar clear of the cutout and status
 * bar. Subclasses must call super.onCreate before setContentView, because customRootViewGroup only
 * exists after initContentView.
 */
package com.hihonor.android.support.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import com.hihonor.android.support.R;
import com.hihonor.android.support.SupportSDK;
import com.hihonor.android.support.global.CoreManager;
import com.hihonor.android.support.global.Reloadable;
import com.hihonor.android.support.utils.FullScreenInputWorkaround;
import com.hihonor.android.support.utils.device.DevicesUtilKt;
import com.hihonor.android.support.utils.device.ImmersionBarUtils;
import com.hihonor.android.support.utils.device.NetworkUtil;
import com.hihonor.android.support.utils.device.ScreenUtil;
import com.hihonor.uikit.hwbutton.widget.HwButton;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import unnamed.ActivityClickListener;
import unnamed.BarHost;

@NBSInstrumented
public abstract class BaseActivity extends Activity implements Reloadable {
    private static final String TAG = "BaseActivity_Tag";

    protected Toolbar mToolbar;

    private HwTextView pageTitle;

    protected HwImageView mIvBack;

    private TextView mTvHeadTitle;

    private LinearLayout lowTopBar;

    /**
     * Root of all views on screen; null until initContentView runs, which is why the
     * setContentView overrides cannot be used before super.onCreate.
     */
    private RelativeLayout customRootViewGroup;

    protected View titleBar;

    private ViewGroup contentView;

    FullScreenInputWorkaround fullScreenInputWorkaround;

    /**
     * Starts true and is overwritten in onResume and onConfigurationChanged before each
     * doControlPageLayout call.
     */
    private boolean networkAvailable = true;

    @Override
    public void setContentView(int layoutId2) {
        // Inflating with a null parent leaves the view without layout params; addView then assigns
        // RelativeLayout defaults, which setContentViewParams relies on when it casts.
        View customView = LayoutInflater.from(this).inflate(layoutId2, null, false);
        customRootViewGroup.addView(customView);
        setContentViewParams(customView);
    }

    @Override
    public void setContentView(View view) {
        customRootViewGroup.addView(view);
        setContentViewParams(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // The caller's params are kept unchanged, so this overload adds no rule placing the view
        // below the top bar.
        customRootViewGroup.addView(view, params);
    }

    private void initContentView(int layoutId) {
        contentView = (ViewGroup) findViewById(android.R.id.content);
        // Clears whatever the window had so the custom root becomes the only child of the system
        // content frame.
        contentView.removeAllViews();
        customRootViewGroup = new RelativeLayout(this);
        customRootViewGroup.setFitsSystemWindows(true);
        contentView.addView(customRootViewGroup);
        // The params only exist after the addView above, and they come from the content frame, so
        // they are widened here to fill it.
        ViewGroup.LayoutParams rlParams = customRootViewGroup.getLayoutParams();
        rlParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rlParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        customRootViewGroup.setLayoutParams(rlParams);
        // The top bar goes in before the body view so that layout_topbar exists when the BELOW
        // rule further down refers to it.
        LayoutInflater.from(this).inflate(getTopBarLayout(), customRootViewGroup, true);
        titleBar = findViewById(R.id.layout_topbar);
        mToolbar = (Toolbar) findViewById(R.id.support_toolbar);
        pageTitle = (HwTextView) findViewById(R.id.page_title);
        // Default title; subclasses replace it through setTopBarTitle.
        pageTitle.setText(getString(R.string.help));
        if (!DevicesUtilKt.isHonorDevice()) {
            mToolbar.setTitleTextColor(getResources().getColor(R.color.magic_appbar_title));
        }
        // If setting the action bar fails, only a log line is written and the getActionBar calls
        // below run anyway.
        try {
            setActionBar(mToolbar);
        } catch (Exception e) {
            Log.i(TAG, "activity setActionBar fail.");
        }
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setDisplayShowHomeEnabled(true);
        mToolbar.setNavigationOnClickListener(new ActivityClickListener(this, 0));
        lowTopBar = (LinearLayout) this.findViewById(R.id.low_version_top_bar);
        mTvHeadTitle = this.findViewById(R.id.tv_topbar_title);
        mIvBack = this.findViewById(R.id.img_topbar_back);
        mIvBack.setOnClickListener(new ActivityClickListener(this, 1));
        // Only one bar is shown: below Magic version 6 the plain LinearLayout bar, otherwise the
        // Toolbar.
        if (DevicesUtilKt.getMagicVersionNum() < 6) {
            mToolbar.setVisibility(View.GONE);
            lowTopBar.setVisibility(View.VISIBLE);
        } else {
            mToolbar.setVisibility(View.VISIBLE);
            lowTopBar.setVisibility(View.GONE);
        }
        View view = LayoutInflater.from(this).inflate(layoutId, null, false);
        customRootViewGroup.addView(view);
        // The network button may be absent from the inflated layout, hence the null check before
        // recolouring it for the clipApp scene.
        TextView setBtn = (TextView) view.findViewById(R.id.networkBtn);
        if ("clipApp".equals(CoreManager.useScene)) {
            if (null != setBtn) {
                setBtn.setTextColor(getResources().getColor(R.color.magic_color_11_600));
            }
        }
        // This cast works because addView gave the view RelativeLayout params.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        //重新计算上间距
        params.addRule(RelativeLayout.BELOW, R.id.layout_topbar);
        view.setLayoutParams(params);
        HwButton button = (HwButton) this.findViewById(R.id.networkBtn);
        button.setMinWidth(ScreenUtil.getSingleButtonDefaultWidth(this));
        button.setMaxWidth(ScreenUtil.getSingleButtonMaxWidth(this));
        button.setOnClickListener(new ActivityClickListener(this, 2));
    }

    /**
     * Each of the three static handlers brackets one action between the instrumentation enter and
     * exit calls, so clicks are recorded around the close or the Wi-Fi settings jump.
     */
    public static void handleNavigationClick(BaseActivity activity, View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }

    public static void handleBackClick(BaseActivity activity, View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }

    public static void handleNetworkButtonClick(BaseActivity activity, View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        NetworkUtil.openWifiSetting(activity);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Must run after the view has been added to customRootViewGroup, since only then are its
     * params RelativeLayout params; the view fills the root and sits below layout_topbar.
     */
    private static void setContentViewParams(View customView) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) customView.getLayoutParams();
        //手动设置宽高
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        //设置topBar下方.
        params.addRule(RelativeLayout.BELOW, R.id.layout_topbar);
        customView.setLayoutParams(params);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        Resources res = newBase.getResources();
        Configuration config = res.getConfiguration();
        // Example with uiMode 0x11 (normal type, night no): OR with UI_MODE_NIGHT_YES (0x20) gives
        // 0x31, and the mask gives 0x21, so the type bits stay and the night bits read yes.
        int nightModeFlags = config.uiMode;
        // A fresh Configuration is used so that the override context changes uiMode and nothing
        // else from the base configuration.
        Configuration newConfig = new Configuration();
        if (CoreManager.alwaysInDarkMode) {
            nightModeFlags = nightModeFlags | Configuration.UI_MODE_NIGHT_YES;
            // Clear the UI_MODE_NIGHT_NO bit within the low byte
            nightModeFlags = nightModeFlags & 0xef;
            newConfig.uiMode = nightModeFlags;
            Context newContext = newBase.createConfigurationContext(newConfig);
            super.attachBaseContext(newContext);
        } else {
            super.attachBaseContext(newBase);
        }
    }

    public abstract void viewUpdate(List<Object> results, Class<?> select);

    /**
     * Flips between the tips block (text and button) and the subclass content; call
     * setNetworkAvailable first, since only the stored flag is read here.
     */
    public void doControlPageLayout() {
        RelativeLayout layoutTemp = (RelativeLayout) findViewById(R.id.networkTipWrap);
        HwButton networkBtnTemp = (HwButton) findViewById(R.id.networkBtn);
        TextView networkTipTemp = (TextView) findViewById(R.id.networkTip);

        if (networkAvailable) {
            layoutTemp.setVisibility(View.GONE);
            setChildVisibility(View.VISIBLE);
        } else {
            networkBtnTemp.setAllCaps(false);
            layoutTemp.setVisibility(View.VISIBLE);
            networkBtnTemp.setVisibility(View.VISIBLE);
            networkTipTemp.setVisibility(View.VISIBLE);
            setChildVisibility(View.GONE);
        }
    }

    /**
     * Set the children visibility values
     *
     * @param visible
     * */
    public abstract void setChildVisibility(int visible);

    /**
     * Whether to enable CustomRootView to fit system windows
     * 
     * @param enable true-enable false-disable
     * */
    public void enableCustomRootViewGroupFitSystemWindows(boolean enable) {
        // Safe before initContentView; it does nothing until the root exists.
        if (customRootViewGroup != null) {
            customRootViewGroup.setFitsSystemWindows(enable);
        }
    }

    @Override
    public void finish() {
        Log.i(TAG, "finish " + this.getClass().getName());
        // Null when finish is called from onCreate before the workaround is created, such as when
        // the SDK is not initialised.
        if (fullScreenInputWorkaround != null) {
            fullScreenInputWorkaround.finish();
        }
        super.finish();
    }

    public int getTopBarLayout() {
        return R.layout.top_bar;
    }

    /**
     * Despite the name it returns nothing and always applies the card-view background to the title
     * bar, toolbar, status bar, window and navigation bar.
     */
    public void isGreyTheme() {
        titleBar.setBackgroundColor(getResources().getColor(R.color.magic_color_bg_cardview));
        mToolbar.setBackgroundColor(getResources().getColor(R.color.magic_color_bg_cardview));
        setStatusBarColor(R.color.magic_color_bg_cardview);
        setWindowBackColor(R.color.magic_color_bg_cardview);
    }

    public boolean isNetworkAvailable() {
        return NetworkUtil.isNetworkAvailable(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        //Intercept the action of passing down the WindowInsets
        enableCustomRootViewGroupFitSystemWindows(false);
        
        //Allow the window to lay out into the cutout area on short edges.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        getWindow().setAttributes(lp);
        
        //Adjust the margin and padding of topBar.
        //Meet the requirement of cutout screen and split screen.
        if (!isInMultiWindowMode()) {
            setSafePadding();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        //Adjust the margin and padding of topBar.
        //Meet the requirement of cutout screen and split screen.
        setSafePadding();

        // Each configuration change re-reads connectivity and redraws the tips layout, not only
        // the insets.
        setNetworkAvailable(isNetworkAvailable());
        doControlPageLayout();
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!SupportSDK.alreadyInit()) {
            Log.i(TAG, "activity finish because of not init.");
            // finish only schedules closing, so the rest of onCreate still runs and builds the
            // layout.
            this.finish();
        }
        super.onCreate(savedInstanceState);
        ScreenUtil.init(this);
        CoreManager.mContext = this.getApplicationContext();
        // Must come before initContentView, since a window feature cannot be requested once the
        // content has been touched.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ImmersionBarUtils.INSTANCE.setStatusBar(this);
        initContentView(R.layout.network_tips);
        fullScreenInputWorkaround = FullScreenInputWorkaround.assistActivity(this, findViewById(android.R.id.content), null);
    }

    @Override
    public void onResume() {
        super.onResume();
        setNetworkAvailable(isNetworkAvailable());
        doControlPageLayout();
    }

    @Override
    public void onStart() {
        super.onStart();
        NetworkUtil.setNetworkStateCallbackContext(this);
    }

    public void setNetworkAvailable(boolean networkAvailable) {
        this.networkAvailable = networkAvailable;
    }

    /**
     * Pads the topBar around the display cutout in landscape (rotation 90)
     * and sets its top margin to the status bar height.
     *
     * @see android.view.DisplayCutout
     * */
    public void setSafePadding() {
        // Calls from onConfigurationChanged can arrive before the top bar has been found.
        if (titleBar == null) {
            return;
        }
        // Only use replacing statusBar before Android 14
        int systemVersion = Build.VERSION.SDK_INT;

        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int currentDisplayRotation = manager.getDefaultDisplay().getRotation();

        WindowInsets windowInsets = getWindow().getDecorView().getRootWindowInsets();
        // The cutout padding applies only at ROTATION_90, outside multi-window, and only when the
        // insets and cutout are known; every other case resets the padding to zero.
        if (windowInsets != null && windowInsets.getDisplayCutout() != null
                && currentDisplayRotation == Surface.ROTATION_90
                && !isInMultiWindowMode()) {
            DisplayCutout displayCutout = windowInsets.getDisplayCutout();
            // Example: with a safe top inset of 0 and a safe left inset of 110 px, the bar gets
            // 110 px of left padding, moving its content clear of the cutout.
            int topPadding = Math.max(displayCutout.getSafeInsetTop(), displayCutout.getSafeInsetLeft());
            titleBar.setPadding(topPadding, 0, 0, 0);
        } else {
            titleBar.setPadding(0, 0, 0, 0);
        }

        ViewGroup.LayoutParams layoutParams = titleBar.getLayoutParams();
        int topMargin = 0;
        // With SDK 34 or later, or in multi-window mode, the margin stays 0.
        if (!isInMultiWindowMode() && (systemVersion <= 33)) {
            topMargin = BarHost.getStatusBarHeight(this);
        }
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) layoutParams).setMargins(0, topMargin, 0, 0);
        } else if (layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) layoutParams).setMargins(0, topMargin, 0, 0);
        } else {
            Log.e(TAG, "Title bar LayoutParams cast fail. Set top margin fail.");
        }
        // Called even when the margin could not be set, which still makes the bar lay out again
        // with the new padding.
        titleBar.setLayoutParams(layoutParams);
    }

    public void setStatusBarColor(int colorId) {
        final Window window = getWindow();
        // The window only paints the status-bar colour while it draws system bar backgrounds and
        // the translucent status flag is off.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(colorId));
    }

    /**
     * Updates both title views, since only one of the two bars is visible, and also the activity
     * title used by the system.
     */
    public void setTopBarTitle(String route) {
        this.setTitle(route);
        if (pageTitle != null) {
            pageTitle.setText(route);
        }
        if (mTvHeadTitle != null) {
            mTvHeadTitle.setText(route);
        }
        if (mIvBack != null) {
            mIvBack.setContentDescription(getString(R.string.support_accessibility_action_bar_up_description));
        }
    }

    public void setWindowBackColor(int colorId) {
        final Window window = getWindow();
        // The same colour id is used for the window background drawable and for the navigation
        // bar.
        window.setBackgroundDrawableResource(colorId);
        window.setNavigationBarColor(getResources().getColor(colorId, null));
    }
}
