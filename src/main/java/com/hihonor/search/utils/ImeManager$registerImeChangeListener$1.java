/*
 * Forwards every broadcast it receives to the stored no-argument callback and ignores both the
 * context and the intent, so the callback cannot tell which action fired.
 */
package com.hihonor.search.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.functions.Function0;

public final class ImeManager$registerImeChangeListener$1 extends BroadcastReceiver {
    public final Function0 $callback;

    public ImeManager$registerImeChangeListener$1(Function0 function0) {
        this.$callback = function0;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.$callback.invoke();
    }
}
