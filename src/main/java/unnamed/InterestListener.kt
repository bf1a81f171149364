package unnamed

import com.hihonor.search.feature.privacyprotocol.presentation.ui.AgreementActivity

/** Declining in the agreement dialog declines on the agreement page (kind: which page shape showed it). */
class InterestListener(private val activity: AgreementActivity, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(dialog: Any?): Any? {
        activity.onDisagree()
        return Unit
    }
}
