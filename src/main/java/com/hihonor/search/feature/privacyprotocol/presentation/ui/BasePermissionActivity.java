/*
 * Hosts a WebView that shows a privacy, terms or open-source license page, loaded either from a
 * local asset path or from an online URL. onCreate inflates the binding and gets the
 * ChinaLicenseViewModel. It then adds a ScrollTitleWebView to the web container, styles the
 * toolbar, and calls initUi, initView and initEvent in that order. Subclasses supply initUi and
 * loadContent. initView sets up the WebView and calls loadContent unless an online page is wanted
 * while offline. loadPage builds the final URL with a theme query parameter. Network changes reach
 * this activity through NetworkStateManager, and onDestroy unregisters that observer and destroys
 * the WebView.
 */
package com.hihonor.search.feature.privacyprotocol.presentation.ui;

import com.hihonor.search.base.listener.NetworkStateManager;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.hihonor.android.widget.HwToolbar;
import com.hihonor.search.NoticeView;
import com.hihonor.search.common.ui.BaseFragmentActivity;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.utils.safe.SafeIntent;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;

import unnamed.ActivityCallback;
import unnamed.ActivityChromeClient;
import unnamed.ActivityLoadContinuation;
import unnamed.ActivityObserver;
import unnamed.ActivityWebClient;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.LogBuilder;
import unnamed.NetworkMonitor;
import unnamed.ServiceCenterBinding;
import unnamed.ActivityLauncher;
import unnamed.ChinaLicenseViewModel;
import unnamed.ClickListener;
import unnamed.ColorResolver;
import unnamed.ColorUtils;
import unnamed.DefaultInstance;
import unnamed.DefaultPlaceholder;
import unnamed.DeviceHelperDelegate;
import unnamed.DeviceUtil2;
import unnamed.LongClickHandler2;
import unnamed.PageState2;
import unnamed.StringFormat;
import unnamed.TitleScrollListener;
import unnamed.StatusBarUtils;
import unnamed.ThemeUtils;
import unnamed.TitleState;
import unnamed.ViewFactory;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

@NBSInstrumented
public abstract class BasePermissionActivity extends BaseFragmentActivity {
    public static final int DEFAULT_STATE = 0;
    public NoticeView noticeView;
    public boolean pageFinished;
    /**
     * When set in online mode, loadPage adds "#5" after the theme parameter.
     */
    public boolean withAnchor;
    /**
     * Chooses between onlineUrl and a built local asset path in loadPage. initView also checks it
     * to skip loading when offline.
     */
    public boolean loadOnline;
    /**
     * Null until onCreate creates it and again after onDestroy, so every use checks for null
     * first.
     */
    public ScrollTitleWebView webView;
    public PageState2 statusHolder;
    public ServiceCenterBinding dataBinding;
    /**
     * ScrollTitleWebView shows this in the action bar once the page is scrolled down, and only
     * when it is non-empty.
     */
    public String pageTitle;
    public boolean pageError;
    public ChinaLicenseViewModel baseViewModel;
    public boolean isTestEnvironment;
    /**
     * loadPage copies this into the view model, where it becomes the last segment of the local
     * path.
     */
    public String fileName = "";
    public String onlineUrl = "";
    public String localPath = "";
    /**
     * "privacy_or_terms" selects the channel and area path. Any other value selects the English
     * open-source license path.
     */
    public String contentType = "";
    public String privacyPolicyName = "servicecenter_privacy_policy";
    public String privacyKey = "";
    public String termsKey = "";
    public String extraKey = "";
    /**
     * When true, loadPage appends the theme suffix to onlineUrl itself, not to a copy.
     */
    public boolean appendThemeParam = true;
    /**
     * Registered on the view model's pending-events LiveData in onCreate.
     */
    public final ActivityObserver eventObserver = new ActivityObserver(this, 0);
    /**
     * Lazy, so onCreate's registration and onDestroy's removal use the same observer instance.
     */
    public final Lazy networkObserver = (Lazy) LazyKt.lazy(new ActivityCallback(this, 0));

