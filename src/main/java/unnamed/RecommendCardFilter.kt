/*
 * Turns a recommend-card response into the list of cards to show, and as a side effect records ad
 * package names and fires tracking events. filter() walks cardVos in order. For each card it
 * stamps the request's package name, reports game cards, and then decides whether to keep the
 * card. Game cards and non-ad app cards pass through. Ad cards with promotion purpose 2 or 0 are
 * checked against the installed packages. Each such card is either dropped, with its package name
 * appended to adPkgNames or skipPkgNames, or reported as an exposure and kept. The two lists
 * belong to the caller and are only ever appended to.
 */
package unnamed

import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.mainpage.data.remote.model.AppRecommendCardRsp
import com.hihonor.search.feature.mainpage.data.remote.model.CardVos
import com.hihonor.search.feature.mainpage.data.remote.model.toGameTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlParams
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams
import com.hihonor.search.utils.LogUtils

class RecommendCardFilter(
    private val response: ResponseTemplate,
    private val helper: RecommendCardLoader,
    private val adPkgNames: MutableList<String>,
    private val skipPkgNames: MutableList<String>,
) {
    fun filter(): List<CardVos> ?{
        // A null payload or a null cardVos gives null rather than an empty list. A payload of
        // another type makes this cast throw.
        val recommendRsp = response.data as AppRecommendCardRsp? ?: return null

        val cardVoList = recommendRsp.cardVos?: return null
        val data = ArrayList<CardVos>()
        // Inside run, the names request, moduleSource and trackCard resolve against helper. Every
        // event therefore carries the loader's current request and module source.
        helper.run {
            cardVoList.forEachIndexed { index, vos ->
                vos.sourcePkgName = request.pkgName
                val linkType = vos.linkType
                // Reporting here keys on appType "111", while the keep decision below uses isGame.
                // A card can therefore be reported by one check and kept by the other.
                if (vos.appType == "111") {
                    LogUtils.d(
                        "RecommendCardLoader",
                        "request:${vos.name}, ${vos.pkgName()}, ${request.nonce}"
                    )

                    // 游戏卡片上报
                    run {
                        val event = AppTrackingEvent(moduleSource, "33")
                        event.trackingAppInfo = vos.gameCard?.toGameTrackAppInfo(
                            recommendRsp.reqNonce ?: "",
                            moduleSource,
                            0,
                            request.pkgName,
                            linkType
                        )
                        // page_num is the card's position in cardVos, so the third card reports 2.
                        // The impression URL is wrapped in a one-element list, or stays null when
                        // absent.
                        event.urlParams = vos.gameCard?.toUrlParams(
                            page_num = index,
                            operation_show_type ="30002",
                            operation_no_show_type ="1010",
                            operation_no_show_reason= "User did not scroll to the area",
                            pathUrls = vos.gameCard?.commonTrackUrl?.impTrackUrl?.let { listOf(it) },
                            installSeq = System.currentTimeMillis(),
                            trackSource = moduleSource,
                        )
                        event.clickType = 2
                        TrackEventFactory.track(event)
                    }
                } else {
                    val gameAppCard = vos.appCard
                    // Games nested in ordinary app cards are reported in a similar way. Here the
                    // URL parameters are passed by position, with an extra "3" and no impression
                    // URL list.
                    if (gameAppCard != null && gameAppCard.isGame) {
                        LogUtils.d(
                            "RecommendCardLoader",
                            "request:${vos.name}, ${vos.pkgName()}, ${request.nonce}"
                        )

                        // 应用卡片中的游戏上报
                        val event = AppTrackingEvent(moduleSource, "33")
                        event.trackingAppInfo = gameAppCard.toGameTrackAppInfo(
                            recommendRsp.reqNonce ?: "",
                            moduleSource,
                            0,
                            request.pkgName,
                            linkType
                        )
                        event.urlParams = gameAppCard.toUrlParams(
                            index,
                            "30002",
                            "3",
                            "1010",
                            "User did not scroll to the area",
                            installSeq = System.currentTimeMillis(),
                            trackSource = moduleSource,
                        )
                        event.clickType = 2
                        TrackEventFactory.track(event)
                    }
                }

                // The keep-or-drop decision runs for every card after any reporting above. Game
                // cards are always kept.
                if (vos.isGame) {
                    data.add(vos)
                } else {
                    val appCard = vos.appCard
                    // A non-game card with no appCard is skipped. return@forEachIndexed moves on
                    // to the next card; it does not leave filter.
                    if (appCard == null) {
                        return@forEachIndexed
                    }

                    if (appCard.isAdRecommend != true) {
                        // 非广告卡片，直接展示
                        data.add(vos)
                    } else {
                        val purpose = appCard.promotionPurpose
                        // A null promotionPurpose fails both comparisons, so such ad cards are
                        // kept as well.
                        if (purpose != 2 && purpose != 0) {
                            // 其他推广目的，直接展示
                            data.add(vos)
                        } else {
                            // The installed state is read from the device at the time filter runs.
                            // The same response can filter differently after an install or an
                            // uninstall.
                            val installed = PackageUtils.isPackageInstalled(appCard.pName)
                            when {
                                // When pName is null, the card is still reported and dropped, but
                                // nothing is appended to the list.
                                purpose == 2 && !installed -> {
                                    // 推广目的为2且未安装：记录包名并上报，不加入结果
                                    appCard.pName?.let {
                                        adPkgNames.add(it)
                                    }
                                    trackCard(
                                        appCard,
                                        response,
                                        vos,
                                        "26"
                                    )
                                }

                                purpose == 0 && installed -> {
                                    // 推广目的为0且已安装：记录包名并上报，不加入结果
                                    appCard.pName?.let {
                                        skipPkgNames.add(it)
                                    }
                                    trackCard(
                                        appCard,
                                        response,
                                        vos,
                                        "12"
                                    )
                                }

                                else -> {
                                    // This branch is reached by purpose 2 with the package
                                    // installed, or purpose 0 with the package missing. These
                                    // cards send an exposure event and stay in the result.
                                    if (appCard.isAdRecommend == true) {
                                        LogUtils.d(
                                            "RecommendCardLoader.trackReqCard",
                                            "--->ad report:${vos.name}, ${vos.pkgName()}, ${request.nonce}"
                                        )

                                        val event = AdExposureEvent(moduleSource, "11")
                                        event.trackingAppInfo = appCard.toTrackAppInfo(
                                            recommendRsp.reqNonce ?: "",
                                            0,
                                            request.pkgName,
                                            vos.linkType
                                        )
                                        // The impression and click URLs both come from
                                        // trackingURL.commons. The timestamp is taken per card at
                                        // the moment of reporting.
                                        event.urlParams = UrlParams(
                                            System.currentTimeMillis(),
                                            "1",
                                            "10014",
                                            impTrackUrls = appCard.trackingURL?.commons,
                                            clickTrackUrls = appCard.trackingURL?.commons
                                        )
                                        event.clickType = 2
                                        TrackEventFactory.track(event)
                                    }
                                    data.add(vos)
                                }
                            }
                        }
                    }
                }
            }
        }

        // The result keeps the original card order, minus the dropped cards. Once cardVos exists,
        // it can be empty but never null.
        return data
    }

}
