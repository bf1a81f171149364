// Test host only: the framework's android.app.wallpaper.WallpaperDescription (API 36), which the SDK 35 android-all
// jar that runs the app under Robolectric lacks: Robolectric 4.18.1's ShadowWallpaperManager names it in its fields,
// so android.app.WallpaperManager failed to initialise (NoClassDefFoundError) whenever the app read the wallpaper.
// Nothing calls it; on a device the framework's own class is there.
package android.app.wallpaper;

public final class WallpaperDescription {
}
