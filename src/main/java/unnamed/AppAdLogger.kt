package unnamed

import com.hihonor.search.feature.mainpage.presentation.floor.ads.GoogleAdData
import com.hihonor.search.utils.LogUtils

/** Error lines of the app's ad loads (the H_AD error log). Logging only; nothing is sent. */
object AppAdLogger {
    private const val TAG = "AppAdLogger"

    /** A Google ad unit that failed to load, with the reason (PageLogger's reasons). */
    fun h_ad_error_log(googleAdData: GoogleAdData?, reason: String) {
        LogUtils.e(TAG, "ad error $reason unit=${googleAdData?.adUnitId} pos=${googleAdData?.adPosition} status=${googleAdData?.statusCode}")
    }

    /** An exception thrown while loading an ad of the given type. */
    fun h_ad_error_log(e: Exception, type: LoadAdExpType, scene: PageLogger.Scene) {
        LogUtils.e(TAG, "ad error $type $scene: ${e.message}")
    }
}
