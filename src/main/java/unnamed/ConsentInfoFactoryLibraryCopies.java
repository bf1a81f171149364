/*
 * Assembles a ConsentRequest from the settings and the device: the app id from the settings or the
 * manifest, the debug categories, the session, the locale, device and screen data with cutouts,
 * and the app's package, label and version. The steps run once, in order, sharing only the two
 * fields: application backs every Context call and sessionProvider supplies the session. A failed
 * package lookup is swallowed and leaves its field unset, and only a missing app id aborts, with
 * ConsentFormException code 3.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.os.Build;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

// ConsentInfoFactoryLibraryCopies.java: ConsentInfoFactory.buildConsentRequest (same package),
// unchanged, kept out of the build (build-excludes.txt). A decompiled consent-SDK internal (request from app,
// device, screen and cutout data) over types no file defines (ConsentRequest, ConsentSettings, DebugGeoSettings,
// CutoutRect, InsetsBuilder, RuntimeHelpers); nothing in the tree calls it.
final class ConsentInfoFactoryLibraryCopies {
    Application application;
    SessionProvider sessionProvider;

    /**
     * activity may be null; then no window insets are read and the cutout list is empty.
     */
    public final ConsentRequest buildConsentRequest(Activity activity, ConsentSettings consentSettings) throws ConsentFormException {
        Context context = this.application;
        DebugGeoSettings debugSettings = consentSettings.debugSettings;
        // Without debug settings, a default is built that marks a test device from
        // CidResolver.isDebugBuild() or the device id list, with geography 0, which adds no
        // override.
        if (debugSettings == null) {
            ArrayList arrayList = new ArrayList();
            Context applicationContext = context.getApplicationContext();
            boolean z = CidResolver.isDebugBuild() || arrayList.contains(RuntimeHelpers.hashedDeviceId(applicationContext));
            DebugGeoSettings defaultSettings = new DebugGeoSettings(0);
            defaultSettings.isTestDevice = z;
            defaultSettings.debugGeography = 0;
            debugSettings = defaultSettings;
        }
        ConsentRequest consentRequest = new ConsentRequest(0);
        String str = consentSettings.appId;
        // An app id in the settings wins; only an empty one falls back to the manifest meta-data.
        if (TextUtils.isEmpty(str)) {
            BaseBundle bundle = null;
            try {
                bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            } catch (PackageManager.NameNotFoundException unused) {
            }
            if (bundle != null) {
                str = bundle.getString("com.google.android.gms.ads.APPLICATION_ID");
            }
            // The app id is still empty here when the package lookup failed or the meta-data lacks
            // it, and then the request cannot be built.
            if (TextUtils.isEmpty(str)) {
                throw new ConsentFormException(3, "The UMP SDK requires a valid application ID in your AndroidManifest.xml through a com.google.android.gms.ads.APPLICATION_ID meta-data tag.\nExample AndroidManifest:\n    <meta-data\n        android:name=\"com.google.android.gms.ads.APPLICATION_ID\"\n        android:value=\"ca-app-pub-0000000000000000~0000000000\">");
            }
        }
        consentRequest.appId = str;
        List categories;
        // Non-test devices send no categories. Test devices get at most one geography override,
        // chosen by debugGeography 1 to 4, followed by PREVIEWING_DEBUG_MESSAGES; geography 2
        // yields [GEO_OVERRIDE_NON_EEA, PREVIEWING_DEBUG_MESSAGES], and 0 or any other value
        // yields only the preview option.
        if (!debugSettings.isTestDevice) {
            categories = Collections.emptyList();
        } else {
            ArrayList debugOptions = new ArrayList();
            int debugGeography = debugSettings.debugGeography;
            if (debugGeography != 1) {
                if (debugGeography != 2) {
                    if (debugGeography != 3) {
                        if (debugGeography == 4) {
                            debugOptions.add(ConsentDebugOption.GEO_OVERRIDE_OTHER);
                        }
                    } else {
                        debugOptions.add(ConsentDebugOption.GEO_OVERRIDE_REGULATED_US_STATE);
                    }
                } else {
                    debugOptions.add(ConsentDebugOption.GEO_OVERRIDE_NON_EEA);
                }
            } else {
                debugOptions.add(ConsentDebugOption.GEO_OVERRIDE_EEA);
            }
            debugOptions.add(ConsentDebugOption.PREVIEWING_DEBUG_MESSAGES);
            categories = debugOptions;
        }
        consentRequest.categories = categories;
        consentRequest.session = this.sessionProvider.getSession();
        consentRequest.source = consentSettings.source;
        consentRequest.locale = Locale.getDefault().toLanguageTag();
        // Device info carries the platform SDK level in pool and the model name in size, with type
        // set to 2.
        ExecutorPool executorPool = new ExecutorPool(8);
        executorPool.pool = Build.VERSION.SDK_INT;
        executorPool.size = Build.MODEL;
        executorPool.type = 2;
        consentRequest.deviceInfo = executorPool;
        Configuration configuration = context.getResources().getConfiguration();
        context.getResources().getConfiguration();
        // A kind-5 CompositeCallback2 serves as the screen info holder: width and height in dp,
        // the density, and then the cutout rectangles in listener.
        CompositeCallback2 compositeCallback2 = new CompositeCallback2(5);
        compositeCallback2.pendingTasks = configuration.screenWidthDp;
        compositeCallback2.searchCallback = configuration.screenHeightDp;
        compositeCallback2.reason = context.getResources().getDisplayMetrics().density;
        WindowInsets rootWindowInsets = null;
        Window window = activity == null ? null : activity.getWindow();
        View decorView = window == null ? null : window.getDecorView();
        if (decorView != null) {
            rootWindowInsets = decorView.getRootWindowInsets();
        }
        DisplayCutout displayCutout = rootWindowInsets == null ? null : rootWindowInsets.getDisplayCutout();
        List cutoutRects;
        if (displayCutout == null) {
            cutoutRects = Collections.emptyList();
        } else {
            displayCutout.getSafeInsetBottom();
            ArrayList rects = new ArrayList();
            // Null bounding rectangles are skipped; each other one is copied edge by edge into a
            // CutoutRect.
            for (Rect rect : displayCutout.getBoundingRects()) {
                if (rect != null) {
                    CutoutRect cutoutRect = new CutoutRect();
                    cutoutRect.left = rect.left;
                    cutoutRect.right = rect.right;
                    cutoutRect.top = rect.top;
                    cutoutRect.bottom = rect.bottom;
                    rects.add(cutoutRect);
                }
            }
            cutoutRects = rects;
        }
        compositeCallback2.listener = cutoutRects;
        consentRequest.screenInfo = compositeCallback2;
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException unused2) {
        }
        // The app info holds the package name in store and the label in extra (null when there is
        // no label). payload gets the long version code as a decimal string, set only when package
        // info was found.
        MultiTypeHolder multiTypeHolder = new MultiTypeHolder(3, 0);
        multiTypeHolder.store = context.getPackageName();
        CharSequence applicationLabel = context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
        multiTypeHolder.extra = applicationLabel == null ? null : applicationLabel.toString();
        if (packageInfo != null) {
            multiTypeHolder.payload = Long.toString(packageInfo.getLongVersionCode());
        }
        consentRequest.appInfo = multiTypeHolder;
        InsetsBuilder insetsBuilder = new InsetsBuilder(22);
        insetsBuilder.version = "3.2.0";
        consentRequest.versionInfo = insetsBuilder;
        return consentRequest;
    }
}
