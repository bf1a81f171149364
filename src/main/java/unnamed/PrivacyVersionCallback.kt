package unnamed

import com.hihonor.search.feature.privacyprotocol.presentation.ui.RecommendPrivacyActivity

/** Takes the locally kept version that RecommendPrivacyActivity puts in its page address. */
class PrivacyVersionCallback(private val activity: RecommendPrivacyActivity) : (Long) -> Unit {
    override fun invoke(version: Long) {
        activity.version = version
    }
}
