package com.hihonor.search;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test host only (named in robolectric.properties): Robolectric 4.18's own WallpaperManager shadow names
 * android.app.wallpaper.WallpaperDescription, which the SDK 35 runtime lacks, so every look-up in it (the class's
 * start included) fails and WallpaperManager cannot be used at all. This one stands in its place with the calls the
 * app makes answered as on a device showing a plain static wallpaper of id 0.
 */
@Implements(WallpaperManager.class)
public class WallpaperManagerShadow {

    @Implementation
    protected int getWallpaperId(int which) {
        return 0;
    }

    @Implementation
    protected WallpaperInfo getWallpaperInfo() {
        return null;
    }
}
