package unnamed

import android.content.DialogInterface
import com.hihonor.search.feature.privacyprotocol.presentation.dialog.PrivacyChangeActivity

/**
 * "Agree" of PrivacyChangeActivity's change dialog: signs the changed documents (user agreement,
 * privacy statement) without login and closes the dialog.
 */
class AgreeClickListener(private val activity: PrivacyChangeActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.privacyWithoutLogin.signAmsCommonAgreement(activity.userAgreement != null, activity.privacyStatement != null)
        dialog.dismiss()
    }
}
