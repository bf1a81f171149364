package unnamed

/**
 * The app's ads switch as the home page config gives it (MainPageConfigManager.adsSwitch, "1" = on).
 * The association page requests ads only while it is open, and the overseas suggestion list while it is not.
 */
object AdSwitch {
    @JvmStatic
    val state: String?
        get() = MainPageConfigManager.adsSwitch

    @JvmStatic
    fun isOpen(): Boolean = state == "1"
}
