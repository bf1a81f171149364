package unnamed

/**
 * The device's vendor and brand names, set once at start-up by [MagicCompactInitializer] (from the
 * system's extension resources, or the GTA constants on a Magic device) and read back by it for its
 * log and fallbacks. Used by that caller. The fallback names are among the names the first
 * commit hides (see [BrandNames]): they are not decoded, so they are empty here.
 */
object DeviceBrandInfo {
    @JvmStatic
    var vendor: String = ""

    @JvmStatic
    var brand: String = ""

    @JvmStatic
    val fallbackVendor: String
        get() = BrandNames.vendor

    @JvmStatic
    val fallbackBrand: String
        get() = ""
}
