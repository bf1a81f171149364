/*
 * Binds multi-column feed items for an adapter strategy: onCreateViewHolder inflates one of
 * several card layouts by view type and wraps it in a FeedCardClickHandler, and onBindViewHolder
 * fills that holder from a ResultFeed.MultiColumn. Binding first stores the track and source feed
 * on the holder and works out a per-column cover width from the view model's loadingState value,
 * the horizontal gap and spanCount, which is mutable and read on every bind. It then branches on
 * the class of the holder's binding to bind titles, covers, ad views, prices and buttons, and
 * picks a margin resource. Last, it applies the shared card style and attaches the click listener,
 * both through the cardView the branch assigned.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.feeds.strategy

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import com.hihonor.adsdk.picturetextad.PictureTextAdRootView
import com.hihonor.android.support.utils.dp2px
import com.hihonor.search.base.adapter.multitype.core.Strategy
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed
import com.hihonor.search.feature.mainpage.data.remote.model.PicCard
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.ResultFeed
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.hwcommon.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import unnamed.AdCardBinding2
import unnamed.AppContextHolder2
import unnamed.CardStyleUtils
import unnamed.CoverLoadCallback
import unnamed.DeviceUtil2
import unnamed.ScreenUtils
import unnamed.CoverViewHolder
import unnamed.FeedCardClickHandler
import unnamed.FeedClickListener
import unnamed.FeedSingleUpTextDownImgBinding
import unnamed.FeedSingleUpimgDowntextBinding
import unnamed.HeightAdjuster
import unnamed.HomeViewModel2
import unnamed.ImageCardBinding
import unnamed.IntHolder
import unnamed.ItemHomeFeedSingleTopicUptextBinding
import unnamed.ItemResultFeedEcImageBinding
import unnamed.ItemResultFeedTextBinding
import unnamed.MultiClickListener
import unnamed.PureImageFeedBinding
import unnamed.StrokeStyle
import unnamed.ThreeCoverViewHolder2
import unnamed.TopicTextSelectionAction
import unnamed.VideoContentBinding
import unnamed.VideoEcBinding
import unnamed.ViewSizeUtils
import unnamed.configGradientContentDescp
import unnamed.createRoundDrawable
import unnamed.LinkInfoValidator
import unnamed.loadCoverWithBackup
import unnamed.loadImage
import unnamed.setRoundCorner

/**
 * 多列布局类型
 */
