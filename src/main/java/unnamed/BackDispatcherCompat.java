/*
 * Wraps the platform back-gesture dispatcher. It gets an activity's OnBackInvokedDispatcher,
 * registers a BackCallback through a BackCallbackAdapter, and unregisters it again. Dispatchers
 * are passed as Object and cast, so any other type throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

/**
 * 监听返回键按下
 */
public abstract class BackDispatcherCompat {
    /**
     * 获取返回键分发器
     *
     * @param activity 监听返回键按下组件
     *
     * @return 返回键分发器
     */
    public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {

        return activity.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback registerBackCallback(Object backDispatcher, BackCallback backCallback) {
        Objects.requireNonNull(backCallback);
        BackCallbackAdapter adapter = new BackCallbackAdapter(backCallback, 2);
        UiEffectUtils
                .registerBackCallback((OnBackInvokedDispatcher) backDispatcher, adapter);
        // The dispatcher holds the adapter, not the original callback, so this returned adapter is
        // what unregisterBackCallback must receive.
        return adapter;
    }

    public static void unregisterBackCallback(Object backDispatcher, Object backCallback) {
        ((OnBackInvokedDispatcher) backDispatcher)
                .unregisterOnBackInvokedCallback((OnBackInvokedCallback) backCallback);
    }
}
