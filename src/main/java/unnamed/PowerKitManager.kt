package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

/**
 * Stand-in for the device's PowerKit service (a system service of the phone, not rebuilt here).
 * connect binds to the service by its interface name and reports whether a binder came back;
 * where the device has no such service (as under Robolectric) the bind fails and the callback
 * hears false. No power resource permission is granted without the device service.
 */
class PowerKitManager private constructor(
    private val context: Context,
    private val callback: (Boolean) -> Unit,
) : ServiceConnection {
    private var bound = false

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        PowerKitState.connected = service != null
        callback(service != null)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        PowerKitState.connected = false
    }

    /** False: the stand-in holds no device power resources to grant. */
    fun queryPermission(packageName: String, resourceType: Int): Boolean = false

    /** Unbinds from the service, if bound. */
    fun release() {
        if (bound) {
            bound = false
            PowerKitState.connected = false
            context.unbindService(this)
        }
    }

    companion object {
        /** Binds to the PowerKit service; callback gets true once it is connected, false if the bind fails. */
        @JvmStatic
        fun connect(context: Context, callback: (Boolean) -> Unit): PowerKitManager {
            val manager = PowerKitManager(context, callback)
            val intent = Intent("com.hihonor.android.powerkit.adapter.IPowerKitApi")
                .setPackage("com.hihonor.android.powerkit")
            if (!context.bindService(intent, manager, Context.BIND_AUTO_CREATE)) {
                callback(false)
            } else {
                manager.bound = true
            }
            return manager
        }
    }
}
