package unnamed

import android.content.DialogInterface
import com.hihonor.search.feature.privacyprotocol.presentation.dialog.PrivacyChangeActivity

/**
 * "Cancel" of PrivacyChangeActivity's change dialog: the changed agreement is refused, so the app
 * closes (as the change dialog's disagree does: every activity finishes).
 */
class CancelClickListener(private val activity: PrivacyChangeActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        ActivityStack.finishAllActivities(true, false, false)
    }
}
