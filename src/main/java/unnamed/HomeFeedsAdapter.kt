/*
 * Drives the home page's feed list: it maps each feed item to a card layout, binds cards with
 * sizing, exposure tracking and pre-draw listeners, and cleans that state up again when views
 * detach or are recycled. Data arrives through LiveData observers registered at construction, and
 * setData either replaces or appends items depending on the view model's page index. Scroll
 * callbacks from the list feed into onRecyclerViewScrolled, which schedules video autoplay,
 * reports a one-time second-screen exposure, loads the next page near the end and can trigger an
 * ad request. Video playback is split between the ad presenter and the regular presenter, and
 * onDestroy must run to release both and remove every observer added in init.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment
import com.hihonor.search.feature.mainpage.presentation.view.HomeAndMatchRecyclerView
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureViewById
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout
import com.hihonor.uikit.hwcommon.R
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

class HomeFeedsAdapter(
    val homeActivity: HomeActivity,
    val homeFragment: HomeFragment
) : BannerAdapter2(false), FeedAdapterCallback {

    /**
     * Receives the tracking parameters from the exposure views in onBindHolder, along with the
     * exposure callbacks forwarded by onExposureBound and onExposureItemChanged.
     */
    private val exposureTracker = ExposureTracker()

    /** 以视觉上是否填满第二屏作为判断标准，第二屏上报一次曝光 */
    private var hasReportedSecondScreenExposure = false

    /**
     * Read once at construction, so it stays null if the fragment binding does not exist yet;
     * every use below checks for null.
     */
    val recyclerView: HomeAndMatchRecyclerView? =
        homeFragment.binding?.recyclerView

    /**
     * Time of the last accepted scroll check, from elapsedRealtime; onRecyclerViewScrolled skips
     * work until at least 50 ms have passed since this value.
     */
    private var lastScrollCheckTime = 0L

    /** ad视频播放器管理**/
    val adVideoPresenter: AdVideoPresenter = AdVideoPresenter(this)

    /** 视频播放器管理 */
    @JvmField
    val videoPresenter: VideoPlaybackPresenter = VideoPlaybackPresenter(homeActivity, this)

    /**
     * Only ever removed, in onDestroy; the other four observers are registered in init.
     */
    val loadingObserver = HomeFeedsObserver2(this, 0)

    /** feed数据变化 */
    val feedLiveDataObserver = HomeFeedsObserver2(this, 1)

    private val adRequestObserver = HomeFeedsObserver2(this, 2)

    private val refreshObserver = HomeFeedsObserver2(this, 3)

    /** After ads are inserted (HomeFeedsObserver), one delayed follow-up: the video autoplay check, as after a button refresh. */
    @JvmField
    val taskScheduler = Handler(Looper.getMainLooper())
    @JvmField
    val refreshRunnable = DispatchRunnable5(this, 8)

    private val dataStatusObserver = HomeFeedsObserver2(this, 4)

    /**
     * distinctUntilChanged suppresses consecutive equal values, so feedLiveDataObserver does not
     * fire again for a repeated value.
     */
    val distinctFeedLiveData: LiveData<*> = (StringFormatter.getViewModel(homeActivity, HomeFloorViewModel::class.java) as HomeFloorViewModel).animEnd
        .distinctUntilChanged()

    /**
     * Its three states each get their own observer in init, and onDestroy removes the same three.
     */
    private val homeStateViewModel: HomeViewModel2 = StringFormatter.getViewModel(
        homeActivity, HomeViewModel2::class.java
    ) as HomeViewModel2

    /**
     * Shared with every BaseFeedItemHolder in onBindHolder and handed to videoPresenter in init,
     * so click handling and playback work on the same presenter.
     */
    val homeFeedPresenter: FeedClickHandler = FeedClickHandler(
        homeActivity, videoPresenter, recyclerView, this
    )

    /** Holders HomeActivity hides on a hot launch; onBindHolder shows a rebound view again. */
    val pendingItems = mutableSetOf<RecyclerView.ViewHolder>()

    /**
     * Nullable: every use checks it, and without it paging, retries, the empty state and ad
     * requests are all skipped.
     */
    val homeFeedViewModel: HomeFeedsViewModel? = StringFormatter.getViewModel(
        homeActivity, HomeFeedsViewModel::class.java
    ) as HomeFeedsViewModel?

    var currentLocation = ScreenUtils.getWindowHeight(homeActivity)

    /**
     * While non-null, the next onViewRecycled clears the home fragment's pending exposure lists
     * and then resets this field to null.
     */
    var pendingExposureHolder: Any? = null

    /**
     * Available width used to split cards into columns; BaseFeedItemHolder.cardWidth is derived
     * from it on bind and on the width-change payload.
     */
    var homeWidth = 0

    /** Set while the home page is stopped (HomeFeedsFloor.onStop), cleared on its pause. */
    var isPaused = false

    /**
     * Observers are bound to the activity lifecycle, so they stop on its destruction even if
     * onDestroy here is not called.
     */
    init {
        // Must run before the feed is bound so the video presenter can reach the click handler
        // from its first callback.
        videoPresenter.feedPresenter = homeFeedPresenter
        distinctFeedLiveData.observe(homeActivity, feedLiveDataObserver)
        homeStateViewModel.loadingState.observe(homeActivity, refreshObserver)
        homeStateViewModel.configState.observe(homeActivity, dataStatusObserver)
        homeStateViewModel.searchWordState.observe(homeActivity, adRequestObserver)
        HomeFeedAdCtrl.initScreenWidths(homeActivity)
    }

    /**
     * Forwards the resume event to the long-press feedback menu, if one is currently held in
     * longClickMenu.
     */
    override fun onResume() {
        (homeFeedPresenter.longClickMenu.value as NegFeedbackManager2?)?.dispatch(PageEvent.RESUME)
    }

    /**
     * The base detach handling and the click handler run first; after that, only ad video cards
     * get extra handling.
     */
    override fun handleViewDetached(holder: RoundedImageBinder) {
        super.handleViewDetached(holder)
        this.homeFeedPresenter.onViewDetachedFromWindow(holder)
        if (holder is HomeFeedItemHolder) {
            val feedItemHolder = holder as HomeFeedItemHolder

            // An ad video that leaves the window is flagged as fully slid out and its player is
            // paused and reset, so it does not keep playing off screen.
            if (feedItemHolder.binding is AdVideoViewHolder2) {

                val homeFeed = feedItemHolder.feed
                homeFeed?.fullySlideOut = true
                this.adVideoPresenter.pauseAndReset(feedItemHolder)
            }
        }
    }

    fun getActivationFeed(): Any? {
        return MainPageConfigManager.getActivationFeed()
    }

    /**
     * Performs the full bind that onBindViewHolderWithPayloads falls back to; the base class bind
     * runs last, after sizing, presenters and exposure data are in place.
     */
    override fun onBindHolder(holder: RoundedImageBinder, position: Int) {
        val binding = holder.binding
        // Holders hidden by HomeActivity on a hot launch (see pendingItems) become visible again
        // here on rebind.
        if (binding.root.visibility != View.VISIBLE) {
            binding.root.visibility = View.VISIBLE
        }

        // A null item skips all feed-specific work, but the base bind below still runs.
        val homeFeed = getItemAt(position) as HomeFeed?
        if (homeFeed != null) {
            homeFeed.position = position
            // The title heads the news cards across the whole row; the cards keep their columns
            if (homeFeed.isTitle) (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true

            // Cards share homeWidth minus the gaps between columns; with homeWidth 1080, a 12 px
            // gap and page type 2, the width is (1080 - 12 × 1) / 2 = 534.
            if (holder is BaseFeedItemHolder) {
                val pageType = HomeFeedCtrl.getActivatePageType()
                holder.cardWidth = ((homeWidth -
                    holder.itemContext.resources
                        .getDimension(R.dimen.magic_dimens_element_horizontal_middle) * (pageType - 1)) /
                    pageType).toInt()
                // Holders get the adapter's shared presenters on each bind, so a recycled holder
                // never keeps presenters from an earlier adapter.
                holder.homeFeedPresenter = this.homeFeedPresenter
                holder.videoPresenter = this.videoPresenter
            }
            // The outer exposure view reports this card and also gets extra data built from the
            // item at position 0, tagged with fixed tp_id and floor_id entries.
            val outsideView = holder.itemView.findExposureViewById(
                com.hihonor.search.R.id.layout_exposure_outside
            )
            val parentFeed = getItemAt(0) as HomeFeed?
            val data = outsideView?.exposureData()
            data?.let {
                exposureTracker.fillTrackingParams(
                    it.bindExposureData("881301115", homeFeed,
                        ExposureStatusHelper, ExposureMapUpdater(2),
                        homeFeed, 2, 257,
                        AppConfig.instance.swFloorExposurePixel),
                    homeFeed, position
                )
                val extraData = it.bindExposureData2(
                    "881301101", parentFeed, ExposureStatusHelper
                )
                extraData["tp_id"] = "H00"
                extraData["floor_id"] = "12"
            }
            // The inner exposure view, when present, is bound separately with its own helper and
            // map updater.
            val insideView = holder.itemView.findExposureViewById(
                com.hihonor.search.R.id.layout_exposure_inside
            )
            insideView?.exposureData()?.let {
                exposureTracker.fillTrackingParams(
                    it.bindExposureData("881301010075", homeFeed,
                        DefaultHelper(),
                        ExposureMapUpdater(3), homeFeed, 3, 1),
                    homeFeed, position
                )
            }

            val contentView: View = holder.itemView
            // The request id identifies the exposure; when it is empty, the ad wrapper's media
            // request id is used instead, and an empty string when there is no wrapper.
            var trackingUrl: String = homeFeed.requestId
            if (trackingUrl.isEmpty()) {
                val adWrapper = homeFeed.adWrapper
                trackingUrl = adWrapper?.mediaRequestId ?: ""
            }
            // The listener from an earlier bind is kept in a view tag and removed before the new
            // one is added, so rebinding never stacks pre-draw listeners; onViewRecycled reads the
            // same tag to remove it.
            val listener = FeedsExposureListener(
                this,
                contentView, trackingUrl
            )
            (contentView.getTag(com.hihonor.search.R.id.tag_feed_exposure_listener) as? FeedsExposureListener)
                ?.let { contentView.viewTreeObserver.removeOnPreDrawListener(it) }
            contentView.viewTreeObserver.addOnPreDrawListener(listener)
            contentView.setTag(com.hihonor.search.R.id.tag_feed_exposure_listener, listener)
        }

        super.onBindHolder(holder, position)
    }

    /**
     * Maps a feed to a view type that onCreateViewHolder turns into a layout. Titles always get
     * 101. When the active feeds index is 2, a video ad gets 116 and others are chosen by show
     * style (2 gives 111, 4 gives 115), then card type 7 gives 113, else 112. Otherwise the card
     * type picks 104 to 110. A null item returns -1, which onCreateViewHolder handles in its
     * default branch.
     */
    override fun getItemType(ni: FeedItem?): Int {
        val homeFeed = ni as HomeFeed?
        var viewType = -1

        if (homeFeed != null) {
            if (homeFeed.isTitle)
                viewType = 101
            else if (MainPageConfigManager.getActivatePageFeedsIndex() == 2) {
                viewType = if (homeFeed.isVideoAd())
                    116
                else {
                    if (homeFeed.feedsShowStyle == 2)
                        111
                    else if (homeFeed.feedsShowStyle == 4)
                        115
                    else if (homeFeed.cardType == 7)
                        113
                    else
                        112
                }
            } else {
                when (homeFeed.cardType) {
                    1 -> viewType = 104

                    2 -> viewType = 105

                    3 -> viewType = 106

                    4 -> viewType = 107

                    5 -> viewType = 108

                    6 -> viewType = 109

                    1007 -> viewType = 110

                    else -> {
                        viewType = 104
                        LogUtils.w(
                            "HomeFeedsAdapter",
                            "getItemViewType unexpected cardType:" + homeFeed.cardType
                        )
                    }
                }
            }
        }
        return viewType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RoundedImageBinder {
        val holder: RoundedImageBinder
        val layoutInflater = LayoutInflater.from(parent.context)
        // 104, -1 and any unlisted type take the default branch below: an image card holder.
        when (viewType) {
            106 -> holder = HomeFeedItemHolder2(
                ItemResultFeedTextBinding.inflate(layoutInflater, parent, false),
                this
            )

            107 -> holder = HomeFeedItemHolder2(
                ItemResultFeedEcImageBinding.inflate(layoutInflater, parent, false),
                this
            )

            105 -> holder = HomeFeedItemHolder2(
                ItemResultFeedVideoContentBinding.inflate(
                    layoutInflater,
                    parent, false
                ), this
            )

            108 -> holder = HomeFeedItemHolder2(
                ItemResultFeedVideoEcBinding.inflate(layoutInflater, parent, false),
                this
            )

            109 -> holder = HomeFeedItemHolder2(
                PureImageFeedBinding.inflate(layoutInflater, parent, false),
                this
            )

            110 -> holder = HomeFeedItemHolder2(
                AdCardBinding2.inflate(layoutInflater, parent, false),
                this
            )

            111 -> holder = HomeFeedItemHolder(
                CoverViewHolder.inflate(layoutInflater, parent, false),
                this
            )

            112 -> holder = HomeFeedItemHolder(
                FeedSingleUpTextDownImgBinding.inflate(
                    layoutInflater, parent, false
                ), this
            )

            115 -> holder = HomeFeedItemHolder(
                ItemHomeFeedSingleTopicUptextBinding.inflate(
                    layoutInflater,
                    parent, false
                ), this
            )

            116 -> holder = HomeFeedItemHolder(
                AdVideoViewHolder2.inflate(layoutInflater, parent, false),
                this
            )

            113 -> holder = HomeFeedItemHolder(
                ThreeCoverViewHolder2.inflate(layoutInflater, parent, false),
                this
            )

            // The title row is the one type without the adapter passed in; its holder is a plain
            // wrapper around the title binding.
            101 -> holder = ViewHolderWrapper(
                ItemFeedTitleBinding.inflate(
                    layoutInflater, parent, false
                )
            )

            else -> holder = HomeFeedItemHolder2(
                ImageCardBinding.inflate(layoutInflater, parent, false),
                this
            )
        }

        return holder
    }

    /**
     * An empty payload list does a full bind. A width-change payload on a BaseFeedItemHolder
     * recomputes the card width, resizes the cover views and then rebinds fully. Any other payload
     * leaves the holder unchanged.
     */
    override fun onBindViewHolderWithPayloads(
        holder: RoundedImageBinder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        if (payloads.isEmpty()) {
            this.onBindHolder(holder, position)
        } else if (payloads.contains("PAY_LOAD_HOME_WIDTH_CHANGE") &&
            holder is BaseFeedItemHolder
        ) {
            LogUtils.i(
                "HomeFeedsAdapter",
                "onBindViewHolder payloads HomeWidthChange homeWidth"
            )
            val pageType = HomeFeedCtrl.getActivatePageType()
            holder.cardWidth = ((homeWidth -
                holder.itemContext.resources.getDimension(R.dimen.magic_dimens_element_horizontal_middle) *
                (pageType - 1)) / pageType).toInt()

            // Only these bindings expose a cover image, and the two video content layouts also
            // expose a translucent cover container that must match its height.
            val binding = holder.binding
            var coverView: HwImageView? = null
            var coverTranslucentView: FrameLayout? = null
            if (binding is ImageCardBinding) {
                coverView = binding.ivCover
            } else if (binding is ItemResultFeedEcImageBinding) {
                coverView = binding.ivCover
            } else if (binding is ItemResultFeedVideoContentBinding) {
                coverView = binding.ivCover
                coverTranslucentView = binding.coverContainer
            } else if (binding is ItemResultFeedVideoEcBinding) {
                coverView = binding.ivCover
                coverTranslucentView = binding.coverContainer
            } else if (binding is AdCardBinding2) {
                coverView = binding.ivCover
            } else if (binding is PureImageFeedBinding) {
                coverView = binding.coverImage
            } else if (binding is CoverViewHolder) {
                coverView = binding.ivCover
            }
            val coverHeight = holder.getCoverHeight()
            // A hidden cover is left untouched; only a visible one is resized and redrawn at the
            // new height.
            if (coverView != null && coverView.visibility == View.VISIBLE) {
                ViewSizeUtils.setViewHeight(coverHeight, coverView)
                CoverImageHelper.updateCover(
                    coverView, holder.feed?.isFormal, coverHeight,
                    false
                )
            }

            if (coverTranslucentView != null) {
                ViewSizeUtils.setViewHeight(coverHeight, coverTranslucentView)
            }
            this.onBindHolder(holder, position)
        }
    }

    /**
     * 列表滚动监听
     */
    fun onRecyclerViewScrolled(dx: Int, dy: Int) {
        // The same RecyclerView reference serves the autoplay check, the load-more check and the
        // second-screen threshold.
        val recyclerView = this.recyclerView
        // A zero delta re-measures screen widths and schedules ad autoplay after 100 ms. Regular
        // video autoplay is scheduled only if a visible position holds a HomeFeedItemHolder2, and
        // the loop breaks on the first match, so it is scheduled at most once.
        if (dx == 0 && dy == 0) {
            HomeFeedAdCtrl.initScreenWidths(this.homeActivity)
            LogUtils.i(
                "HomeFeedsAdapter",
                "onRecyclerViewScrolled onPlayFeedsVideoDetect "
            )
            this.adVideoPresenter.scheduleAutoPlay(recyclerView, 100L)
            if (recyclerView != null) {
                val layoutManager = recyclerView.layoutManager
                if (layoutManager != null) {
                    val visibleRangeClamped = AutoPlayController
                        .buildVisibleRange(layoutManager)
                    if (visibleRangeClamped != null) {
                        val start = visibleRangeClamped.start
                        val end = visibleRangeClamped.last

                        for (i in start..end) {
                            val holder =
                                recyclerView.findViewHolderForLayoutPosition(i)
                            if (holder is HomeFeedItemHolder2) {
                                this.videoPresenter.scheduleAutoPlay(
                                    this.recyclerView, 100L, false,
                                    false
                                )
                                break
                            }
                        }
                    }
                }
            }
        }
        // Updated on every call, before the 50 ms throttle below, so no scroll distance is lost.
        currentLocation += dy
        // Reported at most once per adapter: the flag is set right after the report and is never
        // cleared here.
        if (recyclerView != null && !hasReportedSecondScreenExposure) {
            val currentScreenFull = currentLocation >= HomeFeedAdCtrl.screenWidthDouble
            if (currentScreenFull) {
                LogUtils.i(
                    "HomeFeedAdCtrl",
                    "currentLocation=" + currentLocation +
                        ", secondScreenLoc=" + HomeFeedAdCtrl.screenWidthDouble
                )
            }
            if (currentScreenFull) {
                Tracking.tracker.report(
                    "881301010008",
                    MapFactory.of(
                        "tp_id",
                        "H00",
                        "business_type",
                        "53"
                    )
                )
                hasReportedSecondScreenExposure = true
            }
        }
        // The load-more and ad checks run only with a non-empty list and at most once every 50 ms.
        if (this.items.size > 0) {
            val currentTime = SystemClock.elapsedRealtime()

            if (currentTime - lastScrollCheckTime >= 50L) {
                lastScrollCheckTime = currentTime

                val layoutManager = if (recyclerView != null)
                    recyclerView.layoutManager
                else
                    null
                val staggeredLayoutManager =
                    layoutManager as? StaggeredGridLayoutManager

                val viewModel = this.homeFeedViewModel
                run l1@{
                    if (staggeredLayoutManager != null) {
                        val visibleRangeClamped = AutoPlayController.buildVisibleRange(
                            staggeredLayoutManager
                        )
                        val end = visibleRangeClamped?.last ?: 0
                        // Loads more when fewer than three items follow the last visible one: with
                        // 20 items and last visible position 17, 20 - 17 - 1 = 2 triggers a load.
                        if (staggeredLayoutManager.itemCount - end - 1 < 3 &&
                            viewModel != null
                        ) {
                            val lastError = viewModel.lastError
                            val isErrorView = lastError is FeedLoadError

                            // 无更多数据或静默错误时不再加载
                            if (lastError is FeedLoadError) {
                                // An empty-feed error (also shown by removeFeed) or a silent error
                                // stops all further paging from scrolling.
                                if (lastError.error is EmptyFeedState) {
                                    return@l1
                                }
                                if (lastError.error is SilentThrowable) {
                                    return@l1
                                }
                            }

                            val pendingLoadJob = viewModel.pendingLoadJob
                            // A load still running blocks another; a previous load error is
                            // retried; otherwise pageIndex is incremented first (1 becomes 2) and
                            // the new page is launched with it.
                            if (pendingLoadJob != null && pendingLoadJob.isActive) {
                                // 已在加载中，跳过
                            } else if (isErrorView) {
                                viewModel.retryLoad()
                            } else {
                                val i = ++viewModel.pageIndex
                                viewModel.pendingLoadJob =
                                    viewModel.launchTask(i)
                            }
                        }
                    }
                }
                val location = this.currentLocation
                // When the timing type is missing, it defaults to enterPage, and this check does
                // nothing.
                val type = MainPageConfigManager.getActivationFeed()?.compStyle?.adRequestTiming?.type ?: "enterPage"

                // Under secondScreen timing, ads are requested on every accepted check while the
                // location is past the threshold.
                if (type == "secondScreen" && location >= HomeFeedAdCtrl.secondScreenWidth) {
                    LogUtils.i(
                        "HomeFeedAdCtrl",
                        "currentLocation=" + location +
                            ", secondSpecifyScreenLoc=" + HomeFeedAdCtrl.secondScreenWidth
                    )
                    if (viewModel != null) {
                        viewModel.requestAds()
                    }
                }
            }
        }
    }

    /**
     * Removes the item and notifies at its old index. If only a title is left, the title is
     * removed through a recursive call. Once fewer than 10 items remain, an EmptyFeedState error
     * is shown, which onRecyclerViewScrolled treats as the end of the feed.
     */
    fun removeFeed(item: HomeFeed) {
        val index = this.items.indexOf(item)
        this.items.remove(item)
        this.notifyItemRemoved(index)
        if (this.items.size == 1) {
            val homeFeed = this.items.getOrNull(0) as HomeFeed?
            if (homeFeed != null && homeFeed.isTitle) {
                this.removeFeed(homeFeed)
            }
        }

        if (this.items.size < 10) {
            val feedLoadErrorView = this.homeFeedViewModel
            if (feedLoadErrorView != null) {
                feedLoadErrorView.showError(FeedLoadError(EmptyFeedState()))
            }
        }
    }

    override fun onExposureBound(
        position: Int,
        feedId: String?,
        exposureCount: Int,
        feed: HomeFeed?,
        businessType: Any?
    ) {
        exposureTracker.onExposureBound(
            position, feedId, exposureCount, feed,
            businessType
        )
    }

    /**
     * Releases both video presenters and resets the feed view model state. It then removes the
     * observers added in init so the view models no longer call back into this adapter.
     */
    override fun onDestroy() {
        videoPresenter.release("onDestroy")
        this.adVideoPresenter.release()
        this.homeFeedViewModel?.resetState()
        homeFeedViewModel?.state?.removeObserver(loadingObserver)

        // Failures while clearing the media cache are swallowed so the rest of the teardown still
        // runs.
        runCatching {
            MediaCacheManager.instance.clearAllCache()
        }
        this.distinctFeedLiveData.removeObserver(feedLiveDataObserver)
        this.homeStateViewModel.loadingState.removeObserver(refreshObserver)
        this.homeStateViewModel.configState.removeObserver(dataStatusObserver)
        this.homeStateViewModel.searchWordState.removeObserver(adRequestObserver)

        pendingItems.clear()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        this.handleViewDetached(holder as RoundedImageBinder)
    }

    /**
     * Undoes the per-bind state of a holder going back to the pool: pending exposure lists, the
     * pre-draw listener and, for ad videos, the player.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val bindingViewHolder = holder as RoundedImageBinder
        super.onViewRecycled(bindingViewHolder)
        LogUtils.i(
            "HomeFeedsAdapter",
            "onViewRecycled, pos = " + bindingViewHolder.layoutPosition
        )
        try {
            // The exposure lists are cleared only when the top activity is a HomeActivity, but
            // pendingExposureHolder is reset whenever it was set and no exception occurs.
            if (this.pendingExposureHolder != null) {
                val currentActivity = ActivityStack.getTopActivity()
                val topActivity = currentActivity as? HomeActivity
                if (topActivity != null) {
                    val homeFragment = topActivity.homeFragment
                    if (homeFragment != null) {
                        val mExposureHelper = homeFragment.exposureHelper
                        if (mExposureHelper != null) {
                            val inExposureDataList =
                                mExposureHelper.inExposureDataList
                            inExposureDataList?.clear()
                        }
                    }

                    val homeFragment2 = topActivity.homeFragment
                    if (homeFragment2 != null) {
                        val mExposureHelper = homeFragment2.exposureHelper
                        if (mExposureHelper != null) {
                            val waitEffectiveExposureDataList =
                                mExposureHelper.waitEffectiveExposureDataList
                            waitEffectiveExposureDataList?.clear()
                        }
                    }
                    val inExposureLayout =
                        holder.itemView
                            .findViewById<ExposureLinearLayout>(
                                com.hihonor.search.R.id.layout_exposure_inside
                            )
                    inExposureLayout?.clearEsData()
                }
                this.pendingExposureHolder = null
            }
        } catch (throwable: Throwable) {
            LogUtils.e(
                "HomeFeedsAdapter",
                "onViewRecycled error: " + throwable
            )
        }
        // The same tag that onBindHolder writes; removing the listener stops a recycled view from
        // reporting exposure for its old item.
        val listener =
            holder.itemView
                .getTag(com.hihonor.search.R.id.tag_feed_exposure_listener) as?
                FeedsExposureListener
        if (listener != null) {
            holder.itemView.viewTreeObserver
                .removeOnPreDrawListener(listener)
        }
        if (bindingViewHolder is HomeFeedItemHolder) {
            val feedItemHolder = bindingViewHolder as HomeFeedItemHolder
            if (feedItemHolder.binding is AdVideoViewHolder2) {
                val presenter = this.adVideoPresenter


                // The express ad, the listener, the views in the video container and the player
                // are all released. The presenter's current holder and its playing set forget this
                // view, so later autoplay does not reach a released player.
                presenter.getAdVideo(feedItemHolder)?.let { videoView ->
                    LogUtils.i(
                        "HfAdVideoPresenter",
                        "releaseAdHolder, title:" + feedItemHolder.feed?.title()
                    )

                    feedItemHolder.feed?.pictureTextExpressAd?.release()
                    videoView.setVideoListener(null)
                    val adCard =
                        presenter.getAdCard(feedItemHolder)
                    adCard?.flVideo?.removeAllViews()
                    videoView.releasePlayer()
                    if (presenter.currentHolder === feedItemHolder) {
                        presenter.currentHolder = null
                    }

                    if (videoView in presenter.playingVideos) {
                        presenter.playingVideos
                            .remove(videoView)
                    }
                }
                // The seek position is dropped and the duration label is reset from the ad's video
                // duration times 1000, so 15 becomes 15000 before formatting.
                feedItemHolder.feed?.seek = null
                val l = feedItemHolder.feed?.pictureTextExpressAd?.videoDuration
                val videoDuration = (l?.times(1000))
                val adCard =
                    presenter.getAdCard(feedItemHolder)
                adCard?.tvDuration?.text = TimeFormatUtils.formatDuration(videoDuration.toString())
            }
        }
    }

    /**
     * Schedules ad video autoplay 100 ms after the page becomes visible; it pairs with
     * onPageHidden.
     */
    fun onPageVisible() {
        this.adVideoPresenter.scheduleAutoPlay(this.recyclerView, 100L)
    }

    /**
     * Pauses the last ad video and sends a pause event to the long-press feedback menu, if one is
     * held.
     */
    override fun onPageHidden() {
        this.adVideoPresenter.pauseLastVideo()
        (this.homeFeedPresenter.longClickMenu.value as NegFeedbackManager2?)
            ?.dispatch(PageEvent.PAUSE)
    }

    /**
     * Page index 1 means a refresh. A refresh from the refresh button replaces everything,
     * notifies a full change and posts a follow-up runnable to the list. Other refreshes go
     * through the base setData. Later pages are appended: 20 existing items plus 10 new ones
     * notify an insert of 10 at position 20.
     */
    override fun setData(list: MutableList<out FeedItem?>) {
        val isRefresh =
            this.homeFeedViewModel?.pageIndex == 1
        LogUtils.i(
            "HomeFeedsAdapter",
            "setData: " + list.size + "   isRefresh: "
                + isRefresh + "   refreshTrigger: " + HomeFeedCtrl.trackingUrl
        )
        if (isRefresh) {
            if (HomeFeedCtrl.trackingUrl == "refresh_trigger_click_btn") {
                this.items.clear()
                this.items.addAll(list)
                this.notifyDataSetChanged()
                val recyclerView = this.recyclerView
                if (recyclerView != null) {
                    recyclerView.post(DispatchRunnable5(this, 8))
                }
            } else {
                super.setData(list)
            }
        } else {
            val positionStart = this.items.size
            this.items.addAll(list)
            this.notifyItemRangeInserted(positionStart, list.size)
        }
    }

    override fun onExposureItemChanged(
        newPosition: Int,
        feed: HomeFeed?,
        source: String?
    ) {
        exposureTracker.onExposureItemChanged(newPosition, feed, source)
    }

    companion object {
        /**
         * Companion field, so one value is shared by every adapter instance in the process.
         */
        @JvmField
        var hasLoggedFirstExposure = false
    }
}
