/*
 * Handles account broadcasts. An intent with no action is logged as an error and dropped, and any
 * other action is logged. The anonymous-login action calls AccountHelper.onAnonymousLogin. The
 * removal action passes a RemoveAccountTask built on the AccountStore instance to
 * Dispatcher.launch, using the scope from ContextProvider.
 */
package com.hihonor.search.privacy.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hihonor.search.utils.LogUtils;

import async.task.scope.launcher.Dispatcher;

import unnamed.AccountHelper;
import unnamed.AccountStore;
import unnamed.ContextProvider;
import kotlin.jvm.internal.Intrinsics;
import unnamed.RemoveAccountTask;

public final class AccountReceiver$registeredReceiver$1 extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent and an empty action both reach the early return below.
        String action = intent == null ? null : intent.getAction();
        if (action == null || action.length() == 0) {
            LogUtils.INSTANCE.e("AccountUtil", "Broadcast receiver action is null");
            return;
        }
        LogUtils.INSTANCE.i("AccountUtil", action);
        if (Intrinsics.areEqual(action, "com.hihonor.id.loginSuccess.anonymous")) {
            AccountHelper helper = AccountHelper.INSTANCE;
            AccountHelper.onAnonymousLogin();
        } else if (Intrinsics.areEqual(action, "com.hihonor.id.ACTION_REMOVE_ACCOUNT")) {
            AccountHelper helper = AccountHelper.INSTANCE;
            AccountStore store = AccountStore.INSTANCE;
            // Any action other than these two does nothing after the log line.
            Dispatcher.launch(ContextProvider.getScope(), 3, new RemoveAccountTask(store));
        }
    }
}
