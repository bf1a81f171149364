package unnamed

import com.hihonor.search.feature.privacyprotocol.presentation.ui.RecommendAgreementActivity

/** Takes the locally kept version that RecommendAgreementActivity puts in its page address. */
class AgreementVersionCallback(private val activity: RecommendAgreementActivity) : (Long) -> Unit {
    override fun invoke(version: Long) {
        activity.version = version
    }
}
