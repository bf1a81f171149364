package unnamed

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.hihonor.search.utils.LogUtils

/**
 * Soft keyboard state and the "invalid click" (a tap on empty space of a page): with the cloud
 * switch key_sw_invalid_click_close_keyboard set to "1", such a tap closes the keyboard.
 */
object InvalidClickHelper {
    @JvmField val TAG = "InvalidClickHelper"
    @JvmField val tag = TAG

    /** The cloud switch, "1" on; HomeFragment loads it. */
    @JvmField var closeKeyboardSwitch: String? = "0"

    // Keyboard visibility of the window that holds view, from its IME insets. alwaysHideIme is
    // the callers' flag for pages that never keep the keyboard; it does not change the answer.
    @JvmStatic @JvmOverloads
    fun isKeyboardVisible(view: View?, alwaysHideIme: Boolean = false): Boolean {
        val root = view?.rootView ?: return false
        return ViewCompat.getRootWindowInsets(root)?.isVisible(WindowInsetsCompat.Type.ime()) == true
    }

    @JvmStatic @JvmOverloads
    fun isImeVisible(view: View?, alwaysHideIme: Boolean = false): Boolean = isKeyboardVisible(view, alwaysHideIme)

    @JvmStatic @JvmOverloads
    fun isKeyboardShown(view: View?, alwaysHideIme: Boolean = false): Boolean = isKeyboardVisible(view, alwaysHideIme)

    @JvmStatic @JvmOverloads
    fun isKeyboardShowing(view: View?, alwaysHideIme: Boolean = false): Boolean = isKeyboardVisible(view, alwaysHideIme)

    @JvmStatic @JvmOverloads
    fun isSoftInputShown(view: View?, alwaysHideIme: Boolean = false): Boolean = isKeyboardVisible(view, alwaysHideIme)

    @JvmStatic @JvmOverloads
    fun isSoftInputVisible(view: View?, alwaysHideIme: Boolean = false): Boolean = isKeyboardVisible(view, alwaysHideIme)

    @JvmStatic @JvmOverloads
    fun isShowing(view: View?, alwaysHideIme: Boolean = false): Boolean = isKeyboardVisible(view, alwaysHideIme)

    @JvmStatic @JvmOverloads
    fun checkImeVisible(view: View?, alwaysHideIme: Boolean = false): Boolean = isKeyboardVisible(view, alwaysHideIme)

    @JvmStatic @JvmOverloads
    fun isViewVisible(view: View?, alwaysHideIme: Boolean = false): Boolean = isKeyboardVisible(view, alwaysHideIme)

    @JvmStatic
    fun isActivityKeyboardVisible(activity: Activity?): Boolean = isKeyboardVisible(activity?.window?.decorView)

    @JvmStatic
    fun isImeShown(activity: Activity?): Boolean = isKeyboardVisible(activity?.window?.decorView)

    /** The keyboard height in px over the window of view (0 when hidden). */
    @JvmStatic
    fun getImeHeight(view: View?): Int {
        val root = view?.rootView ?: return 0
        return ViewCompat.getRootWindowInsets(root)?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0
    }

    @JvmStatic
    fun getKeyboardHeight(activity: Activity?): Int = getImeHeight(activity?.window?.decorView)

    @JvmStatic
    fun getKeyboardHeight(view: View): Int = getImeHeight(view)

    @JvmStatic
    fun getScreenY(view: View): Int {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return location[1]
    }

    /**
     * The screen y where the window's visible content ends: the keyboard's top while it shows,
     * else the window's bottom (0 without an activity).
     */
    @JvmStatic
    fun getBottomOffset(activity: Activity?): Int {
        val decor = activity?.window?.decorView ?: return 0
        return getScreenY(decor) + decor.height - getImeHeight(decor)
    }

    /** A list scrolled while the keyboard shows closes it; otherwise the edit text only loses focus. */
    @JvmStatic @JvmOverloads
    fun shouldHideOnScroll(view: View?, alwaysHideIme: Boolean = false): Boolean = isKeyboardVisible(view, alwaysHideIme)

    /** Closes the keyboard of activity; reason (an ImeCloseParam or InputModeReason) is logged. */
    @JvmStatic
    fun hideKeyboard(activity: Activity?, reason: Any?) {
        AppSearchHelper.closeKeyboard(activity, reason)
    }

    @JvmStatic
    fun dismiss(activity: Activity?, reason: Any?) {
        AppSearchHelper.closeKeyboard(activity, reason)
    }

    @JvmStatic
    fun finishInputMode(activity: Activity?, reason: Any?) {
        AppSearchHelper.closeKeyboard(activity, reason)
    }

    /** A tap on empty space: closes the keyboard when the cloud switch is on. */
    @JvmStatic
    fun handleInvalidClick(activity: Activity?) {
        LogUtils.i(TAG, "invalid click, switch:$closeKeyboardSwitch")
        if (closeKeyboardSwitch == "1" && isActivityKeyboardVisible(activity)) {
            hideKeyboard(activity, ImeCloseParam("invalidClick"))
        }
    }

    @JvmStatic
    fun handleClick(activity: Activity?) = handleInvalidClick(activity)

    @JvmStatic
    fun handle(activity: Activity?) = handleInvalidClick(activity)

    @JvmStatic
    fun onClick(activity: Activity?) = handleInvalidClick(activity)

    @JvmStatic
    fun onInvalidClick(activity: Activity?) = handleInvalidClick(activity)

    @JvmStatic
    fun check(activity: Activity?) = handleInvalidClick(activity)

    @JvmStatic
    fun check(view: View?, alwaysHideIme: Boolean): Boolean = isKeyboardVisible(view, alwaysHideIme)

    /** Opens the system's wireless settings (from the no-network page). */
    @JvmStatic
    fun openWirelessSettings(activity: Activity?) {
        try {
            activity?.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
        } catch (e: Exception) {
            LogUtils.e(TAG, e)
        }
    }
}
