package unnamed

import android.content.Context

/**
 * Stand-in for the device's ad service client (ads are not rebuilt): its status always says the
 * service is not available, so the settings page hides the cookie entry that leads to it.
 */
object AdServiceHelper {
    @JvmField
    val client = Client()

    class Client {
        fun getStatus(context: Context): Status = Status(false)
    }

    class Status(private val available: Boolean) {
        fun isAvailable(): Boolean = available
    }
}
