package unnamed

/**
 * Stand-in for the device's cross-device service's view of the user's other devices (not present
 * here). No peer device is known, so none of them is offline: isAllDevicesOnline() is true and the
 * AI result sheet shows no "some devices are offline" tip above cross-device results.
 */
object CrossDeviceManager {
    @JvmStatic
    fun isAllDevicesOnline(): Boolean = true
}
