package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the magic link SDK's client registry (the cross-device connection service is a
 * device service, not present here): no peer is ever connected, so connections() is empty and
 * HomeActivity's release of the session state always runs. cache holds the clients made per peer
 * (none here); HomeActivity clears it on release.
 */
class MagicLinkClients private constructor() {

    private val connected = ArrayList<Any>()

    /** The peers currently connected (none without the device service). */
    fun connections(): List<Any> = connected

    companion object {
        private val INSTANCE = MagicLinkClients()

        @JvmField
        val cache = ConcurrentHashMap<String, Any>()

        @JvmStatic
        fun get(): MagicLinkClients = INSTANCE
    }
}
