package unnamed

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Dialog and soft keyboard helpers of the privacy pages. */
object DialogHelper {

    /** Dismisses the shown dialogs with this tag (all of them for null) and drops queued ones. */
    @JvmStatic
    fun reset(tag: String?) {
        DialogManager.dismissDialog(tag)
    }

    /** Closes the soft keyboard of activity, giving reason (such as "hideExitProtocolDialogSoft"). */
    @JvmStatic
    fun hideDialog(activity: Activity?, reason: String) {
        AppSearchHelper.closeKeyboard(activity, ImeCloseParam(reason))
    }

    /** Whether the soft keyboard is showing over activity. */
    @JvmStatic
    fun isKeyboardShown(activity: Activity?): Boolean {
        val decor = activity?.window?.decorView ?: return false
        return ViewCompat.getRootWindowInsets(decor)?.isVisible(WindowInsetsCompat.Type.ime()) == true
    }
}
