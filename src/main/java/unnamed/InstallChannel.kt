package unnamed

/**
 * The install channels DeviceUtil2.isSupportedApp checks: the app market and the device-manager
 * builds that depend on it, the MS channel (China builds) and AM (always supported).
 */
enum class InstallChannel {
    PKG_APP_MARKET,
    PKG_STREAMLINE_VIS,
    PKG_DEVICE_MANAGER_VERSION_1,
    PKG_DEVICE_MANAGER_VERSION_2,
    PKG_MS,
    PKG_AM,
}

typealias InstallChannels = InstallChannel
