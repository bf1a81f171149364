package unnamed;

import android.app.WallpaperManager;

/**
 * The avatar wallpaper switch that WallpaperHelper reads (used by its two callers; no file of the
 * tree sets such a switch): it is on while a live wallpaper is set, the only kind an avatar wallpaper
 * service can be and the kind that changes without a wallpaper-changed broadcast. With it off,
 * WallpaperHelper.getWallpaper hands back the held state at once; with it on, the held state is checked
 * against the current wallpaper first.
 */
public final class MathUtils {
    private MathUtils() {
    }

    public static boolean isEnabled() {
        try {
            return WallpaperManager.getInstance(AppContextHolder2.getAppContext()).getWallpaperInfo() != null;
        } catch (Exception e) {
            return false;
        }
    }
}
