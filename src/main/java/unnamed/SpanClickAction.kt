package unnamed

import android.content.Intent
import android.view.View
import com.hihonor.search.feature.mainpage.presentation.page.result.WebAiSoPrivacyDialog
import com.hihonor.search.feature.privacyprotocol.presentation.ui.PrivacyDefaultActivity
import org.json.JSONObject

/**
 * Click action of the privacy-policy link in WebAiSoPrivacyDialog's statement (kind 0): opens the
 * AI search privacy page (web_aiso_privacy_url of hihonor/search_address.json) in
 * PrivacyDefaultActivity, as the AI notice page's own link does; taps within 800 ms open one page.
 */
class SpanClickAction(private val dialog: WebAiSoPrivacyDialog, private val kind: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        if (kind == 0 && ClickThrottle.shouldFire(800, "PrivacyDefaultActivity")) {
            val activity = dialog.requireActivity()
            val intent = Intent()
            intent.putExtra(
                "intent_personal_url",
                JSONObject(FileUtils3.readAssetContent("hihonor/search_address.json"))
                    .getString("web_aiso_privacy_url")
            )
            intent.setClass(activity, PrivacyDefaultActivity::class.java)
            ActivityLauncher.startActivity(intent, activity, null)
        }
    }
}
