package unnamed

import android.os.Binder
import android.os.Parcel
import com.hihonor.search.utils.LogUtils

/**
 * The binder the UI-agent fence registration (FeedPredicate kind 6) hands the awareness service under
 * "on_envelope_receiver", for the package it names; used by that caller. The awareness service is a device
 * service: this receiver only takes what the service sends back and logs it with the package.
 */
class EnvelopeReceiver(val packageName: String?) : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        LogUtils.i("UIAgentHelper", "envelope $code for $packageName")
        return super.onTransact(code, data, reply, flags)
    }
}
