package unnamed

import android.content.Context

/** Reads of setting switches whose preference key was renamed. */
object SettingCompat {
    /**
     * The switch under key; when key was never written, the value kept under the older
     * fallbackKey; when neither was written, defaultValue.
     */
    @JvmStatic
    fun getSwitchWithFallback(key: String, fallbackKey: String, defaultValue: Boolean): Boolean {
        val prefs = AppContextHolder2.getAppContext().getSharedPreferences("setting_save_file", Context.MODE_PRIVATE)
        return when {
            prefs.contains(key) -> SharePrefUtil.getBooleanPref(key, defaultValue)
            prefs.contains(fallbackKey) -> SharePrefUtil.getBooleanPref(fallbackKey, defaultValue)
            else -> defaultValue
        }
    }
}
