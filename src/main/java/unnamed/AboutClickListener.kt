package unnamed

import android.view.View
import com.hihonor.search.feature.setting.SettingTripartiteAgreementActivity
import com.hihonor.search.feature.setting.SettingsAboutActivity
import com.hihonor.search.utils.LogUtils

/**
 * Clicks on the About page's rows, by kind (SettingsAboutActivity sets them): 0 cooperation feedback,
 * 1 instruction manual, 2 the list of personal information shared with third parties, 3 the children's
 * privacy policy, 4 the header. The third-party list is SettingTripartiteAgreementActivity, started with
 * the page's aboutIntent (its intent_flag, tp_name and tp_id) for result 1010101, which the page's
 * onActivityResult reports. The other rows open web pages whose addresses no file of the tree holds:
 * the click is logged.
 */
class AboutClickListener(
    private val activity: SettingsAboutActivity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            2 -> {
                val intent = activity.aboutIntent
                intent.setClass(activity, SettingTripartiteAgreementActivity::class.java)
                activity.startActivityForResult(intent, 1010101)
            }
            else -> LogUtils.i("SettingsAboutActivity", "about item $kind: no page in this build")
        }
    }
}
