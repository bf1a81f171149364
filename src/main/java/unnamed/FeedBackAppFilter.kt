package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchApp
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient
import com.hihonor.search.utils.LogUtils
import com.hihonor.servicecore.utils.AppUtils

/**
 * Sorts the apps and ads of one hot-app card: candidates that pass the filter rules, and the lists
 * that HotSearchController.recordTrackingUrls reports (placed, lost, shown, installed, industry,
 * negative feedback). Rules: an app installed on the device, an app on the negative-feedback
 * blacklist, an app whose industry (third category) has reached the response's limit (invalidApps)
 * and a package already taken are dropped.
 */
class FeedBackAppFilter(val hotSearchApp: HotSearchApp) {
    @JvmField
    var adCandidates: MutableList<HotSearchAppInfoClient> = ArrayList()
    @JvmField
    var appCandidates: MutableList<HotSearchAppInfoClient> = ArrayList()
    @JvmField
    val placedAds = ArrayList<HotSearchAppInfoClient>()
    @JvmField
    val lostAdList = ArrayList<HotSearchAppInfoClient>()
    @JvmField
    val showList = ArrayList<HotSearchAppInfoClient?>()
    @JvmField
    val installedApps = ArrayList<HotSearchAppInfoClient>()
    @JvmField
    val filteredAds = ArrayList<HotSearchAppInfoClient>()
    @JvmField
    val invalidApps = ArrayList<HotSearchAppInfoClient>()
    @JvmField
    val duplicateApps = ArrayList<HotSearchAppInfoClient>()
    @JvmField
    val unusedApps = ArrayList<HotSearchAppInfoClient>()
    @JvmField
    var lostGames: MutableList<HotSearchAppInfoClient> = ArrayList()
    private val industryControlMap = HashMap<Int, Int>().apply {
        hotSearchApp.industryControlList?.forEach { info ->
            val categoryId = info.categoryId
            val limit = info.limit
            if (categoryId != null && limit != null) {
                put(categoryId, limit)
            }
        }
    }
    private val industryAddedAppNumMap = HashMap<Int, Int>()
    @JvmField
    val validPositions = ArrayList<Int>()
    @JvmField
    val skippedApps = ArrayList<Int>()

    /** True when no app and no ad of the card would pass the rules. */
    fun shouldSkip(
        tpId: String,
        reqId: String,
        appList: List<HotSearchAppInfoClient>,
        adAppList: List<HotSearchAppInfoClient>,
        honor: Boolean
    ): Boolean {
        val skip = (appList + adAppList).none { dropReason(it) == null }
        if (skip) {
            LogUtils.i("FeedBackAppFilter", "skip $tpId $reqId honor=$honor")
        }
        return skip
    }

    /** An ad that passes becomes a candidate; the index of one that does not is kept. */
    fun addAd(item: HotSearchAppInfoClient, index: Int) {
        if (accept(item)) {
            adCandidates.add(item)
        } else {
            skippedApps.add(index)
        }
    }

    fun addNormalApps(list: List<HotSearchAppInfoClient>) {
        list.forEach {
            if (accept(it)) {
                appCandidates.add(it)
            }
        }
    }

    private fun dropReason(item: HotSearchAppInfoClient): ArrayList<HotSearchAppInfoClient>? {
        val pName = item.appInfo.pName
        return when {
            AppUtils.isAppInstalled(pName) -> installedApps
            ActivateFeedBackKvHelper.instance.isBlacklisted(pName) -> filteredAds
            else -> null
        }
    }

    private fun accept(item: HotSearchAppInfoClient): Boolean {
        val list = dropReason(item)
            ?: if ((adCandidates + appCandidates).any { it.appInfo.pName == item.appInfo.pName }) duplicateApps
            else if (HotSearchController.isIndustryFull(item, industryControlMap, industryAddedAppNumMap)) invalidApps
            else null
        list?.add(item)
        if (list == null) {
            HotSearchController.addIndustryAppNum(item, industryAddedAppNumMap)
        }
        return list == null
    }
}
