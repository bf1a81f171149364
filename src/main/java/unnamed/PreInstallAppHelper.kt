package unnamed

/**
 * The device's preinstalled-app lists that OperationResourceImpl reads (packages the ROM ships as
 * real apps, as placeholders to be fetched, and the whole map of preinstall flags). They come from
 * the device's operation service, which is absent here, so all are empty.
 */
object PreInstallAppHelper {
    @JvmStatic
    val realPreApps: List<String> = emptyList()

    @JvmStatic
    val fakePreApps: List<String> = emptyList()

    @JvmStatic
    val allPreInstallAppMap: Map<String?, Boolean> = emptyMap()
}
