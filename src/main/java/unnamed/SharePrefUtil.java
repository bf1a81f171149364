package unnamed;

import android.content.Context;

import com.hihonor.search.utils.LogUtils;
import kotlin.Lazy;

/**
 * Helpers for the "setting_save_file" shared preferences.
 */
public abstract class SharePrefUtil {
    /**
     * Fixed at class load from the feature switches and never updated afterwards.
     */
    public static final String storageMode;

    /**
     * put value to shared preference.
     *
     * @param setType set type
     * @param value boolean value
     */
    public static void putBooleanPref(String setType, boolean value) {
        putValue(value, setType);
    }

    /**
     * get value from shared preference.
     *
     * @param setType set type
     * @param defaultValue default value
     * @return boolean value
     */
    public static boolean getBooleanPref(String setType, boolean defaultValue) {
        // An empty key returns the default without reading storage.
        boolean z;
        Context ctx = AppContextHolder2.getAppContext();
        if ("setting_save_file".length() == 0 || setType.length() == 0) {
            return defaultValue;
        }
        String sharedPrefName = "setting_save_file";
        try {
            z = ctx.getSharedPreferences(sharedPrefName, Context.MODE_PRIVATE).getBoolean(setType, defaultValue);
        } catch (Throwable th) {
            LogUtils.INSTANCE.e("SharePrefUtil", StringFormat.concat("getBoolean error:", th));
            z = defaultValue;
        }
        // Returns false whenever the stored or default value is false.
        if (z) {
            return z;
        }
        return false;
    }

    /**
     * put value to shared preference.
     *
     * @param value value
     * @param setType set type
     */
    /**
     * get an int from the settings preferences; a failure (a value of another type too) is logged
     * and gives the default.
     */
    public static int getIntPref(String setType, int defaultValue) {
        try {
            return AppContextHolder2.getAppContext().getSharedPreferences("setting_save_file", Context.MODE_PRIVATE).getInt(setType, defaultValue);
        } catch (Throwable th) {
            LogUtils.INSTANCE.e("SharePrefUtil", StringFormat.concat("getInt error:", th));
            return defaultValue;
        }
    }

    public static void putValue(Object value, String setType) {
        SpUtils.put(AppContextHolder2.getAppContext(), "setting_save_file", setType, value);
    }

    /**
     * put a string into the named shared preferences; a failure is only logged.
     *
     * @param context context
     * @param fileName preferences file
     * @param key key
     * @param value value
     */
    public static void putString(Context context, String fileName, String key, String value) {
        try {
            context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
        } catch (Throwable th) {
            LogUtils.INSTANCE.e("SharePrefUtil", StringFormat.concat("putString error:", th));
        }
    }

    /**
     * get a long from the named shared preferences; a failure is logged and gives the default.
     */
    public static long getLong(Context context, String fileName, String key, long defaultValue) {
        try {
            return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getLong(key, defaultValue);
        } catch (Throwable th) {
            LogUtils.INSTANCE.e("SharePrefUtil", StringFormat.concat("getLong error:", th));
            return defaultValue;
        }
    }

    /**
     * get a boolean from the named shared preferences (the push notification's consent check); a
     * failure is logged and gives the default.
     */
    public static boolean getBoolean(String key, boolean defaultValue, Context context, String fileName) {
        try {
            return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
        } catch (Throwable th) {
            LogUtils.INSTANCE.e("SharePrefUtil", StringFormat.concat("getBoolean error:", th));
            return defaultValue;
        }
    }

    /**
     * put a long into the named shared preferences; a failure is only logged.
     */
    public static void putLong(Context context, String fileName, String key, long value) {
        try {
            context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
        } catch (Throwable th) {
            LogUtils.INSTANCE.e("SharePrefUtil", StringFormat.concat("putLong error:", th));
        }
    }

    /**
     * get value from shared preference.
     *
     * @param setType set type
     * @return string value
     */
    public static String getStringPref(String setType) {
        // Missing keys read as an empty string.
        return SpUtils.getString(AppContextHolder2.getAppContext(), "setting_save_file", setType, "");
    }

    /**
     * get value from shared preference.
     *
     * @return long time
     */
    public static long getOaidDialogTime() {
        long j;
        Context ctx = AppContextHolder2.getAppContext();
        String sharedPrefName = "setting_save_file";
        try {
            // 0 means never recorded, and is also returned after a read failure.
            j = ctx.getSharedPreferences(sharedPrefName, Context.MODE_PRIVATE).getLong("recommend_oaid_dialog_time", 0L);
        } catch (Throwable th) {
            LogUtils.INSTANCE.e("SharePrefUtil", StringFormat.concat("getLong error:", th));
            j = 0;
        }
        if (j != 0) {
            return j;
        }
        return 0;
    }

    static {
        Lazy lazyValue = LocalTagStore.lazyFlag5;
        storageMode = (SearchCallbackHub.isAiSearchSwitchOn() || FeatureFlags2.isFeatureC()) ? "appService" : "systemManager";
    }
}
