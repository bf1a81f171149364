package unnamed

import android.view.View
import android.app.Activity

/**
 * The network tip listener of the home page and the AI answer page: a tap on the tip (any index but a negative one) opens
 * the system's wireless settings, as AiSoHomeActivity's tip does.
 */
class HomeNetTipClickListener(private val activity: Activity) : ClickListener {
    override fun onClick(view: View, position: Int, id: Int) {
        if (position >= 0) {
            ActivityLauncher.openWirelessSettings(activity)
        }
    }
}
