package com.hihonor.search.base.presentation.activity.blur.boardcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hihonor.search.utils.LogUtils;

import kotlin.jvm.internal.Intrinsics;
import unnamed.LogStringBuilderHelper;
import unnamed.WallpaperEvent;
import unnamed.WallpaperEventManager;

/**
 * Routes the system wallpaper-changed broadcast into the in-app wallpaper event channel; any other
 * action is logged and ignored.
 */
public final class DynamicWallPagerChangedReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        // An intent with no action, or with an empty one, cannot be matched, so it is logged as an
        // error and dropped.
        if (action == null || action.length() == 0) {
            LogUtils.INSTANCE.e("WallPagerChangedReceiver", "Broadcast receiver action is null");
            return;
        }
        LogUtils.INSTANCE.i("WallPagerChangedReceiver", LogStringBuilderHelper.concat("receiver change action = ", action));
        if (Intrinsics.areEqual("android.intent.action.WALLPAPER_CHANGED", action)) {
            WallpaperEventManager.INSTANCE.dispatch(WallpaperEvent.WALLPAPER_CHANGE);
        }
    }
}
