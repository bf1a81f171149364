package unnamed

import com.hihonor.search.feature.privacyprotocol.presentation.PrivacyControlManager

/**
 * Whether the welcome page (the privacy agreement) has been accepted: the "welcome_page_agree" flag
 * that PrivacyControlManager keeps. Until then the home page shows the welcome page instead of
 * navigating and does not wait for the pull-down animation.
 */
object WelcomePageState {
    @JvmStatic
    val shown: Boolean
        get() = PrivacyControlManager.SingletonHolder.instance.getAmsAgreementTag()
}
