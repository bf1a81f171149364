/*
 * Builds the general search request for a query and returns what ContentCombineCoroutine produces
 * from it together with the deferred data source. Most fields come from shared state rather than
 * from the arguments: the result page config, the hot-list codes, the privacy-allowed providers,
 * the location, the tracking request id, the top activity, the experiment parameters and AI-search
 * support. Hot-list entries that are not strings, and provider entries that are not SettingCpBean,
 * are dropped; a missing provider list stays null.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.CloudComp
import com.hihonor.search.feature.mainpage.data.remote.model.createAppShopTInfo
import com.hihonor.search.feature.resultpage.data.entity.GeneralDataReq
import com.hihonor.search.feature.resultpage.data.entity.GeoInfo
import com.hihonor.search.feature.resultpage.data.entity.HotSearchInfoReq
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.feature.resultpage.data.entity.SupportInfo
import com.hihonor.search.feature.privacyprotocol.data.network.model.SettingCpBean
import kotlinx.coroutines.Deferred

suspend fun searchRequest(
    query: Query,
    requestType: String,
    dataSource: Deferred<ContentCombineData>
): ContentCombineData {
    val cfg = ResultPageController.newResultPageCfg
    // A missing page id or extra JSON is sent as an empty string.
    val cloudComp = CloudComp(cfg.pageId ?: "", cfg.extJson ?: "", "v2")
    // The codes of the hot lists the home (activation) page shows, in its order (HotSearchViewModel keeps them).
    val hotSearchInfoReq = HotSearchInfoReq(
        HotSearchController.itemList.filterIsInstance<String>(),
        PrivacyControlManager.getRecommendCpList()?.filterIsInstance<SettingCpBean>()
    )
    val keyword = query.value
    val regionCode = LocationHelper.cityCode
    val terminalInfo = createAppShopTInfo()
    // No file or config key of the tree names the V4 support style: it is off.
    val isV4 = false
    val requestId = Tracking.tracker.requestId
    val pageName = ActivityStack.getTopActivity()?.javaClass?.name ?: ""
    val location = LocationHelper.lastLocation
    // Geo info is sent only when a last location is known, with latitude and longitude as strings.
    val geoInfo = if (location != null) {
        GeoInfo(location.latitude.toString(), location.longitude.toString())
    } else {
        null
    }
    val expParam = ConfigController.getExpParams()
    // With isV4 false, the result is a V1 SupportInfo when AI search is supported and null
    // otherwise.
    val supportInfo = if (AppLog.isAiSearchSupported() && !isV4) {
        SupportInfo("V1", true, true)
    } else if (isV4) {
        SupportInfo("V4", true)
    } else {
        null
    }
    val request = GeneralDataReq(
        keyword,
        regionCode,
        terminalInfo,
        cloudComp,
        isV4,
        1,
        1,
        requestId,
        pageName,
        geoInfo,
        false,
        expParam,
        supportInfo,
        hotSearchInfoReq
    )
    // The query, the deferred source, the request type and the built request all go to
    // ContentCombineCoroutine, and the value it returns from invoke is returned unchanged.
    return ContentCombineCoroutine(query, dataSource, ResultPageController, requestType, request)()
}
