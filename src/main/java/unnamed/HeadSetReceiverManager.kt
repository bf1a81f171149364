package unnamed

import android.content.BroadcastReceiver

/** Holds the headset (audio becoming noisy) receiver (HeadSetReceiver), registered once by BaseActivity3 and unregistered by HomeActivity.onDestroy. */
class HeadSetReceiverManager {
    @JvmField
    var receiver: BroadcastReceiver? = null

    companion object {
        @JvmField
        val instance = HeadSetReceiverManager()
    }
}
