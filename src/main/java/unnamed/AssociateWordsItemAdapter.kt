/*
 * Shows associated search words in a grid limited to maxSize rows: five normally, or eight when
 * DeviceUtil2 allows split. updateWords replaces the list and the report ids, and updateSpanCount
 * switches the grid between one and two columns. Both of these, and each emission of the result
 * view model's flow, recompute maxSize. Binding a row sets its text, margins that pair rows into
 * two columns when split is allowed, a click handler that sends one of two click statistics, and
 * exposure data under one of two event ids chosen by isNewStyle. The context must be a
 * ViewModelStoreOwner, because the view models are fetched through a cast of it.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.QueryAssociateList
import com.hihonor.search.feature.mainpage.presentation.floor.view.ExtendPressExposureRelativeLayout
import com.hihonor.search.feature.resultpage.data.entity.BReqTrack
import com.hihonor.search.feature.resultpage.domain.model.TabModel
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import kotlinx.coroutines.launch
import kotlin.math.min

class AssociateWordsItemAdapter(
    @JvmField
    val context: Context,
    @JvmField
    val sourceTag: String?,
    @JvmField
    var isNewStyle: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    //这两个字段用来上报卡片曝光
    @JvmField
    var pageId: String? = null
    /**
     * Both ids are replaced on every updateWords call, and the old style exposure sends them as
     * empty strings when they are null.
     */
    @JvmField
    var compId: String? = null

    /**
     * The tabs are only sent by the click statistic used when sourceTag is null.
     */
    @JvmField
    var primaryTab: TabModel? = null
    @JvmField
    var secondaryTab: TabModel? = null
    /**
     * Without a request track, a click sends nothing.
     */
    @JvmField
    var reqTrack: BReqTrack? = null

    /**
     * Holds every word given, though only the first maxSize of them are shown.
     */
    private val wordList = ArrayList<QueryAssociateList>()
    /**
     * Row cap read by getItemCount; it stays 5 until updateMaxSize sees that split is allowed.
     */
    private var maxSize = 5

    @JvmField
    val sharedViewModel = with(context as ViewModelStoreOwner) {
        ViewModelProvider(this).get(LockViewModel::class.java)
    }
    /**
     * The home page's view model, which a word's click asks to search (requestSearchWord); made
     * on first access.
     */
    @JvmField
    val tabLazy = lazy {
        ViewModelProvider(context as ViewModelStoreOwner)[HomeViewModel2::class.java]
    }
    /**
     * Fetched at construction, unlike tabLazy; its result flow drives updateMaxSize from init.
     */
    private val resultViewModel =
        ViewModelProvider(context as ViewModelStoreOwner)[ResultViewModel::class.java]

    /**
     * Gap between the two columns, placed as an even row's end margin or an odd row's start
     * margin.
     */
    private val itemMarginPx =
        context.resources.getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_middle)

    /**
     * Resolved once on first bind and given to each row's press area when the row view is an
     * ExtendPressExposureRelativeLayout.
     */
    val extendSizeLazy = lazy {
        context.resources.getDimensionPixelSize(R.dimen.magic_dimens_element_size_8)
    }

    init {
        // Without a lifecycle owner nothing is collected. Each emission only recomputes maxSize,
        // so the rows shown change at the next notifyDataSetChanged.
        LifecycleUtils.findLifecycleOwner(context)?.let { owner ->
            owner.lifecycleScope.launch {
                resultViewModel.resultFlow.collect { updateMaxSize() }
            }
        }
    }

    /**
     * Caps rows by the current split state: for example, twelve words show eight rows when split
     * is allowed and five otherwise.
     */
    fun updateMaxSize() {
        val displayCount = when {
            DeviceUtil2.isSplitAllowed() -> 8
            else -> 5
        }

        maxSize = displayCount
        LogUtils.i(TAG, "getMaxSize displayCount=$displayCount")
    }

    /**
     * Clears before adding, so the new list fully replaces the old one: three words after ten
     * leave three rows.
     */
    fun updateWords(compId: String?, pageId: String?, data: List<QueryAssociateList>) {
        LogUtils.i(TAG, "word data:${data.size}")
        wordList.clear()
        wordList.addAll(data)
        this.compId = compId
        this.pageId = pageId
        updateMaxSize()
        notifyDataSetChanged()
    }

    /**
     * Uses two columns when split is allowed and one otherwise. It refreshes only when the span
     * count actually changes, so repeated calls change nothing. Nothing happens when the layout
     * manager isn't a GridLayoutManager.
     */
    fun updateSpanCount(suggestionDataRecycler: HwRecyclerView) {
        if (DeviceUtil2.isSplitAllowed()) {
            val gridLayoutManager = suggestionDataRecycler.layoutManager as? GridLayoutManager
            if (gridLayoutManager != null && gridLayoutManager.spanCount != 2) {
                gridLayoutManager.spanCount = 2
                updateMaxSize()
                notifyDataSetChanged()
            }
        } else {
            val gridLayoutManager = suggestionDataRecycler.layoutManager as? GridLayoutManager
            if (gridLayoutManager != null && gridLayoutManager.spanCount != 1) {
                gridLayoutManager.spanCount = 1
                updateMaxSize()
                notifyDataSetChanged()
            }
        }
    }

    /**
     * For example, maxSize 5 with 3 words gives 3 rows, and with 12 words gives 5.
     */
    override fun getItemCount(): Int = min(maxSize, wordList.size)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_search_card_assoc_words, parent, false)
        return AssocWordViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        NBSActionInstrumentation.setRowTagForList(viewHolder, position)
        // Holders come only from onCreateViewHolder, so this cast matches them.
        val holder = viewHolder as AssocWordViewHolder
        // A position beyond the list binds nothing and leaves the row's earlier content.
        wordList.getOrNull(position)?.let { wordItem ->
            (viewHolder.itemView as?
                    ExtendPressExposureRelativeLayout)?.extendSize = extendSizeLazy.value
            holder.assocWordView.text = "${wordItem.item}"
            // 根据位置设置左右边距
            val lp = RelativeLayout.LayoutParams(holder.itemView.layoutParams)
            // New params replace the old ones on every bind, so a recycled row never keeps margins
            // from another position; for example, position 3 in two columns gets itemMarginPx at
            // the start and none at the end.
            if (DeviceUtil2.isSplitAllowed()) {
                if (position % 2 == 0) {
                    lp.setMarginStart(0)
                    lp.setMarginEnd(itemMarginPx)
                } else {
                    lp.setMarginStart(itemMarginPx)
                    lp.setMarginEnd(0)
                }
            } else {
                lp.setMarginStart(0)
                lp.setMarginEnd(0)
            }

            holder.itemView.layoutParams = lp
            // wordItem and position are captured at bind time, while isNewStyle and reqTrack are
            // read when the click happens.
            holder.itemView.setOnClickListener {
                if (isNewStyle) {
                    return@setOnClickListener
                }
                val track = reqTrack ?: return@setOnClickListener
                // A null sourceTag sends the search card click with the tabs and the association
                // style; any other tag sends the BZ click carrying that tag, with the position
                // given twice.
                when (sourceTag) {
                    null -> HsmarCollectTool.sendSearchCard008ClickEvent(
                        track,
                        wordItem.item,
                        "$position",
                        wordItem.bRequestId,
                        wordItem.bQuery,
                        wordItem.bQueryType,
                        wordItem.reqId,
                        primaryTab,
                        secondaryTab,
                        "association_1001"
                    )

                    else -> SearchStatisticBZ0007.onSearchBZClick(
                        "H01",
                        track.bRequestId,
                        "H08",
                        sourceTag,
                        "",
                        wordItem.item ?:"",
                        position.toString(),
                        position.toString(),
                        wordItem.bRequestId,
                        wordItem.bQuery,
                        wordItem.bQueryType,
                        "H02"
                    )
                }
            }

            //埋点逻辑
            if(isNewStyle) {
                (viewHolder.itemView).let {
                    // New style: the extra fields are added only if the row has an exposure view
                    // and binding returns params; a null at any step leaves them out.
                    it.findExposureView()?.exposureData()?.let { exposureData ->
                        exposureData.bindExposureData(
                            eventId = "881305200001",
                            data = wordItem,
                            status = ExposureStatusHelper,
                            type = 2,
                            effectiveType = 257,
                            areaPercent = AppConfig.instance.swItemExposurePixel
                        )?.also { exposureParams ->
                            exposureParams["tp_id"] = "H02"
                            exposureParams["sub_tp_id"] = "H29"
                            exposureParams["title"] = wordItem.item ?: ""
                            exposureParams["item_pos"] = position.toString()
                            // This is the shown count, not the list size: eight words with maxSize
                            // 5 report 5.
                            exposureParams["item_count"] = itemCount.toString()
                            exposureParams["req_id"] = wordItem.reqId
                            // Here web_req_id repeats reqId, while the old style below sends
                            // bRequestId.
                            exposureParams["web_req_id"] = wordItem.reqId
                            exposureParams["b_request_id"] = wordItem.bRequestId
                            exposureParams["b_round_id"] = Tracking.tracker.getRoundId()
                            exposureParams["b_query"] = wordItem.bQuery
                            exposureParams["b_query_type"] = wordItem.bQueryType
                        }
                    }
                }
                // Ends the bind so new style rows never get the old style exposure below.
                return
            }
            (viewHolder.itemView).let {
                // Old style: tp_id is H02 with a sourceTag and H01 without one, and sub_tp_id is
                // only set when sourceTag is present.
                it.findExposureView()?.exposureData()?.let { exposureData ->
                    exposureData.bindExposureData(
                        eventId = "881301173",
                        data = wordItem,
                        status = ExposureStatusHelper,
                        type = 2,
                        effectiveType = 257,
                        areaPercent = AppConfig.instance.swItemExposurePixel
                    )?.also { exposureParams ->
                        exposureParams["tp_id"] = sourceTag?.let { "H02" }
                            ?: "H01"
                        sourceTag?.let { exposureParams["sub_tp_id"] = it }
                        exposureParams["name"] = wordItem.item ?: ""
                        exposureParams["position"] = position.toString()
                        exposureParams["b_request_id"] = wordItem.bRequestId
                        exposureParams["b_round_id"] = Tracking.tracker.getRoundId()
                        exposureParams["b_query"] = wordItem.bQuery
                        exposureParams["b_query_type"] = wordItem.bQueryType
                        exposureParams["req_id"] = wordItem.reqId
                        exposureParams["web_req_id"] = wordItem.bRequestId
                        exposureParams["ux_style"] = "association_1001"
                        exposureParams["page_id"] = pageId ?: ""
                        exposureParams["comp_id"] = compId ?: ""
                    }
                }
            }
        }
    }

    private companion object {
        const val TAG = "AssociateWordsItemAdapter"
    }
}
