package unnamed

import android.view.View
import android.widget.CheckBox
import com.hihonor.search.feature.privacyprotocol.presentation.ui.AgreementActivity

/**
 * Clicks of the agreement page: kinds 0 and 1 are the welcome check box (its state is kept), the
 * other kinds are the disagree buttons.
 */
class PageClickListener(private val activity: AgreementActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0, 1 -> activity.welcomePageCheck = (view as? CheckBox)?.isChecked == true
            else -> activity.onDisagree()
        }
    }
}
