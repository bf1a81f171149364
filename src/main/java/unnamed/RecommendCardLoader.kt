/*
 * Loads recommendation cards for one request and decides whether to keep them. loadRecommendCards
 * fetches a response template on the IO dispatcher and rejects it unless code is "1" and success
 * is true. It then loads the card list, collecting package names into two lists that are reported
 * afterwards through reportResult. A non-null result with fewer than two cards is discarded as a
 * whole: each card is tracked through AdTrackerHub and the drop is reported. getModuleSource maps
 * the request's moduleCode to the module id used in all these events.
 */
package unnamed

import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.mainpage.data.remote.model.AppRecommendCardReq
import com.hihonor.search.feature.mainpage.data.remote.model.AppRecommendCardRsp
import com.hihonor.search.feature.mainpage.data.remote.model.CardVos
import com.hihonor.search.feature.mainpage.data.remote.model.RecAppCard
import com.hihonor.search.feature.mainpage.data.remote.model.toGameTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlParams
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecommendCardLoader(val request: AppRecommendCardReq) {
    suspend fun loadRecommendCards(): AppRecommendCardRsp? {
        val responseTemplate = withContext(Dispatchers.IO) {
            ResponseTemplateLoader.load(this@RecommendCardLoader)
        }
        // A null template also returns null here, since its null code is not "1".
        if (responseTemplate?.code != "1" || responseTemplate.success != true) {
            return null
        }
        val illegalInstalledList = mutableListOf<String>()
        val invalidAdvList = mutableListOf<String>()
        val index = mutableListOf<String>()

        val allCards = withContext(Dispatchers.IO) {
            // ListLoader receives both mutable lists; whatever names they hold afterwards are
            // reported below.
            ListLoader.load(responseTemplate, this@RecommendCardLoader, invalidAdvList, illegalInstalledList)
        }
        // Each non-empty list becomes one report whose response_code is its size: names p1 and p2
        // give "p1,p2" and "2". Business type "5" is for this list and "35" for the invalid ad
        // list.
        if (illegalInstalledList.isNotEmpty()) {
            reportResult(
                getModuleSource(),
                "5",
                illegalInstalledList.joinToString(","),
                responseTemplate.data?.reqNonce,
                illegalInstalledList.size.toString()
            )
        }
        if (invalidAdvList.isNotEmpty()) {
            reportResult(
                getModuleSource(),
                "35",
                invalidAdvList.joinToString(","),
                responseTemplate.data?.reqNonce,
                invalidAdvList.size.toString()
            )
        }

        // An empty but non-null list also takes this branch; a null list skips it, and the copy
        // below carries null cardVos.
        if (allCards != null && allCards.size < 2) {
            allCards.forEach {
                // Cards with appType "111" are tracked from their gameCard with event "41" and
                // chained reason "3", and their names are not added to index; cards without a
                // gameCard are skipped.
                if (it.appType == "111") {
                    val gameCard = it.gameCard ?: return@forEach
                    AdTrackerHub.track(
                        AppTrackingEvent(
                            getModuleSource(), "41"
                        ).apply {
                            trackingAppInfo = gameCard.toGameTrackAppInfo(
                                responseTemplate.data?.reqNonce ?: "",
                                getModuleSource(),
                                0,
                                request.pkgName,
                                it.linkType
                            )
                            urlParams = gameCard.toUrlParams(
                                adFloorId = "30002",
                                adRequestCode = "1002",
                                adRequestMsg = "return ads exceeds the number of ad slots",
                                modulePos = getModuleSource(),
                                chainedReason = "3"
                            )
                        }
                    )
                } else {
                    // Other cards need an appCard; its package name goes into index, and the event
                    // is "41" for a game app and "39" otherwise.
                    val appCard = it.appCard ?: return@forEach
                    it.appCard?.pName?.let { pName ->
                        index.add(pName)
                    }
                    trackCard(
                        appCard,
                        responseTemplate,
                        it,
                        if (appCard.isGame()) "41" else "39"
                    )
                }
            }
            // 指定的广告位下广告数量<2个，则按照场次丢弃
            // 场次级别广告数量不足, 上报请求拦截事件
            if (index.isNotEmpty()) {
                // For example, a single app card named a gives one report with business type "6",
                // list "a" and count "1".
                reportResult(
                    getModuleSource(),
                    "6",
                    index.joinToString(","),
                    responseTemplate.data?.reqNonce,
                    index.size.toString()
                )
            }
            return null
        }
        // The result is a copy of the template's data with cardVos replaced by the loaded list,
        // and with reqNonce set from the original data.
        return responseTemplate.data?.copy(cardVos = allCards)?.apply {
            reqNonce = responseTemplate.data?.reqNonce
        }
    }

    fun trackCard(
        recAppCard: RecAppCard,
        responseTemplate: ResponseTemplate<AppRecommendCardRsp>,
        vos: CardVos, adTrackEventId: String
    ) {
        // The branch follows recAppCard.isGame(), matching the event id the caller chose: game
        // apps get an AppTrackingEvent with ad code "3", other apps an AdExposureEvent.
        if (recAppCard.isGame()) {
            AdTrackerHub.track(
                AppTrackingEvent(
                    getModuleSource(),
                    adTrackEventId
                ).apply {
                    trackingAppInfo = recAppCard.toGameTrackAppInfo(
                        responseTemplate.data?.reqNonce ?: "",
                        getModuleSource(),
                        0,
                        request.pkgName,
                        vos.linkType
                    )
                    urlParams = recAppCard.toUrlParams(
                        adFloorId = "30002",
                        adCode = "3",
                        adRequestCode = "1002",
                        adRequestMsg = "return ads exceeds the number of ad slots",
                        modulePos = getModuleSource(),
                    )
                }
            )
        } else {
            AdTrackerHub.track(
                AdExposureEvent(
                    getModuleSource(),
                    adTrackEventId
                ).apply {
                    trackingAppInfo = recAppCard.toTrackAppInfo(
                        responseTemplate.data?.reqNonce ?: "",
                        0,
                        request.pkgName,
                        vos.linkType
                    )
                    // Strategy comes from the event id, and locationType from moduleCode: appTab
                    // 8, gameTab 7, combineResultPageTopCard 9, resultPageTopCard 5, any other
                    // code -1.
                    urlParams = UrlParams(
                        reqStrategy = TrackStrategyUtils.strategyOf(adTrackEventId),
                        requestTs = System.currentTimeMillis(),
                        itemIndexArray = vos.index,
                        locationType = when (request.moduleCode) {
                            "appTab" -> 8
                            "gameTab" -> 7
                            "combineResultPageTopCard" -> 9
                            "resultPageTopCard" -> 5
                            else -> -1
                        },
                        queryScene = recAppCard.trackingURL?.commons
                    )
                }
            )
        }
    }

    fun getModuleSource(): String {
        // gameTab gives "16", appTab "12" and both top-card codes "0"; the value is recomputed
        // from request.moduleCode on every call.
        return when (request.moduleCode) {
            "gameTab" -> {
                "16"
            }

            "appTab" -> {
                "12"
            }

            "resultPageTopCard", "combineResultPageTopCard" -> {
                "0"
            }

            else -> {
                ""
            }
        }
    }

    companion object {
        @JvmStatic
        fun reportResult(
            modulePos: String?,
            requestCode: String?,
            packageNameList: String?,
            reqId: String?,
            responseCode: String
        ) {
            // The event map keeps insertion order. A null reqId is sent as an empty string,
            // response_msg is always empty and data_from is always "2".
            Tracking.instance.report(
                "881301010006",
                linkedMapOf("module_name" to modulePos, "business_type" to requestCode).apply {
                    put("package_name_list", packageNameList)
                    put("response_code", responseCode)
                    put("response_msg", "")
                    put("req_id", reqId ?: "")
                    put("data_from", "2")
                })
        }
    }
}
