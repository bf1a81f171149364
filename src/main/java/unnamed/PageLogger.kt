package unnamed

import com.hihonor.search.utils.LogUtils

/**
 * The ad page's log lines for a batch of Google ads (ActivateAdCombineController): a repeated ad
 * that was dropped, a batch's counts, and the reasons an ad load failed. Logging only; nothing is
 * sent.
 */
object PageLogger {
    private const val TAG = "AdPageLog"

    /** The reason logged when a Google ad unit fails to load. */
    const val gmsErrorAdFailedToLoad = "gms_ad_failed_to_load"

    /** Where a load error arose. */
    enum class Scene { INNER_ERROR }

    /** An ad dropped because its headline repeats one already shown or accepted. */
    fun error(
        traceId: String, adPosition: String?, adSource: String, headline: String,
        statusCode: Any?, batchReqId: String?, batchIndex: String
    ) {
        LogUtils.i(TAG, "repeat $traceId pos=$adPosition src=$adSource headline=$headline status=$statusCode batch=$batchReqId/$batchIndex")
    }

    /** A batch's counts: fetched, after sorting, accepted, and all ads shown with it. */
    fun info(
        traceId: String, adSource: String, batchReqId: String, batchIndex: Int,
        fetchedCount: String, sortedCount: String, acceptedCount: String, shownCount: String
    ) {
        LogUtils.i(TAG, "batch $traceId src=$adSource $batchReqId/$batchIndex fetched=$fetchedCount sorted=$sortedCount accepted=$acceptedCount shown=$shownCount")
    }
}
