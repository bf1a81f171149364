package unnamed

import android.app.Application

/**
 * The application's start work that AppInitCoroutine runs on an IO scope unless the device closes
 * the translucent effects (ConfigSwitchUtil.isCloseTransyEnabled): the home page's wallpaper
 * background is read from its disk cache once, so the first home page has it without waiting for
 * a reload.
 */
class StartupTask(@Suppress("UNUSED_PARAMETER") application: Application) {
    fun run() {
        val cached = WallpaperHelper.INSTANCE.loadCachedWallpaper()
        // Without a cached image the state holds the default images; it is not kept, so the first
        // request still loads the real wallpaper.
        if (cached.isDefWallpaper) return
        synchronized(WallpaperHelper.lock) {
            if (WallpaperHelper.currentWallpaper == null) {
                WallpaperHelper.currentWallpaper = cached
            }
        }
    }
}