    /**
     * Builds the URL for the current mode and loads it. Example, local privacy page in light mode:
     * assetBaseUrl + "/" + licenseChannelKey + "/" + area string + "/" + fileName +
     * "?&themeName=blue". Example, online page in dark mode with withAnchor: onlineUrl +
     * "&themeName=dark#5".
     */
    public final void loadPage() {
        ChinaLicenseViewModel viewModel = getBaseViewModel();
        String str = this.fileName;
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        viewModel.fileName = str;
        String str2 = "&themeName=dark";
        // The light theme name is used whenever dark mode is off.
        if (!ThemeUtils.isDarkMode()) {
            str2 = "&themeName=blue";
        }
        WebView webView = this.webView;
        if (webView != null) {
            String url;
            if (!this.loadOnline) {
                StringBuilder builder;
                if (Intrinsics.areEqual(this.contentType, "privacy_or_terms")) {
                    ChinaLicenseViewModel model = getBaseViewModel();
                    StringBuilder pathBuilder = new StringBuilder().append(model.assetBaseUrl).append('/').append(model.licenseChannelKey).append('/')
                            .append(getString(com.hihonor.search.R.string.area)).append('/');
                    String name = model.fileName;
                    if (name == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fileName");
                        throw null;
                    }
                    // The local path is saved in localPath as well as used for the URL.
                    String path = this.localPath = pathBuilder.append(name).toString();
                    LogUtils.INSTANCE.e("loadLocalPath:%s", path);
                    builder = new StringBuilder();
                } else {
                    ChinaLicenseViewModel model = getBaseViewModel();
                    StringBuilder pathBuilder = new StringBuilder().append(model.assetBaseUrl).append('/').append("openresourcelicense")
                            .append('/').append("en").append('/');
                    String name = model.fileName;
                    if (name == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fileName");
                        throw null;
                    }
                    this.localPath = pathBuilder.append(name).toString();
                    builder = new StringBuilder();
                }
                url = builder.append(this.localPath).append('?').append(str2).toString();
            } else {
                if (this.withAnchor) {
                    str2 = StringFormat.concat(str2, "#5");
                }
                if (this.appendThemeParam) {
                    this.onlineUrl = StringFormat.concat(this.onlineUrl, str2);
                }
                // This log adds the suffix a second time. Only the log text is affected, not the
                // loaded URL.
                LogUtils.INSTANCE.specialLog("BasePermissionActivity", "onlineUrl:%s", StringFormat.concat(this.onlineUrl, str2));
                url = this.onlineUrl;
            }
            // The load goes through the instrumentation wrapper rather than calling
            // WebView.loadUrl directly.
            NBSWebLoadInstrument.loadUrl((View) webView, url);
            webView.getSettings().setJavaScriptEnabled(true);
        }
    }

    /**
     * Always dispatches DefaultPlaceholder first. If an online page is wanted while disconnected,
     * it then dispatches DefaultInstance and loads nothing; otherwise it configures the WebView
     * and calls loadContent. The notice view's retry tap calls it again, which repeats the whole
     * setup.
     */
    public final void initView() {
        LogUtils.INSTANCE.i("BasePermissionActivity", "initView");
        getBaseViewModel().dispatch(DefaultPlaceholder.INSTANCE);
        if (this.loadOnline && !NetworkStateManager.INSTANCE.isConnected()) {
            getBaseViewModel().dispatch(DefaultInstance.INSTANCE);
        } else {
            ScrollTitleWebView scrollTitleWebView = this.webView;
            if (scrollTitleWebView != null) {
                WebSettings settings = scrollTitleWebView.getSettings();
                Intrinsics.checkNotNullExpressionValue(settings, "webView.settings");
                // Transparent background, so the container behind the WebView shows through.
                scrollTitleWebView.setBackgroundColor(0);
                // File and content access are turned off before anything loads. Local pages
                // therefore depend on how assetBaseUrl is served.
                settings.setAllowFileAccess(false);
                settings.setAllowFileAccessFromFileURLs(false);
                settings.setAllowUniversalAccessFromFileURLs(false);
                settings.setAllowContentAccess(false);
                settings.setSavePassword(false);
                settings.setDomStorageEnabled(true);
                settings.setDatabaseEnabled(true);
                settings.setGeolocationEnabled(false);
                // -1 is WebSettings.LOAD_DEFAULT and 2 (below) is
                // MIXED_CONTENT_COMPATIBILITY_MODE.
                settings.setCacheMode(-1);
                settings.setUseWideViewPort(true);
                settings.setLoadWithOverviewMode(true);
                scrollTitleWebView.getSettings().setMixedContentMode(2);
                try {
                    // Some WebView builds throw here. The error is logged and setup goes on
                    // without third-party cookies.
                    CookieManager.getInstance().setAcceptThirdPartyCookies(scrollTitleWebView, true);
                } catch (Throwable unused) {
                    LogUtils.INSTANCE.e("WebActivityUtil", "webview crash on setAcceptThirdPartyCookies");
                }
                // 1 is WebSettings.FORCE_DARK_AUTO.
                settings.setForceDark(1);
                // Removes these three named JavaScript interfaces so pages cannot reach them.
                scrollTitleWebView.removeJavascriptInterface("accessibility");
                scrollTitleWebView.removeJavascriptInterface("accessibilityTraversal");
                scrollTitleWebView.removeJavascriptInterface("searchBoxJavaBridge_");
                WebSettings settings2 = scrollTitleWebView.getSettings();
                Intrinsics.checkNotNullExpressionValue(settings2, "webView.settings");
                settings2.setUseWideViewPort(true);
                settings2.setLoadWithOverviewMode(true);
                scrollTitleWebView.setHorizontalScrollBarEnabled(false);
                scrollTitleWebView.setVerticalScrollBarEnabled(false);
                scrollTitleWebView.getSettings().setJavaScriptEnabled(true);
                scrollTitleWebView.getSettings().setDomStorageEnabled(true);
                // initEvent later replaces this long-click handler with its own.
                scrollTitleWebView.setOnLongClickListener(new LongClickHandler2(2));
            }
            // True only when the device config map contains this key. The result is only logged
            // here.
            this.isTestEnvironment = DeviceUtil2.getConfigMap().containsKey("honorsearch-test-drcn");
            LogUtils.INSTANCE.i("BasePermissionActivity", LogBuilder.start("environmentText :").append(this.isTestEnvironment).toString());
            loadContent();
        }

    }

