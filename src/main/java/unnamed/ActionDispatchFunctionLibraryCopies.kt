// ActionDispatchFunctionLibraryCopies.kt: branches 0, 1, 2, 8 and the default of ActionDispatchFunction
// (same package) moved here unchanged, kept out of the build (build-excludes.txt). Only
// HotAppPreorderViewHolder creates the function (branch 5; AppCardBinder branch 6); no file creates these branches (the feed
// page loader, the hot-search click report, the match cards' install buttons).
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

class ActionDispatchFunctionLibraryCopies(
    val owner: Any?,
    val payload: Any?,
    val position: Int,
    val branch: Int,
) : (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        return when (branch) {
            0 -> {
                val feedLoader = owner as FeedLoader
                val loadResult = payload as ValueHolder2
                val resultFeedRsp = input as ResultFeedRsp?
                val request = feedLoader.request
                // A null response or one whose show type differs from the request's current show
                // type yields no feeds; such a response also counts as no more data below.
                val isSameShowType = resultFeedRsp != null && resultFeedRsp.feedsShowType == request.curFeedsShowType
                val filteredFeeds: List<ResultFeed> =
                    if (!isSameShowType) {
                        emptyList()
                    } else {
                        val curFeedsShowType = request.curFeedsShowType
                        val feedVos = resultFeedRsp?.feedVos?.also { it.sortedWith(FeedOrderComparator(16)) } ?: ArrayList()
                        val validFeeds =
                            feedVos
                                .filter { feed ->
                                    val feedCardType = feed.feedCardType
                                    // In show type 1, every card type except 7 passes the style
                                    // check directly. Other cases, including type 7 in show type
                                    // 1, go through ShowStyleCheck.
                                    val styleMatched =
                                        (curFeedsShowType == 1 && feedCardType != 7) ||
                                            ShowStyleCheck(curFeedsShowType, feed.feedsShowStyle, feedCardType).invoke() as Boolean
                                    styleMatched && FeedCheck(9, feedCardType, feed).invoke() as Boolean
                                }
                                .filter { feed ->
                                    when (feed.feedCardType) {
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
                                            // A special subject card is kept only if the chosen
                                            // text is non-blank and its image links pass the check
                                            // with arguments false and 6.
                                            !cardText.isNullOrBlank() &&
                                                FeedValidator.hasImageLinks(specialSubjectCard?.imgLinkList, false, 6)
                                        }

                                        else -> false
                                    }
                                }
                        // 负反馈过的卡片标记为丢弃
                        validFeeds.forEach {
                            // Feeds whose business id is in the negative-feedback records are kept
                            // in the list, but their id is replaced by "discard_id". Feeds with a
                            // null id are never matched.
                            if (it.businessId != null && NegFeedbackManager.resultPageRecords.value.contains(
                                    FeedNegFeedbackRecord(it.businessId ?: "discard_id"))) {
                                it.businessId = "discard_id"
                            }
                        }
                        // Every kept feed takes the request's tag name.
                        validFeeds.forEach { it.tagName = request.tagName }
                        validFeeds
                    }

                val result: LoadResult<Int, Any> =
                    if (!resultFeedRsp?.feedVos.isNullOrEmpty() || feedLoader.hasCachedFeeds) {
                        val session = SearchSession.current
                        val requestId = session.requestId
                        val query = session.query
                        val queryType = session.queryType
                        // Each feed is stamped with the current session's request id, query and
                        // query type, so later tracking refers to the search that loaded it.
                        filteredFeeds.forEach {
                            it.bRequestId = requestId
                            it.bQuery = query
                            it.bQueryType = queryType
                        }
                        // Only feeds not marked as discarded make the loader count as having shown
                        // feeds. Nothing here resets the flag once it is true.
                        if (filteredFeeds.any { it.businessId != "discard_id" }) {
                            feedLoader.hasShownFeeds = true
                        }
                        // True when the response carried no feeds or had a different show type.
                        val noMoreData = resultFeedRsp?.feedVos.isNullOrEmpty() || !isSameShowType
                        when {
                            // With nothing ever shown, an exhausted response means an empty
                            // result. If feeds were shown before, it ends paging with an error
                            // instead.
                            !feedLoader.hasShownFeeds && noMoreData -> LoadResult.Error(EmptyFeedsResult())

                            noMoreData -> LoadResult.Error(AppException2())

                            else -> {
                                // The cache flag is set only when this page produced at least one
                                // feed.
                                if (filteredFeeds.isNotEmpty()) {
                                    feedLoader.hasCachedFeeds = true
                                }
                                val pageConfig = feedLoader.pageConfig
                                val resultPageFeeds =
                                    filteredFeeds.map { item ->
                                        if (pageConfig.feedsType == 2) {
                                            if (item.feedsShowStyle != 3) {
                                                val businessId = item.businessId.orEmpty()
                                                // Single-column tracking always sets atom content
                                                // type "1".
                                                val track = FeedTrackMapper.toTrack(item, pageConfig).copy(atomContentType = "1")
                                                val dld = FeedTrackMapper.toCommonDld(item)
                                                val feedback = FeedTrackMapper.toNegFeedback(item)
                                                val cover =
                                                    FeedTrackMapper.toImgCover(item, item.feedCardType)
                                                        .copy(aspectRatio = "3:2")
                                                val brand = FeedTrackMapper.toCpBrand(item, item.feedCardType)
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
                                                val businessId = item.businessId.orEmpty()
                                                val track = FeedTrackMapper.toTrack(item, pageConfig).copy(atomContentType = "1")
                                                val dld = FeedTrackMapper.toCommonDld(item)
                                                val feedback = FeedTrackMapper.toNegFeedback(item)
                                                val cover = FeedTrackMapper.toImgCover(item, item.feedCardType)
                                                // Non-special cards take a 16:9 cover. Special
                                                // subject cards (type 7) keep the mapper's cover
                                                // ratio.
                                                if (item.feedCardType != 7) {
                                                    val contentCard = item.contentCard
                                                    FeedCard.TopTextBottomImg(
                                                        businessId,
                                                        contentCard?.title.orEmpty(),
                                                        cover.copy(aspectRatio = "16:9"),
                                                        FeedTrackMapper.toCpBrand(item, item.feedCardType),
                                                        track,
                                                        dld,
                                                        feedback,
                                                    )
                                                } else {
                                                    val specialSubjectCard = item.specialSubjectCard
                                                    val cardTitle = specialSubjectCard?.title.orEmpty()
                                                    // For special subject cards, tracking is relabelled
                                                    // as card type "7" and titled with the subject
                                                    // title.
                                                    val specialTrack =
                                                        track.copy(
                                                            cardType = "7",
                                                            title = cardTitle,
                                                        )
                                                    // Feedback for special subject cards carries the
                                                    // source name as the query topic and the title as
                                                    // the topic.
                                                    val specialFeedback =
                                                        feedback.copy(
                                                            queryTopicName = specialSubjectCard?.cpName.orEmpty(),
                                                            topicName = cardTitle,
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
                                            FeedCard.MultiColumn(
                                                item.businessId.orEmpty(),
                                                item,
                                                FeedTrackMapper.toTrack(item, pageConfig),
                                                FeedTrackMapper.toCommonDld(item),
                                                FeedTrackMapper.toNegFeedback(item),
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
                        LoadResult.Error(EmptyFeedsResult())
                    }
                // Every path of this branch writes to the holder, so the caller always gets a page
                // or an error state.
                loadResult.value = result
                Unit
            }

            1 -> {
                val reporter = owner as HotSearchReporter
                val hotSearchInfo = payload as IHotSearchInfo
                val clickType = input as String
                // The position is reported as a string, together with the reporter's own page
                // name.
                reporter.requestClickReport(hotSearchInfo, position.toString(), clickType, reporter.pageName)
                Unit
            }

            2 -> {
                val holder = owner as HotAppPreorderHolder
                val hotSearchInfo = payload as IHotSearchInfo
                val button = input as AppInstallButton
                val isPreorder = holder.isPreorder
                // Preorder cards use module "1"; other cards use module "10".
                button.moduleName = if (isPreorder) "1" else "10"
                if (isPreorder) {
                    // A preorder counts as done when the order info status is 2.
                    button.showPreorderResult(null, hotSearchInfo.appInfo.orderInfo?.status == 2)
                } else {
                    // A non-preorder card reads the order state from the item's app info, where
                    // "1" means ordered.
                    button.showPreorderResult(null, hotSearchInfo.item.appInfo?.orderStatus == "1")
                }
                // The package name comes from the same source that decided the order state above.
                button.pkgName = if (isPreorder) hotSearchInfo.appInfo.pName else hotSearchInfo.item.packageName
                LogUtils.i("HotAppPreorderVH", "position: $position," + "pkgName: ${button.pkgName}")
                Unit
            }

            8 -> {
                val matchData = owner as MatchData
                val button = input as AppInstallButton
                val itemData = matchData as ExpAppShopItemData
                button.pkgName = itemData.appInfo?.pkgName
                // Order games switch to work mode 1 and leave the app type as it was. All other
                // apps get app type "11" and work mode 0.
                if (itemData.appInfo?.isOrderGame == true) {
                    button.workMode = 1
                } else {
                    button.appType = "11"
                    button.workMode = 0
                }
                button.moduleName = "4"
                // A missing version code becomes 0 here, unlike -1 in the app-card branch.
                button.targetVersion = itemData.appInfo?.verCode ?: 0
                button.allowDldWhenMonet = false
                button.dldParams = MatchReportHelper.buildReportParams(matchData, position)
                button.installProxy = 0
                // The progress text is centred on match cards.
                button.percentage.gravity = Gravity.CENTER
                Unit
            }

            else -> {
                val matchData = owner as MatchData
                val button = input as AppInstallButton
                val itemData = matchData as ExpGameCenterItemData
                button.pkgName = itemData.gameInfo?.packageName
                // Same order-game rule as the app-shop branch, but read from the game info.
                if (itemData.gameInfo?.isOrderGame == true) {
                    button.workMode = 1
                } else {
                    button.appType = "11"
                    button.workMode = 0
                }
                button.moduleName = "4"
                button.targetVersion = itemData.gameInfo?.versionCode ?: 0
                button.allowDldWhenMonet = false
                button.dldParams = MatchReportHelper.buildReportParams(matchData, position)
                button.installProxy = 0
                button.percentage.gravity = Gravity.CENTER
                Unit
            }
        }
    }
}
