package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

/**
 * The wallpaper picture as the AI home shows it in dark mode (UiEventObserver's wallpaper kind).
 */
public final class WallpaperUtils {
    public static final WallpaperUtils INSTANCE = new WallpaperUtils();

    private WallpaperUtils() {
    }

    /**
     * A copy of the picture under black at {@code level} percent (WallpaperState.darkLevel); level 0 gives the
     * picture itself.
     */
    public static Bitmap darken(Bitmap bitmap, int level) {
        if (level <= 0) {
            return bitmap;
        }
        Bitmap dark = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(dark).drawColor(Color.argb(level * 255 / 100, 0, 0, 0));
        return dark;
    }
}
