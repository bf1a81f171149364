/*
 * Turns package-added and package-removed broadcasts into LiveEventBus posts that carry the
 * package name. The action chooses the event key, and the intent's data URI supplies the package
 * name as its scheme-specific part. The post happens only after both checks pass.
 */
package com.hihonor.search.feature.mainpage.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.hihonor.search.liveeventbus.LiveEventBus;
import com.hihonor.search.utils.LogUtils;

import kotlin.jvm.internal.Intrinsics;
import unnamed.StringFormat;

/**
 * 注册应用安装
 * 安装应用或者卸载应用的广播接收器
 * PACKAGE_ADDED - 安装一个新的APP
 * PACKAGE_REMOVED - 卸载一个已安装的APP
 */
public final class InstalledReceiver$registeredReceiver$1 extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        String action;
        String schemeSpecificPart;
        boolean hasAction = false;
        if (intent != null) {
            action = intent.getAction();
        } else {
            action = null;
        }
        // A null intent and an empty action both end with an error log and no post.
        if (action != null && action.length() != 0) {
            hasAction = true;
        }
        // Defaults to the added key; only the removed branch overwrites it, before the shared post
        // at the end.
        String eventKey = "android.intent.action.PACKAGE_ADDED";
        if (!hasAction) {
            LogUtils.INSTANCE.e("InstalledReceiver", "Broadcast receiver action is null");
            return;
        }
        String tag = "InstalledReceiver";
        if (Intrinsics.areEqual("android.intent.action.PACKAGE_ADDED", action)) {
            Uri data = intent.getData();
            if (data != null) {
                schemeSpecificPart = data.getSchemeSpecificPart();
            } else {
                schemeSpecificPart = null;
            }
            // For a package: URI, the scheme-specific part is the package name. A broadcast
            // without one is dropped without any log.
            if (schemeSpecificPart == null || schemeSpecificPart.length() == 0) {
                return;
            }
            LogUtils.INSTANCE.i(tag, StringFormat.concat("app install packageName ", schemeSpecificPart));
        } else {
            eventKey = "android.intent.action.PACKAGE_REMOVED";
            // Any action other than added or removed returns silently, with no log.
            if (!Intrinsics.areEqual("android.intent.action.PACKAGE_REMOVED", action)) {
                return;
            }
            Uri data2 = intent.getData();
            if (data2 != null) {
                schemeSpecificPart = data2.getSchemeSpecificPart();
            } else {
                schemeSpecificPart = null;
            }
            if (schemeSpecificPart == null || schemeSpecificPart.length() == 0) {
                return;
            }
            LogUtils.INSTANCE.i(tag, StringFormat.concat("app remove packageName ", schemeSpecificPart));
        }
        // Subscribers to the key named after the action receive the bare package name as a String.
        LiveEventBus.INSTANCE.get(eventKey, String.class).post(schemeSpecificPart);
    }
}
