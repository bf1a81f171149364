package unnamed

import androidx.activity.OnBackPressedCallback
import com.hihonor.search.utils.LogUtils

/**
 * Back handler of the first-run agreement page: while enabled, back does not close the page, so
 * the user leaves it only by agreeing or declining.
 */
class AgreementBackCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        LogUtils.i("AgreementActivity", "back pressed on agreement page, ignored")
    }
}