class MultiColumnStrategy(
    val homeState: HomeViewModel2,
    var spanCount: Int
) : Strategy<ResultFeed.MultiColumn, FeedCardClickHandler>() {

    /**
     * Maps the view type to a binding: 2 VideoContentBinding, 3 ItemResultFeedTextBinding, 4
     * ItemResultFeedEcImageBinding, 5 VideoEcBinding, 6 PureImageFeedBinding; any other value,
     * including 1 or a negative number, falls to ImageCardBinding. Each is inflated with
     * attachToRoot false, so the view is not added to parent here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedCardClickHandler {
        val binding = when (viewType) {
            2 -> VideoContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            3 -> ItemResultFeedTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            4 -> ItemResultFeedEcImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            5 -> VideoEcBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            6 -> PureImageFeedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            else -> ImageCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        // Every layout ends up in the same holder type, so onBindViewHolder tells them apart by
        // the class of holder.binding, not by viewType.
        return FeedCardClickHandler(binding)
    }

    /**
     * Binds one item in a fixed order: shared holder state and sizes first, then one branch per
     * binding class, then card styling and the click listener. The last two depend on the cardView
     * and space values that the branch sets.
     */
    override fun onBindViewHolder(holder: FeedCardClickHandler, data: ResultFeed.MultiColumn, position: Int) {
        holder.track = data.track
        val source = data.source
        // Falls back to 2 when the view model's loadingState holds null; the value is the total
        // width that is split across the columns below.
        val syntheticWidth = homeState.loadingState.value ?: 2
        // Stored before the branches because each of them reads holder.feedData for logging and
        // binding.
        holder.feedData = source
        val spaceWidth = holder.itemContext().resources.getDimension(R.dimen.magic_dimens_element_horizontal_middle)
        // Subtracts the gaps between columns and splits the rest evenly. With 1080 total,
        // spanCount 3 and a 24 px gap: (1080 - 2 * 24) / 3 = 344. With spanCount 1 no gap is
        // subtracted. The PureImageFeedBinding branch reads this value to size its cover.
        holder.coverWidth =
            ((syntheticWidth - ((spanCount - 1) * spaceWidth)) / spanCount).toInt()
        // Card stroke width passed to CardStyleUtils at the end: 11 for a single column, 9 for any
        // other spanCount.
        val strokeWidth = if (spanCount == 1) {
            11
        } else {
            9
        }
        // Margin resource for the card. Branches that never assign it keep ui_0_dip,
        // FeedSingleUpimgDowntextBinding uses ui_18_dip, and the remaining branches use ui_8_dip.
        var space = com.hihonor.search.R.dimen.ui_0_dip
        // Smart-casts holder.binding, and only the first matching branch runs. A binding of any
        // other class goes straight to styling with space still ui_0_dip.
        when (val binding = holder.binding) {
            is CoverViewHolder -> {
                // Each branch has to set cardView, because the placeholder, the card style and the
                // click listener after the when all go through it.
                holder.cardView = binding.cardView
                LogUtils.i(
                    holder.logTag(),
                    "feedImgShow isFormal:${holder.feedData?.getIsFormal()}, " +
                            "title:${holder.feedData?.title()}"
                )
                // The cover edge is 96 dp on tablets and 72 dp elsewhere, converted to pixels. The
                // same size drives the cover height, the gradient description and the
                // HeightAdjuster.
                val coverSize = if (DeviceUtil2.isTablet()) {
                    ScreenUtils.dpToPx(holder.context, 96f)
                } else {
                    ScreenUtils.dpToPx(holder.context, 72f)
                }
                val coverImage = binding.ivCover
                ViewSizeUtils.setHeight(coverSize, coverImage)
                coverImage.configGradientContentDescp(holder.feedData?.getIsFormal(), coverSize, false)
                holder.bindTitle(
                    binding.ivSourceIcon,
                    binding.tvTitle,
                    binding.contentLayout,
                    binding.tvSource,
                    binding.iconAndBrand,
                    binding.titleContainer,
                    binding.ivCover,
                    adInfoView = binding.adInfo,
                    spacing = 10
                )

                val videoMarkIcon = binding.flPlayCover
                // True only when a first cover image exists and its showPlayBtn is true; a null
                // anywhere in the chain hides the play overlay.
                val isShowPlayIcon = holder.feedData?.contentCard?.cover
                    ?.imageList?.firstOrNull()?.showPlayBtn == true
                videoMarkIcon.isVisible = isShowPlayIcon
                // The round stroked background is built only while the overlay is visible, so a
                // hidden overlay keeps whatever background it already had.
                if (videoMarkIcon.visibility == View.VISIBLE) {
                    val strokeStyle =
                        StrokeStyle(
                            com.hihonor.search.R.color.feeds_play_btn_bg_color,
                            holder.context.resources.getDimension(com.hihonor.search.R.dimen.ui_0_2_5_dp).toInt(),
                            9
                        )
                    val background = createRoundDrawable(
                        stroke = strokeStyle,
                        shapeType = 10,
                        radii = floatArrayOf(holder.context.resources.getDimension(com.hihonor.search.R.dimen.ui_8_dip))
                    )
                    videoMarkIcon.background = background
                }

                // The 8 dp corner size goes in a mutable IntHolder rather than as a plain Int, and
                // is handed over together with coverSize and 0.
                val cornerHolder = IntHolder()
                cornerHolder.value = ScreenUtils.dpToPx(holder.context, 8.0f)
                val adjuster = HeightAdjuster(binding, cornerHolder, coverSize, 0)
                // Posted instead of run inline, so the adjustment runs on a later turn of the UI
                // thread's queue, after this bind has returned.
                binding.contentLayout.post(adjuster)
                holder.bindAdInfo(
                    binding.rlAdApp,
                    binding.iconAndBrand,
                    adTagView = binding.adTag,
                    adInfoView = binding.adInfo
                )
            }
            is FeedSingleUpTextDownImgBinding -> {
                holder.cardView = binding.cardView
                LogUtils.i(
                    holder.logTag(),
                    "feedImgShow isFormal:${holder.feedData?.getIsFormal()}, " +
                            "title:${holder.feedData?.title()}"
                )
                holder.bindTitle(
                    binding.ivSourceIcon,
                    binding.tvTitle,
                    binding.iconAndBrand,
                    binding.tvSource,
                    binding.iconAndBrand,
                    binding.titleContainer,
                    adInfoView = binding.adInfo
                )
                // Same first-image showPlayBtn test as the cover branch, but here flPlayCover only
                // has its visibility toggled and gets no custom background.
                val isShowPlayIcon = holder.feedData?.contentCard?.cover
                    ?.imageList?.firstOrNull()?.showPlayBtn == true
                val imgBottomControl = binding.flPlayCover
                imgBottomControl.isVisible = isShowPlayIcon
                //时长格式化
                val lineSpaceCover = (holder.feedData as? HomeFeed)?.contentCard?.videoDuration?.let {
                    // A duration that is not numeric ends the let with an empty string, which
                    // hides tvDuration below.
                    val duration = it.toLongOrNull() ?: return@let ""
                    val formatter =
                        when {
                            // Anything under one second formats to nothing, so very short or
                            // negative durations show no label.
                            duration < 1000L -> {
                                ""
                            }

                            // Under one hour mm:ss is enough; exactly 3600000 ms goes to the
                            // HH:mm:ss branch, since minutes wrap at 60.
                            duration < 3600000L -> {
                                "mm:ss"
                            }

                            // The UTC zone keeps HH from being shifted by the device offset, so
                            // the epoch-based Date reads as a pure elapsed time; exactly one
                            // day goes to the day branch, since hours wrap at 24.
                            duration < 86400000L -> {
                                "HH:mm:ss"
                            }

                            else -> {
                                "dd HH:mm:ss"
                            }
                        }
                    // Worked values in UTC: 125000 ms with mm:ss gives 02:05, and 3725000 ms with
                    // HH:mm:ss gives 01:02:05. For a day or more, one day is subtracted first
                    // because dd is the day of the month, which is 01 at the epoch. So 90000000 ms
                    // becomes 3600000 ms and prints 01 01:00:00.
                    if (formatter.isNotEmpty()) {
                        SimpleDateFormat(formatter)
                            .apply { timeZone = TimeZone.getTimeZone("UTC") }
                            .format(Date(if (duration >= 86400000L) duration - 86400000L else duration))
                    } else {
                        ""
                    }
                } ?: ""
                val durationView = binding.tvDuration
                // Hidden whenever the text is empty, which covers a null duration, a non-HomeFeed
                // source, an unparsable value and a sub-second value.
                durationView.isVisible = lineSpaceCover.isNotEmpty()
                durationView.text = lineSpaceCover

                val coverView = binding.ivCover
                holder.bindCover(null, coverView, CoverLoadCallback(7, holder, binding))
                holder.bindCoverBackground(binding.ivBackground, binding.ivCover)

                // Large radius with cornerType 11 here, while the three-image branch rounds its
                // container with the small radius and cornerType 10.
                binding.coverContainer.setRoundCorner(
                    coverView.context.resources.getDimension(com.hihonor.search.R.dimen.magic_corner_radius_large),
                    cornerType = 11
                )
                holder.bindAdInfo(
                    binding.rlAdApp,
                    binding.iconAndBrand,
                    binding.adIcon,
                    adBrandView = binding.adBrandName,
                    adAppNameView = binding.adAppName,
                    adVersionView = binding.adVersion,
                    adDeveloperView = binding.adDeveloper,
                    sourceView = binding.tvSource,
                    adInfoView = binding.adInfo
                )
            }
            //多列:多图
            is ThreeCoverViewHolder2 -> {
                holder.cardView = binding.cardView
                LogUtils.i(
                    holder.logTag(),
                    "feedImgShow isFormal:${holder.feedData?.getIsFormal()}," +
                            " title:${holder.feedData?.title()}"
                )
                holder.bindTitle(
                    titleView = binding.tvTitle,
                    brandLayout = binding.iconAndBrand,
                    sourceView = binding.tvSource,
                    labelLayout = binding.iconAndBrand,
                    adInfoView = binding.adInfo
                )

                // May be null or hold fewer than three images. getOrNull keeps each slot from
                // throwing, and a missing slot passes a null url and null backups to its image
                // view.
                val items = holder.feedData?.contentCard?.cover?.imageList

                val firstItem = items?.getOrNull(0)
                // Each slot pairs the image's primary url with its backup cover urls, under the
                // feed's businessId.
                binding.ivCover1.loadCoverWithBackup(
                    holder.feedData?.businessId(),
                    firstItem?.url,
                    firstItem?.backupCoverImages?.map { it.url },
                    null
                )
                val secondItem = items?.getOrNull(1)
                binding.ivCover2.loadCoverWithBackup(
                    holder.feedData?.businessId(),
                    secondItem?.url,
                    secondItem?.backupCoverImages?.map { it.url },
                    null
                )
                val thirdItem = items?.getOrNull(2)
                binding.ivCover3.loadCoverWithBackup(
                    holder.feedData?.businessId(),
                    thirdItem?.url,
                    thirdItem?.backupCoverImages?.map { it.url },
                    null
                )
                holder.bindAdViews(
                    binding.rlAdApp,
                    binding.iconAndBrand,
                    binding.adIcon,
                    binding.adTag,
                    binding.adBrandName,
                    binding.adAppName,
                    binding.adVersion,
                    binding.adDeveloper,
                    binding.tvSource,
                    binding.adInfo
                )

                binding.coverContainer.setRoundCorner(
                    binding.ivCover1.context.resources.getDimension(com.hihonor.search.R.dimen.magic_corner_radius_small),
                    cornerType = 10
                )
            }
            is ItemHomeFeedSingleTopicUptextBinding -> {
                holder.cardView = binding.cardView
                LogUtils.i(
                    holder.logTag(),
                    "feedImgShow isFormal:${holder.feedData?.getIsFormal()}," +
                            " title:${holder.feedData?.title()}"
                )
                holder.bindTitle(titleView = binding.tvTitle)
                // Reset on every bind so a recycled view does not carry over a selection from the
                // previous item; the TopicTextSelectionAction passed to bindCover receives the
                // same binding.
                binding.tvTopic.isSelected = false
                holder.bindCover(
                    binding.coverMask,
                    binding.ivCover,
                    TopicTextSelectionAction(binding, 0)
                )
                binding.cardView.setRoundCorner(
                    binding.cardView.context.resources.getDimension(com.hihonor.search.R.dimen.magic_corner_radius_large),
                    cornerType = 11
                )
                holder.bindCoverBackground(
                    binding.ivBackground,
                    binding.ivCover,
                    binding.coverMask,
                    true
                )
            }
            is FeedSingleUpimgDowntextBinding -> {
                // This layout uses itemView as its card, so the placeholder lookup and the card
                // styling below apply to the whole item view.
                holder.cardView = binding.itemView
                LogUtils.i(
                    holder.logTag(),
                    "feedImgShow isFormal:${holder.feedData?.getIsFormal()}," +
                            " title:${holder.feedData?.title()}"
                )
                // 卡片类型 7 不展示图标品牌栏
                val ffixDate =
                    holder.feedData?.feedCardType() == 7

                // Card type 7 sets the cover card type to "0", passes a null label layout to
                // bindTitle and marks the cover background as topic style. Every other type uses
                // "2" and keeps iconAndBrand.
                val resourceId = if (ffixDate) "0" else "2"
                binding.ivCover.setCardType(resourceId)
                val iconAndBrand = binding.iconAndBrand
                holder.bindTitle(
                    titleView = binding.tvTitle,
                    brandLayout = binding.contentLayout,
                    sourceView = binding.tvSource,
                    labelLayout = if (ffixDate) null else iconAndBrand,
                    titleContainer = binding.titleContainer
                )

                val iconView = binding.ivIcon
                // Visible only for a non-blank icon url, but loadImage is still called with the
                // url even when it is blank or null.
                iconView.isVisible = !holder.feedData?.iconUrl().isNullOrBlank()
                iconView.loadImage(holder.feedData?.iconUrl())
                iconView.setRoundCorner(
                    iconView.context.resources.getDimension(com.hihonor.search.R.dimen.ui_10_dip),
                    cornerType = 2
                )
                // Taps on the icon-and-brand row go through FeedClickListener with 2, separately
                // from the listener set on the card or item at the end.
                iconAndBrand.setOnClickListener(FeedClickListener(holder, 2))

                val feedData: HomeFeed? = holder.feedData as? HomeFeed
                // Button setup runs only for HomeFeed sources; for any other feed the button's
                // visibility and text are left as they were.
                if (feedData != null) {
                    val specialSubjectCard = feedData.specialSubjectCard
                    val button = binding.btnAction
                    // Shown only when all five hold: a special subject card exists, buttonShow is
                    // true (null counts as false), buttonTitle is not empty, buttonOperateType is
                    // 1, and the link list passes LinkInfoValidator.
                    button.isVisible = specialSubjectCard != null &&
                            specialSubjectCard.buttonShow == true &&
                            !specialSubjectCard.buttonTitle.isNullOrEmpty() &&
                            specialSubjectCard.buttonOperateType == 1 &&
                            LinkInfoValidator.hasValidLink(specialSubjectCard.buttonLinkList)

                    // Size limits are applied even while the button is hidden: the percentage view
                    // is capped at 96 dp, and the first FrameLayout child gets a 56 dp minimum
                    // width.
                    button.percentage.maxWidth = dp2px(holder.context, 96f)
                    // Becomes null when the feed has no special subject card.
                    button.idleText = specialSubjectCard?.buttonTitle

                    val buttonChildView =
                        button.children.firstOrNull { it is FrameLayout }
                    buttonChildView?.minimumWidth = ScreenUtils.dpIntToPx(AppContextHolder2.getContext(), 56)
                    // Button taps go through MultiClickListener with 12, together with the holder,
                    // the feed and the binding.
                    button.setOnClickListener(MultiClickListener(12, holder, feedData, binding))

                    button.setRoundCorner(
                        button
                            .resources
                            .getDimension(com.hihonor.search.R.dimen.magic_corner_radius_button),
                        cornerType = -1
                    )
                }
                holder.bindCover(null, binding.ivCover, null)
                holder.bindCoverBackground(binding.ivBackground, binding.ivCover, isTopicStyle = ffixDate)
                space = com.hihonor.search.R.dimen.ui_18_dip
            }
            is ImageCardBinding -> {
                holder.cardView = binding.cardView
                LogUtils.i(
                    holder.logTag(),
                    "feedImgShow isFormal:${holder.feedData?.getIsFormal()}," +
                            " title:${holder.feedData?.title()}"
                )
                holder.bindTitle(
                    binding.ivSourceIcon,
                    binding.tvTitle,
                    binding.iconAndBrand,
                    binding.tvSource,
                    binding.iconAndBrand,
                    binding.titleContainer,
                    binding.ivCover
                )

                val drawableResId = com.hihonor.search.R.dimen.ui_8_dip
                space = drawableResId
            }
            is ItemResultFeedTextBinding -> {
                holder.cardView = binding.cardView
                LogUtils.i(
                    holder.logTag(),
                    "feedTextShow isFormal:${holder.feedData?.getIsFormal()}," +
                            " title:${holder.feedData?.title()}"
                )
                // Cover text is written only for coverType 3; for any other type tvCoverText is
                // left unchanged.
                if (holder.feedData?.coverType() == 3) {
                    binding.tvCoverText.text = holder.feedData?.coverText()
                }
                holder.bindTitle(
                    binding.ivSourceIcon,
                    binding.tvTitle,
                    binding.iconAndBrand,
                    binding.tvSource,
                    binding.iconAndBrand,
                    binding.titleContainer
                )
                // The divider shows only when the title is non-empty; a null feed or a null title
                // hides it.
                binding.lineView.isVisible = !holder.feedData?.title().isNullOrEmpty()
                // The watermark shows only when getIsFormal() is 0; null or any other value hides
                // it.
                binding.waterMark.isVisible = holder.feedData?.getIsFormal() == 0

                val drawableResId = com.hihonor.search.R.dimen.ui_8_dip
                space = drawableResId
            }
            is ItemResultFeedEcImageBinding -> {
                holder.cardView = binding.cardView
                LogUtils.i(
                    holder.logTag(),
                    "feedEcImgShow isFormal:${holder.feedData?.getIsFormal()},title:${holder.feedData?.title()}"
                )
                holder.bindTitle(
                    binding.ivSourceIcon,
                    binding.tvTitle,
                    binding.iconAndBrand,
                    binding.tvSource,
                    binding.iconAndBrand,
                    binding.titleContainer,
                    binding.ivCover,
                    binding.ivLabel
                )
                // Fills the price, the deleted price and the strike line; the VideoEcBinding
                // branch makes the same call.
                holder.setPrice(binding.tvPrice, binding.tvDelPrice, binding.delLine)

                val drawableResId = com.hihonor.search.R.dimen.ui_8_dip
                space = drawableResId
            }
            is PureImageFeedBinding -> {
                holder.cardView = binding.cardView
                val picCard: PicCard? = holder.feedData?.picCard
                // Without a picCard the cover's height, image and description are not touched, but
                // space is still set to ui_8_dip below.
                if (picCard != null) {
                    // 按 "宽:高" 的图片规格计算封面高度
                    val coverHeight = try {
                        // A missing imgSpecs defaults to "2:3", which gives a height of 1.5 times
                        // the width. With "3:4" and coverWidth 500: 4 / 3 * 500 = 666.67,
                        // truncated to 666.
                        val splitList = (picCard.imgSpecs ?: "2:3").split(":")
                        splitList[1].toFloat() / splitList[0].toFloat() * holder.coverWidth.toFloat()
                    } catch (e: Throwable) {
                        LogUtils.i(holder.logTag(), "coverPureImageHeight imgSpecs error")
                        1.5f * holder.coverWidth
                    }.toInt()
                    val coverView = binding.ivCover
                    ViewSizeUtils.setHeight(coverHeight, coverView)
                    coverView.loadImage(
                        picCard.imgCoverUrl,
                        highQuality = true,
                        bitmapConfig = Bitmap.Config.ARGB_8888
                    )
                    coverView.contentDescription =
                        holder
                            .context
                            .getString(com.hihonor.search.R.string.accessibility_content_cover)
                    coverView.configGradientContentDescp(holder.feedData?.getIsFormal(), coverHeight, true)
                }

                val drawableResId = com.hihonor.search.R.dimen.ui_8_dip
                space = drawableResId
            }
            is VideoContentBinding -> {
                holder.cardView = binding.cardView
                // playView is passed by name, so the positional slot that the ec branches fill
                // with ivLabel keeps its default.
                holder.bindTitle(
                    binding.ivSourceIcon,
                    binding.tvTitle,
                    binding.iconAndBrand,
                    binding.tvSource,
                    binding.iconAndBrand,
                    binding.titleContainer,
                    binding.ivCover,
                    playView = binding.ivPlay
                )

                val drawableResId = com.hihonor.search.R.dimen.ui_8_dip
                space = drawableResId
            }
            is VideoEcBinding -> {
                holder.cardView = binding.cardView
                holder.bindTitle(
                    binding.ivSourceIcon,
                    binding.tvTitle,
                    binding.iconAndBrand,
                    binding.tvSource,
                    binding.iconAndBrand,
                    binding.titleContainer,
                    binding.ivCover,
                    binding.ivLabel,
                    binding.ivPlay
                )
                holder.setPrice(binding.tvPrice, binding.tvDelPrice, binding.delLine)

                val drawableResId = com.hihonor.search.R.dimen.ui_8_dip
                space = drawableResId
            }
            is AdCardBinding2 -> {
                holder.cardView = binding.cardView
                holder.bindTitle(
                    binding.ivSourceIcon,
                    binding.tvTitle,
                    binding.vBrand,
                    binding.tvSource,
                    binding.vBrand,
                    coverView = binding.ivCover
                )
                val feedData = holder.feedData as? HomeFeed
                // Only a HomeFeed with promotionPurpose 0 hides the title; any other value, or a
                // source that is not a HomeFeed, keeps the title visible.
                val isShowHotTopTag = (feedData != null && feedData.promotionPurpose == 0)
                binding.tvTitle.isVisible = !isShowHotTopTag
                holder.bindAdInfo(
                    binding.rlAdApp,
                    binding.vBrand,
                    binding.adIcon,
                    adAppNameView = binding.adAppName,
                    adVersionView = binding.adVersion,
                    adDeveloperView = binding.adDeveloper
                )

                val drawableResId = com.hihonor.search.R.dimen.ui_8_dip
                space = drawableResId
            }
        }
        // Finds a view with id iv_v inside the card and sets the holder's placeholder as its
        // background; a null cardView or a missing view skips this.
        holder.cardView?.findViewById<View>(com.hihonor.search.R.id.iv_v)?.background = holder.placeholder
        // Applies the stroke width and margin resource chosen above; nothing is styled when the
        // holder has no cardView.
        holder.cardView?.let {
            CardStyleUtils.applyCardStyle(
                cardView = it,
                strokeWidth = strokeWidth,
                marginRes = space,
            )
        }
        // 广告卡片未获授权时仅卡片区域响应点击
        if (holder.itemView is PictureTextAdRootView && !holder.isPermitted()) {
            // Only the card area gets the listener, with code 0; when cardView is null, no
            // listener is set here.
            holder.cardView?.setOnClickListener(FeedClickListener(holder, 0))
        } else {
            // In every other case, including a permitted ad, the whole item view gets the listener
            // with code 1.
            holder.itemView.setOnClickListener(FeedClickListener(holder, 1))
        }
    }
}