    /**
     * Runs the callback at once when already on the main thread, otherwise posts it to the main
     * looper.
     */
    public final void postToMainThread() {
        ActivityCallback callback = new ActivityCallback(this, 1);
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            LogUtils logUtils = LogUtils.INSTANCE;
            callback.invoke();
        } else {
            LogUtils logUtils = LogUtils.INSTANCE;
            new Handler(Looper.getMainLooper()).post(callback::invoke);
        }
    }

    /**
     * Sets the notice view to state 2 when disconnected and to state 6 when connected. Does
     * nothing when there is no notice view.
     */
    public static final void updateNoticeState(BasePermissionActivity basePermissionActivity) {
        boolean isConnected = NetworkStateManager.INSTANCE.isConnected();
        NoticeView noticeView = basePermissionActivity.noticeView;
        int i;
        if (!isConnected) {
            if (noticeView == null) {
                return;
            }
            i = 2;
        } else {
            if (noticeView == null) {
                return;
            }
            i = 6;
        }
        noticeView.setState(i);
    }

    /**
     * Throws if called before onCreate has assigned the view model.
     */
    public final ChinaLicenseViewModel getBaseViewModel() {
        ChinaLicenseViewModel permissionViewModel = this.baseViewModel;
        if (permissionViewModel != null) {
            return permissionViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("baseViewModel");
        throw null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view factory has to be set before super.onCreate and before anything is inflated,
        // because a LayoutInflater accepts a factory only once.
        getLayoutInflater().setFactory2(new ViewFactory());
        DeviceHelperDelegate.instance.setDisplaySideMode(getWindow().getAttributes(), 1);
        // Any failure during setup is logged and the activity finishes.
        try {
            super.onCreate(savedInstanceState);
            ServiceCenterBinding inflate = ServiceCenterBinding.inflate(getLayoutInflater());
            setContentView((LinearLayout) inflate.root);
            this.dataBinding = inflate;
            // Scoped to this activity, so the same view model is returned after a configuration
            // change.
            ChinaLicenseViewModel viewModel = (ChinaLicenseViewModel) new ViewModelProvider((BasePermissionActivity) this).get(ChinaLicenseViewModel.class);
            Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
            this.baseViewModel = viewModel;
            ServiceCenterBinding binding = getDataBinding();
            this.noticeView = (NoticeView) binding.noticeView;
            getBaseViewModel().pendingEvents.liveData.observe((BasePermissionActivity) this, this.eventObserver);
            ScrollTitleWebView scrollTitleWebView = new ScrollTitleWebView((BasePermissionActivity) this);
            this.webView = scrollTitleWebView;
            // Fills the container in both directions. Index 0 places it beneath the container's
            // other children.
            scrollTitleWebView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            ((FrameLayout) binding.webContainer).addView(scrollTitleWebView, 0);
            setActionBar((HwToolbar) binding.toolbar);
            ActionBar actionBar = getActionBar();
            if (actionBar != null) {
                actionBar.setTitle("");
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(false);
            }
            // With supportEmbedding, the WebView, toolbar and notice view get the card background.
            // Without it, only the status bar is colored.
            boolean booleanExtra = new SafeIntent(getIntent()).getBooleanExtra("supportEmbedding", false);
            LogUtils.INSTANCE.i("BasePermissionActivity", "onCreate: .=======serializableExtra:" + booleanExtra);
            if (booleanExtra) {
                Object obj = ColorUtils.INSTANCE;
                Drawable drawable = ColorUtils.getDrawable(this, com.hihonor.search.R.color.magic_color_bg_cardview);
                View scrollTitleWebView2 = this.webView;
                if (scrollTitleWebView2 != null) {
                    scrollTitleWebView2.setBackground(drawable);
                }
                ((HwToolbar) getDataBinding().toolbar).setBackground(drawable);
                NoticeView noticeView = this.noticeView;
                if (noticeView != null) {
                    noticeView.getBinding().rootView.setBackgroundResource(com.hihonor.search.R.color.magic_color_bg_cardview);
                }
            } else {
                Object obj2 = ColorResolver.INSTANCE;
                StatusBarUtils.setStatusBarColor(this, ColorResolver.getColor(this, com.hihonor.search.R.color.magic_color_bg));
            }
            // initUi runs before initView, so anything it sets is ready when initView checks
            // loadOnline and calls loadContent.
            initUi();
            initView();
            initEvent();
        } catch (Throwable th) {
            LogUtils.INSTANCE.e("BasePermissionActivity", th);
            finish();
        }
        // Registered against this activity's lifecycle. onDestroy also removes it explicitly.
        NetworkStateManager.INSTANCE.observe((Observer) this.networkObserver.getValue(), this);
        // One TitleState per activity. ScrollTitleWebView flips it on each scroll so the title
        // changes once per crossing.
        final TitleState titleState = new TitleState();
        ScrollTitleWebView scrollTitleWebView3 = this.webView;
        if (scrollTitleWebView3 != null) {
            scrollTitleWebView3.setOnCustomScrollChangeListener(new TitleScrollListener(titleState, this));
        }
        // Runs in the lifecycle scope, so the coroutine is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivityLoadContinuation((BasePermissionActivity) this, null));
    }

    /**
     * Detaches the WebView from its container and clears its listeners before destroy. Nulling the
     * field afterwards makes later null checks skip it.
     */
    @Override
    public final void onDestroy() {
        NetworkStateManager.INSTANCE.removeObserver((Observer) this.networkObserver.getValue());
        ScrollTitleWebView scrollTitleWebView = this.webView;
        if (scrollTitleWebView != null) {
            ((FrameLayout) getDataBinding().webContainer).removeView(this.webView);
            scrollTitleWebView.setOnCustomScrollChangeListener(null);
            scrollTitleWebView.setDownloadListener(null);
            scrollTitleWebView.setWebChromeClient(null);
            scrollTitleWebView.stopLoading();
            scrollTitleWebView.clearHistory();
            scrollTitleWebView.clearCache(true);
            scrollTitleWebView.removeAllViews();
            scrollTitleWebView.destroy();
        }
        super.onDestroy();
        this.webView = null;
    }

    /**
     * Attaches the chrome and web clients and a long-click handler. Then wires the notice view's
     * taps to wireless settings or to a retry of initView.
     */
    public final void initEvent() {
        WebView webView = this.webView;
        if (webView != null) {
            webView.setWebChromeClient(new ActivityChromeClient((BasePermissionActivity) this));
        }
        WebView webView2 = this.webView;
        if (webView2 != null) {
            webView2.setWebViewClient(new ActivityWebClient((BasePermissionActivity) this));
        }
        View view = this.webView;
        if (view != null) {
            view.setOnLongClickListener(new LongClickHandler2(4));
        }
        NoticeView noticeView = this.noticeView;
        if (noticeView == null) {
            return;
        }
        noticeView.setClickListener(new ClickListener() {
            @Override
            public void onClick(View view2, int i2, int i3) {
                Intrinsics.checkNotNullParameter(view2, "view");
                // The notice's button (index 0) opens the wireless settings; a tap elsewhere (-1) retries
                // initView.
                if (i2 >= 0) {
                    ActivityLauncher.openWirelessSettings(BasePermissionActivity.this);
                } else {
                    BasePermissionActivity.this.initView();
                }
            }
        });
    }

    public abstract void loadContent();

    public abstract void initUi();

    /**
     * Rejects null. When appendThemeParam is set, loadPage appends the theme suffix to the stored
     * value.
     */
    public final void setOnlineUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.onlineUrl = url;
    }

    /**
     * Walks back through the WebView's history first. Only when there is no history left does the
     * activity handle Back itself.
     */
    @Override
    public final void onBackPressed() {
        if ((this.dataBinding != null) && this.webView != null && this.webView.canGoBack()) {
            ScrollTitleWebView scrollTitleWebView = this.webView;
            if (scrollTitleWebView != null) {
                scrollTitleWebView.goBack();
                return;
            }
            return;
        }
        super.onBackPressed();
    }

    /**
     * Throws if called before onCreate has set the binding.
     */
    public final ServiceCenterBinding getDataBinding() {
        ServiceCenterBinding permissionBinding = this.dataBinding;
        if (permissionBinding != null) {
            return permissionBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
        throw null;
    }
}
