package unnamed

/**
 * Which tracking events may carry identifiers (LayoutCallback kind 3, the tracker's extra
 * parameters). A limited event is one Tracker2 sends without user and device identifiers (its
 * whitelist, ConfigProvider 9); of those, 881301010030 is the one that keeps a device id, as Tracker2
 * keeps its udid.
 */
object EventIdPolicy {
    private const val DEVICE_ID_EVENT = "881301010030"

    @JvmStatic
    fun isLimitedEvent(eventId: String): Boolean = Tracking.tracker.whitelistFlow.value.contains(eventId)

    @JvmStatic
    fun isDeviceIdAllowed(eventId: String): Boolean = eventId == DEVICE_ID_EVENT
}
