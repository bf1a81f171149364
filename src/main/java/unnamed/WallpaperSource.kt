package unnamed

/**
 * Why the wallpaper is being (re)loaded; passed to WallpaperHelper.refreshWallpaper and logged.
 */
enum class WallpaperSource {
    DEFAULT,
    PRELOAD,
    ACTIVITY_START,
    ON_CONFIGURATION,
    UI_MODE,
    VERTICAL_FOLD_SCREEN,
    WALLPAPER_CHANGE,
    SYSTEM_BLUR_CHANGE,
    SETTING_BLUR_CHANGE,
    PRIVACY_ACCEPT,
    REQUEST,
    ERROR_RETRY,
}
