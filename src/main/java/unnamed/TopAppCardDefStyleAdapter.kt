/*
 * Fills a RecyclerView with top app or game cards, an inserted similar-apps recommendation row and
 * a cut-off point, then binds each row and records its exposure tracking data. submitData builds
 * the row list from cardData and hands it to submitList. getItemViewType and onCreateViewHolder
 * pick a holder from each row's viewType, and onBindViewHolder fills the holder and stores the
 * row's exposure data in exposureMap. exposureMap is shared with the card view holders, so
 * shiftExposureKeys must re-key it when a row is inserted or removed, keeping keys equal to
 * adapter positions. onAttach starts coroutines in the adapter's own scope that collect page
 * events from the view model.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.CardVos
import com.hihonor.search.feature.mainpage.data.remote.model.firstCategoryId
import com.hihonor.search.feature.mainpage.data.remote.model.toGameTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toTrackAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.toUrlParams
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams
import com.hihonor.search.feature.mainpage.domain.logic.business.db.entity.ViewAttr
import com.hihonor.search.feature.mainpage.presentation.floor.topcard.layoutmanager.TopAppRecoLayoutManager
import com.hihonor.search.feature.mainpage.presentation.page.result.AppRecoViewModel
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.ExposureDatas
import com.hihonor.search.widget.exposure.IExposureDatas
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.Objects
import kotlin.math.min

/**
 * position is read as dataSize, which the insertion rules treat as the column count and pass to
 * computeNextPosition; recommendIndex sets where the visible list is cut.
 */
