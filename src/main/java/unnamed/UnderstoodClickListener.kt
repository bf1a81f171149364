package unnamed

import android.content.DialogInterface
import com.hihonor.search.feature.privacyprotocol.presentation.dialog.PrivacyChangeActivity

/**
 * "Understood" of PrivacyChangeActivity's change dialog (a privacy statement change alone): signs
 * the privacy statement without login and closes the dialog.
 */
class UnderstoodClickListener(private val activity: PrivacyChangeActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.privacyWithoutLogin.signAmsCommonAgreement(false, activity.privacyStatement != null)
        dialog.dismiss()
    }
}
