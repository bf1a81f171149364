package unnamed

import android.content.Context
import com.tencent.mmkv.MMKV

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
}
