package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import com.tencent.mmkv.MMKV

/**
 * The activity behind a context, JSON text of a value (the app's Moshi), main-thread posting, and
 * the AI shortcut flag.
 */
object ActivityUtils {
    /**
     * Stores whether the AI search shortcut stands on the desktop: key_ai_shortcut_added in the
     * "aiso" store that AppConfigSwitch.AI_SHORTCUT_CACHE reads (the AI home menu shows its red dot
     * while it is false).
     */
    @JvmStatic
    fun setAppFlag(context: Context, added: Boolean) {
        MMKV.mmkvWithID("aiso").encode("key_ai_shortcut_added", added)
    }

    /** The activity that context is or wraps, or null. */
    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        var current = context
        while (current != null) {
            if (current is Activity) return current
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }

    @JvmStatic
    fun getActivity(context: Context?): Activity? = findActivity(context)

    /** value as JSON through MoshiHolder's Moshi, by its runtime class; "" when it can't be written. */
    @JvmStatic
    fun toJson(value: Any?): String {
        if (value == null) return ""
        return try {
            MoshiHolder.moshi.adapter(value.javaClass).toJson(value) ?: ""
        } catch (e: Throwable) {
            ""
        }
    }

    @JvmStatic
    fun stringify(value: Any?): String = toJson(value)

    @JvmStatic
    fun postToMainThread(context: Context, task: Runnable) {
        Handler(context.mainLooper).post(task)
    }
}
