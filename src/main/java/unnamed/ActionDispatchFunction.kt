/*
 * Runs one of several unrelated actions, picked by `branch`, using `owner`, `payload` and
 * `position` fixed at construction plus the argument passed to `invoke`. Branch 0 turns a feed
 * response into a paging `LoadResult` and stores it in a holder. Branches 3 to 7 report clicks on,
 * or set up, hot-search and app-card views and their install buttons. Each listed branch returns
 * Unit, and any other `branch` value does nothing. The casts assume the captured values suit the
 * branch, and a mismatch throws ClassCastException.
 */
package unnamed

import android.view.Gravity
import androidx.paging.PagingSource.LoadResult
import android.view.View
import com.hihonor.search.feature.mainpage.data.local.model.ExpAppShopItemData
import com.hihonor.search.feature.mainpage.data.local.model.ExpGameCenterItemData
import com.hihonor.search.feature.mainpage.data.local.model.MatchData
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.data.remote.model.ResultFeed
import com.hihonor.search.feature.mainpage.data.remote.model.ResultFeedRsp
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackAppInfo
import com.hihonor.search.feature.mainpage.domain.logic.FeedNegFeedbackRecord
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.ResultFeed as FeedCard

/**
 * The meaning of `position` depends on the branch: in branch 0 it is the page key being loaded,
 * and in the other branches it is the item's place in the list, used for logging and reporting.
 */
