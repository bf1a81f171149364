package unnamed

import com.hihonor.search.utils.LogUtils

/**
 * Stand-in for the ad-tracking SDK's "app went to the background" notice (used by its caller,
 * ApplicationObserver.onAppBackground). Ad services are not rebuilt (see [GameTracker]): the notice is
 * logged and nothing is reported.
 */
object BackgroundNotifier {
    @JvmStatic
    fun dispatch(source: Any?) {
        LogUtils.i("AdTracker", "app background, source=$source")
    }
}
