package unnamed

import com.hihonor.search.utils.LogUtils

/**
 * Build flags of the app, read from its BuildConfig by field name (a field may be missing, so it is
 * read by reflection). The flag values are worked out once by ConfigProvider kinds 10 to 14.
 */
object FlagUtils {

    private const val BUILD_CONFIG = "com.hihonor.search.BuildConfig"

    /** DEBUG as a Boolean. */
    private val debugLazy = lazy(ConfigProvider(10))

    /** LOG_LEVEL_CONSOLE as an Int. */
    @JvmField
    val logLevelLazy: Lazy<Any?> = lazy(ConfigProvider(11))

    @JvmField
    val logLevelThreshold: Lazy<Int> = lazy { (logLevelLazy.value as Number).toInt() }

    /** Not a debuggable build. */
    private val releaseLazy = lazy(ConfigProvider(12))

    /** The console log level is below 4 (INFO), or the build is debuggable. */
    private val verboseLogLazy = lazy(ConfigProvider(13))

    /** ANON_LOG: log arguments are masked. */
    private val anonLogLazy = lazy(ConfigProvider(14))

    /** The BuildConfig field, or null when the class or field is missing. */
    @JvmStatic
    fun getBuildConfigValue(name: String): Any? {
        return try {
            Class.forName(BUILD_CONFIG).getField(name).get(null)
        } catch (e: ReflectiveOperationException) {
            LogUtils.e("FlagUtils", "no build config value $name")
            null
        }
    }

    @JvmStatic
    fun getFlag(name: String): Any? = getBuildConfigValue(name)

    @JvmStatic
    fun isDebuggable(): Boolean = debugLazy.value as Boolean

    @JvmStatic
    fun isDebugBuild(): Boolean = isDebuggable()

    @JvmStatic
    fun isReleaseBuild(): Boolean = releaseLazy.value as Boolean

    @JvmStatic
    fun isLogDisabled(): Boolean = !(verboseLogLazy.value as Boolean)

    @JvmStatic
    fun shouldMaskLogArgs(): Boolean = anonLogLazy.value as Boolean
}
