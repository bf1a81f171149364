package unnamed

import com.hihonor.search.feature.privacyprotocol.presentation.PrivacyControlManager

/**
 * Process-wide flags set once the user has accepted the privacy agreement: the home page's
 * searches, jumps and animations run only while they are set.
 */
object AnimFeatureFlags {
    @JvmField
    @Volatile
    var enabled = false

    @JvmField
    @Volatile
    var agreed = false

    init {
        // A kept value (the agreement key-value the page restores it from): a new process starts from the
        // agreement given before (welcome_page_agree), so a search that starts during the first create (a deep
        // link's query) is not sent to the agreement page again.
        enable(PrivacyControlManager.SingletonHolder.instance.getAmsAgreementTag())
    }

    @JvmStatic
    fun enable(value: Boolean) {
        enabled = value
        agreed = value
    }
}
