package unnamed

// Members moved unchanged out of HotSearchController (object, unnamed/HotSearchController.kt); this file is
// kept out of the build (build-excludes.txt, "Kept out by hand"). Nothing in the tree reaches them:
// getHomeHotSearchData has no caller, and getHotExChangeData's only caller is RequestCoroutine.kt's
// requestHotExchangeData, which nothing calls. Their bodies read classes and members no file holds
// (ServiceLocator.hotSearchRepository(), AppEnv, ServiceLocator.packageProvider(),
// MainPageConfigManager.currentComp, a HomeHotSearchReq built with parameters the request class does
// not have); the tree's hot-search requests go through RemoteSearchRepo.queryHomeHotSearch /
// queryAggrHotSearch.

import com.hihonor.search.feature.mainpage.data.remote.model.AggHotSearchReq
import com.hihonor.search.feature.mainpage.data.remote.model.HomeHotSearchReq
import com.hihonor.search.feature.mainpage.data.remote.model.generateTerminalInfo
import com.hihonor.search.base.listener.NetworkStateManager
import com.hihonor.search.utils.LogUtils

object HotSearchControllerLibraryCopies {
    suspend fun getHomeHotSearchData(tpId: String?, reqId: String?): Any? {
        // With no network this throws, while getHotExChangeData returns null instead, so callers
        // have to handle both outcomes.
        if (!NetworkStateManager.isAvailable(true)) {
            LogUtils.w("HotSearchViewModel", "no net req hot")
            throw Throwable("no net req hot")
        }
        LogUtils.i("HomePageCtrl", "getHomeHotSearchData")
        val repository = ServiceLocator.hotSearchRepository()
        val recommendSwitch = AppEnv.isRecommendEnabled()
        val deviceType = DeviceUtil2.getDeviceType()
        val terminalInfo = generateTerminalInfo()
        val installedApps = ServiceLocator.packageProvider().getInstalledPackages()
        val compId = MainPageConfigManager.INSTANCE.getCompId()
        // A missing ext JSON is sent as an empty string.
        val extJson = MainPageConfigManager.currentComp.extJson ?: ""
        val cloudComp = HomeHotSearchReq.CloudCompReq(compId, extJson, "v2")
        val expParam = ConfigController.getExpParams()
        val req = HomeHotSearchReq(
            recommendSwitch = recommendSwitch,
            deviceType = deviceType,
            terminalInfo = terminalInfo,
            installedApps = installedApps,
            needHotApp = true,
            needHotWord = true,
            pageType = "1",
            cloudComp = cloudComp,
            expParam = expParam
        )
        val template = repository.getHomeHotSearch(req, tpId, reqId)
        // Checks the result before the data is used, which lets an error response be handled
        // before returning.
        template.checkResult(null) { }
        return template.data
    }

    suspend fun getHotExChangeData(list: List<String>, tpId: String?, reqId: String?): Any? {
        if (!NetworkStateManager.isAvailable(true)) {
            LogUtils.w("HotSearchViewModel", "no net req hot")
            return null
        }
        LogUtils.i("Hot_ctl", "getHotExChangeData isOem")
        val repository = ServiceLocator.hotSearchRepository()
        val expParam = ConfigController.getExpParams()
        val terminalInfo = generateTerminalInfo()
        val installedApps = ServiceLocator.packageProvider().getInstalledPackages()
        val req = AggHotSearchReq(expParam, list, terminalInfo, installedApps)
        return repository.getAggHotSearch(req, tpId, reqId).data
    }
}
