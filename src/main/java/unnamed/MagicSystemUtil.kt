package unnamed

/**
 * System feature checks of the maker's OS that the content cards read. The special (six-app) card
 * is a system card feature of that OS; a device without it, as on this host, lays cards out with the
 * ordinary 21:10 size.
 */
object MagicSystemUtil {
    @JvmStatic
    fun isSupportSpecialCard(): Boolean = false
}