class TopAppCardDefStyleAdapter(
    @JvmField val cardData: TopAppCardData,
    @JvmField val position: Int,
    @JvmField val pageListener: AppRecoViewModel?,
    private val exposureHelper: RecyclerViewExposureHelper?,
    private val recommendIndex: Int,
    @JvmField val enableHighlight: Boolean
) : CoroutineRecyclerAdapter2<TopAppItem>(DiffItemCallback(4))  {
    override fun onAttach() {
        pageListener?.run {
            // Each event from the view model goes to a new AppRecoEventCollector bound to this
            // adapter; launchIn ties the collection to the adapter's coroutine scope, so it stops
            // when that scope is cancelled.
            events.onEach { AppRecoEventCollector(this@TopAppCardDefStyleAdapter).collect(it) }.launchIn(this@TopAppCardDefStyleAdapter)
            // Runs ResultLoadCoroutine for this adapter in the same scope; both launches happen
            // only when pageListener is non-null.
            this@TopAppCardDefStyleAdapter.launch { ResultLoadCoroutine(this@TopAppCardDefStyleAdapter)() }
        }
    }

    /**
     * Keys are adapter positions, which include the inserted pendingCard. They are not indexes
     * into cardData.items. The view holders get this same map, so shiftExposureKeys updates it
     * in place.
     */
    val exposureMap = hashMapOf<Int, IExposureDatas?>()

    /**
     * Builds the row list and submits it; any exception is logged and nothing is submitted on that
     * call.
     */
    fun submitData() {
        try {
            // A mutable copy, so the pending card can be inserted while cardData.items stays the
            // list of card items alone.
            val items = cardData.items.toMutableList()
            val pendingCard = cardData.pendingCard
            val subList = cardData.items
            var dataSize = position
            if (pendingCard != null) {
                // The similar-apps card goes at the slot computeNextPosition gives for the column
                // count and item count; onBindViewHolder calls it with the same arguments to undo
                // this offset.
                items.add(pendingCard.computeNextPosition(dataSize, subList.size), pendingCard.data)
            }
            // finalSize is how many leading rows are kept; without insertEnabled, or with fewer
            // card items than columns, every row is shown.
            val finalSize = if (cardData.insertEnabled) {
                if (subList.size >= dataSize) {
                    val realRecommendIndex = subList.size
                    //2列时，奇数插入位置需要加1
                    val recommendInsertIndex = if (recommendIndex in 1..<realRecommendIndex && recommendIndex%2 != 0 && dataSize == 2) {
                        // With two columns an odd recommendIndex below the item count moves to the
                        // next even index so the cut falls at a row end, e.g. 3 becomes 4.
                        recommendIndex + 1
                    } else {
                        recommendIndex
                    }
                    //应用找类似插入位置：对应pendingCard的插入位置
                    val appsRecoInsertIndex = pendingCard?.computeNextPosition(dataSize, subList.size) ?: -1
                    //推荐到第一个：只能在appsReco后面
                    if (recommendInsertIndex == 1) {
                        // A cut after the first item is widened: to one past the similar-apps slot
                        // when that slot lies in 1..dataSize, otherwise to a full first row of
                        // dataSize items. With two columns this branch is not reached from
                        // recommendIndex 1, because the two-column rule above turns it into 2.
                        if (appsRecoInsertIndex in 1..dataSize) {
                            appsRecoInsertIndex + 1
                        } else {
                            dataSize
                        }
                    } else if (appsRecoInsertIndex != -1 && recommendInsertIndex >= appsRecoInsertIndex) {
                        //保证插入到appsReco之后
                        recommendInsertIndex + 1
                    } else {
                        // Used when there is no pending card or the cut falls before its slot; a
                        // cut at or past the slot is moved one further so the inserted card does
                        // not push a card item out. Example: 2 columns, slot 2, recommendIndex 3
                        // gives 4, then 5.
                        recommendInsertIndex
                    }
                } else {
                    items.size
                }
            } else {
                items.size
            }
            // min keeps the cut inside the list; continuing the example, 6 card items plus the
            // inserted card make 7 rows and the first 5 are submitted.
            val finalItems = items.subList(0, min(finalSize, items.size))
            submitList(finalItems)
        } catch (e: Throwable) {
            LogUtils.e("TopAppCardDefStyleAdapter", "submitData", e)
        }
    }

    /**
     * The type comes from the row item, so the holder kind follows what submitData placed at each
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Module "26" marks the card holders as showing a head view; the flag is not passed to
        // AppRecoViewHolder.
        val headView = cardData.moduleName == "26"
        // Type 3 is the similar-apps row, 1 the default card and every other type the preorder
        // card; the last two need a non-null pageListener or the !! throws.
        return when (viewType) {
            3 -> {
                AppRecoViewHolder(
                    TopAppRecoBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ).root, exposureHelper
                )
            }

            1 -> {
                TopAppCardDefStyleViewHolder(
                    TopAppCardDefStyleBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ).root, pageListener!!, exposureMap, exposureHelper, recyclerView, headView
                )
            }

            else -> {
                TopAppCardPreorderViewHolder(
                    TopAppCardPreorderBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ).root, pageListener!!, exposureMap, exposureHelper, recyclerView, headView
                )
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        NBSActionInstrumentation.setRowTagForList(holder, position)
        val subList = cardData.items
        // Rows are either TopCardItem cards or the AppItemData2 similar-apps row; other row types
        // get only the scroll notification at the end.
        when (val item = getItem(position)) {
            is TopCardItem -> {
                item.topCardVos.run {
                    // topCardType 4 shows the application card, any other type the game card.
                    val appData = if (topCardType == 4) {
                        applicationCard
                    } else {
                        gameCard
                    }
                    // A missing card ends the bind early, so exposureMap is not updated and
                    // onScroll is not called for this row.
                    if (appData == null) {
                        LogUtils.w("TopAppCardDefStyleAdapter", "appData is null")
                        return
                    }
                    val pendingCard = cardData.pendingCard
                    val appRecoInsertIndex = pendingCard?.computeNextPosition(this@TopAppCardDefStyleAdapter.position, subList.size)
                    // itemPos is the index within cardData.items: rows after the inserted
                    // similar-apps card sit one higher in the adapter, e.g. with that card at 2,
                    // adapter position 4 gives itemPos 3.
                    val itemPos = if (appRecoInsertIndex != null && position > appRecoInsertIndex) {
                        position - 1
                    } else {
                        position
                    }
                    (holder as? TopAppCardViewHolder)?.bindData(AppData2(appData, this, itemPos))
                    if (cardData.moduleName == "26") {
                        // exposure data always comes from the application card, whatever the card type
                        val applicationCard = this.applicationCard
                        // If the row's exposure view yields no exposure data, null is stored for
                        // this position.
                        exposureMap[position] = holder.itemView.findExposureView().exposureData()?.let {
                            val packageName = applicationCard?.pName
                            var event: TrackEvent? = null
                            if (applicationCard != null && applicationCard.adRecommend == true) {
                                // Combined with the next check, a direct ad app passes only when
                                // it is installed, and any other ad app only when
                                // isVersionOutdated is true.
                                val outdated = applicationCard.isDirectAdApp().not() || PackageUtils.isPackageInstalled(packageName)
                                if (outdated && (applicationCard.isDirectAdApp() || PackageUtils.isVersionOutdated(applicationCard.verCode, packageName))) {
                                    val show = "7"
                                    val adType = "26"
                                    event = AdExposureEvent(adType, show)
                                    // The install check here is for the app market package, not
                                    // for the card's own app.
                                    event.trackingAppInfo = applicationCard.toTrackAppInfo(reqId, PackageUtils.isPackageInstalled("com.hihonor.appmarket"))
                                    // The position info is one-based, so the first card item
                                    // reports 1.
                                    val locationPage =  AppLog.buildPositionInfo(null, (itemPos + 1), PageCodes.resolvePageCode("26", isNewResultPg, false), null)
                                    val ts = System.currentTimeMillis()
                                    val impressUrl = applicationCard.trackingURL?.impressions
                                    val itemView = holder.itemView
                                    val viewAttr = ViewAttr().apply { ViewAttr.measureViewSize(this, itemView) }
                                    val commons = applicationCard.trackingURL?.commons
                                    // The URL parameters carry the impression and common tracking
                                    // URLs, the bind-time timestamp and the view size measured at
                                    // bind time.
                                    event.urlParams = UrlParams(urls = impressUrl, commons = commons, time = ts, channelInfo = locationPage, viewAttr = viewAttr)
                                }
                            } else if (applicationCard != null && applicationCard.isGame()) {
                                // Non-ad games get a tracking event instead; an ad card that fails
                                // the checks above, or a plain app card, gets no extra event.
                                val show = "30"
                                event = AppTrackingEvent("26", show)
                                event.trackingAppInfo = applicationCard.toGameTrackAppInfo(reqId, PackageUtils.isPackageInstalled("com.hihonor.appmarket"), "26")
                                event.urlParams = applicationCard.toUrlParams(itemPos, "30001", "3", moduleName = "26")
                            }
                            // The event, or null, is passed as ext, and the map that
                            // bindExposureData returns is filled with the report fields below.
                            it.bindExposureData("881305190001", applicationCard, ExposureStatusHelper, ext = event, type = 3).apply {
                                // Null card fields are interpolated as the text null in _eff_id
                                // rather than as empty strings.
                                this["_eff_id"] = "${businessId}|${applicationCard?.id}|${applicationCard?.pName}|${applicationCard?.name}|$reqId"
                                this["tp_id"] = "H02"
                                this["sub_tp_id"] = "H29"
                                this["module_name"] = "26"
                                this["search_code"] = applicationCard?.searchCode ?: ""
                                this["req_id"] = reqId
                                this["web_req_id"] = bRequestId
                                this["b_request_id"] = bRequestId
                                this["b_round_id"] = Tracking.tracker.roundId
                                this["b_query"] = bQuery
                                this["b_query_type"] = bQueryType
                                this["item_count"] = itemCount.toString()
                                this["item_pos"] = itemPos.toString()
                                this["name"] = applicationCard?.name ?: ""
                                this["package_name"] = applicationCard?.pName ?: ""
                                // is_url_empty is 0 when impression URLs exist and 1 when they are
                                // null or empty.
                                this["is_url_empty"] = if (applicationCard?.trackingURL?.impressions.isNullOrEmpty().not()) "0" else "1"
                                this["id"] = applicationCard?.id ?: ""
                                this["app_type"] = applicationCard?.appType?.toString() ?: ""
                                this["ver_code"] = applicationCard?.verCode?.toString() ?: ""
                                this["pkg_channel"] = applicationCard?.pkgChannel?.toString() ?: ""
                                this["sub_channel"] = applicationCard?.subChannel ?: ""
                                this["product_type"] = applicationCard?.productType?.toString() ?:""
                                this["order_status"] = applicationCard?.orderInfo?.status?.toString()?.let { UrlUtils.invertFlag(it) } ?: ""
                                this["app_category"] = applicationCard?.categoryInfo?.firstCategoryId()?.toString() ?: ""
                                this["ad_recommend"] = applicationCard?.adRecommend?.toString() ?: ""
                                this["promotion_purpose"] = applicationCard?.promotionPurpose?.toString() ?: ""
                                // Ad identifiers are added only for ad-recommended cards.
                                if (applicationCard != null && applicationCard.adRecommend == true) {
                                    this["ad_id"] = applicationCard.adAppReport?.adId ?: ""
                                    this["ad_unit_id"] = applicationCard.adAppReport?.adUnitId ?: ""
                                    this["ad_request_id"] = applicationCard.adAppReport?.adRequestId ?: ""
                                    this["ad_type"] = applicationCard.adAppReport?.adType ?: ""
                                    this["media_request_id"] = applicationCard.adAppReport?.mediaRequestId ?: ""
                                }
                                this["link_type"] = applicationCard?.linkType?.toString() ?: ""
                            }
                            // The stored value is the exposure data object itself, or null if it
                            // is not an ExposureDatas, not the map filled above.
                            it as? ExposureDatas
                        }
                    } else {
                        // Outside module 26 the tracker builds and returns the exposure data,
                        // which is stored under the adapter position.
                        TopCardTracker.bindTopCardExposure(holder.itemView, this, itemPos).let {
                            exposureMap[position] = it
                        }
                    }
                }
            }

            is AppItemData2 -> {
                // Without a pending card this row has nothing to show, and the bind returns before
                // onScroll.
                val pendingCard = cardData.pendingCard ?: return
                val templateType = cardData.type ?: "appItem"
                // Pairs are span count to page size. The when reads cardData.type itself, so a
                // null type takes the else sizes while templateType reports appItem.
                val spec = when(cardData.type) {
                    "appItem" -> {
                        if (DeviceUtil2.isSplitAllowed())  {
                            2 to 2
                        } else {
                            1 to 2
                        }
                    }
                    else -> {
                        if (DeviceUtil2.isSplitAllowed()) {
                            if (DeviceUtil2.isPadOrTablet()) 8 to 8 else 6 to 6
                        } else {
                            4 to 4
                        }
                    }
                }
                // Only the similar-apps holder gets its views filled; any holder still receives
                // the highlight and exposure steps below.
                if (holder is AppRecoViewHolder) {
                    val (currentSpanCount, currentPageSize) = spec
                    val defaultAppReData = CardData(item,
                        item.apps,
                        pendingCard,
                        templateType,
                        currentSpanCount,
                        currentPageSize,
                        pendingCard.sourceAppName,
                        pendingCard.sourcePkgName,
                        cardData.moduleName,
                        pendingCard.clickType ?: ""
                    )
                    val stateCallback = LayoutCallback(holder, 25)
                    // firstOrNull gives null on an empty app list, which skips the new-page
                    // styling.
                    val firstCard: CardVos? = defaultAppReData.apps.firstOrNull() as CardVos?
                    val style = defaultAppReData.cardStyle
                    // On the new result page the container gets 8dip vertical margins and a 12dip
                    // top padding; the appIcon style keeps its bottom padding while other styles
                    // drop it to 0.
                    if (firstCard != null && firstCard.isNewResultPg) {
                        (holder.binding.recoContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                            val verticalMargin = holder.itemView.context.resources.getDimensionPixelSize(R.dimen.ui_8_dip)
                            params.topMargin = verticalMargin
                            params.bottomMargin = verticalMargin
                            holder.binding.recoContainer.layoutParams = params
                        }
                        val topPadding = holder.itemView.context.resources.getDimensionPixelSize(R.dimen.ui_12_dip)
                        if (style == "appIcon") {
                            holder.binding.recoContainer.setPadding(holder.binding.recoContainer.paddingLeft, topPadding,
                                holder.binding.recoContainer.paddingRight, holder.binding.recoContainer.paddingBottom)
                        } else {
                            holder.binding.recoContainer.setPadding(holder.binding.recoContainer.paddingLeft, topPadding,
                                holder.binding.recoContainer.paddingRight, 0)
                        }
                    }
                    // The title fills the similar-recommendation string with the source app name
                    // taken from the pending card.
                    holder.binding.titleView.text = holder.itemView.context
                        .getString(R.string.second_recommendation_similar, defaultAppReData.appName)
                    val recoList = holder.binding.recoList
                    (recoList.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
                    // The appIcon style gets 12dip side margins and a 16dip top margin; other
                    // styles get no side margin and keep their current top and bottom margins.
                    recoList.layoutParams = (recoList.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        val horizontalMargin = if (style == "appIcon") {
                            holder.itemView.context.resources.getDimension(R.dimen.ui_12_dip).toInt()
                        } else {
                            0
                        }
                        setMargins(horizontalMargin,
                            if (style == "appIcon") holder.itemView.context.resources.getDimension(R.dimen.ui_16_dip).toInt() else topMargin,
                            horizontalMargin,
                            bottomMargin)
                    }
                    val spanCount = defaultAppReData.spanCount
                    // A new layout manager and adapter are set on every bind, so the inner list is
                    // rebuilt whenever this row is rebound.
                    recoList.layoutManager = TopAppRecoLayoutManager(spanCount)
                    recoList.adapter = TopAppRecoAdapter(defaultAppReData, holder.exposureHelper)
                    if (recoList.itemDecorationCount > 0) {
                        // reuse the existing divider and only update its settings
                        runCatching {
                            // If the first decoration is not a TopAppRecoDivider, the cast fails
                            // inside runCatching and the decoration is left unchanged.
                            val divider = recoList.getItemDecorationAt(0) as TopAppRecoDivider
                            divider.spanCount = spanCount
                            divider.templateType = style
                        }
                    } else {
                        // Adding a divider only when none exists keeps repeated binds from
                        // stacking dividers.
                        recoList.addItemDecoration(TopAppRecoDivider(holder.itemView.context, spanCount, style))
                    }
                    // The state callback runs once with false before the action view's click
                    // handler is attached.
                    stateCallback.invoke(false)
                    holder.binding.actionView.setOnClickListener(ClickHandler5(4, holder, stateCallback))
                }
                // The highlight background is applied to this row whatever the holder type.
                if (enableHighlight) {
                    BlurUtil2.setCardBackground(holder.itemView, -1, R.dimen.ui_0_dip, true)
                }
                // reqId comes from the pending card's data, not from a card item.
                val reqId = pendingCard.data.reqId
                // The new-result-page flag comes from the first card item and is false when the
                // list is empty or starts with another item type.
                val isNewResultPg = (subList.getOrNull(0) as? TopCardItem)?.topCardVos?.isNewResultPg ?: false
                exposureMap[position] = holder.itemView.findExposureView().exposureData()?.let {
                    // This row reports with type 2 and a configured exposure area, unlike the card
                    // rows.
                    it.bindExposureData("881301010051", pendingCard, ExposureStatusHelper, type = 2, areaPercent = AppConfig.INSTANCE.getSwFloorExposurePixel()).also { map ->
                        val realSize = subList.size
                        // _eff_id joins effPrefix, moduleName and the card item count without
                        // separators, e.g. prefix P, module 26 and 5 items give P265.
                        val pos = cardData.effPrefix + cardData.moduleName + realSize.toString()
                        map["_eff_id"] = pos
                        map["tp_id"] = "H02"
                        map["module_name"] = cardData.moduleName
                        map["rec_template_type"] = cardData.type ?: ""
                        map["algo_id"] = pendingCard.data.algoId ?: ""
                        map["algo_trace_id"] = pendingCard.data.algoTraceId ?: ""
                        map["req_id"] = reqId
                        map["web_req_id"] = Tracking.tracker.webReqId
                        map["ux_style"] = ResultPageController.getStyleCode(isNewResultPg)
                        map["page_id"] = TopCardTracker.resolvePageId(isNewResultPg)
                        map["comp_id"] = TopCardTracker.resolveCompId(isNewResultPg)
                        // sub_tp_id is set only on the new result page.
                        if (isNewResultPg) {
                            map["sub_tp_id"] = "H29"
                        }
                    }
                    it as? ExposureDatas
                }
            }
        }
        // The exposure helper is notified through onScroll after every bind that does not return
        // early.
        exposureHelper?.onScroll("onBindViewHolder")
    }

    companion object {
        /**
         * Re-keys exposureMap after a list change at startPosition. A null startPosition leaves
         * the map as it is. Despite its name, callers pass isInsert true when the card at
         * startPosition is removed, and false just before a card is inserted there.
         */
        internal fun TopAppCardDefStyleAdapter.shiftExposureKeys(
            isInsert: Boolean,
            startPosition: Int?
        ) {
            startPosition ?: return
            try {
                // Entries go into a new map so keys already moved are not read again during the
                // same pass.
                val newMap = HashMap<Int, IExposureDatas?>()
                LogUtils.longLog("TopAppCardDefStyleAdapter","oldMap=$exposureMap")
                exposureMap.forEach { (key, value) ->
                    when {
                        // Example with startPosition 2: removal (isInsert true) keeps 0 and 1 and
                        // moves 3 to 2 and 4 to 3; insertion (false) keeps 0 and 1 and moves 2 to
                        // 3 and 3 to 4, leaving key 2 free for the new row.
                        key < startPosition -> newMap[key] = value
                        isInsert && key > startPosition -> newMap[key - 1] = value
                        !isInsert && key >= startPosition -> newMap[key + 1] = value
                        else -> newMap[key] = value
                    }
                }
                // The map is updated only after the full pass, so a failure partway leaves the
                // old entries in place.
                exposureMap.clear()
                exposureMap.putAll(newMap)
            } catch (e: Throwable) {
                LogUtils.e("TopAppCardDefStyleAdapter", "updateExposureDataMap", e)
            }
            Objects.toString(exposureMap)
        }
    }
}
