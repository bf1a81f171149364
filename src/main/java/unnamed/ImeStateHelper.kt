package unnamed

import android.content.Context

/**
 * The input method state the home page shares: the last text the keyboard worked on and the
 * application context (HomeActivity sets both when it is created); reset() clears the text before
 * a new IME controller is attached (BaseActivity3).
 */
object ImeStateHelper {
    @JvmField
    var lastText: String = ""

    @JvmField
    var appContext: Context? = null

    @JvmStatic
    fun reset() {
        lastText = ""
    }
}
