/*
 * Drops any broadcast that IntentChecker reports as invalid and passes every other one to
 * onSafeReceive wrapped in a SafeIntent. Because onReceive is final, subclasses cannot skip this
 * check.
 */
package com.hihonor.secure.android.common.intent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.IntentChecker;

/**
 * 提供安全的广播的父类
 * 
 */
public abstract class SafeBroadcastReceiver extends BroadcastReceiver {

    /**
     * 相当于BroadcastReceiver的onReceive，不过使用了SafeIntent.
     *
     * @param context Context
     * @param intent SafeIntent
     */
    public abstract void onSafeReceive(Context context, Intent intent);

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (IntentChecker.isInvalid(intent)) {
            return;
        }
        onSafeReceive(context, new SafeIntent(intent));
    }
}
