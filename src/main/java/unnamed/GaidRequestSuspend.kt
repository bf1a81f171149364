/*
 * Requests an OAID through AdIdLoader with a 10-second limit and stores the id and its
 * limit-tracking flag in odManager's state; on timeout or a null result the previous value is
 * kept.
 */
package unnamed

import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun gaidRequestSuspend(odManager: OdManager) {
    try {
        val oaidInfo = withTimeoutOrNull(10000L, AdIdLoader(AppContextHolder2.getAppContext(), null) as suspend CoroutineScope.() -> OaidInfo?)
        if (oaidInfo != null) {
            odManager.getState().setOaidAndLimit(oaidInfo.oaid, oaidInfo.limitTracking)
            LogUtils.i("OdMgr", "g result %s, %s", LogUtils.desensitizeOAID(oaidInfo.oaid), oaidInfo.limitTracking)
        } else {
            LogUtils.w("OdMgr", "g failed, keep last one")
        }
        // runningCount is lowered exactly once whether the request succeeds, yields null or
        // throws.
        odManager.runningCount.decrementAndGet()
    } catch (e: Throwable) {
        odManager.runningCount.decrementAndGet()
        LogUtils.e("OdMgr", "requestGaid exception")
    }
}
