package unnamed

import com.hihonor.search.utils.LogUtils

/** The PowerKit connection of the app: whether it is connected, the manager, and its log lines. */
object PowerKitState {
    @JvmField
    @Volatile
    var connected: Boolean = false

    @JvmField
    var powerKit: PowerKitManager? = null

    @JvmStatic
    fun log(tag: String, msg: String) = LogUtils.i(tag, msg)

    @JvmStatic
    fun err(tag: String, msg: String) = LogUtils.e(tag, msg)

    /** Unbinds the PowerKit service once its permissions have been queried. */
    @JvmStatic
    fun releaseResources() {
        powerKit?.release()
        powerKit = null
    }
}
