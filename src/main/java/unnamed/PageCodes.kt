package unnamed

/**
 * The component position reported with an exposure: the code of the module (floor) the item is
 * shown in, as a number. Module codes that are not numbers give no component position.
 */
object PageCodes {
    @JvmStatic
    fun resolvePageCode(moduleName: String, isNewResultPg: Boolean, isHot: Boolean): Int? =
        moduleName.toIntOrNull()
}
