package unnamed

/**
 * What this device's form supports (used by GeneralTopAppCardHolder): the general tab's top
 * app card shows its icon style on a large screen outside split screen or a pad held upright, the
 * device condition its canShowAds names showIcon.
 */
object ProductConfig {
    @JvmStatic
    fun isIconCardSupported(): Boolean =
        (DeviceUtil2.isLargeScreen() && !DeviceUtil2.isSplitScreenEnabled) || DeviceUtil2.isPadPortrait()
}
