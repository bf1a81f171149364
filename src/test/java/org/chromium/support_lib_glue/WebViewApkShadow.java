package org.chromium.support_lib_glue;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Robolectric's web view shadow, with the WebView APK's class loader answered (Robolectric has none): androidx.webkit
 * finds the APK's glue there (SupportLibReflectionUtil, the test stand-in).
 */
@Implements(WebView.class)
public class WebViewApkShadow extends ShadowWebView {

    @Implementation
    protected static ClassLoader getWebViewClassLoader() {
        return SupportLibReflectionUtil.class.getClassLoader();
    }
}
