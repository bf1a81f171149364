package android.app.wallpaper;

import android.util.SparseArray;

/**
 * Test-only stand-in for the platform's WallpaperDescription (API 36), which Robolectric 4.18.1's
 * ShadowWallpaperManager names while the SDK 35 android-all jar the tests run on lacks it: without it
 * WallpaperManager cannot load under Robolectric. Only the member the shadow calls.
 */
public final class WallpaperDescription {
    public SparseArray<?> getCropHints() {
        return new SparseArray<>();
    }
}
