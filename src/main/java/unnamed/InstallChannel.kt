package unnamed

/**
 * The install channels DeviceUtil2.isSupportedApp tells apart (written from its callers: the four
 * market channels need the app market package, PKG_MS a China build, PKG_AM is always supported).
 */
enum class InstallChannel {
    PKG_APP_MARKET, PKG_STREAMLINE_VIS, PKG_DEVICE_MANAGER_VERSION_1, PKG_DEVICE_MANAGER_VERSION_2, PKG_MS, PKG_AM
}

/** The name the callers read the channels under. */
typealias InstallChannels = InstallChannel
