/*
 * Runs a callback only when its argument or arguments are non-null and an extra boolean condition
 * holds, so callers skip explicit null checks. The forms without the flag delegate with compare
 * set to true. The Activity and Lifecycle helpers first resolve a value from a Context or View,
 * then go through the single-value form.
 */
package com.hihonor.feed.videoplay.player.exoplayer.preload.notnull;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

// 空安全调用，简便常用类型的空安全判空操作，降低代码的臃肿度、函数调用
public class NotNull {

    public static <T> void notNull(T t, INotNull<T> iNotNull) {
        notNull(t, true, iNotNull);
    }

    public static <T> void notNull(T t, boolean compare, INotNull<T> iNotNull) {
        if (compare && t != null) {
            iNotNull.onCallback(t);
        }
    }

    public static <T, V> void notNull(T t, V v, INotNull2<T, V> iNotNull) {
        notNull(t, v, true, iNotNull);
    }

    public static <T, V> void notNull(
            T t, V v, boolean compare, INotNull2<T, V> iNotNull) {
        if (compare && t != null && v != null) {
            iNotNull.onCallback(t, v);
        }
    }

    /**
     * Unwraps a ContextWrapper only one level, so an Activity nested deeper, or a null context,
     * gives no callback.
     */
    public static void notNullActivity(Context context, INotNull<Activity> iNotNull) {
        if (context instanceof Activity) {
            notNull((Activity) context, iNotNull);
        } else if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            if (baseContext instanceof Activity) {
                notNull((Activity) baseContext, iNotNull);
            }
        }
    }

    /**
     * Nothing is called when the view tree has no LifecycleOwner.
     */
    public static void notNullLifecycle(View view, INotNull<Lifecycle> iNotNull) {
        LifecycleOwner lifecycleOwner = ViewTreeLifecycleOwner.get(view);
        if (lifecycleOwner != null) {
            notNull(lifecycleOwner.getLifecycle(), iNotNull);
        }
    }
}
