/*
 * Requests clone ads for a list of package names and attaches matching ads to the app items of one
 * search result. fetchCloneAd first consults an optional gate. If the gate refuses, no request is
 * made. Otherwise it reports the request and suspends until RecoveryAdLoadListener resumes it with
 * a list of ad wrappers or null. It then matches each app item against the ads by package name
 * and, on a match that passes the checks, binds a CloneAdListener and stores the wrapper on the
 * item. If any item received an ad, one fixed value is posted to the view model's stateLive.
 */
package unnamed

import android.os.SystemClock
import com.hihonor.adsdk.base.AdSlot
import com.hihonor.adsdk.clone.CloneAdLoad
import com.hihonor.search.feature.mainpage.data.local.model.AppItemData
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CloneAdBinder(
    private val packageNames: List<String>,
    private val viewModel: LockViewModel,
    private val searchResult: SearchResultData?
) {

    suspend fun fetchCloneAd() {
        val adTag = "13"
        val adStatus = HonorAdUtils.getSlotId(adTag)
        val canUse = HonorAdUtils.canUseChecker

        // A null canUseChecker means there is no gate, so the request goes ahead. Only a checker
        // that returns false skips the load and leaves serializedAds null.
        val serializedAds = if (canUse != null && !canUse()) {
            LogUtils.i(TAG, "fetchCloneAd canUse() return false")
            null
        } else {
            // The same request id is given to the request report and to the load listener.
            val starTime = RequestIdUtils.newRequestId()
            HonorAdUtils.reportAdRequest(adTag, starTime)
            // Suspends until the listener resumes the continuation. The cast requires the resumed
            // value to be a List<CloneAdWrapper> or null.
            suspendCancellableCoroutine { continuation ->
                val jSONObject = JSONObject()
                // If the package array cannot be added, the error is only logged and the load
                // still runs with a context lacking cloneAppPkgNames.
                try {
                    jSONObject.put("cloneAppPkgNames", JSONArray(packageNames))
                } catch (e: JSONException) {
                    LogUtils.e(TAG, e.toString())
                }
                val sdkCloneAdContext = jSONObject.toString()
                val adSlot = AdSlot.Builder()
                    .setTimeOutMillis(850)
                    .setSlotId(adStatus)
                    .setAdContext(sdkCloneAdContext)
                    .setRenderType(1)
                    .build()
                val requestTime = SystemClock.elapsedRealtime()
                val loadAdLister = RecoveryAdLoadListener(
                    continuation,
                    requestTime,
                    starTime
                )
                CloneAdLoad.Builder()
                    .setAdSlot(adSlot)
                    .setCloneAdLoadListener(loadAdLister)
                    .build()
                    .loadAd()
            } as List<CloneAdWrapper>?
        }
        // A null or empty result skips all binding, so stateLive is not posted.
        if (!serializedAds.isNullOrEmpty()) {
            var isAdOk = false
            val itemResults = searchResult?.itemResults
            if (itemResults != null) {
                itemResults.forEachIndexed { _, appData ->
                    val appItemData = appData as AppItemData
                    for (item in serializedAds) {
                        val appItemPkg = item.cloneExpressAd?.appPackage
                        val originPkg = appItemData.packageName
                        val appInstallPkgType = item.cloneExpressAd?.installPkgType

                        // Validity is checked before the package comparison, so an invalid ad is
                        // reported once for each app item it is compared with.
                        if (!AdCheckHelper.isAdValid(adTag, item)) {
                            val position = appItemData.packageName ?: ""
                            AdTrackerHelper2.reportEmptyAdData(adTag, position)
                            continue
                        }
                        // The break below means only the first valid ad with the item's package is
                        // considered, whether it is then bound or rejected.
                        if (appItemPkg != originPkg) {
                            continue
                        }
                        // An ad with no express ad, or with an install type other than 1, is
                        // reported as unused and as an error with code 1015, and the item stays
                        // without an ad.
                        if (item.cloneExpressAd == null || appInstallPkgType != 1) {
                            AdTrackerHelper2.unuseAdWithReason(1015, item, null)
                            AdTrackerHelper2.reportAdError(adTag, 1015, item, null)
                        } else {
                            CloneAdListener(item).let {
                                item.cloneExpressAd!!.setAdListener(it)
                            }
                            appItemData.setAdWrapper(item)
                            appItemData.setExposureStatus(false)
                            isAdOk = true
                        }
                        break
                    }
                }
                // Posted at most once, however many items received ads.
                if (isAdOk) {
                    viewModel.stateLive.postValue("com.hihonor.android.recovery_apps")
                }
            }
        }
    }

    private companion object {
        const val TAG = "HonorAd"
    }
}
