package unnamed

/**
 * Whether the device runs the domestic region build (DR1) or an overseas one, as AreaControl tells
 * (MatchPageController reports overseas as !AreaControl.isDr1() the same way).
 */
object RegionUtils {
    @JvmStatic
    fun isDomestic(): Boolean = AreaControl.isDr1()

    @JvmStatic
    fun isOverseas(): Boolean = !AreaControl.isDr1()
}
