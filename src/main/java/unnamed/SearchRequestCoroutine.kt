package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.CloudComp
import com.hihonor.search.feature.mainpage.data.remote.model.createAppShopTInfo
import com.hihonor.search.feature.resultpage.data.entity.GeneralDataReq
import com.hihonor.search.feature.resultpage.data.entity.GeoInfo
import com.hihonor.search.feature.resultpage.data.entity.HotSearchInfoReq
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.feature.resultpage.data.entity.SupportInfo

suspend fun searchRequest(
    cloudPageStyles: AdRepository,
    query: Query,
    requestType: String,
    dataSource: SuspendDataSource
): Any? {
    val api = cloudPageStyles.api
    val cfg = PageConfigManager.getNewResultPageCfg()
    // Missing page id or ext JSON are sent as empty strings rather than null.
    val cloudComp = CloudComp(cfg.pageId ?: "", cfg.extJson ?: "", "v2")
    val hotSearchInfoReq = HotSearchInfoReq(
        ConfigController.generalModuleConfigList,
        ServiceLocator2.getRecommendRepository().recommendCpList
    )
    val keyword = query.keyword
    val regionCode = LocationCache.regionCode
    val terminalInfo = createAppShopTInfo()
    val isV4 = SearchStyleConfig.isV4Enabled()
    val requestId = Tracking.tracker.requestId
    val pageName = ActivityStack.getTopActivity()?.javaClass?.name ?: ""
    val location = LocationCache.lastLocation
    // Coordinates are sent as strings, and only when a last location is cached.
    val geoInfo = if (location != null) {
        GeoInfo(location.latitude.toString(), location.longitude.toString())
    } else {
        null
    }
    val expParam = ExperimentManager.getExpParam()
    // V4 wins over the plain AI flag; a null value means neither is supported.
    val supportInfo = if (AiSupportConfig.isSupported() && !SearchStyleConfig.isV4Enabled()) {
        SupportInfo("V1", true, true)
    } else if (SearchStyleConfig.isV4Enabled()) {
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
    // The request is run through ScopeUtils, and its result or null comes back to the caller
    // untyped.
    return ScopeUtils.runInScope(
        ContentCombineCoroutine(query, dataSource, api as GeneralSearchApiImpl, requestType, request, null)
    )
}
