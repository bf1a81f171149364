package unnamed

import android.content.res.Configuration
import android.provider.Settings

/**
 * The app's dark-theme checks: the app's own configuration (night bits of its ui mode), and the
 * home background's darkness, which follows the system-wide ui mode setting
 * ("global_current_uimode", as WallpaperHelper and UiModeUtils read it) when asked to.
 */
object ThemeUtils {

    /** Night mode in the app's configuration. */
    @JvmStatic
    fun isDarkMode(): Boolean = unnamed.isDarkMode()

    /** The same check under the name the feed's callers use. */
    @JvmStatic
    fun isDarkTheme(): Boolean = unnamed.isDarkMode()

    /**
     * Whether the background behind the search box is dark. With fromSystem the stored system ui
     * mode decides; when it is absent or cannot be read, the app's configuration does.
     */
    @JvmStatic
    fun isDarkBackground(fromSystem: Boolean): Boolean {
        if (!fromSystem) {
            return unnamed.isDarkMode()
        }
        return try {
            val uiMode = Settings.System.getInt(
                AppContextHolder2.getAppContext().contentResolver, "global_current_uimode", -1
            )
            if (uiMode == -1) {
                unnamed.isDarkMode()
            } else {
                uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
            }
        } catch (e: Exception) {
            unnamed.isDarkMode()
        }
    }
}
