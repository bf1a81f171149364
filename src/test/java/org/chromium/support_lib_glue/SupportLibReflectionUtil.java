package org.chromium.support_lib_glue;

import java.lang.reflect.InvocationHandler;

/**
 * Test host only: the support-library side of a WebView provider, which Robolectric's WebView lacks. androidx.webkit
 * loads this class from the WebView's class loader and asks it for the provider's features and adapters. From API 33
 * WebViewFeature reports algorithmic darkening (a framework feature) while WebSettingsCompat sets it through the
 * provider only, so the provider offers that feature; every adapter call does nothing and answers its type's default.
 */
public final class SupportLibReflectionUtil {

    private SupportLibReflectionUtil() {
    }

    public static InvocationHandler createWebViewProviderFactory() {
        return adapter();
    }

    private static InvocationHandler adapter() {
        return (proxy, method, args) -> {
            switch (method.getName()) {
                case "getSupportedFeatures":
                    return new String[] {"ALGORITHMIC_DARKENING"};
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
                case "toString":
                    return "WebView provider stand-in";
                default:
                    break;
            }
            Class<?> type = method.getReturnType();
            if (type == InvocationHandler.class) {
                return adapter();
            }
            if (type == boolean.class) {
                return false;
            }
            if (type == int.class) {
                return 0;
            }
            if (type == long.class) {
                return 0L;
            }
            return null;
        };
    }
}
