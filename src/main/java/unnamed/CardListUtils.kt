/*
 * Prepares top result cards for display and filters them. prepareAndFilterTopCards stamps each
 * input card with request and page tracking fields, then keeps only the cards that isKept accepts
 * under per-type rules; rejected game cards are reported as tracking events through AdTrackerHub.
 * It then trims snapshot data so that only the first card can show snapshots. The brand helpers
 * append a type-1 content card or insert one, and small getters read the name or package from
 * application or game data; blockedPackages is the shared exclusion list that isKept reads.
 */
package unnamed

import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.ApplicationCard
import com.hihonor.search.feature.mainpage.data.remote.model.ContentCard
import com.hihonor.search.feature.mainpage.data.remote.model.GameData
import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardAppBaseData
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos
import com.hihonor.search.feature.mainpage.data.remote.model.toGameTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackGameCenterInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlGameCenterParams
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlParams
import com.hihonor.search.feature.resultpage.data.entity.BReqTrack
import com.hihonor.search.utils.LogUtils
import kotlin.math.roundToInt

object CardListUtils {

    /**
     * isKept reads this through .value and casts it to List<*>; a game or app card whose package
     * is in it is dropped.
     */
    @JvmField
    val blockedPackages = StringFormatter.createLazy(8)


    /**
     * The U+200E mark keeps the text left-to-right. Counts under 10000 show "<1" or the localized
     * less-than form; larger counts are divided by 10000 and rounded, so 25000 gives 3 and 14999
     * gives 1. A null count shows the coming-soon text.
     */
    @JvmStatic
    fun formatOrderNum(useLocalizedLessThan: Boolean, integer: Int?) = "\u200E${
        integer?.let { num ->
            String.format(
                CommonUtils.getStringResource(R.string.game_order_num),
                if (num < 10000) {
                    (if (useLocalizedLessThan)
                        AppContextHolder2.getAppContext().getString(R.string.less_than)
                    else
                        "<") + "1"
                } else
                    (num.toFloat() / 10000).roundToInt()
            )
        } ?: CommonUtils.getStringResource(R.string.game_preorder_coming_soon)
    }"

    /**
     * Input cards are changed in place before filtering, so callers see the stamped fields even on
     * cards that are dropped. The returned list holds copies with trimmed snapshot data.
     */
    fun prepareAndFilterTopCards(
        cardList: List<TopCardVos>,
        requestId: String,
        pageFlag: Boolean,
        bReqTrack: BReqTrack?,
        newCard: Boolean
    ): List<TopCardVos> {
        val stepCardList = mutableListOf<TopCardVos>()

        // Used as the module name and as the first event field when a rejected type-4 game card is
        // reported.
        val otherCardType = if (newCard) "26" else "0"
        cardList.forEach { item ->
            item.isNewResultPg = pageFlag
            item.reqId = requestId
            item.applicationCard?.mCardType = item.topCardType
            item.applicationCard?.mCardSource = item.cardSource
            // The b-request fields are copied only on the new result page and only when a tracker
            // is given.
            if (pageFlag) {
                bReqTrack?.let {
                    item.bRequestId = bReqTrack.bRequestId
                    item.bQuery = bReqTrack.bQuery
                    item.bQueryType = bReqTrack.bQueryType
                }
            }
            // isKept may submit a tracking event as a side effect when it rejects a game card.
            if (isKept(item, cardList, requestId, otherCardType))
                stepCardList.add(item)
        }

        val last = stepCardList.lastOrNull()
        // A kept content card at the end wins alone. For example, kept types [4, 5, 1] return only
        // the type-1 card.
        if (last?.topCardType == 1) {
            return listOf(stepCardList.last())
        }
        return stepCardList.mapIndexed { index, topCardVos ->
            val images =
                topCardVos.applicationCard?.snapShoot?.images?.filter {
                    // Images with a null or blank URL are removed before the emptiness check.
                    !it.url.isNullOrBlank()
                }
            // A missing direction type defaults to -1, which is not 1 or 2, so such a card falls
            // to the else branch.
            val directionType = topCardVos.applicationCard?.snapShoot?.directionType ?: -1
            val itCard = topCardVos.applicationCard
            // only the first card may show its snapshots
            if (index == 0 && itCard != null && !images.isNullOrEmpty() && intArrayOf(
                    2,
                    1
                ).contains(directionType)
            ) {
                // introPic is set on the original applicationCard object before the copy is made.
                itCard.introPic = "1"
                topCardVos.copy(
                    applicationCard = itCard.copy(
                        snapShoot = itCard.snapShoot?.copy(images = images)
                    )
                )
            } else {
                // Every other card loses its snapshot: the flag is set on the original object and
                // the copy drops snapShoot.
                topCardVos.applicationCard?.isShowSnapshots = false
                topCardVos.copy(applicationCard = topCardVos.applicationCard?.copy(snapShoot = null))
            }
        }

    }


    /**
     * Any other TopCardAppBaseData subtype yields null.
     */
    fun getAppName2(appData: TopCardAppBaseData): String? {
        return when (appData) {
            is ApplicationCard -> appData.name
            is GameData -> appData.appName
            else -> null
        }
    }

    /**
     * trackAppInstall uses this to find the package to open, with a null result turned into an
     * empty string.
     */
    @JvmStatic
    fun getPackageName2(appData: TopCardAppBaseData): String? {
        return when (appData) {
            is ApplicationCard -> appData.pName
            is GameData -> appData.packageName
            else -> null
        }
    }

    /**
     * A copy of cards with content appended as a content (type-1) top card, the type the brand content
     * card takes in insertBrandAdCard200 (used by ResultPageController.addCardToRsp).
     */
    fun appendCard(cards: List<TopCardVos>, content: ContentCard): List<TopCardVos> =
        cards + TopCardVos(topCardType = 1, contentCard = content)

    /**
     * 插堆品牌广告
     */
    fun MutableList<TopCardVos>.insertBrandAdCard200(content: ContentCard?): List<TopCardVos> {
        // When the receiver already ends with a content card, only that card is returned and the
        // earlier cards are discarded.
        if (lastOrNull()?.topCardType == 1) {
            val lastCard = last()
            // If that card has source 1, it is kept unchanged. The offered brand ad is marked
            // unused and reported as an error under code 30036.
            if (lastCard.cardSource == 1) {
                val tracker = AdTrackerHolder.tracker
                tracker.unuseAdForHolder(30036, content?.brandAdWrapper, true)
                tracker.reportHolderError(30036, content?.brandAdWrapper, true)
            } else if (content != null) {
                // Otherwise a non-null content replaces the existing card's content in place.
                lastCard.contentCard = content
            }
            return listOf(lastCard)
        }
        // With no trailing content card, a non-null content returns a list holding only the new
        // brand card. A null content returns the receiver list itself.
        return content?.let {
            listOf(TopCardVos(topCardType = 1, contentCard = it))
        } ?: this
    }


    /**
     * Decides by topCardType whether a card is shown. Unknown types are rejected.
     */
    private fun isKept(
        item: TopCardVos,
        cardList: List<TopCardVos>,
        requestId: String,
        otherCardType: String
    ): Boolean {
        when (item.topCardType) {
            5 -> {
                val gameCard = item.gameCard
                // A game card is kept only when it is present and its package is not blocked.
                val keep = gameCard != null && gameCard.packageName !in (blockedPackages.value as List<*>)
                if (!keep) {
                    // Rejected game cards are reported with fixed page, event and result codes and
                    // the "did not scroll" reason.
                    AdTrackerHub.dispatcher.submit(AppTrackingEvent("0", "33").apply {
                        trackingAppInfo = item.gameCard?.toTrackGameCenterInfo(
                            "0",
                            item.topCardType,
                            item.cardSource
                        )
                        urlParams = item.gameCard?.toUrlGameCenterParams(
                            pgId = "010",
                            eventId = "30002",
                            eventType = "3",
                            resultCode = "1010",
                            resultReason = "User did not scroll to the area"
                        )
                        reportType = 1
                    })
                }
                return keep
            }

            2 -> {

                // A service card is kept when its button links, mapped to LinkInfo, form a valid
                // link list.
                val buttons = item.recomServiceCard?.button?.linkList?.map { linkListItem ->
                    LinkInfo(
                        linkListItem.linkType,
                        linkListItem.link,
                        linkListItem.appName,
                        linkListItem.pkgName,
                        linkListItem.minVersionCode,
                        linkListItem.minAndroidApiLevel,
                        null,
                        linkListItem.type,
                        linkListItem.appId,
                        linkListItem.path,
                        linkListItem.key,
                        linkListItem.priorityLevel
                    )
                }
                return LinkInfoUtils.isLinkListValid(buttons)
            }

            4 -> {
                val card = item.applicationCard
                val keep =
                    card != null && card.appType != 4 && card.pName !in (blockedPackages.value as List<*>)
                // Only rejected cards that are games are reported. Rejected non-game app cards are
                // dropped silently.
                if (!keep && item.applicationCard?.isGame() == true) {
                    AdTrackerHub.dispatcher.submit(AppTrackingEvent(otherCardType, "33").apply {
                        trackingAppInfo = item.applicationCard?.toGameTrackAppInfo(
                            requestId,
                            moduleName = otherCardType
                        )
                        urlParams = item.applicationCard?.toUrlParams(
                            cardList.indexOf(item),
                            "30002",
                            "3",
                            "1010",
                            "User did not scroll to the area",
                            moduleName = otherCardType
                        )
                        reportType = 1
                    })
                }
                return keep

            }

            3 -> {
                // A card whose isSupport is null counts as unsupported.
                val check = { item.isSupport == true }
                return check()
            }

            1 -> {
                // Brand content cards skip every check below.
                if (item.contentCard?.isBrand == true) {
                    return true
                } else {
                    // A content card without a content list is rejected.
                    val imgCoverList = item.contentCard?.content ?: return false
                    val cardType = item.contentCard?.cardTemplateId?.toIntOrNull()
                    LogUtils.i(
                        "ResultPageController",
                        "isImageSizeMatchType cardType:$cardType contentSize:${imgCoverList.size}"
                    )
                    // each card template expects a fixed number of content items
                    val isDataSizeMatchType = when (cardType) {
                        // For example, template "2" needs exactly 3 items. A non-numeric or
                        // unknown template id becomes null or falls to else, and is rejected.
                        1 -> imgCoverList.size == 1
                        2 -> imgCoverList.size == 3
                        3 -> imgCoverList.size == 4
                        4 -> imgCoverList.size == 5
                        else -> false
                    }
                    if (!isDataSizeMatchType) {
                        LogUtils.i("ResultPageController", "isDataSizeMatchType false")
                        return false
                    }
                    // forEach is inline, so this return leaves isKept at the first item without a
                    // cover URL.
                    imgCoverList.forEach {
                        val imgCoverUrl = it.imgCover?.imgCoverUrl
                        if (imgCoverUrl.isNullOrEmpty()) {
                            LogUtils.i(
                                "ResultPageController",
                                "isImageSizeMatchType imgCoverUrl is null or empty"
                            )
                            return false
                        }
                    }

                    val buttonInfo = item.contentCard?.button
                    // A card without a button passes. Otherwise the button's CardFilter must be
                    // supported by TextBindingAdapter.
                    val isCpAdImpEvent = buttonInfo == null || TextBindingAdapter.isSupported(
                        CardFilter(
                            buttonInfo.cardType,
                            buttonInfo.serviceKey,
                            buttonInfo.cardShowPkgName,
                            buttonInfo.cardShowClassName,
                            buttonInfo.cardMinVersion,
                            buttonInfo.cardMinAndroidApiLevel
                        )
                    )
                    if (!isCpAdImpEvent) return false
                    // The brand link list must also be valid after it is mapped to LinkInfo.
                    val isBrandAdImpEvent = LinkInfoUtils.isLinkListValid(
                        item.contentCard?.cpBrandLinkList?.map { cpBrand ->
                            LinkInfo(
                                cpBrand.linkType,
                                cpBrand.link,
                                cpBrand.appName,
                                cpBrand.pkgName,
                                cpBrand.minVersionCode,
                                cpBrand.minAndroidApiLevel,
                                null,
                                cpBrand.type,
                                cpBrand.appId,
                                cpBrand.path,
                                cpBrand.key,
                                cpBrand.priorityLevel
                            )
                        }
                    )
                    if (!isBrandAdImpEvent) return false

                    // Each content item's links must be valid. The size check above already
                    // rejected an empty list, for which all would return true.
                    val suitableForDisplay = item.contentCard?.content?.all { itcontent ->
                        val tcontentLinkList = itcontent.linkList?.map { content ->
                            LinkInfo(
                                content.linkType,
                                content.link,
                                content.appName,
                                content.pkgName,
                                content.minVersionCode,
                                content.minAndroidApiLevel,
                                null,
                                content.type,
                                content.appId,
                                content.path,
                                content.key,
                                content.priorityLevel
                            )
                        }
                        LinkInfoUtils.isLinkListValid(tcontentLinkList)
                    }
                    return suitableForDisplay == true
                }

            }

            else -> return false
        }
    }
}
