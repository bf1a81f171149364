/*
 * Binds local search result floors into a holder's child container and reports their clicks and
 * exposures; subclasses supply the floor id, floor type, header title, item layout and per-item
 * binding. bindItemView lays items out one per row, while bindPadItemView lays them out two per
 * row inside plain LinearLayout rows. Each one first grows or trims the container to the collapsed
 * or full count, binds exposure and content for each shown item, then stores the collapsed height.
 * When the floor is expanded it hands off to bindSingleColumn or bindDoubleColumn, which append
 * the remaining items and animate the height through collapseListener. The collapse state lives in
 * the SearchResultData (isCollapse, itemCollapseHeight, itemAllHeight), which is read and written
 * across these calls and by collapseItem.
 */
package unnamed

import com.hihonor.search.base.listener.NetworkStateManager

import android.content.Context
import android.content.Intent
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import androidx.core.view.children

import com.hihonor.adsdk.clone.CloneAdRootView
import com.hihonor.oldbrain.searchkit.client.BrainSearchClient
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.local.model.DocumentItemData
import com.hihonor.search.feature.mainpage.data.local.model.HnCollectItemData
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData
import com.hihonor.search.feature.mainpage.data.local.model.PhotoItemData
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import com.hihonor.search.feature.mainpage.presentation.floor.view.ExtendPressExposureLinearLayout
import com.hihonor.search.utils.LogUtils
import com.hihonor.searchservice.common.util.FileUtils
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

/**
 * 本地数据floor的样式
 * 包含本地搜索结果所有floor的样式和定义
 *
 * @property context
 */
