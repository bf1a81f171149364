package unnamed

import android.content.BroadcastReceiver

/** Holds the package added/removed receiver (InstalledReceiver), registered once on the application context by BaseActivity3 and unregistered by HomeActivity.onDestroy. */
class InstalledReceiverManager {
    @JvmField
    var receiver: BroadcastReceiver? = null

    companion object {
        @JvmField
        val instance = InstalledReceiverManager()
    }
}
