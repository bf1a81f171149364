/*
 * Broadcast receiver that screens each intent by its action before passing one case to the
 * wallpaper helper. It keeps no state between calls.
 */
package com.hihonor.search.base.presentation.activity.blur.boardcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hihonor.search.utils.LogUtils;

import kotlin.jvm.internal.Intrinsics;
import unnamed.StringFormat;
import unnamed.WallpaperHelper;
import unnamed.WallpaperSource;

/**
 * Routes the system wallpaper-changed broadcast into a wallpaper refresh (WallpaperHelper, source
 * WALLPAPER_CHANGE); any other action is logged and ignored.
 */
public final class DynamicWallPagerChangedReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        // A null intent and an empty action string are handled alike. Both log an error and return
        // before any refresh.
        if (action == null || action.length() == 0) {
            LogUtils.INSTANCE.e("WallPagerChangedReceiver", "Broadcast receiver action is null");
            return;
        }
        LogUtils.INSTANCE.i("WallPagerChangedReceiver", StringFormat.concat("receiver change action = ", action));
        // The match is exact. Any other action is only logged by the line above.
        if (Intrinsics.areEqual("android.intent.action.WALLPAPER_CHANGED", action)) {
            WallpaperHelper.refreshWallpaper(WallpaperSource.WALLPAPER_CHANGE);
        }
    }
}