abstract class LocalItemView(
    @JvmField val context: Context,
    @JvmField val collapseListener: ExposureHolder3?,
    @JvmField val pageId: String,
    @JvmField val pageName: String,
    @JvmField val generalPage: Boolean
) {

    /**
     * Passed to SearchExposureTracker.reportItemExposure by both bind methods; it stays null until
     * a caller assigns it.
     */
    @JvmField
    var pageSource: String? = null

    /**
     * Gate for saveHistory. bindItemView and bindPadItemView overwrite it with their historyFlag
     * on every bind, so a value set directly lasts only until the next bind.
     */
    @JvmField
    var historyEnabled = true

    /**
     * Inner margin of each two-column cell: the left cell gets it as end margin and the right cell
     * as start margin, so adjacent cells sit 2 * gapSize apart.
     */
    @JvmField
    val gapSize = context.resources.getDimensionPixelSize(R.dimen.ui_8_dip)

    /**
     * Sent as the floor id in exposure, click and brain-click reports; bindExposure adds extra
     * fields when it is 13 or 27.
     */
    abstract fun getFloorId(): Int

    /**
     * Stored in every HistoryBean written by saveHistory.
     */
    abstract fun getFloorType(): Int

    /**
     * Mode 1 fixes the collapsed count at 3, uses getTitleForFloor for the header and animates the
     * container open from 0 after binding. Mode 2 turns off the SearchExposureTracker click report
     * and turns on performFileClick. Any mode other than 0 turns off reportBrainClick.
     */
    open fun getViewMode(): Int = 0

    /**
     * The two-column binders also call this with item 0's data when an odd final row needs a right
     * cell that has no item of its own.
     */
    abstract fun getItemLayoutId(data: LocalCommonData): Int

    open fun onItemAttached(parent: View) {

    }

    /**
     * Writes nothing when historyEnabled is false. contactId is taken but not put into the
     * HistoryBean.
     */
    @JvmOverloads
    fun saveHistory(
        title: String?,
        packageName: String,
        url: String? = "",
        isCamera: Boolean = false,
        collect: Boolean = false,
        contactId: String = "",
        isGallery: Boolean = false,
        isIntent: Boolean = false,
        originData: String? = null,
    ) {
        if (historyEnabled) {
            val history = HistoryBean(
                title,
                url,
                isCamera,
                packageName,
                collect,
                isGallery,
                isIntent,
                getFloorType(),
                originData
            )
            // The entry carries getFloorType() so the stored history records which floor it came
            // from.
            SearchHistoryUtil.historyLazy.value.update(history)
        } else LogUtils.i("LocalItemView", "no need save history")

    }

    /**
     * 设置item的扩展点击区域大小和tag
     *
     * @param itemRoot item的根view
     * @param height
     * @param viewType
     */
    fun setExtendAndTag(itemRoot: View?, height: Int, viewType: Int) = when (itemRoot) {
        is ExtendPressExposureLinearLayout -> {
            // A root that is itself the extendable layout takes the passed height directly as its
            // extend size.
            itemRoot.extendSize = height
        }

        is CloneAdRootView -> {
            // For an ad root, the inner extend_layout view gets extendSizeLazy, whatever height
            // was passed.
            itemRoot.findViewById<View>(R.id.extend_layout)?.apply {
                (this as ExtendPressExposureLinearLayout).extendSize = extendSizeLazy.value
            }
            Unit
        }

        else -> {}
    }.let {
        // Runs after the when for every kind of root, including ones matching neither branch, so
        // each inflated item carries the holder's view type as its tag. A null root is skipped.
        itemRoot?.tag = viewType
    }

    /**
     * Computes the container height for the collapsed state and stores it in
     * data.itemCollapseHeight; showCount is in direct children, meaning items for one column and
     * rows for two.
     */
    private fun updateCollapseHeight(
        container: LinearLayout,
        data: SearchResultData,
        showCount: Int,
    ) {
        var height = 0
        // requestLayout only schedules a pass, so the measuredHeight values summed below come from
        // the container's most recent measure.
        container.requestLayout()
        val childCount = container.childCount
        // With 5 children and showCount 3, the heights of children 0, 1 and 2 are added up.
        // Children beyond showCount are ignored.
        if (childCount > showCount) {
            container.children.forEachIndexed { index, view ->
                if (index < showCount) {
                    height += view.measuredHeight
                }
            }
            LogUtils
        } else {
            container.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Passing 0 for both specs means MeasureSpec UNSPECIFIED with size 0, so the container
            // reports its full natural height. When everything fits, that full height becomes the
            // collapse height.
            container.measure(0, 0)
            height = container.measuredHeight
            LogUtils

        }
        data.itemCollapseHeight = height
    }

    /**
     * Only starts an animation when needAnimExpand is true; hideLastLineView runs in either case.
     */
    fun animateCollapse(
        holder: LocalDataChildViewHolder,
        localData: SearchResultData,
        needAnimExpand: Boolean,
    ) {
        val container = holder.localDataChild
        hideLastLineView(container)
        if (needAnimExpand) {
            val collapseHeight = localData.itemCollapseHeight
            // Not collapsed means the floor is opening, so the animation goes from the collapse
            // height up to itemAllHeight. The else branch runs the same range in reverse.
            if (!localData.isCollapse) {
                collapseListener?.startChildAnimator(
                    container,
                    collapseHeight,
                    localData.itemAllHeight,
                    null
                )
            } else {
                collapseListener?.startChildAnimator(container, localData.itemAllHeight, collapseHeight, null)
            }
        }
    }

    abstract fun getHeaderTitle(): String

    /**
     * default_gap in pixels, halved with integer division and read on first access of
     * defaultShowMax.
     */
    val defaultShowMaxLazy = lazy {
        context.resources.getDimensionPixelSize(R.dimen.default_gap) / 2
    }
    val defaultShowMax: Int get() = defaultShowMaxLazy.value
    val lineMax: Int get() = lineMaxLazy.value
    val lineMaxLazy = lazy {
        context.resources.getDimensionPixelSize(R.dimen.default_gap)
    }
    /**
     * Resolves to ui_10_dip only when both the DisplayUtil check and the fold-screen check pass;
     * otherwise it resolves to ui_5_dip.
     */
    val paddingLazy = lazy {
        if (DisplayUtil.isMagicUIMinBottom(context) &&
            DeviceUtil2.isFoldScreen()
        ) {
            context.resources.getDimensionPixelSize(R.dimen.ui_10_dip)
        } else {
            context.resources.getDimensionPixelSize(R.dimen.ui_5_dip)
        }
    }
    /**
     * Extend size for single-column item roots and for the inner extend_layout of ad roots.
     * marginLazy reads the same dimension and serves as the extend size of two-column cells.
     */
    val extendSizeLazy =
        lazy { context.resources.getDimensionPixelSize(R.dimen.magic_dimens_outer_space) }
    val marginLazy =
        lazy { context.resources.getDimensionPixelSize(R.dimen.magic_dimens_outer_space) }
    /**
     * Expanded-state half of bindItemView. It fixes the divider of the last collapsed item,
     * appends any items not yet inflated, and then recomputes the collapse height and animates.
     */
    fun bindSingleColumn(
        defaultShowMax: Int,
        layoutInflater: LayoutInflater,
        localData: SearchResultData,
        holder: LocalDataChildViewHolder,
        historyFlag: Boolean,
        needExpand: Boolean = false,
    ) {
        //根据折叠状态设置当前最后一条的lineView是否可见
        val lastItemPos =
                defaultShowMax.let { if (it > 0) it - 1 else 0 }
        LogUtils.i(
            "LocalItemView",
            "defaultShowMax=$defaultShowMax,lastItemPos=$lastItemPos,childCount=${holder.localDataChild.childCount}"
        )
        holder.localDataChild.run {
            // For example, defaultShowMax 3 gives lastItemPos 2, the third item. Its line_view is
            // made invisible while collapsed and visible when expanded; a defaultShowMax of 0
            // targets item 0.
            if (childCount > lastItemPos) {
                getChildAt(lastItemPos).findViewById<View>(R.id.line_view).visibility =
                        if (localData.isCollapse) View.INVISIBLE else View.VISIBLE
            }

            // Items are appended only while expanded, and only if the full height was never
            // recorded or fewer views exist than results.
            if (!localData.isCollapse && (localData.itemAllHeight == 0 || childCount < localData.itemResults.size)) {
                // Keeps the container at the collapsed height while the remaining items are added,
                // so animateCollapse can grow it from there toward itemAllHeight.
                this.layoutParams.height = localData.itemCollapseHeight
                //fillCount条后填充item
                val fillCount = childCount
                // Starts from the current child count, so items already inflated and bound by
                // bindItemView are kept and only the tail is created.
                for (i in fillCount until localData.itemResults.size) {
                    val itemRoot = layoutInflater.inflate(
                        getItemLayoutId(localData.itemResults[i] as LocalCommonData),
                        this, false
                    )
                    // The tag, exposure data and content are set on each new item before addView
                    // attaches it.
                    setExtendAndTag(itemRoot, extendSizeLazy.value, holder.itemViewType)
                    bindExposure(itemRoot, localData, i)
                    bindChildView(localData.itemResults, itemRoot, localData.keyword, i, historyFlag, localData)
                    this.addView(itemRoot)
                }
                // The collapse height is recomputed from the first defaultShowMax children before
                // animating, so the animation uses the height that matches the rows now present.
                this@LocalItemView.context.launchMain {
                    updateCollapseHeight(this@run, localData, defaultShowMax)
                    animateCollapse(holder, localData, needExpand)
                }
            } else {
                // Nothing needs to be added, so only the divider hiding and the optional animation
                // run.
                animateCollapse(holder, localData, needExpand)
            }
        }

    }

    /**
     * Expanded-state half of bindPadItemView. It works on rows of two cells, so indexes are row
     * numbers and item i of a row is cell i % 2.
     */
    fun bindDoubleColumn(
        defaultShowMax: Int,
        layoutInflater: LayoutInflater,
        localData: SearchResultData,
        holder: LocalDataChildViewHolder,
        historyFlag: Boolean,
        needExpand: Boolean = false,
    ) {
        //根据折叠状态设置当前最后一行的lineView是否可见
        val lastItemPos =
                defaultShowMax.let { if (it > 0) (it - 1) / 2 else 0 }
        LogUtils.i(
            "LocalItemView",
            "defaultShowMax=$defaultShowMax,lastLineIndex=$lastItemPos,childCount=${holder.localDataChild.childCount}"
        )
        holder.localDataChild.run {
            // For example, defaultShowMax 6 gives (6 - 1) / 2 = 2, the third row. The line_view of
            // both cells in that row is toggled.
            if (childCount > lastItemPos) {
                (getChildAt(lastItemPos) as LinearLayout).children.forEach {
                    it.findViewById<View>(R.id.line_view).visibility =
                            if (localData.isCollapse) View.INVISIBLE else View.VISIBLE
                }
            }
            // Rows hold two items each, so for example 2 rows against 5 results gives 4 < 5 and a
            // third row is appended.
            if (!localData.isCollapse && (localData.itemAllHeight == 0 || childCount * 2 < localData.itemResults.size)) {
                val itemCnt = localData.itemResults.size
                // (size + 1) / 2 rounds up, so 5 results need rows 0 to 2 and the last row has one
                // real item.
                for (i in childCount until (localData.itemResults.size + 1) / 2) {
                    val container = LinearLayout(this@LocalItemView.context).apply {
                        layoutParams =
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        // Rows are forced left to right so item 2i stays the left cell and 2i+1
                        // the right cell even in RTL locales, keeping realItemIndex = i * 2 + j
                        // matched to the screen position.
                        layoutDirection = View.LAYOUT_DIRECTION_LTR
                    }
                    for (j in 0..1) {
                        val realItemIndex = i * 2 + j
                        val pData =
                            localData.itemResults[if (realItemIndex < itemCnt) realItemIndex else 0]
                        // Two zero-height Space views with weight 1 are inserted, one first and
                        // one just ahead of the item's last child, and they take up spare height
                        // when the cell stretches to the row's height.
                        val itemRoot = layoutInflater.inflate(
                            getItemLayoutId(pData), this, false
                        ).also {
                            (it as ViewGroup).addView(

                                (Space(this@LocalItemView.context)
                                    .apply {
                                        layoutParams =
                                            LinearLayout.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                0,
                                                1f
                                            )
                                    }), 0
                            )
                            it.addView(
                                Space(this@LocalItemView.context)
                                    .apply {
                                        layoutParams =
                                            LinearLayout.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                0,
                                                1f
                                            )
                                    }, it.childCount - 1
                            )
                            // Width 0 with weight 1 splits the row into two equal columns, and the
                            // inner margin adds the gap between them.
                            it.layoutParams =
                                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                                    .apply {
                                        if (j == 0) {
                                            marginEnd = gapSize
                                        } else {
                                            marginStart = gapSize
                                        }
                                    }
                        }
                            .apply {
                                // Cells use marginLazy as their extend size, while single-column
                                // items use extendSizeLazy.
                                setExtendAndTag(this, marginLazy.value, holder.itemViewType)
                            }
                        container.addView(itemRoot)
                        // Exposure and content are bound only for real items, so the filler cell
                        // of an odd row stays unbound.
                        if (realItemIndex in 0 until itemCnt) {
                            bindExposure(
                                itemRoot,
                                localData,
                                realItemIndex
                            )
                            bindChildView(
                                localData.itemResults,
                                itemRoot,
                                localData.keyword,
                                realItemIndex,
                                historyFlag,
                                localData
                            )
                        }
                    }

                    this.addView(container)
                }

                //扩容后最后一行的最后一个view不可见，数量为偶数时隐藏其lineView
                if (itemCnt % 2 == 1) {
                    (children.last() as LinearLayout).children.last().visibility = View.INVISIBLE
                } else (children.last() as LinearLayout).children.last()
                    .findViewById<View>(R.id.line_view).visibility = View.INVISIBLE
                this@LocalItemView.context.launchMain {
                    // The collapse height is counted in rows here, for example defaultShowMax 6
                    // gives 3 rows.
                    updateCollapseHeight(this@run, localData, defaultShowMax / 2)
                    animateCollapse(holder, localData, needExpand)
                }
            } else {
                animateCollapse(holder, localData, needExpand)

            }

        }
    }

    /**
     * Called once per shown item with the whole result list and that item's index. Single-column
     * binders pass the item root, and two-column binders pass the cell.
     */
    abstract fun bindChildView(
        list: List<LocalCommonData>,
        itemRoot: View,
        keyword: String,
        index: Int,
        historyFlag: Boolean,
        localData: SearchResultData,
    )

    /**
     * Used as the header title only in view mode 1; the default is empty text.
     */
    open fun getTitleForFloor(localData: SearchResultData): String = ""

    /**
     * showCount is sent as item_count, which can differ from the number of results.
     */
    @JvmOverloads
    fun reportClick(
        data: SearchResultData,
        index: Int,
        showCount: Int,
        extendField: String? = null,
        extendField2: String? = null,
        clickType: String? = null,
    ) {
        // Only an explicit true takes this branch; null and false both fall through to the mode
        // check.
        if (data.isCrossTerminalResult == true) {
            // index goes through getOrNull, so an out-of-range position sends empty package and
            // file fields instead of throwing.
            val itemData = data.itemResults.getOrNull(index)
            Tracking.getTracker().apply {
                val params = mutableMapOf<String, String>().apply {
                    put("tp_id", "H02")
                    data.subTpId?.let { put("sub_tp_id", it) }
                    put("req_id", data.reqId ?: "")
                    put("web_req_id", webReqId)
                    put("event_type", "0")
                    put("click_type", clickType ?: "0")
                    // Only an explicit false marks the file as remote ("2"); true or null give
                    // "1".
                    put("local_file", if (data.isClientDeviceInfo == false) "2" else "1")
                    put("package_name", itemData?.pkgName ?: "")
                    when (itemData) {
                        is DocumentItemData -> {
                            // The file type is derived from the item's path, with a missing path
                            // treated as empty text. Photos use filePath instead, and other item
                            // types send no file fields.
                            put("file_type", FileUtils.getFileType(itemData.path ?: ""))
                            put("file_size", itemData.size ?: "")
                        }
                        is PhotoItemData -> {
                            put("file_type", FileUtils.getFileType(itemData.filePath ?: ""))
                            put("file_size", itemData.size ?: "")
                        }
                        else -> Unit
                    }
                    put("device_name", data.deviceAliasName ?: "")
                    put("device_type", data.deviceType ?: "")
                    put("item_pos", index.toString())
                    put("item_count", showCount.toString())
                    put("floor_pos", data.floorPosition.toString())
                    put("floor_count", data.floorCount.toString())
                    put("ai_intent", data.aiIntent ?: "")
                    put("ai_scene", data.aiScene ?: "")
                    // use_traffic is present only on a traffic network, with "1" or "0" taken from
                    // the config switch, which defaults to false. It is absent entirely on other
                    // networks.
                    if (CrossNetworkManager.instance.isTrafficNetwork(
                            NetworkStateManager.instance.currentNetworkType()
                        )
                    ) {
                        if (AppConfigSwitch.AI_SHORTCUT_CACHE.getValue(false, "key_switch_cross_ai_dld_traffic_config")) put(
                            "use_traffic",
                            "1"
                        )
                        else put("use_traffic", "0")
                    }

                }
                onEvent("881301010083", params)
            }
        } else if (getViewMode() != 2)
            // Clicks that are not cross-terminal go through SearchExposureTracker, except in view
            // mode 2 where nothing is reported from here.
            SearchExposureTracker.reportItemClick(
                data,
                index,
                showCount,
                extendField,
                extendField2,
                clickType,
                pageId,
                getFloorId()
            )
    }

    /**
     * Attaches exposure tracking data to an item's exposure view; the item at position becomes the
     * tracked data.
     */
    open fun bindExposure(
        exposureView: View,
        localData: SearchResultData,
        position: Int
    ) {
        val floorId = getFloorId()
        // A position past the end gives null, which is still passed to bindExposureData.
        val data = localData.itemResults.getOrNull(position)
        // Nothing is bound when the view has no exposure view or exposureData returns null. The
        // extra fields go into whatever bindExposureData returns.
        exposureView.findExposureView()?.run {
            exposureData()?.bindExposureData(
                "881301170",
                data,
                ExposureStatusHelper,
                null,
                null,
                2,
                257,
                AppConfig.instance.swFloorExposurePixel
            )?.apply {
                put("tp_id", pageId)
                localData.subTpId?.let { put("sub_tp_id", it) }
                put("floor_id", floorId.toString())
                put("floor_pos", localData.floorPosition.toString())
                // item_count is the full result count, while item_pos is this item's index in it.
                put("item_count", localData.itemResults.size.toString())
                put("item_pos", position.toString())
                put("web_req_id", Tracking.getTracker().webReqId)
                // floor 13 上报item的包名和标题
                if (floorId == 13) {
                    // This return leaves bindExposure itself, because apply is inline, so the
                    // remaining fields are skipped when no item exists at position.
                    val itemData = localData.itemResults.getOrNull(position) ?: return
                    put(
                        "package_name",
                        runCatching { Intent.parseUri(itemData.intentUri, Intent.URI_INTENT_SCHEME) }
                            .getOrNull()?.component?.packageName
                            ?: ""
                    )
                    put("title", itemData.title ?: "")
                }
                // floor 27 上报收藏类型
                if (floorId == 27) {
                    val hiCollectData = localData.itemResults.getOrNull(position) as? HnCollectItemData
                    hiCollectData?.let { put("collect_type", it.hnCollectItemType ?: "") }
                }
            }
        }
    }

    /**
     * 向上查找文件容器并触发其点击事件
     */
    fun performFileClick(view: View) {
        // Does nothing outside view mode 2. It stops at the nearest ancestor with id ll_file and
        // does nothing if none exists.
        if (getViewMode() == 2) {
            var parent = view.parent as? ViewGroup
            while (parent != null) {
                if (parent.id == R.id.ll_file) {
                    // callOnClick invokes only the attached listener, without the sound and
                    // accessibility event that performClick adds.
                    parent.callOnClick()
                    return
                }
                parent = parent.parent as? ViewGroup
            }
        }
    }

    /**
     * Reports only in view mode 0. With the AI search switch on the click goes to LocalTagStore,
     * otherwise to BrainSearchClient.
     */
    fun reportBrainClick(
        item: Int,
        category: Int,
        packageName: String,
    ) {
        if (getViewMode() != 0) return
        if (SearchCallbackHub.isAiSearchSwitchOn()) {
            LocalTagStore.instance.reportItemClick(
                packageName,
                getFloorId().toString(),
                item.toString(),
                category.toString()
            )
        } else {
            // The current time in milliseconds is sent as a string in the first argument.
            BrainSearchClient.getInstance(AppContextHolder2.getAppContext())
                .clickReport(
                    System.currentTimeMillis().toString(),
                    getFloorId().toString(),
                    item.toString(),
                    category.toString(),
                    packageName
                )
        }
    }

    /**
     * Formats with a numeric date including the year plus the time of day, following the device
     * locale and 12/24-hour setting.
     */
    fun formatTime(context: Context, timeMillis: Long): String {
        return DateUtils.formatDateTime(
            context,
            timeMillis,
            DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_YEAR
                    or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NUMERIC_DATE
        )
    }

    fun collapseItem(
        holder: LocalDataChildViewHolder,
        localData: SearchResultData
    ) {
        // The running animation is cancelled first, so it cannot keep writing heights after the
        // collapsed height is set below.
        collapseListener?.cancelCollapseAnimator(
            holder.localDataChild
        )
        localData.isCollapse = true
        // A value of 0 means no collapse height has been computed yet, so the current height is
        // left alone.
        if (localData.itemCollapseHeight != 0) {
            LogUtils.i("LocalItemView", "reset itemCollapseHeight")
            holder.localDataChild.layoutParams.height = localData.itemCollapseHeight
            holder.localDataChild.requestLayout()
        }
    }

    /**
     * A collapsed floor shows the down arrow and the "expand" description; an expanded one shows
     * the up arrow and "collapse".
     */
    fun updateMoreButton(
        isCollapse: Boolean,
        btnMore: HwImageView,
        expandArea: View,
        isDark: Boolean
    ){
        LogUtils.i(
            "LocalItemView",
            "setItemMoreViewImage, isCollapse : $isCollapse $isDark"
        )
        // isDark picks between the two secondary colours, which are read from the application's
        // resources and not from context.
        val titleMoreColor = AppContextHolder2.getApplication().resources.getColor(
            if (isDark) R.color.magic_color_secondary
            else R.color.magic_text_secondary_inverse,
            null
        )

        btnMore.setImageResource(
            if (isCollapse) R.drawable.ic_suggest_down_white
            else R.drawable.ic_suggest_up_white
        )
        btnMore.drawable?.setTint(titleMoreColor)
        if (isCollapse) {
            expandArea.contentDescription =
                context.getString(R.string.accessibility_content_expand)
        } else {
            expandArea.contentDescription =
                context.getString(R.string.accessibility_content_collapse)
        }
    }

    /**
     * Two-per-row version of bindItemView. The container holds plain LinearLayout rows, and count
     * and childCount are in rows.
     */
    fun bindPadItemView(
        holder: LocalDataChildViewHolder,
        localData: SearchResultData,
        keyword: String,
        curPosition: Int,
        historyFlag: Boolean,
        isGeneralPage: Boolean
    ) {
        this.historyEnabled = historyFlag
        val layoutInflater = LayoutInflater.from(context)
        val viewType = holder.itemViewType
        val localItemDataSize = localData.itemResults.size
        // The show count comes only from ShowCountPolicy here. View mode 1 has no fixed count of 3
        // in this path.
        val defaultShowMaxUp =
                ShowCountPolicy.resolveShowCount(
                    viewType,
                    localItemDataSize,
                    isGeneralPage
                )
        LogUtils.i(
            "LocalItemView", "PAD setItemViewByType" +
                    " type : $viewType" +
                    "  ,position : $curPosition" +
                    "  ,localItemDataSize : $localItemDataSize" +
                    " ,isCollapse : ${localData.isCollapse}" +
                    " ,historyFlag : $historyFlag" +
                    " ,defaultShowMax : $defaultShowMaxUp" +
                    " ,isGeneralPage : $isGeneralPage"
        )
        val headerTitle = getHeaderTitle()
        holder.titleView.text = headerTitle
        val itemListener = LocalItemClickListener(
            localData,
            holder.itemViewType,
            holder,
            false,
            this,
            layoutInflater,
            curPosition,
            historyFlag,
            defaultShowMaxUp
        )
        holder.moreExpandArea.setOnClickListener(itemListener)
        val fLayout = holder.localDataChild
        // A first child whose class is not exactly LinearLayout means the container holds
        // single-column items from bindItemView, so they are cleared before rows are built.
        if (fLayout.childCount > 0 && fLayout.getChildAt(0)::class.java.simpleName != "LinearLayout") {
            fLayout.removeAllViews()
        }
        var childCount = fLayout.childCount
        //这里的数量按照行数算，比如11个，显示的是6行数据，最后一行的第二个布局不可见
        val count =
            when {
                // For example, 11 items with defaultShowMaxUp 6 give 3 rows when collapsed or on
                // first bind. An expanded floor that already has rows gets (11 + 1) / 2 = 6 rows.
                localItemDataSize >= defaultShowMaxUp &&
                    (localData.isCollapse || childCount <= 0) ->
                    defaultShowMaxUp / 2
                else -> (localItemDataSize + 1) / 2
            }
        LogUtils.i("LocalItemView", "count : $count childCount : $childCount")
        // Collapsing from more rows than needed first cancels the animation and restores the
        // collapse height, then drops rows from the end.
        if (childCount > count) {
            collapseItem(holder, localData)
            for (i in (childCount - 1) downTo count) {
                fLayout.removeView(fLayout.getChildAt(i))
            }
        } else if (childCount < count) {
            for (i in childCount until count) {
                val container = LinearLayout(context).apply {
                    layoutParams =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    layoutDirection = View.LAYOUT_DIRECTION_LTR
                }
                for (j in 0..1) {
                    val pos = i * 2 + j
                    // A right cell past the last item reuses item 0's data only to choose a
                    // layout. The rebind loop below skips it.
                    val pData =
                        localData.itemResults[if (pos < localItemDataSize) pos else 0]
                    val dataLayout = layoutInflater.inflate(
                        getItemLayoutId(pData), fLayout, false
                    ).also {
                        (it as ViewGroup).addView(
                            Space(
                                context
                            ).apply {
                                layoutParams =
                                    LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        0,
                                        1f
                                    )
                            }, 0
                        )
                        it.addView(
                            Space(
                                context
                            ).apply {
                                layoutParams =
                                    LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        0,
                                        1f
                                    )
                            }, it.childCount - 1
                        )
                        it.layoutParams =
                            LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                                .apply {
                                    if (j == 0) {
                                        marginEnd = gapSize
                                    } else {
                                        marginStart = gapSize
                                    }
                                }
                    }
                        .apply {
                            setExtendAndTag(this, marginLazy.value, viewType)
                        }
                    container.addView(dataLayout)
                }
                fLayout.addView(container)
            }
        } else {
            LogUtils.i("LocalItemView", "childCount == count, not handle")
        }
        //扩容后最后一行第二个view不可见
        if (localItemDataSize % 2 == 1) {
            (fLayout.children.last() as LinearLayout).children.last().visibility =
                View.INVISIBLE
        }
        // Re-read because rows were just added or removed.
        childCount = fLayout.childCount
        //加载文本内容
        for (i in 0 until childCount) {
            val v = fLayout.getChildAt(i)
            val llLayout = v as LinearLayout
            val childCount1 = llLayout.childCount
            for (j in 0 until childCount1) {
                val view = llLayout.getChildAt(j)
                val pos = i * 2 + j
                // Every real cell is made visible and rebound. For 11 items shown as 3 collapsed
                // rows, cell 5 was hidden above and is shown again here because 5 < 11.
                if (pos < localItemDataSize) {
                    view.tag = viewType
                    if (view.visibility != View.VISIBLE) {
                        view.visibility = View.VISIBLE
                    }
                    bindExposure(view, localData, pos)
                    bindChildView(localData.itemResults, view, keyword, pos, historyFlag, localData)
                }
            }
        }

        // Collapse height in rows, for example defaultShowMaxUp 6 gives 3.
        context.launchMain {
            updateCollapseHeight(
                fLayout,
                localData,
                defaultShowMaxUp / 2
            )
        }
        // Expanded floors go on to bindDoubleColumn to add any missing rows; its needExpand is
        // false, so it adds rows without animating.
        if (localData.isCollapse) {
            hideLineViews(fLayout)
        } else {
            bindDoubleColumn(
                defaultShowMaxUp,
                layoutInflater,
                localData,
                holder,
                historyFlag,
                false
            )
        }
        // The button tint always uses the non-dark colour in this layout.
        updateMoreButton(localData.isCollapse, holder.moreButton,
            holder.moreExpandArea, false)
        SearchExposureTracker.reportItemExposure(
            holder.itemView,
            getFloorId(),
            localData,
            generalPage,
            pageId,
            holder.moreExpandArea.visibility,
            pageSource,
            holder
        )
        // The item view and its container are kept out of accessibility traversal and touch-mode
        // focus, leaving the individual items and the expand area as the focusable parts.
        holder.itemView.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        fLayout.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        fLayout.isFocusableInTouchMode = false
    }

    /**
     * Single-column binder. It resizes the container to the collapsed or full item count, rebinds
     * each item, stores the collapse height and then either hides the last divider or expands
     * through bindSingleColumn.
     */
    fun bindItemView(
        holder: LocalDataChildViewHolder,
        localData: SearchResultData,
        keyword: String,
        curPosition: Int,
        historyFlag: Boolean,
        isGeneralPage: Boolean
    ) {
        this.historyEnabled = historyFlag
        val layoutInflater = LayoutInflater.from(context)
        val viewType = holder.itemViewType
        val localItemDataSize = localData.itemResults.size
        // View mode 1 always collapses to 3 items, whatever the policy would return.
        val defaultShowMaxUp =
            if (getViewMode() == 1) {
                3
            } else {
                ShowCountPolicy.resolveShowCount(
                    viewType,
                    localItemDataSize,
                    isGeneralPage
                )
            }
        LogUtils.i("LocalItemView", "setItemViewByType" +
                " type : $viewType" +
                "  ,position : $curPosition" +
                "  ,localItemDataSize : $localItemDataSize" +
                " ,isCollapse : ${localData.isCollapse}" +
                " ,historyFlag : $historyFlag" +
                ",defaultShowMax=$defaultShowMaxUp" +
                ",isGeneralPage=$isGeneralPage"
        )
        // View mode 1 takes its title from the data through getTitleForFloor; other modes use the
        // fixed floor header.
        val headerTitle =
            if (getViewMode() == 1) getTitleForFloor(localData)
            else getHeaderTitle()
        holder.titleView.text = headerTitle
        val itemListener = LocalItemClickListener(
            localData,
            holder.itemViewType,
            holder,
            getViewMode() == 1,
            this,
            layoutInflater,
            curPosition,
            historyFlag,
            defaultShowMaxUp
        )
        holder.moreExpandArea.setOnClickListener(itemListener)
        val fLayout = holder.localDataChild
        // Rows left by bindPadItemView are plain LinearLayouts, so finding one means the container
        // is cleared before items are inflated.
        if (fLayout.childCount > 0 && fLayout.getChildAt(0)::class.java.simpleName == "LinearLayout") {
            fLayout.removeAllViews()
        }
        var childCount = fLayout.childCount
        val count =
            when {
                // For example, 5 items with defaultShowMaxUp 3 give 3 when collapsed or on first
                // bind, and 5 when an expanded floor already has children. 2 items always give 2.
                localItemDataSize >= defaultShowMaxUp &&
                        (localData.isCollapse || childCount <= 0) ->
                    defaultShowMaxUp
                else -> localItemDataSize
            }
        LogUtils.i("LocalItemView", "count : $count childCount : $childCount")
        // Shrinking first cancels the animation, marks the floor collapsed and restores its
        // height, then removes items from the end.
        if (childCount > count) {
            collapseItem(holder, localData)
            for (i in (childCount - 1) downTo count) {
                fLayout.removeView(fLayout.getChildAt(i))
            }
        } else if (childCount < count) {
            for (i in childCount until count) {
                // Only missing positions are inflated, so existing item views are reused and
                // rebound below.
                layoutInflater.inflate(
                    getItemLayoutId(localData.itemResults[i]), fLayout, false
                )
                    .apply {
                        setExtendAndTag(this, extendSizeLazy.value, viewType)
                    }
                    .also {
                        fLayout.addView(it)
                    }
            }
        } else {
            LogUtils.i("LocalItemView", "childCount == count, not handle")
        }
        //加载文本内容
        for (number in 0 until count) {
            // After the resize above the child count equals count, so every index here has a view.
            val view = fLayout.getChildAt(number)
            view.tag = viewType
            bindExposure(view, localData, number)
            bindChildView(
                localData.itemResults,
                view,
                keyword,
                number,
                historyFlag,
                localData
            )
        }
        // After the height is stored, view mode 1 also animates the container open from 0 to
        // itemAllHeight.
        context.launchMain {
            updateCollapseHeight(
                fLayout,
                localData,
                defaultShowMaxUp
            )
            if (getViewMode() == 1) {
                collapseListener?.startChildAnimator(
                    fLayout, 0, localData.itemAllHeight, null
                )
            }
        }
        // Collapsed floors only hide the last divider; expanded ones go through bindSingleColumn
        // with needExpand false, so items are added without animation.
        if (localData.isCollapse) {
            hideLastLineView(fLayout)
        } else {
            bindSingleColumn(
                defaultShowMaxUp,
                layoutInflater,
                localData,
                holder,
                historyFlag,
                false
            )
        }
        // The dark-colour tint is used exactly when the view mode is 1.
        updateMoreButton(localData.isCollapse, holder.moreButton,
            holder.moreExpandArea, getViewMode() == 1)
        SearchExposureTracker.reportItemExposure(
            holder.itemView,
            getFloorId(),
            localData,
            generalPage,
            pageId,
            holder.moreExpandArea.visibility,
            pageSource,
            holder
        )
        holder.itemView.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        fLayout.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        fLayout.isFocusableInTouchMode = false
    }

    /**
     * Sends an app click event. The package name also supplies the cid, and for two sub-page ids
     * it is checked against the block list.
     */
    fun reportAppItem(
        appName: String,
        packageName: String,
        type: String,
        pos: Int,
        clickArea: String,
        subTpId: String?
    ) {
        val eventMap = mutableMapOf<String, String>().apply {
            put("tp_id", pageId)
            subTpId?.let {
                put("sub_tp_id", it)
                // is_sys_lbl is added only for sub_tp_id H27 or H29 when the package is in the
                // block list; otherwise the key is absent.
                if (it == "H27" || it == "H29") {
                    if (ResultPageController.isInBlockList(packageName)) {
                        put(
                            "is_sys_lbl",
                            "1"
                        )
                    }
                }
            }
            put("app_name", appName)
            put("app_package_name", packageName)
            put("click_area", clickArea)
            put("event_type", "0")
            put("cid", CidResolver.getInstance().getCid(packageName))
            put("item_type", type)
            put("item_pos", pos.toString())
            put("web_req_id", Tracking.getTracker().webReqId)
        }
        Tracking.getTracker().onEvent("881301131", eventMap)
    }
}
