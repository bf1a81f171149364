/*
 * SharedPreferences wrappers in which every read and write opens the named file in private mode
 * and catches any Throwable. The error is logged under TAG and the call returns its default
 * (false, defValue or 0), so callers never see an exception. Writes go through put, which picks
 * the editor method matching the value's type and then applies. The overloads that take no file
 * name use SETTING_FILE, while getInt and putInt use APP_FILE with the context from
 * AppContextHolder2.getAppContext().
 */
package unnamed

import android.content.Context
import com.hihonor.search.utils.LogUtils

/**
 * SharedPreferences helpers. Calls that name no file use "setting_save_file" for the old flags
 * that the start-up migration moves, and "app_sp_file" for the int values.
 */
object SpUtils {
    private const val TAG = "SharePrefUtil"
    private const val SETTING_FILE = "setting_save_file"
    private const val APP_FILE = "app_sp_file"

    @JvmStatic
    fun contains(context: Context, fileName: String, key: String): Boolean =
        try {
            context.getSharedPreferences(fileName, Context.MODE_PRIVATE).contains(key)
        } catch (e: Throwable) {
            LogUtils.e(TAG, "contains error:$e")
            false
        }

    /**
     * Reads SETTING_FILE with false as the default, so a missing key and a failed read both give
     * false.
     */
    @JvmStatic
    fun getBoolean(context: Context, key: String): Boolean = getBoolean(context, SETTING_FILE, key, false)

    @JvmStatic
    fun getBoolean(context: Context, fileName: String, key: String, defValue: Boolean): Boolean =
        try {
            context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getBoolean(key, defValue)
        } catch (e: Throwable) {
            LogUtils.e(TAG, "getBoolean error:$e")
            defValue
        }

    @JvmStatic
    fun remove(context: Context, key: String) = remove(context, SETTING_FILE, key)

    @JvmStatic
    fun remove(context: Context, fileName: String, key: String) {
        try {
            context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().remove(key).apply()
        } catch (e: Throwable) {
            LogUtils.e(TAG, "delete error:$e")
        }
    }

    @JvmStatic
    fun putBoolean(context: Context, fileName: String, key: String, value: Boolean) = put(context, fileName, key, value)

    @JvmStatic
    fun putString(context: Context, fileName: String, key: String, value: String?) = put(context, fileName, key, value)

    @JvmStatic
    fun getString(context: Context, fileName: String, key: String, defValue: String): String =
        try {
            // The platform return type is nullable, so the elvis keeps the result non-null; a
            // missing key already gives defValue.
            context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, defValue) ?: defValue
        } catch (e: Throwable) {
            LogUtils.e(TAG, "getString error:$e")
            defValue
        }

    /** Stores value under its own type; any other type is stored as its string form. */
    @JvmStatic
    fun put(context: Context, fileName: String, key: String, value: Any?) {
        try {
            val editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit()
            when (value) {
                is Boolean -> editor.putBoolean(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is Float -> editor.putFloat(key, value)
                is String -> editor.putString(key, value)
                // A null value deletes the key, so putString with null behaves like remove.
                null -> editor.remove(key)
                else -> editor.putString(key, value.toString())
            }
            // apply writes to disk in the background, so a later write failure is not caught by
            // this try block.
            editor.apply()
        } catch (e: Throwable) {
            LogUtils.e(TAG, "put error:$e")
        }
    }

    @JvmStatic
    fun getInt(key: String): Int =
        try {
            // A missing key gives 0, and a value stored under another type throws
            // ClassCastException, which is caught and also gives 0.
            AppContextHolder2.getAppContext().getSharedPreferences(APP_FILE, Context.MODE_PRIVATE).getInt(key, 0)
        } catch (e: Throwable) {
            LogUtils.e(TAG, "getInt error:$e")
            0
        }

    /**
     * The value comes before the key here, the opposite of put's order.
     */
    @JvmStatic
    fun putInt(value: Int, key: String) = put(AppContextHolder2.getAppContext(), APP_FILE, key, value)
}
