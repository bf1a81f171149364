/*
 * Binds one home-feed card's views and handles its clicks, long clicks and ad parts. The methods
 * read the feed, cardView and imageView fields rather than parameters, so these fields must be
 * assigned before binding. Subclasses call bindCommonViews and bindAdViews from their own binding,
 * and bindCover is the open hook for the cover. A click goes through onItemClick, which records
 * the feed as opened, dims it through refreshItemAlpha, picks a way to open the content and
 * reports a status to the tracker. The holder is itself a FeedAdapterCallback whose two exposure
 * overrides forward to that same tracker.
 */
package unnamed


import com.hihonor.search.appinstaller.AppInstaller
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible

import com.hihonor.adsdk.picturetextad.PictureTextAdRootView
import com.hihonor.feed.client.HiFeedClient
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed
import com.hihonor.search.feature.mainpage.presentation.floor.hotsearch.item.HnDownloadButtonWrapper
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.TagsView
import com.hihonor.search.widget.exposure.textWithDescription
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBinding

abstract class BaseFeedItemHolder(
    binding: ViewBinding,
    private val tracker: FeedAdapterCallback,
) : RoundedImageBinder(binding), FeedAdapterCallback {
    /**
     * Every bind and click reads this field; when it is null, bindCommonViews hides the title,
     * icon and cp line, and onItemClick stops right after the throttle check.
     */
    var feed: HomeFeed? = null
    /**
     * When set, it anchors the feedback window from bindFeed and bindAdViews; when null, itemView
     * takes that role.
     */
    var cardView: HwCardView? = null
    /**
     * Passed by bindFeed to bindLongClick as the switch that may open the feedback window in place
     * of a long click.
     */
    var imageView: HwImageView? = null
    var helper: HomeFeedsAdapter? = null
    /**
     * Must be assigned before the ad download button is clicked, because that click calls it;
     * reading it earlier throws.
     */
    lateinit var homeFeedPresenter: FeedClickListener2
    /** The video presenter of the feed list, set by HomeFeedsAdapter on each bind. */
    var videoPresenter: VideoPlaybackPresenter? = null
    /** The card's width in the feed's columns, set by HomeFeedsAdapter; the cover heights follow it. */
    var cardWidth: Int = 0
    var index: Int = 0
    /**
     * Created once per holder and set on the R.id.iv_v view at each bindFeed, so rebinding reuses
     * the same drawable.
     */
    private val background: GradientDrawable = CacheUtils.createCircleDrawable()
    val context: Context = itemContext

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Sets [alpha] on every HwTextView below [view], descending into nested ViewGroups.
         */
        @JvmStatic
        fun setChildrenAlpha(
            alpha: Float,
            view: ViewGroup,
        ) {
            if (view.childCount > 0) {
                view.children.forEach {
                    // Only text views change; images and other leaf views keep their alpha, and
                    // nested groups are searched recursively.
                    when (it) {
                        is HwTextView -> it.alpha = alpha
                        is ViewGroup -> setChildrenAlpha(alpha, it)
                    }
                }
            }
        }
    }

    open fun bindFeed(feed: HomeFeed?) {
        cardView?.findViewById<View>(R.id.iv_v)?.background = background
        // For a non-ad card inside a PictureTextAdRootView, the card view takes the click and
        // reports it as a card click; otherwise the whole item view takes it. In the first case a
        // null cardView leaves no click listener and clickView is null.
        val clickView: View? =
            if (itemView is PictureTextAdRootView && !isAdCard()) {
                cardView?.apply {
                    setOnClickListener {
                        onItemClick(it, true)
                    }
                }
            } else {
                itemView.apply {
                    setOnClickListener {
                        onItemClick(it, false)
                    }
                }
            }
        // The NPS business id gets no long click or feedback switch; a null feed compares unequal
        // to NPS and so still gets them.
        if (this.feed?.businessId() != "NPS") {
            bindLongClick(clickView ?: itemView, cardView ?: itemView, imageView)
        }
    }

    // 1007 is the feed card type of an ad card.
    fun isAdCard(): Boolean = feed?.feedCardType() == 1007

    abstract fun getLayoutRes(): Int

    /** Height of the card's cover for the current card width. */
    abstract fun getCoverHeight(): Int

    fun bindCommonViews(
        iconView: HwImageView? = null,
        titleTv: HwTextView,
        cpLayout: LinearLayout? = null,
        cpNameTv: HwTextView? = null,
        feedbackLayout: LinearLayout? = null,
        vLayout: ConstraintLayout? = null,
        coverImg: HwImageView? = null,
        tagsView: TagsView? = null,
        videoLayout: FrameLayout? = null,
        huoshanSwitch: HwImageView? = null,
        height: Int = -1,
    ) {
        bindCover(coverImg, videoLayout, height)
        titleTv.isVisible = !feed?.title().isNullOrBlank()
        titleTv.text = feed?.title()
        // Runs on every bind because a recycled row may still carry the dimmed alpha of the feed
        // it showed before.
        refreshItemAlpha()
        iconView?.isVisible = !feed?.iconUrl().isNullOrBlank()
        // The app has no placeholder or error image, so the icon shows only once it loads.
        iconView?.loadImage(feed?.iconUrl())
        DrawableUtils.applyCornerRadius(iconView, context.resources.getDimension(R.dimen.magic_corner_radius_large), backgroundColor = -1)
        cpLayout?.isVisible = !feed?.cpName().isNullOrEmpty()
        if (cpLayout != null) {
            val params = cpLayout.layoutParams as ViewGroup.MarginLayoutParams
            // The cp line sits flush under a visible title (0 dip) and gets a 4 dip gap only when
            // the title is hidden.
            params.topMargin =
                context.resources.getDimensionPixelSize(
                    if (!feed?.title().isNullOrBlank()) R.dimen.ui_0_dip else R.dimen.ui_4_dip,
                )
            cpLayout.layoutParams = params
        }
        cpNameTv?.text = feed?.cpName()
        cpNameTv?.contentDescription =
            String.format(context.getString(R.string.accessibility_content_feed_from), feed?.cpName())
        if (cpNameTv != null) {
            val params = cpNameTv.layoutParams as ViewGroup.MarginLayoutParams
            // For example, isV 0 on a non-ad card gives an 8 dip right margin, while isV 1 or an
            // ad card gives 0.
            params.rightMargin =
                context.resources.getDimensionPixelSize(
                    if (feed?.isV() == 1 || isAdCard()) R.dimen.ui_0_dip else R.dimen.ui_8_dip,
                )
            cpNameTv.layoutParams = params
        }
        if (feedbackLayout != null) {
            // The feedback layout opens the feed like the item itself and gets its own long click,
            // anchored on itemView.
            feedbackLayout.setOnClickListener {
                onItemClick(it, false)
            }
            bindLongClick(feedbackLayout, itemView, huoshanSwitch)
        }
        vLayout?.isVisible = feed?.isV() == 1
        // The empty click listener and the consuming long-click listener keep taps and long
        // presses on vLayout from reaching the card, so they neither open the feed nor show
        // feedback.
        vLayout?.setOnClickListener { }
        vLayout?.setOnLongClickListener { true }
        // Hidden when tagsIsEmpty is true or the feed is null; the tags are refreshed even when no
        // new label data was set.
        tagsView?.isVisible = feed?.tagsIsEmpty() == false
        feed?.labelData()?.let { tagsView?.setData(it) }
        tagsView?.refreshTags()
    }

    fun onItemClick(
        view: View,
        isCardClick: Boolean,
    ) {
        // When ClickThrottle.allowClick returns true, the tap is only logged; nothing opens and
        // nothing is reported.
        if (ClickThrottle.allowClick(view, false)) {
            LogUtils.i("HomeFeedsItemHolder", "isDoubleClick")
            return
        }
        val feed = feed ?: return
        val businessId = feed.businessId
        // The id is recorded before refreshItemAlpha so the card dims at once; the contains check
        // keeps the same id from being added twice.
        if (!businessId.isNullOrBlank() && !HomeFeedCtrl.openedFeedIds.contains(businessId)) {
            HomeFeedCtrl.openedFeedIds.add(businessId)
        }
        refreshItemAlpha()
        val status =
            when {
                // This branch is checked first, so a feed with cpSrcType huoshan opens through
                // HiFeedClient and reports 4 whatever its card type.
                this.feed?.cpExt?.extMap?.cpSrcType == "huoshan" -> {
                    // The huoshan channel the last feed response stored (HomePageActionHandler).
                    val channel = HomeFeedsCloudCtrl.infoStreamChannel
                    val pageFeed = this.feed
                    val contentCard = pageFeed?.contentCard
                    val params = FeedPageParams(contentCard?.infoStreamExt, contentCard, channel, pageFeed)
                    HiFeedClient.goPage(context, params)
                    // The page's params also make its click report (FeedPageParams is both).
                    HiFeedClient.reportClick(params)
                    4
                }
                // Cards of type 1007 fall to the else branch: nothing opens here and -1 is
                // reported.
                feed.cardType != 1007 -> {
                    val linkList = feed.linkList(isCardClick)
                    if (LinkInfoValidator.hasValidLink(linkList)) {
                        // The first link that opens decides the reported jump type, as the card
                        // detail route reports it (FeedCardRouteHandler2).
                        if (CoroutineDispatchUtils.openLinks(context, linkList)) {
                            // Example: links whose link values are "" (type 2) and "a" (type 3)
                            // report 3; a failed open reports -1.
                            linkList?.firstOrNull { !it.link.isNullOrEmpty() }?.linkType ?: -1
                        } else {
                            -1
                        }
                    } else if (feed.cardType != 1 || !this.feed.isAppFeed()) {
                        // Without a valid link, only an app feed of card type 1 goes on to the
                        // package route; every other card shows open_failed and reports -1.
                        ToastUtils2.showToast(
                            0,
                            AppContextHolder2.getAppContext().resources.getString(
                                R.string.open_failed,
                            ),
                        )
                        -1
                    } else {
                        val cpPkgInfo = this.feed?.cpExt?.extMap?.cpPkgInfo
                        val packageName =
                            if (!cpPkgInfo.isNullOrEmpty()) {
                                // Prefers the first installed package (status 1), otherwise the
                                // first listed one.
                                cpPkgInfo.find { PackageUtils.isPackageInstalled(it) }
                                    ?: cpPkgInfo.first().toString()
                            } else {
                                ""
                            }
                        // The install-or-open call runs in AppCoroutineScope without being
                        // awaited, so 9 is reported whether or not it later succeeds. A blank
                        // package name or an unmet launchApp condition gives the toast and -1.
                        if (!packageName.isBlank() && EnvChecker.isSatisfied(EnvConfig.launchApp)) {
                            AppCoroutineScope.launch {
                                AppInstaller.installOrOpen(context, packageName)
                            }
                            9
                        } else {
                            ToastUtils2.showToast(
                                0,
                                AppContextHolder2.getAppContext().resources.getString(
                                    R.string.open_failed,
                                ),
                            )
                            -1
                        }
                    }
                }
                else -> -1
            }
        // Card clicks are reported with name 14 and item clicks with 0; a null position is sent as
        // 0.
        val name = if (isCardClick) "14" else "0"
        tracker.onExposureBound(status, name, this.feed?.position ?: 0, feed, null)
    }

    /**
     * Final, so subclasses keep the forwarding, and exposure reports made through the holder reach
     * the same tracker as its click reports.
     */
    final override fun onExposureBound(
        entrance: Int,
        name: String,
        position: Int,
        feed: HomeFeed,
        extra: Any?,
    ) {
        tracker.onExposureBound(entrance, name, position, feed, extra)
    }

    open fun bindCover(
        coverImg: HwImageView?,
        videoLayout: FrameLayout?,
        height: Int,
    ) {
        // The default cover binding only shows the cover and sets its accessibility text; height
        // is unused here.
        coverImg?.visibility = View.VISIBLE
        coverImg?.contentDescription = context.getString(R.string.accessibility_content_cover)
        videoLayout?.contentDescription = context.getString(R.string.video_des)
    }

    fun bindLongClick(
        view: View,
        anchorView: View,
        huoshanSwitch: HwImageView?,
    ) {
        // Feeds without negative-feedback options return here, leaving any earlier long-click
        // listener and the switch's visibility on these views untouched.
        if (NegFeedbackManager.getNegFeedbacks(feed).isEmpty()) return
        // The switch replaces the long click only when all five checks hold: a switch view is
        // given, both area and feature checks pass, the activation feed style code is
        // activate_page_feeds_1002, and its data source is huoshan.
        if (huoshanSwitch != null &&
            AreaControl.isDr1() &&
            FeatureFlags2.isFeatureD() &&
            MainPageConfigManager.getActivationFeedStyleCode() == "activate_page_feeds_1002" &&
            MainPageConfigManager.getActivationFeed()?.compStyle?.infoFlowDatasource == "huoshan"
        ) {
            huoshanSwitch.isVisible = true
            huoshanSwitch.setOnClickListener {
                NegFeedbackManager.showFeedbackWindow(this, anchorView, huoshanSwitch)
            }
            return
        }
        huoshanSwitch?.isVisible = false
        view.setOnLongClickListener {
            NegFeedbackManager.showFeedbackWindow(this, anchorView, null)
            true
        }
    }

    fun refreshItemAlpha() {
        // Feeds that were already opened are dimmed.
        val alpha =
            feed?.businessId?.run {
                if (!isBlank() && HomeFeedCtrl.openedFeedIds.contains(this)) {
                    // Example: an opened feed with id "abc" gets 0.62, while an unopened id, a
                    // blank id or a null feed gets 1.0.
                    0.62f
                } else {
                    1.0f
                }
            } ?: 1.0f
        itemView.run {
            // Only a ViewGroup item view is walked; a plain View keeps its alpha.
            if (this is ViewGroup) {
                setChildrenAlpha(alpha, this)
            }
        }
    }

    fun bindAdViews(
        adView: PictureTextAdRootView,
        itemView: LinearLayout,
        downloadBtn: HnDownloadButtonWrapper? = null,
        logo: HwTextView? = null,
        img: HwTextView? = null,
        developerLayout: ViewGroup? = null,
        versionTv: HwTextView? = null,
        developerTv: HwTextView? = null,
        titleTv: HwTextView? = null,
        iconView: HwImageView? = null,
    ) {
        // A holder showing a non-ad feed hides the logo, img, developer views and download button,
        // sets the title back to 12 and releases the ad view, so no earlier ad stays bound.
        if (!isAdCard()) {
            logo?.isVisible = false
            img?.isVisible = false
            developerLayout?.isVisible = false
            titleTv?.setTextSize(12.0f)
            adView.release()
            downloadBtn?.isVisible = false
            developerTv?.isVisible = false
            return
        }
        // A null feed leaves every ad view as it was.
        val feed = feed ?: return
        adView.setAd(feed.adWrapper?.pictureTextExpressAd)
        // Registers this.itemView, the passed layout and cardView when it is set; listOfNotNull
        // drops a null cardView.
        adView.registerViewForInteraction(
            listOfNotNull(this.itemView, itemView, cardView),
        )
        downloadBtn?.run {
            setBaseAd(feed.adWrapper?.pictureTextExpressAd)
            setOnClickListener {
                homeFeedPresenter.onAdDownloadClick(this, feed)
            }
            // Inside run, this is the download button, so the long click goes on it, anchored to
            // the card or item view, with iconView as the possible switch.
            bindLongClick(this, cardView ?: this@BaseFeedItemHolder.itemView, iconView)
        }
        // With promotionPurpose 0, the developer block, version and download button are shown at
        // text size 10. Any other value hides the developer views, shows the logo and shows the
        // download button only when the activation feed index is 1.
        if (feed.promotionPurpose == 0) {
            developerLayout?.isVisible = true
            logo?.isVisible = false
            img?.isVisible = true
            downloadBtn?.isVisible = true
            versionTv?.run {
                // A null appVersion is formatted as an empty string.
                val version = String.format(resources.getString(R.string.six_app_version), feed.appVersion ?: "")
                textWithDescription(version)
            }
            developerTv?.isVisible = true
            developerTv?.run {
                textWithDescription(feed.developerName)
            }
            titleTv?.setTextSize(10.0f)
            img?.setTextSize(10.0f)
        } else {
            titleTv?.setTextSize(12.0f)
            developerLayout?.isVisible = false
            downloadBtn?.isVisible = MainPageConfigManager.getActivatePageFeedsIndex() == 1
            logo?.isVisible = true
            // A video ad shows img at size 12; any other ad hides img and sets it to 10.
            img?.isVisible = feed.isVideoAd()
            img?.setTextSize(if (!feed.isVideoAd()) 10.0f else 12.0f)
            developerTv?.isVisible = false
        }
    }

    /**
     * Forwards item-change exposure to the same tracker as onExposureBound.
     */
    final override fun onExposureItemChanged(
        entranceId: Int,
        feed: HomeFeed,
        text: String,
    ) {
        tracker.onExposureItemChanged(entranceId, feed, text)
    }
}
