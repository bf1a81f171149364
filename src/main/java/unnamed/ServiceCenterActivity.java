/*
 * Base screen that shows an agreement or license page in a web view it builds itself, with a
 * notice view that reflects network state. onCreate inflates the binding, creates the view model
 * and web view, applies embedding colors, then calls initExtras, initView (which configures the
 * web view and calls initData) and initEvent in that order. loadContent picks the address. While
 * dataLoaded is false it loads a local asset path built from the view model; otherwise it loads
 * the onlineUrl that loadAgreementUrl assembles from an asset JSON file, region and language.
 * Network changes reach the page through the lazily built observer, which is registered in
 * onCreate and removed in onDestroy.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import com.hihonor.search.base.listener.NetworkStateManager;

import kotlin.text.StringsKt;
import android.app.ActionBar;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.hihonor.search.NoticeView;
import com.hihonor.search.R;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.utils.safe.SafeIntent;

import java.util.Locale;
import java.util.Set;

import org.json.JSONObject;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ServiceCenterActivity extends BaseActivity2 {
    public static final int DEFAULT_STATE = 0;
    public boolean appendTheme = true;
    public ChinaLicenseViewModel baseViewModel;
    public boolean errorShown;
    public boolean hasLoadedPage;
    public boolean hasAnchor;
    public boolean isTestEnvironment;
    public String lastCountry = "";
    public String lastError = "";
    public String lastTitle = "";
    public String lastUrl = "";
    public PageState2 pageState;
    public String pageTag;
    public ScrollWebView webView;
    public ServiceCenterBinding dataBinding = null;
    public NoticeView noticeView = null;
    public boolean supportEmbedding = false;
    public String fileName = "";
    public String onlineUrl = "";
    public String localPath = "";
    public final String policyKeyName = "servicecenter_privacy_policy";
    public String pageType = "";
    public String extraParams = "";
    public String cacheKey = "";
    public boolean dataLoaded = false;
    public String countryCode = "";
    /**
     * Receives the view model's pendingEvents from onCreate on; onDestroy removes it along with
     * this activity's other observers on that data.
     */
    public final PermissionStateObserver stateObserver = new PermissionStateObserver(this, 0);
    /**
     * Languages accepted as langCode for region DR1 in loadAgreementUrl; any other area string
     * there is replaced by en-US.
     */
    public final Set supportedLocales = ArraysKt.toSet(new String[]{"en-US", "bo-CN", "ug-CN", "zh-CN", "zh-HK", "zh-TW"});
    /**
     * Built only once, so the register call in onCreate and the unregister call in onDestroy use
     * the same Observer instance.
     */
    public final Lazy globalObserver = LazyKt.lazy(new DelayedAction(this, 0));

    /**
     * Sets the notice to state 2 when no network is available and to 6 otherwise, then refreshes
     * it; a missing notice view makes each step a no-op.
     */
    public static final void updateNoticeState(ServiceCenterActivity activity) {
        if (!NetworkStateManager.instance.isNetworkAvailable(false)) {
            NoticeView noticeView = activity.noticeView;
            if (noticeView != null) noticeView.setState(2);
        } else {
            NoticeView noticeView2 = activity.noticeView;
            if (noticeView2 != null) noticeView2.setState(6);
        }
        NoticeView noticeView3 = activity.noticeView;
        if (noticeView3 != null) {
            noticeView3.refreshState();
        }
    }

    public final void loadContent() {
        String strN;
        // The view model's fileName is copied from this activity's field here, so it must be set
        // before this runs; both path branches below throw UninitializedPropertyAccessException if
        // it is null.
        ChinaLicenseViewModel chinaLicenseViewModelGetBaseViewModel = getBaseViewModel();
        String strFileName = this.fileName;
        chinaLicenseViewModelGetBaseViewModel.fileName = strFileName;
        // The theme suffix starts with '&', so the local loads below produce addresses such as
        // path?&themeName=dark.
        String str = ViewUtils2.isDarkMode() ? "&themeName=dark" : "&themeName=blue";
        ScrollWebView scrollWebView = this.webView;
        if (scrollWebView != null) {
            // When false, the page comes from the local asset path; when true, onlineUrl is loaded
            // instead.
            if (!this.dataLoaded) {
                if (Intrinsics.areEqual(this.pageType, "privacy_or_terms")) {
                    ChinaLicenseViewModel chinaLicenseViewModelGetBaseViewModel2 = getBaseViewModel();
                    // The language folder defaults to en-us and switches to the lowercased area
                    // string only when the view model lists it. For example, area zh-CN becomes
                    // zh-cn, and any failure while reading the area keeps en-us.
                    strN = "en-us";
                    try {
                        String string = getString(R.string.area);
                        String lowerCase = string.toLowerCase(Locale.ROOT);
                        if (chinaLicenseViewModelGetBaseViewModel2.supportedLanguages.contains(lowerCase)) {
                            strN = lowerCase;
                        }
                    } catch (Exception unused) {
                    }
                    String strN2 = chinaLicenseViewModelGetBaseViewModel2.fileName;
                    if (strN2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fileName");
                        throw null;
                    }
                    StringBuilder n = new StringBuilder();
                    n.append(chinaLicenseViewModelGetBaseViewModel2.assetBaseUrl);
                    n.append("/");
                    StringUtils3.appendFour(
                            n,
                            chinaLicenseViewModelGetBaseViewModel2.licenseChannelKey,
                            "/",
                            strN,
                            "/"
                    );
                    // The resulting path is assetBaseUrl/licenseChannelKey/language/fileName.
                    String strSb = n.append(strN2).toString();
                    this.localPath = strSb;
                    LogUtils.INSTANCE.e("loadLocalPath:%s", strSb);
                    scrollWebView.loadUrl(this.localPath + "?" + str);
                } else {
                    ChinaLicenseViewModel chinaLicenseViewModelGetBaseViewModel3 = getBaseViewModel();
                    String strN3 = chinaLicenseViewModelGetBaseViewModel3.fileName;
                    if (strN3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fileName");
                        throw null;
                    }
                    // All other page types use the English open resource license folder under
                    // assetBaseUrl.
                    this.localPath = StringFormat.concat(new StringBuilder(), chinaLicenseViewModelGetBaseViewModel3.assetBaseUrl, "/openresourcelicense/en/", strN3);
                    scrollWebView.loadUrl(this.localPath + "?" + str);
                }
            } else {
                if (this.hasAnchor) {
                    // The anchor goes after the theme query, for example &themeName=blue#5.
                    str = str + "#5";
                }
                if (this.appendTheme) {
                    // The suffix is written into onlineUrl itself, so each call with appendTheme
                    // true appends it once more.
                    this.onlineUrl = this.onlineUrl + str;
                }
                LogUtils.INSTANCE.specialLog("BasePermissionActivity", "onlineUrl:%s", (this.onlineUrl + str));
                scrollWebView.loadUrl(this.onlineUrl);
            }
            // JavaScript is enabled after loadUrl on both load paths, provided the web view
            // exists.
            scrollWebView.getSettings().setJavaScriptEnabled(true);
        }
    }

    public final String getRegionCode() {
        String str = this.countryCode;
        // A blank intent country falls back to AreaControl.regionCode, which is the same fallback
        // loadAgreementUrl uses.
        if (StringsKt.isBlank(str)) {
            str = AreaControl.regionCode;
        }
        // Switches on the hash first, then checks with equals. DR3 gives euro and DR4 gives ru.
        // DR2 and DR5 break out to aala. DR1 and any other code give cn.
        switch (str.hashCode()) {
            case 67939:
                str.equals("DR1");
                return "cn";
            case 67940:
                if (!str.equals("DR2")) {
                    return "cn";
                }
                break;
            case 67941:
                return str.equals("DR3") ? "euro" : "cn";
            case 67942:
                return str.equals("DR4") ? "ru" : "cn";
            case 67943:
                if (!str.equals("DR5")) {
                    return "cn";
                }
                break;
            default:
                return "cn";
        }
        return "aala";
    }

    /** Sets the page's fields (file, page type, flags) before the web view is set up. */
    public abstract void initExtras();

    public final void initEvent() {
        ScrollWebView scrollWebView = this.webView;
        if (scrollWebView != null) {
            scrollWebView.setWebChromeClient(new PermissionWebChromeClient(this));
        }
        ScrollWebView scrollWebView2 = this.webView;
        if (scrollWebView2 != null) {
            scrollWebView2.setWebViewClient(new PrivacyWebClient(this));
        }
        ScrollWebView scrollWebView3 = this.webView;
        if (scrollWebView3 != null) {
            scrollWebView3.setOnLongClickListener(new LongClickHandler2(4));
        }
        NoticeView noticeView = this.noticeView;
        if (noticeView != null) {
            noticeView.setClickListener(new NoticeRetryListener(this));
        }
    }

    public final void initView() {
        LogUtils.INSTANCE.i("BasePermissionActivity", "initView");
        // Immersive windows get top padding equal to the status bar height only on pads or
        // tablets; phones get 0.
        if (WindowUtils.isImmersive(this)) {
            View root = getDataBinding().root;
            root.setPadding(0, DeviceUtil2.isPadOrTablet() ? StatusBarUtils.getStatusBarHeight() : 0, 0, 0);
        }
        // The placeholder state is dispatched before the network check, so every initView call
        // starts from it.
        getBaseViewModel().dispatch(DefaultPlaceholder.INSTANCE);
        // When data is already loaded but the network is down, it only sets the offline state and
        // skips web view setup and initData.
        if (this.dataLoaded && !NetworkStateManager.instance.isNetworkAvailable(false)) {
            getBaseViewModel().dispatch(DefaultInstance.INSTANCE);
        } else {
            ScrollWebView scrollWebView = this.webView;
            if (scrollWebView != null) {
                WebSettings settings = scrollWebView.getSettings();
                scrollWebView.setBackgroundColor(0);
                // File and content access are turned off; DOM storage and database are turned on,
                // and geolocation is off.
                settings.setAllowFileAccess(false);
                settings.setAllowFileAccessFromFileURLs(false);
                settings.setAllowUniversalAccessFromFileURLs(false);
                settings.setAllowContentAccess(false);
                settings.setSavePassword(false);
                settings.setDomStorageEnabled(true);
                settings.setDatabaseEnabled(true);
                settings.setGeolocationEnabled(false);
                settings.setCacheMode(-1);
                settings.setUseWideViewPort(true);
                settings.setLoadWithOverviewMode(true);
                scrollWebView.getSettings().setMixedContentMode(2);
                try {
                    // A failure here is only logged, so the rest of the web view setup still runs.
                    CookieManager.getInstance().setAcceptThirdPartyCookies(scrollWebView, true);
                } catch (Throwable th) {
                    LogUtils.INSTANCE.e("WebActivityUtil", "webview crash on setAcceptThirdPartyCookies");
                }
                settings.setForceDark(1);
                // Removes these named JavaScript interfaces from the web view before initData
                // loads any page.
                scrollWebView.removeJavascriptInterface("accessibility");
                scrollWebView.removeJavascriptInterface("accessibilityTraversal");
                scrollWebView.removeJavascriptInterface("searchBoxJavaBridge_");
                WebSettings settings2 = scrollWebView.getSettings();
                settings2.setUseWideViewPort(true);
                settings2.setLoadWithOverviewMode(true);
                scrollWebView.setHorizontalScrollBarEnabled(false);
                scrollWebView.setVerticalScrollBarEnabled(false);
                scrollWebView.getSettings().setJavaScriptEnabled(true);
                scrollWebView.getSettings().setDomStorageEnabled(true);
                scrollWebView.setOnLongClickListener(new LongClickHandler2(2));
            }
            String str = (String) DeviceUtil2.getConfigMap().get("ROOT");
            // True only when the config ROOT address contains one of the two test host markers;
            // loadAgreementUrl combines it with a debuggable build to pick the agreement_test key.
            this.isTestEnvironment = str != null
                    && (StringsKt.contains(str, "honorsearch-test-drcn", false)
                    || StringsKt.contains(str, "honorsearch-test-dre", false));
            // Runs only after the web view settings and isTestEnvironment are in place.
            initData();
        }
    }

    /** Loads the page (content or agreement address) once the web view is set up. */
    public abstract void initData();

    /**
     * loadContent (DelayedAction 1) is always run on the main thread, directly or through a main-scope coroutine.
     */
    public final void dispatchInitData() {
        DelayedAction initDataAction = new DelayedAction(this, 1);
        // On the main thread the action runs at once; on any other thread it is posted to the main
        // looper and runs later.
        if (Looper.getMainLooper().isCurrentThread()) {
            initDataAction.invoke();
        } else {
            new Handler(Looper.getMainLooper()).post(initDataAction::invoke);
        }
    }

    public final void loadAgreementUrl(int i) {
        try {
            // Reads the address JSON from assets; a missing file or key throws, and the catch
            // rethrows that error unchanged.
            String string = new JSONObject(FileUtils3.readAssetContent("hihonor/search_address.json"))
                    .getString((this.isTestEnvironment && FlagUtils.isDebuggable()) ? "agreement_test" : "agreement");
            String regionCode = getRegionCode();
            String str = this.countryCode;
            String branchRegion = StringsKt.isBlank(str) ? AreaControl.regionCode : str;
            // branchId is 4 for DR1 when the app check passes, 5 for DR1 otherwise, and 6 for
            // every other region.
            int iT = Intrinsics.areEqual(branchRegion, "DR1") ? DeviceUtil2.isSupportedApp(ItemKind3.ITEM_1) ? 4 : 5 : 6;
            String string3 = getResources().getString(R.string.area);
            String str2 = this.countryCode;
            if (StringsKt.isBlank(str2)) {
                str2 = AreaControl.regionCode;
            }
            // langCode is en-US only when the region is DR1 and the area string is not in
            // supportedLocales. For example, DR1 with zh-CN keeps zh-CN, and DR3 sends its area
            // string as is.
            this.onlineUrl = string + "?agrNo=" + i + "&country=" + regionCode + "&branchId=" + iT + "&langCode="
                    + ((!Intrinsics.areEqual(str2, "DR1") || !this.supportedLocales.contains(string3)) && Intrinsics.areEqual(str2, "DR1") ? "en-US" : string3);
            Object[] objArr = new Object[1];
            objArr[0] = this.onlineUrl;
            LogUtils.INSTANCE.specialLog("BasePermissionActivity", "url is :%s", objArr);
            // When dataLoaded is true, the new onlineUrl is loaded at once through
            // dispatchInitData; otherwise it is only stored for a later loadContent.
            if (this.dataLoaded) {
                LogUtils.INSTANCE.i("BasePermissionActivity", "invoke initData again");
                dispatchInitData();
            }
        } catch (Throwable th) {
            // sneakyThrow rethrows the JSON or asset error as is; the throw keyword is there only
            // because the method must appear to return.
            throw sneakyThrow(th);
        }
    }

    @Override // unnamed.BaseActivity2, android.app.Activity
    public final void onBackPressed() {
        ScrollWebView scrollWebView = this.webView;
        boolean zCanGoBack = false;
        if (scrollWebView != null && scrollWebView.canGoBack()) {
            zCanGoBack = true;
        }
        // Steps back in web history only when history exists and the binding is set; otherwise the
        // activity handles back as usual.
        if (!zCanGoBack || this.dataBinding == null) {
            super.onBackPressed();
            return;
        }
        ScrollWebView scrollWebView2 = this.webView;
        if (scrollWebView2 != null) {
            scrollWebView2.goBack();
        }
    }

    @Override // unnamed.BaseActivity2, android.app.Activity
    public void onCreate(Bundle bundle) {
        // Set before super.onCreate, because a LayoutInflater accepts a Factory2 only once and
        // only views inflated afterwards use it.
        getLayoutInflater().setFactory2(new ViewFactory());
        DeviceHelperDelegate.instance.setDisplaySideMode(getWindow().getAttributes(), 1);
        try {
            super.onCreate(bundle);
            ServiceCenterBinding serviceCenterBindingInflate = ServiceCenterBinding.inflate(getLayoutInflater());
            setContentView(serviceCenterBindingInflate.root);
            // Non-immersive windows let the root fit the system windows, instead of using the
            // padding set in initView.
            if (!WindowUtils.isImmersive(this)) {
                serviceCenterBindingInflate.root.setFitsSystemWindows(true);
            }
            this.dataBinding = serviceCenterBindingInflate;
            // Scoped to this activity, so the view model survives configuration changes while the
            // web view and binding are rebuilt.
            ChinaLicenseViewModel viewModel = new ViewModelProvider(this).get(ChinaLicenseViewModel.class);
            this.baseViewModel = viewModel;
            ServiceCenterBinding dataBinding = getDataBinding();
            dataBinding.noticeView.applyConstraints();
            this.noticeView = dataBinding.noticeView;
            getBaseViewModel().pendingEvents.liveData.observe(this, stateObserver);
            // Created in code and inserted at index 0 of the container, beneath its other
            // children. DefaultWebViewClient serves until initEvent installs PrivacyWebClient.
            ScrollWebView scrollWebView = new ScrollWebView(this);
            scrollWebView.setWebViewClient(new DefaultWebViewClient());
            this.webView = scrollWebView;
            scrollWebView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            dataBinding.webContainer.addView(scrollWebView, 0);
            setActionBar(dataBinding.toolbar);
            ActionBar actionBar = getActionBar();
            if (actionBar != null) {
                actionBar.setTitle("");
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(false);
            }
            // A missing country extra becomes an empty string, which getRegionCode and
            // loadAgreementUrl treat as blank and replace with AreaControl.regionCode.
            String stringExtra = new SafeIntent(getIntent()).getStringExtra("key_intent_country");
            if (stringExtra == null) {
                stringExtra = "";
            }
            this.countryCode = stringExtra;
            getRegionCode();
            boolean booleanExtra = new SafeIntent(getIntent()).getBooleanExtra("supportEmbedding", false);
            this.supportEmbedding = booleanExtra;
            LogUtils.INSTANCE.i("BasePermissionActivity", "onCreate: .=======serializableExtra:" + booleanExtra);
            // Embedded pages paint the root, web view, toolbar and notice view with the card
            // background. Standalone pages color the system bars and make the web view
            // translucent.
            if (this.supportEmbedding) {
                Drawable drawableB = ColorUtils.getDrawable(this, R.color.magic_color_bg_cardview);
                getDataBinding().root.setBackground(drawableB);
                ScrollWebView scrollWebView2 = this.webView;
                if (scrollWebView2 != null) {
                    scrollWebView2.setBackground(drawableB);
                }
                getDataBinding().toolbar.setBackground(drawableB);
                NoticeView noticeView = this.noticeView;
                if (noticeView != null) {
                    noticeView.getBinding().rootView.setBackgroundResource(R.color.magic_color_bg_cardview);
                }
            } else {
                StatusBarUtils.setSystemBarColors(this, ColorResolver.getColor(this, R.color.magic_color_bg));
                ScrollWebView scrollWebView3 = this.webView;
                if (scrollWebView3 != null) {
                    scrollWebView3.setBackgroundColor(ColorResolver.getColor(this, R.color.color_translucent));
                }
            }
            // Order matters: initExtras, then initView (which ends in initData), then initEvent,
            // which attaches the real clients after the first load is started. Any failure
            // finishes the activity.
            initExtras();
            initView();
            initEvent();
        } catch (Throwable th) {
            LogUtils.INSTANCE.e("BasePermissionActivity", th);
            finish();
        }
        // Runs even after a failed setup, so the observer is registered and onDestroy can remove
        // it.
        NetworkStateManager.register(this, (Observer) globalObserver.getValue());
        // The scroll holder is shared with the scroll listener for the life of this web view.
        BooleanHolder scrollState = new BooleanHolder();
        ScrollWebView scrollWebView4 = this.webView;
        if (scrollWebView4 != null) {
            scrollWebView4.setOnCustomScrollChangeListener(new DependencyPair(scrollState, this));
        }
        // Address loading runs in the lifecycle scope, so it is cancelled when the activity is
        // destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new AddressConfigLoader(this, null), 3);
    }

    @Override // unnamed.BaseActivity2, android.app.Activity
    public final void onDestroy() {
        NetworkStateManager.unregister((Observer) globalObserver.getValue());
        // The view model may be null if onCreate failed before creating it.
        if (this.baseViewModel != null) {
            this.baseViewModel.pendingEvents.liveData.removeObservers(this);
        }
        ScrollWebView scrollWebView = this.webView;
        if (scrollWebView != null) {
            // webView is assigned only after dataBinding in onCreate, so a non-null webView means
            // getDataBinding does not throw here. The web view is detached from the container
            // before it is destroyed.
            getDataBinding().webContainer.removeView(this.webView);
            scrollWebView.setOnCustomScrollChangeListener(null);
            scrollWebView.setDownloadListener(null);
            scrollWebView.setWebChromeClient(null);
            scrollWebView.stopLoading();
            scrollWebView.clearHistory();
            scrollWebView.clearCache(true);
            scrollWebView.removeAllViews();
            scrollWebView.destroy();
        }
        super.onDestroy();
        // Cleared after super.onDestroy, so later calls find no web view and skip their web view
        // work.
        this.webView = null;
    }

    public final boolean isSupportEmbedding() {
        return supportEmbedding;
    }

    /**
     * Throws UninitializedPropertyAccessException until onCreate assigns the view model.
     */
    public final ChinaLicenseViewModel getBaseViewModel() {
        ChinaLicenseViewModel viewModel = this.baseViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseViewModel");
            throw null;
        }
        return viewModel;
    }

    /** The page's view binding (BaseActivity2's insets listener reads its root). */
    @Override
    public ViewBinding createStore() {
        return getDataBinding();
    }

    /**
     * Follows the same rule as getBaseViewModel: it is valid only after onCreate sets the binding,
     * and onDestroy does not clear it.
     */
    public final ServiceCenterBinding getDataBinding() {
        ServiceCenterBinding binding = this.dataBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
            throw null;
        }
        return binding;
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
