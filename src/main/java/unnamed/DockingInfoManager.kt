package unnamed

import com.hihonor.search.utils.LogUtils

/**
 * Holds the docking info the app last received. The application calls update(null, null) once the
 * privacy agreement is signed: with no new info it refreshes from what is held, and with nothing
 * held it does nothing. No other file names docking, so the info is kept as its raw string.
 */
class DockingInfoManager private constructor() {
    /** The last docking info given to [update], null until one arrives. */
    @Volatile
    var dockingInfo: String? = null
        private set

    /**
     * Keeps [info] when it is not null, then hands the held info to [onUpdated]. Without held info
     * nothing is refreshed.
     */
    fun update(info: String?, onUpdated: ((String) -> Unit)?) {
        if (info != null) {
            dockingInfo = info
        }
        val current = dockingInfo
        if (current == null) {
            LogUtils.i(TAG, "update: no docking info")
            return
        }
        onUpdated?.invoke(current)
    }

    companion object {
        private const val TAG = "DockingInfoManager"

        @JvmStatic
        val instance = DockingInfoManager()
    }
}
