package unnamed

import com.hihonor.search.utils.LogUtils

/**
 * The icon ads of the app suggestion floor (used by AppSuggestAdapter.onDestroy and its twin
 * AppSugAdapter.release, which name it IconAdManager and AdManager): the listener the ad loads
 * report to, dropped when the floor is released so no later load reaches the destroyed floor.
 */
object IconAdManager {
    @JvmField
    var adListener: Any? = null

    @JvmStatic
    fun release() {
        LogUtils.i("HonorAd", "set adListener is null")
        adListener = null
    }
}
