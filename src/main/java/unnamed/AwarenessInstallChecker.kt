package unnamed

/**
 * The device's advertising ids as the request headers and reports read them: the device's own id
 * (OAID; OdManager's primary refresh) and the Google advertising id (its secondary refresh). Each is
 * kept by its own OdManager, refreshed once when first read; until then (or when the id service gives
 * none) the id is empty and tracking counts as limited.
 */
object AwarenessInstallChecker {
    private val oaidManager: OdManager by lazy { OdManager().also { it.refresh(1) } }
    private val gaidManager: OdManager by lazy { OdManager().also { it.refresh(2) } }

    @JvmStatic
    fun getOaidInfo(): IdInfo = oaidManager.getState().idInfo

    @JvmStatic
    fun getGaidInfo(): IdInfo = gaidManager.getState().idInfo
}
