package unnamed

/**
 * The personalised-recommendation connection mode chosen when the user consents: 1 when the AI
 * capability is on, 3 otherwise (0 until then).
 */
object ConnectionChecker {
    @JvmField
    val instance = this

    @Volatile
    @JvmStatic
    var mode = 0
        private set

    @JvmStatic
    fun setMode(value: Int) {
        mode = value
    }

    /**
     * At app start (AppInitCoroutine): when the personalised recommendation was switched on in an
     * earlier run, the mode is chosen again as the consent chose it (1 with the AI capability, 3
     * without); otherwise it stays 0.
     */
    @JvmStatic
    fun start() {
        if (FeatureGate.isRecommendPersonalised()) {
            setMode(if (AiCapability.isEnabled()) 1 else 3)
        }
    }

    /** True when the device has no network (the requests send it as networkAvailable / isRecommend). */
    @JvmStatic
    fun isOffline(): Boolean = !Utils.isNetworkAvailable()

    /** True when the device has a network (SearchCardAndTagReqV3 sends its negation as isRecommend). */
    @JvmStatic
    fun isConnected(): Boolean = Utils.isNetworkAvailable()

    /** False when an su binary lies in one of the system's binary folders (the recommend request sends its negation as isRooted). */
    @JvmStatic
    fun isSafe(): Boolean =
        listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su", "/vendor/bin/su")
            .none { java.io.File(it).exists() }

    /**
     * The ad-tracking limit flags stored with the two OAID records (OaidConfig, written by
     * DeviceInfoReader's updates); hasCachedLimits is false until both were stored, and the home
     * status report then reads the current ids instead.
     */
    @JvmStatic
    fun getLimitState(): LimitState {
        val context = AppContextHolder2.getAppContext()
        val file = OaidConfig.DEFAULT.fileName
        val honorKey = "key_oaid_hn_limit_tracking_enabled"
        val googleKey = "oaid_g_limit_tracking_enabled"
        return LimitState(
            SpUtils.contains(context, file, honorKey) && SpUtils.contains(context, file, googleKey),
            Limit(SpUtils.getBoolean(context, file, honorKey, true)),
            Limit(SpUtils.getBoolean(context, file, googleKey, true)),
        )
    }

    class LimitState(val hasCachedLimits: Boolean, val honorLimit: Limit, val googleLimit: Limit)

    class Limit(val limit: Boolean)
}
