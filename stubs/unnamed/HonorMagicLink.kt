package unnamed

import android.util.Log

/**
 * Stand-in for the device's MagicLink cross-device service, which is not present here: a command
 * sent through it first needs the link's session server, and that can't be created, so the
 * caller's init callback is told false at once (its "init fail" path) and nothing is sent.
 */
object HonorMagicLink {
    @JvmStatic
    fun submit(onInit: (Boolean) -> Any?) {
        Log.w("HonorMagicLink", "createSessionServer fail: cross-device service not available")
        onInit(false)
    }
}
