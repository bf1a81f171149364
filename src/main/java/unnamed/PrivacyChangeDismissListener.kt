package unnamed

import android.content.DialogInterface
import com.hihonor.search.feature.privacyprotocol.presentation.dialog.PrivacyChangeActivity

/**
 * PrivacyChangeActivity only hosts its change dialog: when the dialog closes, the activity finishes.
 */
class PrivacyChangeDismissListener(private val activity: PrivacyChangeActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        activity.finish()
    }
}
