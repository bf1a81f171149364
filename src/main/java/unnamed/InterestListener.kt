package unnamed

import com.hihonor.search.feature.privacyprotocol.presentation.ui.AgreementActivity

/** Keeps the agreement page's welcome check in step with the dialog's interest choice. */
class InterestListener(private val activity: AgreementActivity, private val kind: Int) : InterestCallback {
    override fun onInterestChanged(checked: Boolean) {
        activity.welcomePageCheck = checked
    }
}
