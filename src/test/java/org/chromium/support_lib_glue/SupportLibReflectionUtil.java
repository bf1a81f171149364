package org.chromium.support_lib_glue;

import android.webkit.WebSettings;

import java.lang.reflect.InvocationHandler;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Test stand-in for the WebView APK's support-library glue (the entry androidx.webkit looks up in the WebView's
 * class loader; Robolectric has no WebView APK). It offers the one feature the app's web views use from API 33 on,
 * algorithmic darkening, and keeps the value set on each WebSettings. WebViewApkShadow hands out its class loader.
 */
public final class SupportLibReflectionUtil {

    private static final Map<WebSettings, Boolean> DARKENING = new WeakHashMap<>();

    private SupportLibReflectionUtil() {
    }

    public static InvocationHandler createWebViewProviderFactory() {
        return SupportLibReflectionUtil::factory;
    }

    private static Object factory(Object proxy, java.lang.reflect.Method method, Object[] args) {
        switch (method.getName()) {
            case "getSupportedFeatures":
                return new String[] {"ALGORITHMIC_DARKENING"};
            case "getWebkitToCompatConverter":
                return (InvocationHandler) (p, m, a) -> {
                    if (m.getName().equals("convertSettings")) {
                        WebSettings settings = (WebSettings) a[0];
                        return (InvocationHandler) (sp, sm, sa) -> settings(settings, sp, sm, sa);
                    }
                    return object(p, m, a);
                };
            default:
                return object(proxy, method, args);
        }
    }

    private static Object settings(WebSettings settings, Object proxy, java.lang.reflect.Method method, Object[] args) {
        switch (method.getName()) {
            case "setAlgorithmicDarkeningAllowed":
                DARKENING.put(settings, (Boolean) args[0]);
                return null;
            case "isAlgorithmicDarkeningAllowed":
                return DARKENING.getOrDefault(settings, false);
            default:
                return object(proxy, method, args);
        }
    }

    /** Object's own methods on the proxies; any other WebView APK call is not offered. */
    private static Object object(Object proxy, java.lang.reflect.Method method, Object[] args) {
        switch (method.getName()) {
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                return "WebView APK stand-in " + method.getDeclaringClass().getSimpleName();
            default:
                throw new UnsupportedOperationException(method.getName());
        }
    }
}
