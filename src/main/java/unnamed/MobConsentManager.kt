package unnamed

import android.content.Context

/**
 * The ads consent that GoogleAdManager reads in DR3 areas before it asks for an ad: the
 * user's answers to the ads consent form. The consent form belongs to the ad service, which is not rebuilt here, so no
 * form is shown and no consent to personalized ads is ever given: requests ask for non-personalized ads.
 */
class MobConsentManager private constructor() {
    @JvmField
    val consentInfo = ConsentAnswers()

    class ConsentAnswers {
        fun isPersonalAdSwitchOpened(): Boolean = false
    }

    companion object {
        private val shared by lazy { MobConsentManager() }

        fun getInstance(context: Context): MobConsentManager = shared
    }
}
