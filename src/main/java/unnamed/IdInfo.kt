package unnamed

/**
 * One advertising id of the device and whether the user limited ad tracking with it; empty and
 * limited until a refresh sets it (OdState holds one, OdManager refreshes it).
 */
class IdInfo {
    @JvmField
    var id: String = ""

    @JvmField
    var limitTracking: Boolean = true

    override fun toString(): String = "id=${com.hihonor.search.utils.LogUtils.desensitizeOAID(id)}, limit=$limitTracking"
}
