package unnamed

import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.data.remote.model.ResultAppTagRsp
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackAppInfo
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams
import kotlinx.coroutines.flow.FlowCollector

class AppTagFetchFlow(
    private val page: Int,
    private val tabType: Int,
    private val categoryId: Int?,
    private val trackingSource: String,
    private val query: String,
    private val channel: String,
    private val tagName: String,
    private val flag: Boolean,
) {
    /**
     * Fetches one page of tag items, filters and reports ad exposures on the first page, tags
     * every item with tagName, query and the auto-download flag, then emits a copied template.
     */
    suspend fun invoke(collector: FlowCollector<ResponseTemplate<ResultAppTagRsp>?>) {
        val searchRemoteSource = ServiceLocator2.getSearchRemoteSource() as RemoteSearchRepo
        // Tab type 3 asks for 20 items per page, every other tab for 10.
        val pageSize = if (tabType == 3) 20 else 10
        val template = searchRemoteSource.getTagItemByType(trackingSource, page, pageSize, tabType, query, categoryId, channel, flag)

        // Tab type 2 looks for the "appTab" module; every other tab looks for "gameTab".
        val s1 = if (tabType == 2) "appTab" else "gameTab"
        val hasTemplateModule = template?.data?.secondRec?.moduleList?.any { it.moduleCode == s1 } ?: false
        val module = template?.data?.secondRec?.moduleList?.firstOrNull { it.moduleCode == s1 }
        val rawTemplateCode = module?.templateCode
        // Only "appItem" and "appIcon" are kept; any other code, or no matching module, becomes an
        // empty string, which later turns the config flags off.
        val templateCode = if (rawTemplateCode == "appItem" || rawTemplateCode == "appIcon") {
            rawTemplateCode
        } else {
            ""
        }
        val itemKind = ItemKind3.ITEM_5

        if (tabType == 2) {
            // Ad filtering and exposure reporting run only for the first page of tab type 2.
            if (page == 1 && template != null) {
                val rsp = template.data
                if (rsp != null) {
                    val list = rsp.list
                    // One timestamp is taken so every exposure from this response carries the same
                    // time.
                    val currentTimeMillis = System.currentTimeMillis()
                    val ids = ArrayList<String>()
                    val directAdIds = ArrayList<String>()
                    val moduleCodeResolver = BaseDiffCallback.moduleCodeResolver
                    var list3: List<ItemInfo>? = null
                    if (list != null) {
                        val list4 = ArrayList<ItemInfo>()
                        for (item in list) {
                            val appInfo = item.appInfo
                            // Items without app info, or explicitly marked as not recommended, are
                            // kept without reporting.
                            if (appInfo == null) {
                                list4.add(item)
                                continue
                            }
                            if (appInfo.adRecommend == false) {
                                list4.add(item)
                                continue
                            }

                            // A direct ad whose package is not yet installed is reported with code
                            // 1003 and dropped from the list; its package is gathered for the "35"
                            // event.
                            if (appInfo.isDirectAdApp() && !PackageUtils.isPackageInstalled(appInfo.pkgName)) {
                                val track = AdExposureEvent("12", "26")
                                track.trackingAppInfo = appInfo.toTrackAppInfo(trackingSource)
                                val urls = appInfo.trackingURL?.commons
                                val extComponentPosition = (moduleCodeResolver.invoke("12", true, false) as Number).toInt()
                                track.urlParams = UrlParams(
                                    time = currentTimeMillis,
                                    action = "1",
                                    code = "1003",
                                    extComponentPosition = extComponentPosition,
                                    urls = urls,
                                )
                                AdTrackerHub.submit(track)
                                appInfo.pkgName?.let { ids.add(it) }
                                continue
                            }

                            // A non-direct ad whose version is not outdated is reported with code
                            // 10009 and dropped; its package is gathered for the "5" event.
                            if (!appInfo.isDirectAdApp() && !PackageUtils.isVersionOutdated(appInfo.verCode, appInfo.pkgName)) {
                                val track = AdExposureEvent("12", "12")
                                track.trackingAppInfo = appInfo.toTrackAppInfo(trackingSource)
                                val urls = appInfo.trackingURL?.commons
                                val extComponentPosition = (moduleCodeResolver.invoke("12", true, false) as Number).toInt()
                                track.urlParams = UrlParams(
                                    time = currentTimeMillis,
                                    action = "1",
                                    code = "10009",
                                    extComponentPosition = extComponentPosition,
                                    urls = urls,
                                )
                                AdTrackerHub.submit(track)
                                appInfo.pkgName?.let { directAdIds.add(it) }
                                continue
                            }

                            // What remains here is a direct ad that is already installed, or a
                            // non-direct ad with an outdated version, and it stays in the list.
                            list4.add(item)
                        }
                        list3 = ArrayList(list4)
                    }

                    // One batched event per group, with the package names joined by commas; an
                    // empty group sends nothing.
                    if (directAdIds.isNotEmpty()) {
                        HotSearchController.reportHotSearchEvent(
                            tpId = "H02",
                            moduleName = "12",
                            businessType = "5",
                            adLinkType = null,
                            packageNameList = directAdIds.joinToString(","),
                            reqId = trackingSource,
                            dataFrom = "0",
                        )
                    }

                    if (ids.isNotEmpty()) {
                        HotSearchController.reportHotSearchEvent(
                            tpId = "H02",
                            moduleName = "12",
                            businessType = "35",
                            adLinkType = null,
                            packageNameList = ids.joinToString(","),
                            reqId = trackingSource,
                            dataFrom = "0",
                        )
                    }

                    if (list3 != null && list3.isNotEmpty()) {
                        // Two or more survivors go through snapshot-image filtering, and every
                        // item not marked as unrecommended is reported with code 10014.
                        if (list3.size >= 2) {
                            val filtered = ArrayList(ResultPageController.filterSnapshotImages(list3, false))
                            for (item in filtered) {
                                if (item.appInfo?.adRecommend == false) continue

                                val track = AdExposureEvent("12", "11")
                                track.trackingAppInfo = item.appInfo?.let { it.toTrackAppInfo(trackingSource) }
                                val urls = item.appInfo?.trackingURL?.commons
                                val extComponentPosition = (moduleCodeResolver.invoke("12", true, false) as Number).toInt()
                                track.urlParams = UrlParams(
                                    time = currentTimeMillis,
                                    action = "1",
                                    code = "10014",
                                    extComponentPosition = extComponentPosition,
                                    urls = urls,
                                )
                                // These exposures use event type 2 and go to the reporter directly
                                // instead of AdTrackerHub.track.
                                track.reportType = 2
                                AdTrackerHub.reporter.report(track)
                            }
                            list3 = filtered
                        } else {
                            // One or zero survivors: only items with adRecommend true are
                            // reported, with a 1-based element position, so the first item gets
                            // position 1.
                            for ((index, item) in list3.withIndex()) {
                                val appInfo = item.appInfo ?: continue
                                if (appInfo.adRecommend != true) continue

                                val track = AdExposureEvent("12", "39")
                                track.trackingAppInfo = appInfo.toTrackAppInfo(trackingSource)
                                val code = BaseDiffCallback.moduleMapper("39")
                                val extComponentPosition = (moduleCodeResolver.invoke("12", true, false) as Number).toInt()
                                val urls = appInfo.trackingURL?.commons
                                track.urlParams = UrlParams(
                                    time = currentTimeMillis,
                                    code = code,
                                    extElementPosition = index + 1,
                                    extComponentPosition = extComponentPosition,
                                    urls = urls,
                                )
                                AdTrackerHub.submit(track)
                            }
                        }
                    }

                    // Writes back the filtered list; it is null when the response had no list.
                    rsp.list = list3
                }
            }
            // Set on every page of tab type 2, not only the first; the flag needs the module, app
            // support and a non-empty code.
            ResultPageController.defaultKeyword = templateCode
            ResultPageController.isConfigLoaded = hasTemplateModule && DeviceUtil2.isSupportedApp(itemKind) && ResultPageController.defaultKeyword.length > 0
        } else {
            // For tabs other than 2 the page-level fields are set instead, and only the first page
            // gets snapshot filtering, with no ad handling.
            ResultPageController.pageKeyword = templateCode
            ResultPageController.islandMarker = hasTemplateModule && DeviceUtil2.isSupportedApp(itemKind) && ResultPageController.pageKeyword.length > 0
            if (page == 1 && template != null) {
                val rsp = template.data
                if (rsp != null) {
                    val list = rsp.list
                    val filtered = list?.let { it2 -> ArrayList(ResultPageController.filterSnapshotImages(it2, true)) }
                    rsp.list = filtered
                }
            }
        }

        // Applies to every page and tab, after filtering, so the items that were removed are never
        // touched.
        if (template != null) {
            val rsp = template.data
            if (rsp != null) {
                val list = rsp.list
                if (list != null) {
                    val supportAutoDownLoad = rsp.supportAutoDownLoad
                    for (item in list) {
                        item.tagName = tagName
                        item.bQuery = query
                        item.supportAutoDownLoad = supportAutoDownLoad
                    }
                }
            }
        }

        // Emits a copy of the data holding a copied list; a null template or null data is passed
        // through as null.
        val template1 = template?.let { template1 ->
            val a = template1.data
            val rsp: ResultAppTagRsp? = a?.let { it ->
                val list = it.list
                val list1 = if (list != null) ArrayList(list) else null
                it.copy(list = list1)
            }
            ResponseTemplate.withData(template1, rsp)
        }
        collector.emit(template1)
    }
}
