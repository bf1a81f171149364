package unnamed

import com.hihonor.search.utils.LogUtils

/**
 * Used by RecomBaseViewHolder's jumpToApp / jumpToAppService, which record each launch of an
 * app from the match page (package, type "2", state "0", the item's position) after the launch,
 * whether or not it started. Nothing in the tree reads the records back, so they go to the log.
 */
object AppUsageRecorder {
    private const val TAG = "AppUsageRecorder"

    @JvmStatic
    fun record(pkgName: String?, type: String, state: String, position: String) {
        LogUtils.i(TAG, "usage pkg=$pkgName type=$type state=$state position=$position")
    }
}
