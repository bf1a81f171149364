package unnamed

import android.view.View
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity

/**
 * The home page's network tip listener: a tap on the tip (any index but a negative one) opens
 * the system's wireless settings, as AiSoHomeActivity's tip does.
 */
class HomeNetTipClickListener(private val activity: HomeActivity) : ClickListener {
    override fun onClick(view: View, position: Int, id: Int) {
        if (position >= 0) {
            ActivityLauncher.openWirelessSettings(activity)
        }
    }
}
