/*
 * Waits 600 ms, then shows the dialog on the activity's fragment manager under the tag
 * "AgreementDialog".
 */
package unnamed

import com.hihonor.search.feature.privacyprotocol.presentation.dialog.AgreementDialog
import com.hihonor.search.feature.privacyprotocol.presentation.ui.AgreementActivity
import kotlinx.coroutines.delay

private suspend fun AgreementDialog.showAgreementDialog2(activity: AgreementActivity) {
    delay(600)
    this.show(
        activity.supportFragmentManager,
        "AgreementDialog",
    )
}