class ActionDispatchFunction(
    val owner: Any?,
    val payload: Any?,
    val position: Int,
    val branch: Int,
) : (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        // Each branch casts `owner`, `payload` and `input` to the types that branch expects, so
        // the same class can serve as different callbacks.
        return when (branch) {
            0 -> {
                val feedLoader = owner as FeedLoader
                val loadResult = payload as ValueHolder2
                // The response may be null, for example when the request failed; the checks below
                // then treat it as having no feeds.
                val resultFeedRsp = input as ResultFeedRsp?
                val request = feedLoader.request
                // A response whose show type differs from the request's current one is dropped as
                // a whole. For example, a response of type 2 for a request now of type 1 yields an
                // empty list, and it also counts as "no more data" further down.
                val isSameShowType = resultFeedRsp != null && resultFeedRsp.feedsShowType == request.curFeedsShowType
                val filteredFeeds: List<ResultFeed> =
                    if (!isSameShowType) {
                        emptyList()
                    } else {
                        val curFeedsShowType = request.curFeedsShowType
                        // Feeds are sorted before filtering, so the page keeps the comparator's
                        // order; a null list becomes empty.
                        val feedVos = resultFeedRsp?.feedVos?.sortedWith(SortComparator(16)) ?: ArrayList()
                        val validFeeds =
                            feedVos
                                .filter { feed ->
                                    val feedCardType = feed.feedCardType
                                    // In show type 1, any card except type 7 passes without the
                                    // style check. Type 7 cards in show type 1, and every card in
                                    // other show types, depend on ShowStyleCheck. Both cases must
                                    // also pass FeedPredicate.
                                    val styleMatched =
                                        (curFeedsShowType == 1 && feedCardType != 7) ||
                                            ShowStyleCheck(curFeedsShowType, feed.feedsShowStyle, feedCardType).invoke() as Boolean
                                    styleMatched && FeedPredicate(9, feedCardType, feed).invoke() as Boolean
                                }
                                .filter { feed ->
                                    when (feed.feedCardType) {
                                        // The second filter sends each card type to its own
                                        // validator; only type 1 also depends on the show type,
                                        // and unknown card types are rejected.
                                        1 -> FeedValidator.isValidType1Feed(feed, curFeedsShowType)
                                        3 -> FeedValidator.isValidType3Feed(feed)
                                        4 -> FeedValidator.isValidType4Feed(feed)
                                        6 -> FeedValidator.isValidType6Feed(feed)
                                        2 -> FeedValidator.isValidType2Feed(feed)
                                        5 -> FeedValidator.isValidType5Feed(feed)
                                        7 -> {
                                            val specialSubjectCard = feed.specialSubjectCard
                                            // 专题卡片：双列校验标题，单列校验来源名称
                                            val cardText =
                                                if (curFeedsShowType == 2) specialSubjectCard?.title else specialSubjectCard?.cpName
                                            !cardText.isNullOrBlank() &&
                                                FeedValidator.hasImageLinks(specialSubjectCard?.imgLinkList, false, 6)
                                        }

                                        else -> false
                                    }
                                }
                        // 负反馈过的卡片标记为丢弃
                        validFeeds.forEach {
                            // Cards the user gave negative feedback on stay in the list, but their
                            // businessId is replaced with the marker "discard_id", which later
                            // steps use to tell them apart.
                            if (it.businessId != null && NegFeedbackManager.resultPageRecords.value.contains(
                                    FeedNegFeedbackRecord(it.businessId ?: "discard_id"))) {
                                it.businessId = "discard_id"
                            }
                        }
                        // Every kept feed carries the request's tag name, whether or not it was
                        // marked as discarded.
                        validFeeds.forEach { it.tagName = request.tagName }
                        validFeeds
                    }

                val result: LoadResult<Int, Any> =
                    if (!resultFeedRsp?.feedVos.isNullOrEmpty() || feedLoader.hasCachedFeeds) {
                        val session = Tracking.tracker
                        val requestId = session.requestId
                        val query = session.query
                        val queryType = session.queryType
                        // The current tracking session's request id, query and query type are
                        // copied onto each feed, so later reports carry the search that produced
                        // it.
                        filteredFeeds.forEach {
                            it.bRequestId = requestId
                            it.bQuery = query
                            it.bQueryType = queryType
                        }
                        // hasShownFeeds is only ever set here, never cleared. A page whose feeds
                        // are all marked "discard_id" leaves it unchanged.
                        if (filteredFeeds.any { it.businessId != "discard_id" }) {
                            feedLoader.hasShownFeeds = true
                        }
                        // "No more data" covers an empty feed list and a show-type mismatch. A
                        // list that filtering emptied does not count, so such a page becomes an
                        // empty Page.
                        val noMoreData = resultFeedRsp?.feedVos.isNullOrEmpty() || !isSameShowType
                        when {
                            // With nothing shown yet, an end of data is reported as an empty
                            // result. After something has been shown, it is reported as
                            // AppException2. For example, an empty response on page 3 after feeds
                            // appeared on page 1 takes the second case.
                            !feedLoader.hasShownFeeds && noMoreData -> LoadResult.Error(EmptyResultError())

                            noMoreData -> LoadResult.Error(AppException2())

                            else -> {
                                if (filteredFeeds.isNotEmpty()) {
                                    // This flag feeds the check above, so later empty responses
                                    // reach the page logic instead of the outer error.
                                    feedLoader.hasCachedFeeds = true
                                }
                                val pageConfig = feedLoader.pageConfig
                                // Each feed maps to a display card. The finished Page gets a null
                                // previous key at position 0 or 1, otherwise position minus 1, and
                                // a next key of position plus 1. For example, position 2 gives
                                // keys 1 and 3.
                                val resultPageFeeds =
                                    filteredFeeds.map { item ->
                                        if (pageConfig.getFeedsType() == 2) {
                                            // Styles other than 3 become left-text, right-image
                                            // cards with a 3:2 cover, titled from the built track.
                                            if (item.feedsShowStyle != 3) {
                                                val businessId = item.businessId.orEmpty()
                                                // Single-column tracking always sets the cloud
                                                // component type (feeds_show_type) "1".
                                                val track = FeedTrackMapper.buildTrack(item, pageConfig).copy(type = "1")
                                                val dld = FeedTrackMapper.buildCommonDld(item)
                                                val feedback = FeedTrackMapper.buildNegFeedback(item)
                                                val cover =
                                                    FeedTrackMapper.buildImgCover(item, item.feedCardType)
                                                        .copy(specs = "3:2")
                                                val brand = FeedTrackMapper.buildCpBrand(item, item.feedCardType)
                                                FeedCard.LeftTextRightImg(
                                                    businessId,
                                                    track.title,
                                                    cover,
                                                    brand,
                                                    track,
                                                    dld,
                                                    feedback,
                                                )
                                            } else {
                                                // Style 3 becomes a top-text, bottom-image card, and
                                                // which kind depends on whether the card is a
                                                // special subject (type 7).
                                                val businessId = item.businessId.orEmpty()
                                                val track = FeedTrackMapper.buildTrack(item, pageConfig).copy(type = "1")
                                                val dld = FeedTrackMapper.buildCommonDld(item)
                                                val feedback = FeedTrackMapper.buildNegFeedback(item)
                                                val cover = FeedTrackMapper.buildImgCover(item, item.feedCardType)
                                                // An ordinary content card takes its title from
                                                // contentCard and uses a 16:9 cover.
                                                if (item.feedCardType != 7) {
                                                    val contentCard = item.contentCard
                                                    FeedCard.TopTextBottomImg(
                                                        businessId,
                                                        contentCard?.title.orEmpty(),
                                                        cover.copy(specs = "16:9"),
                                                        FeedTrackMapper.buildCpBrand(item, item.feedCardType),
                                                        track,
                                                        dld,
                                                        feedback,
                                                    )
                                                } else {
                                                    // Special subject cards keep the cover as built,
                                                    // with no spec override. Their track is marked with
                                                    // card type "7" and the subject title, so clicks
                                                    // report that title rather than the track's own.
                                                    val specialSubjectCard = item.specialSubjectCard
                                                    val cardTitle = specialSubjectCard?.title.orEmpty()
                                                    val specialTrack =
                                                        track.copy(
                                                            feedCardType = "7",
                                                            title = cardTitle,
                                                        )
                                                    // Feedback for special subject cards carries the
                                                    // subject's source name and title.
                                                    val specialFeedback =
                                                        feedback.copy(
                                                            cpName = specialSubjectCard?.cpName.orEmpty(),
                                                            title = cardTitle,
                                                        )
                                                    FeedCard.TopTextBottomImgSpecial(
                                                        businessId,
                                                        cardTitle,
                                                        cover,
                                                        specialTrack,
                                                        dld,
                                                        specialFeedback,
                                                    )
                                                }
                                            }
                                        } else {
                                            // The multi-column card keeps the whole feed item,
                                            // with no cover or brand built here, and uses the
                                            // track without the type "1" override.
                                            FeedCard.MultiColumn(
                                                item.businessId.orEmpty(),
                                                item,
                                                FeedTrackMapper.buildTrack(item, pageConfig),
                                                FeedTrackMapper.buildCommonDld(item),
                                                FeedTrackMapper.buildNegFeedback(item),
                                            )
                                        }
                                    }
                                // 分页：上一页、下一页
                                LoadResult.Page(
                                    resultPageFeeds,
                                    if (position <= 1) null else position - 1,
                                    position + 1,
                                )
                            }
                        }
                    } else {
                        // No feeds in the response and no cached feeds from earlier pages: the
                        // load fails as an empty result.
                        LoadResult.Error(EmptyResultError())
                    }
                // The result is handed back through the holder, not the return value, which is
                // always Unit.
                loadResult.value = result
                Unit
            }

            3 -> {
                val holder = owner as HotSearchViewHolder3
                val hotSearchInfo = payload as IHotSearchInfo
                // The input is the click type string, and the item position is passed as text with
                // the holder's install button.
                val clickType = input as String
                holder.reportButtonClick(hotSearchInfo, position.toString(), clickType, holder.installButton)
                Unit
            }

            4 -> {
                // Here `owner` is the hot-search item itself and `payload` is not used.
                val hotSearchInfo = owner as IHotSearchInfo
                val button = input as AppInstallButton
                button.moduleName = "1"
                // The button shows a preordered state only when the app's order status is 2.
                button.showPreorderResult(
                    null,
                    hotSearchInfo.appInfo.orderInfo?.status == 2,
                )
                button.pkgName = hotSearchInfo.appInfo.pName
                LogUtils.i("HotAppIconPreorderVH", "position: $position," + "pkgName: ${button.pkgName}")
                Unit
            }

            5 -> {
                // The holder's isPreorder flag decides the module name ("1" or "10") and where the
                // order status and package name come from.
                val holder = owner as HotAppPreorderViewHolder
                val hotSearchInfo = payload as IHotSearchInfo
                val button = input as AppInstallButton
                val isPreorder = holder.isPreorder
                button.moduleName = if (isPreorder) "1" else "10"
                if (isPreorder) {
                    button.showPreorderResult(null, hotSearchInfo.appInfo.orderInfo?.status == 2)
                } else {
                    // In the non-preorder case, the status comes from the item's own app info and
                    // is compared as the string "1".
                    button.showPreorderResult(null, hotSearchInfo.item.appInfo?.orderStatus == "1")
                }
                button.pkgName = if (isPreorder) hotSearchInfo.appInfo.pName else hotSearchInfo.item.packageName
                LogUtils.i("HotAppPreorderVH", "position: $position," + "pkgName: ${button.pkgName}")
                Unit
            }

            6 -> {
                val binder = owner as AppCardBinder
                val appData = payload as AppCardData
                val button = input as AppInstallButton
                // The button stays invisible by default until its state is known.
                button.defVisibility = View.INVISIBLE
                button.workMode = 0
                button.moduleName = binder.moduleName
                button.appType = "11"
                val cardVos = appData.cardVos
                val pkgName = cardVos.pkgName()
                LogUtils.i("SecRecAppCardIconStyleVH", "position: $position," + "pkgName: $pkgName")
                button.pkgName = pkgName
                // A missing version code becomes -1.
                button.targetVersion = cardVos.verCode ?: -1
                @Suppress("UNCHECKED_CAST")
                button.dldParams = binder.buildAdReportParams(appData, position) as Map<String, Any>
                // A null direct-ad flag counts as false, so jump parameters are only built for
                // apps flagged as direct ads.
                button.directAdApp = cardVos.isDirectAdAppData ?: false
                button.setInstallProxy(0)
                if (button.directAdApp) {
                    val appPkgName = cardVos.pkgName()
                    val deeplink = cardVos.appCard?.deeplink
                    val landingPageUrl = cardVos.appCard?.landingPageUrl
                    // A missing second-card request nonce becomes an empty string, both here and
                    // in the nonce passed below.
                    val appTrackInfo = cardVos.appCard?.toTrackAppInfo(appData.itemInfo.secCardData?.reqNonce ?: "", cardVos.changeIdx, cardVos.sourcePkgName, cardVos.linkType)
                    val reqNonce = appData.itemInfo.secCardData?.reqNonce ?: ""
                    // The page code is worked out from the button's module name, so this step
                    // relies on moduleName having been set earlier in this branch.
                    val recommendedPosition = PageCodes.resolvePageCode(button.moduleName, cardVos.isNewResultPg, false)
                    val adParams = AppLog.buildPositionInfo(null, position, recommendedPosition, 1)
                    button.directAdJumpParams =
                        DirectAdJumpParams("H02", "result_page", appPkgName, deeplink, landingPageUrl, appTrackInfo, reqNonce, adParams)
                }
                // Download under this mode is disabled for every app card this branch sets up,
                // direct ad or not.
                button.setAllowDldWhenMonet(false)
                Unit
            }

            7 -> {
                val holder = owner as ResultAppTagViewHolder
                val itemInfo = payload as ItemInfo
                // The app recommendation card is shown for this item and position, with an empty
                // string as the third argument.
                holder.showAppRecoCard(itemInfo, position, "")
                Unit
            }

            else -> Unit
        }
    }
}
