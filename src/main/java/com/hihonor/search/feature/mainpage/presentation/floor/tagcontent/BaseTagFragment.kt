/*
 * Base fragment for a tag's content list: it holds the view binding with its RecyclerView, runs
 * exposure tracking through a RecyclerViewExposureHelper, and refreshes items near a selected
 * position. initExposureHelper creates the helper once per view. startExposure shows it only while
 * the fragment is resumed, pause or stopExposure hides it, checkExposure passes scroll checks to
 * it, and onDestroyView drops it so the next view gets a new one. When tracking is disabled,
 * onViewCreated casts the binding's list, so binding must be set by then. The companion builds
 * click tracking events from card data and submits them to AdTrackerHub.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.tagcontent

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.AppRecommendCardRsp
import com.hihonor.search.feature.mainpage.data.remote.model.CardVos
import com.hihonor.search.feature.mainpage.data.remote.model.toGameTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlParams
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams
import com.hihonor.search.feature.mainpage.presentation.view.nested.LoadMoreRecyclerView
import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedChildRecyclerView
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.TabContentFragment
import com.hihonor.search.widget.exposure.ICheckExposureByUser
import com.hihonor.search.widget.exposure.IChildFragmentExposure
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import unnamed.AdTrackerHub
import unnamed.AdExposureEvent
import unnamed.AbstractResultAppHolder
import unnamed.AppTrackingEvent
import unnamed.BaseGameTagViewHolder
import unnamed.BasePage
import unnamed.DeviceUtil2
import unnamed.ExposureTimeListener
import unnamed.GameSnapshotsHolder
import unnamed.HomeViewModel2
import unnamed.SnapshotsViewHolder
import unnamed.ResultAppBinding
import unnamed.ResultViewModel
import unnamed.SearchTrackUtil
import unnamed.TagController
import unnamed.TrackEvent

open class BaseTagFragment : TabContentFragment(), IChildFragmentExposure, ICheckExposureByUser, BasePage {

    /**
     * Scoped to the activity, so a blank-tap close reaches the same ResultViewModel the activity
     * and its other fragments share.
     */
    private val resultViewModel by activityViewModels<ResultViewModel>()
    val homeViewModel by activityViewModels<HomeViewModel2>()

    /**
     * The null-safe list accesses do nothing while this is null, but setClickBlankEnabled and
     * onViewCreated cast it directly.
     */
    var binding: ResultAppBinding? = null
    var hasLoaded: Boolean = false

    var exposureHelper: RecyclerViewExposureHelper? = null

    var lastPosition = 0

    /** The list's item count after the last finished append; its tail's divider is refreshed on the next. */
    @JvmField
    var lastItemCount = 0

    var sessionId: String? = null

    var tagController: TagController? = null

    /**
     * Starts at -1, the value on which notifyPreviousPositions returns without touching any item.
     */
    var selectedPosition = -1

    /**
     * Fixed at 15, the same count as CACHE_SIZE.
     */
    val pageSize = 15

    /** The tag's type and name from the fragment's arguments ("tag_type", "tag_name"); reports send them. */
    var tagType: Int = 0
    var tagName: String? = null

    /** Set on the first resume, which loads the query and adds the list's load-state listener once. */
    var isCreated: Boolean = false

    final override fun getRecyclerView(): RecyclerView? {
        return binding?.appRecycler
    }

    override fun getTabType(): Long = -1L

    override fun submitQuery(query: Query) {
        // 空实现
    }

    internal fun initExposureHelper(recyclerView: LoadMoreRecyclerView?, pageName: String?) {
        // Repeat calls keep the first helper until onDestroyView clears it; a null list builds
        // nothing.
        if (exposureHelper == null && recyclerView != null) {
            exposureHelper =
                RecyclerViewExposureHelper(
                    pageName.orEmpty(),
                    recyclerView,
                    50,
                    ExposureTimeListener()
                )
            exposureHelper?.updateEffectiveSupportCover(true)
            exposureHelper?.updateCoverRect(
                homeViewModel.hotWordsState.value,
                false
            )
            // The effective area percent comes from homeViewModel.pageSize, and the exposure time
            // from homeViewModel.tabsState, which falls back to 0 when null.
            exposureHelper?.updateEffectiveAreaPercent(homeViewModel.pageSize)
            exposureHelper?.updateEffectiveExposureTime(
                homeViewModel.tabsState.value ?: 0
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (binding?.appRecycler as? NestedChildRecyclerView)?.onParentScroll = null
        // initExposureHelper builds only when this is null, so clearing it lets the next view get
        // its own helper.
        exposureHelper = null
    }

    /**
     * Tells the items just before the given position that their position changed: two items in
     * split mode, one otherwise. A position of -1 or a missing binding returns at once.
     */
    fun notifyPreviousPositions(position: Int) {
        if (position == -1) {
            return
        }

        val recycler = binding?.appRecycler ?: return

        if (DeviceUtil2.isSplitAllowed()) {
            // 需要更新 position-1 和 position-2
            listOf(position - 1, position - 2).forEach { pos ->
                if (pos >= 0) {
                    val viewHolder = recycler.findViewHolderForAdapterPosition(pos)
                    // Called even when no holder is attached at pos; notifyPositionChanged then
                    // matches no branch and does nothing.
                    notifyPositionChanged(viewHolder, pos)
                } else {
                    // This returns from notifyPreviousPositions itself, not only from the lambda.
                    // Positions go in falling order, so the rest are negative too; for position 1,
                    // item 0 is notified and -1 ends the call.
                    return
                }
            }
        } else {
            // 只更新 position-1
            recycler.findViewHolderForAdapterPosition(position - 1)?.let { viewHolder ->
                notifyPositionChanged(viewHolder, position - 1)
            }
        }
    }

    /**
     * Only these holder types receive position changes; any other holder, or null, is ignored.
     * Branches are tried in order, so a holder matching several types gets only the first.
     */
    fun notifyPositionChanged(viewHolder: RecyclerView.ViewHolder?, position: Int) {
        when (viewHolder) {
            is AbstractResultAppHolder -> viewHolder.onPositionChanged(position)
            is BaseGameTagViewHolder -> viewHolder.onPositionChanged(position)
            is SnapshotsViewHolder -> viewHolder.onPositionChanged(position)
            is GameSnapshotsHolder -> viewHolder.onPositionChanged(position)
        }
    }

    /**
     * Casts without a null check, so binding must be set and its list must be a
     * NestedChildRecyclerView, or the cast throws.
     */
    fun setClickBlankEnabled(enabled: Boolean) {
        (binding?.appRecycler as NestedChildRecyclerView).clickBlankFlag = enabled
    }

    /**
     * 刷新分割线（复用 hideDivider 方法）
     */
    fun refreshDividers(selectedPosition: Int) {
        // The parameter shadows the field. For 4 in split mode, items 4 and 5 lose their divider;
        // otherwise only item 4 does.
        if (DeviceUtil2.isSplitAllowed()) {
            // 分屏模式：刷新两列
            hideDivider(selectedPosition)
            hideDivider(selectedPosition + 1)
        } else {
            // 非分屏模式：刷新单列
            hideDivider(selectedPosition)
        }
    }

    /**
     * 通用分割线隐藏方法
     * @param position 需要隐藏分割线的position
     */
    fun hideDivider(position: Int) {
        // 使用View Binding直接访问RecyclerView
        binding?.appRecycler?.run {
            // Only attached items have a holder, so an off-screen position, or an item without
            // v_divider, is left unchanged; nothing here shows the divider again.
            findViewHolderForAdapterPosition(position)?.itemView?.findViewById<View>(R.id.v_divider)
                ?.apply {
                    visibility = View.GONE
                }
        }
    }

    final override fun onPause() {
        super.onPause()
        // After a pause, startExposure does nothing until the fragment is resumed.
        exposureHelper?.onInvisible()
    }

    final override fun startExposure() {
        // Keeps a request from a parent, made while this fragment is not resumed, from marking the
        // list visible.
        if (isResumed) {
            exposureHelper?.onVisible()
        }
    }

    final override fun stopExposure() {
        exposureHelper?.onInvisible()
    }

    override fun reset() {
        // 默认空实现
    }

    final override fun checkExposure(reason: String?) {
        // Does nothing until initExposureHelper has created the helper.
        exposureHelper?.onScroll(reason)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The blank-tap handler is installed only with tracking disabled, and the cast here needs
        // binding already set.
        if (SearchTrackUtil.isTrackDisabled()) {
            (binding?.appRecycler as NestedChildRecyclerView).apply {
                // which selects the horizontal sample point, width * which / 2. The blank tap
                // carries no point, so which = 1 probes the middle (x = 540 on a 1080-pixel-wide
                // list) at mid-height. The keyboard closes only when no child lies under that point.
                onBlankClick = { // 检查是否点击到了item
                    val which = 1
                    val itemView = findChildViewUnder(
                        this@apply.width * which / 2f,
                        this@apply.height / 2f
                    )
                    if (itemView == null) {
                        // Only a tap with no child under the sample point reaches the view model's
                        // close, with a null argument.
                        resultViewModel.onClickBlankClose(null)
                    }
                }
                // The flag starts false right after the handler is installed; setClickBlankEnabled
                // changes it later.
                setClickBlankEnabled(false)
            }
        }
    }

    companion object {
        /**
         * 默认数据
         */
        const val DEFAULT_FLAG = 0

        /** Rows the tag lists keep off screen before recycling them: one page (pageSize). */
        const val CACHE_SIZE = 15

        /**
         * 上报广告点击跟踪
         * @param adInfo 对应广告插件数据
         * @param clickPkg 包名
         * @param pageId 上报页面
         */
        fun reportAdClick(
            adInfo: CardVos, adCardRsp: AppRecommendCardRsp,
            clickPkg: String, pageId: String?
        ) {
            // A missing appCard still sends the event, with null app info and no tracking URLs.
            val appCard = adInfo.appCard
            // Built with the page id and code "38" and submitted at once; a missing reqNonce
            // becomes an empty string.
            val event = AdExposureEvent(pageId, "38").apply {
                trackingAppInfo =
                    appCard?.toTrackAppInfo(
                        adCardRsp.reqNonce ?: "",
                        0,
                        secPackageName = clickPkg,
                        linkType = adInfo.linkType
                    )
                // Stamped with the click time in epoch milliseconds.
                urlParams = UrlParams(
                    time = System.currentTimeMillis(),
                    action = "1",
                    code = "10014",
                    urls = appCard?.trackingURL?.commons
                )
                reportType = 1
            }
            AdTrackerHub.submit(event)
        }

        /**
         * 上报应用或游戏类型点击跟踪
         *
         * @param adInfo 对应广告插件数据。
         * @param clickPkg 包名。
         * @param pageId 上报页面。
         */
        fun reportGameClick(
            adInfo: CardVos,
            adCardRsp: AppRecommendCardRsp,
            clickPkg: String,
            pageId: String?
        ) {
            // Only an appType of exactly "111" takes the game branch, which reads gameCard; any
            // other value, null included, reads appCard.
            val isGame = adInfo.appType == "111"
            val event: TrackEvent = AppTrackingEvent(pageId, "34")
            when (isGame) {
                true -> {
                    event.apply {
                        // Both branches build the app info with toGameTrackAppInfo, passing the
                        // page id as well as the nonce.
                        trackingAppInfo = adInfo.gameCard?.toGameTrackAppInfo(
                            adCardRsp.reqNonce ?: "",
                            pageId.orEmpty(),
                            0,
                            secPackageName = clickPkg,
                            linkType = adInfo.linkType
                        )
                        urlParams = adInfo.gameCard?.toUrlParams(
                            eventId = "30002",
                            resultCode = "1008",
                            resultReason = "Media content overlaps with advertisements",
                            urls = adInfo.gameCard?.commonTrackUrl?.impTrackUrl?.let {
                                listOf(it)
                            },
                            moduleName = pageId.orEmpty(),
                            eventType = "3"
                        )
                    }
                }
                false -> {
                    event.trackingAppInfo = adInfo.appCard?.toGameTrackAppInfo(
                        adCardRsp.reqNonce ?: "",
                        pageId.orEmpty(),
                        0,
                        secPackageName = clickPkg,
                        linkType = adInfo.linkType
                    )

                    event.urlParams = adInfo.appCard?.toUrlParams(
                        eventId = "30002",
                        eventType = "3",
                        resultCode = "1008",
                        resultReason = "Media content overlaps with advertisements",
                        moduleName = pageId.orEmpty()
                    )
                }
            }
            // Set after the branch so both kinds of click report with type 1.
            event.reportType = 1
            AdTrackerHub.submit(event)
        }
    }
}
