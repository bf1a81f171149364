package unnamed

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import com.hihonor.search.utils.LogUtils

/**
 * Dismiss listener of a dialog fragment's AlertDialog: when the AlertDialog goes, its fragment
 * (owner, when given) is dismissed too, so no empty fragment stays behind. kind tells the dialogs
 * apart in the log.
 */
class DismissListener(private val owner: DialogFragment?, private val kind: Int) : DialogInterface.OnDismissListener {

    constructor(kind: Int) : this(null, kind)

    /**
     * SelectMapAppDialog's form: imeWasShown tells that the keyboard was up (and hidden) when the
     * dialog was built; it is shown again when the dialog goes. The dialog itself is the one this
     * listener is set on.
     */
    constructor(dialog: DialogInterface?, owner: DialogFragment?, imeWasShown: Boolean, kind: Int) : this(owner, kind) {
        this.imeWasShown = imeWasShown
    }

    private var imeWasShown = false

    override fun onDismiss(dialog: DialogInterface?) {
        LogUtils.i("DismissListener", "dialog $kind dismissed")
        if (imeWasShown) {
            AppSearchHelper.openKeyboard(owner?.activity, "dialog $kind dismissed")
        }
        val fragment = owner ?: return
        if (fragment.isAdded && !fragment.isStateSaved) {
            fragment.dismissAllowingStateLoss()
        }
    }
}
