/*
 * Receives a broadcast, logs it, and passes the current elapsed-realtime timestamp to
 * WallpaperChangedReceiver.handleWall; the context and intent are not read.
 */
package com.hihonor.search.base.presentation.activity.blur.boardcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.hihonor.search.utils.LogUtils
import unnamed.WallpaperChangedReceiver

/**
 * 静态壁纸切换
 */
class WallPagerChangedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        LogUtils.i("StaticWallPagerChangedReceiver", "onReceive StaticWallPagerChangedReceiver")
        WallpaperChangedReceiver.handleWall(SystemClock.elapsedRealtime())
    }
}
