package unnamed

import android.content.Context
import android.provider.Settings
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager

/** Checks of the device set-up state for the pages that the set-up wizard (OOBE) opens. */
object Preconditions {
    /**
     * True while the device is still in its first set-up (not provisioned, or the user's set-up
     * not complete): the privacy pages then show full screen and use their bundled content.
     */
    @JvmStatic
    fun shouldHideSystemBar(context: Context): Boolean {
        val resolver = context.contentResolver
        val provisioned = Settings.Global.getInt(resolver, Settings.Global.DEVICE_PROVISIONED, 1) != 0
        val setupComplete = Settings.Secure.getInt(resolver, "user_setup_complete", 1) != 0
        return !provisioned || !setupComplete
    }

    /** Lets the page's window fill the screen (its layout is then sized by its column layout). */
    @JvmStatic
    fun setFullWindow(window: Window) {
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    /** Hides the status and navigation bars; a swipe shows them for a while. */
    @JvmStatic
    fun hideSystemBar(window: Window) {
        val controller = window.insetsController ?: return
        controller.hide(WindowInsets.Type.systemBars())
        controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
