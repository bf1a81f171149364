package unnamed

/**
 * The transport channel under a cross-device [SessionImpl] ([AbstractChannel] is its base): the
 * members the session and the link layer call on it.
 */
interface NearbyChannel {
    fun isAlive(): Boolean

    fun isServerSide(): Boolean

    fun isControl(): Boolean

    fun getPeerDeviceId(): String?

    fun getRouteType(): Int

    fun getChannelId(): Long

    fun getMySessionName(): String?

    fun getPeerSessionName(): String?

    fun disable(): Int

    fun close(autoReconnect: Boolean): Int

    fun sendBytes(bytes: ByteArray): Int

    /** Renews the channel's lease (SessionTimerCoroutine, every 240 s while the session is open). */
    fun renewLease(): Int
}
