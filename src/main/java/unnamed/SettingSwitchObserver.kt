package unnamed

import androidx.lifecycle.Observer
import com.hihonor.search.R
import com.hihonor.search.feature.setting.AiSearchSettingActivity
import com.hihonor.uikit.phone.hwswitch.widget.HwSwitch

/**
 * Keeps a settings page's switches in step with a switch changed on another page (the
 * "setting_switch_change_event" bus). The settings list posts function "1", the improvement plan.
 * Kind 29: AiSearchSettingActivity (page "H45") shows that switch and follows it. Kind 0:
 * ReferralServiceActivity (page "H18") follows its personal-ad switch (function "5") as SwitchObserver's
 * kind 0 does it.
 */
class SettingSwitchObserver(private val page: Any, private val kind: Int) : Observer<SettingSwitchEvent> {

    override fun onChanged(value: SettingSwitchEvent) {
        if (kind == 0) {
            SwitchObserver(page, 0).onChanged(value)
        }
        if (kind == 29 && value.pageId != "H45" && value.funcName == "1") {
            val switch = (page as AiSearchSettingActivity).findViewById<HwSwitch?>(R.id.switch_widget_product_plan)
            switch?.setChecked(value.value)
        }
    }
}
