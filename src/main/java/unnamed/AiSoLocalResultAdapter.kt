/*
 * Supplies the rows of a RecyclerView that lists local results inside the AI card, and manages an
 * optional cross-device tips floor. getItemViewType maps each dataList entry to 10000 for the tips
 * row, 119 for cross-terminal results, or a package-based type. onCreateViewHolder and
 * onBindViewHolder then pick the layout and fill it, handing ordinary rows to bindLocalItem, which
 * reuses one cached item view per type. An observer registered in init and removed in onDestroy
 * drives the floor from bus events until the user clicks one of its buttons, and those clicks are
 * reported through reportTipsClick.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.local.model.RefreshLocalDataBean
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.ICheckExposureByUser
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView

class AiSoLocalResultAdapter(context: androidx.activity.ComponentActivity, checkExposure: ICheckExposureByUser) :
    BaseLocalAdapter(context, "H02", "result_page", null, checkExposure,true) {

    /**
     * The floor view from the latest bind that showed it; agreeObserver changes only this view,
     * and onDestroy drops it.
     */
    private var crossTipsView: View? = null
    /** Set by the AI card when it fills the sheet: where the cross-device tip floor goes (-1 none). */
    var crossTipIndex = -1
    /** Set by the AI card: whether the cross-device tip floor is shown (some device is offline). */
    var showCrossTip = false
    /** Set by the AI card: the first result's request id. */
    var firstReqId: String? = null
    /** Set by the AI card: the card types of the listed results, comma-separated. */
    var floorTypes = ""
    /**
     * Set to true by either floor button and never reset in this class; once it is true,
     * agreeObserver ignores every event.
     */
    private var localAgreeStatus : Boolean = false

    /** Empties the list before the AI card refills it. */
    fun clearItems() {
        dataList.clear()
    }

    override fun onRefreshData(data: RefreshLocalDataBean) {

    }

    /**
     * Ordinary rows are bound through onBindViewHolder and bindLocalItem, so this override only
     * logs.
     */
    override fun bindOtherHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        data: SearchResultData,
    ) {
        LogUtils.i(
            "AiSoLocalAdapter", "onBindViewHolderOther, position : $position"
        )
    }

    override fun createLocalItemHolder(
        viewType: Int,
        parent: ViewGroup,
        inflater: LayoutInflater,
    ): LocalDataChildViewHolder {
        return LocalDataChildViewHolder(
            inflater.inflate(
                R.layout.item_search_local_child_view,
                parent,
                false,
            ),
        )
    }

    override fun isCardStyle(): Boolean {
        return false
    }

    override fun bindLocalItem(
        holder: LocalDataChildViewHolder,
        data: SearchResultData,
        queryText: String,
        position: Int,
        newsClickCallBack: ((String) -> Unit)?,
        imageClickCallBack: ((String) -> Unit)?,
    ) {
        LogUtils.i(
            "AiSoLocalAdapter", "onBindViewHolder itemViewType : ${holder.itemViewType} "
        )
        // cross-terminal results: clear the reused child views before binding
        if(holder.itemViewType == 119){
            holder.localDataChild.removeAllViews()
        }
        // itemViewCache holds one item view per view type, and that view binds every holder of its
        // type. pageSource is set before each bind so that the binding uses this adapter's
        // sourceTag.
        if (itemViewCache[holder.itemViewType] != null) {
            LogUtils.i("AiSoLocalAdapter", "itemView has create")
            itemViewCache[holder.itemViewType]?.run {
                pageSource = this@AiSoLocalResultAdapter.sourceTag
                bindItemView(
                    holder, data, queryText, position, false, false,
                )
            }
        } else {
            LogUtils.i("AiSoLocalAdapter", "create itemView")
            // If the factory returns null for a type, nothing is cached or bound, and the holder
            // keeps its empty child container.
            val createItemView = LocalItemViewFactory.createItemView(
                holder.itemViewType, context, itemAnimMgr,
                "H02", "result_page", true
            )
            createItemView?.run {
                itemViewCache[holder.itemViewType] = this
                pageSource = this@AiSoLocalResultAdapter.sourceTag
                bindItemView(
                    holder, data, queryText, position, false, false,
                )
            }
        }
    }
    /**
     * An entry with aiSoLocalType 10000 gets type 10000 even if it is cross-terminal. A
     * cross-terminal entry gets 119. Otherwise the type comes from viewTypeMap by pkgName, falling
     * back to 0 for an unknown package or a missing position.
     */
    override fun getItemViewType(position: Int): Int {
        if (position >= dataList.size) {
            return 0
        }
        val data = dataList.getOrNull(position) ?: return 0
        return when {
            data.aiSoLocalType == 10000 -> 10000

            data.isCrossTerminalResult == true -> 119

            else -> viewTypeMap[data.pkgName] ?: 0
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mInflater = LayoutInflater.from(context)
        LogUtils.i("AiSoLocalAdapter", "onCreateVH")
        // Only type 10000 gets the tips layout; every other type, including 0 and 119, gets the
        // child container.
        return if (viewType == 10000) {
            val view =
                mInflater.inflate(
                    R.layout.item_ai_search_local_tips_view,
                    parent,
                    false,
                )
            SimpleViewHolder2(view)
        } else {
            val view =
                mInflater.inflate(
                    R.layout.item_ai_search_local_child_view,
                    parent,
                    false,
                )
            LocalDataChildViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The position is recorded before the bounds check, so holderPositions and the tag are
        // updated even when the bind returns early.
        itemAnimMgr.holderPositions[holder] = position
        holder.itemView.tag = position
        if (position >= dataList.size) {
            LogUtils.i("AiSoLocalAdapter", "onBindVH IdxOutOfBounds")
            return
        }
        val data = dataList.getOrNull(position) ?: return
        if (holder is SimpleViewHolder2) {
            LogUtils.i("AiSoLocalAdapter", "onBindVH:tips is show")
            // The tips wording depends on the last entry of dataList, not on this row. If that
            // entry is cross-terminal, the title is hidden and the prefix string is filled with
            // the trimmed cross tips string, which was itself formatted with an empty argument.
            val isCrossTerminalResult = dataList.lastOrNull()?.isCrossTerminalResult == true
            val titleView = holder.itemView.findViewById<TextView>(R.id.tv_title)
            val tipsView = holder.itemView.findViewById<TextView>(R.id.tv_tips)
            if(isCrossTerminalResult){
                titleView?.visibility = View.GONE
                if (tipsView != null) {
                    val crossTips = tipsView.context.getString(R.string.cross_ai_analyze_tips, "")
                    tipsView.text = tipsView.context.getString(R.string.local_ai_analyze_tips_prefix, crossTips.trim())
                }
            }else{
                titleView?.visibility = View.VISIBLE
                tipsView?.setText(R.string.local_ai_analyze_tips)
            }
            return
        }
        val keyword = data.keyword
        val itemResults = data.itemResults
        val itemCount = itemResults.size
        val isCollapse = data.isCollapse
        LogUtils.i(
            "AiSoLocalAdapter", "onBindVH: $holder isCollapse : $isCollapse")
        (holder as LocalDataChildViewHolder).run {
            // The expand area appears only when there are more than three item results; for
            // example, 4 results show it and 3 hide it.
            moreExpandArea.visibility = if (itemCount > 3) View.VISIBLE else View.GONE
            localDataChild.tag = 0
            val findViewById = itemView.findViewById<View>(R.id.cross_tips_view)
            // The floor appears only on the row at crossTipIndex, and only after event 3 has set
            // tipsEnabled; with crossTipIndex at -1, no row matches. An existing cross_tips_view
            // is shown again; otherwise the stub is inflated.
            if(position == floorPos && tipsEnabled){
                val tipsView = if (findViewById != null) {
                    findViewById.visibility = View.VISIBLE
                    findViewById
                } else {
                    itemView.findViewById<ViewStub>(R.id.cross_tips_view_stub).inflate()
                }
                // Only the most recent floor view is kept, so later bus events change that view
                // alone.
                crossTipsView = tipsView
                // The keyword is kept so that event 1 can later write it into tv_tips.
                lastKeyword = keyword
                // Cancel hides the whole floor and reports "0". Confirm hides only the two buttons
                // and reports "1". Both set localAgreeStatus, which stops later events from
                // changing the floor.
                tipsView?.findViewById<View>(R.id.tv_cancel)?.setOnClickListener {
                    localAgreeStatus = true
                    tipsView?.visibility = View.GONE
                    reportTipsClick(data, "0")
                }
                tipsView?.findViewById<View>(R.id.tv_confirm)?.setOnClickListener {
                    localAgreeStatus = true
                    tipsView?.findViewById<View>(R.id.tv_cancel)?.isVisible = false
                    tipsView?.findViewById<View>(R.id.tv_confirm)?.isVisible = false
                    reportTipsClick(data, "1")
                }
                // Exposure uses the same event id and mostly the same parameters as
                // reportTipsClick, but with event_type "1" instead of the click's "0", and it adds
                // floor_id.
                tipsView.findExposureView()?.exposureData()?.bindExposureData(
                    "881301010083", data.tips, ExposureStatusHelper,
                    type = 2, effectiveType = 257, areaPercent = AppConfig.instance.swFloorExposurePixel
                )?.apply {
                    put("tp_id", "H02")
                    put("sub_tp_id", "H54")
                    put("req_id", data.reqId ?: "")
                    put("web_req_id", AnalyticsHolder.tracker.webReqId)
                    put("event_type", "1")
                    put("local_file", "0")
                    put("item_pos", "0")
                    put("item_count", "1")
                    put("floor_pos", "$floorPos")
                    put("floor_count", "${data.floorCount}")
                    put("ai_intent", data.aiIntent ?: "")
                    put("ai_scene", data.aiScene ?: "")
                    put("floor_id", "38")
                }
            }else {
                // Holders are recycled, so every row other than the floor row hides a floor view
                // left over from an earlier position.
                findViewById?.visibility = View.GONE
            }
            // The row's results are bound after the floor is handled, for floor and plain rows
            // alike.
            bindLocalItem(this, data, keyword, position, null, null)
            return
        }
    }
    override fun onDestroy() {
        crossTipsView = null
        // observeForever is not tied to a lifecycle, so this is the only place the observer is
        // unregistered; until this runs, the bus keeps a reference to the adapter.
        LiveEventBus.get("honor_connect_agree_event", Int::class.java).removeObserver(agreeObserver)
        super.onDestroy()
    }

    private var lastKeyword: String? = null

    /**
     * Reads crossTipIndex on each access, so a new index set by the AI card takes effect on the
     * next bind and the next report.
     */
    private val floorPos: Int
        get() = crossTipIndex
    /**
     * Stays false until event 3 arrives and is never reset here; setting it does not rebind, so
     * the floor appears only when its row is bound again.
     */
    private var tipsEnabled = false
    /**
     * Events -1 and 2 hide the floor. Event 1 shows it with lastKeyword as non-clickable tip text
     * on the normal keyword background. Event 0 shows both buttons again. Event 3 enables the
     * floor for later binds, and any other value does nothing.
     */
    private val agreeObserver = Observer<Int> {
        if(!localAgreeStatus) {
            if (it == -1) {
                crossTipsView?.isVisible = false
            } else if (it == 1) {
                crossTipsView?.findViewById<View>(R.id.tv_tips)?.apply {
                    (this as? TextView)?.text = lastKeyword
                    isClickable = false
                    (this as? TextView)?.setTextColor(context.getColor(R.color.localSubFunctionColor))
                }
                crossTipsView?.isClickable = false
                crossTipsView?.findViewById<View>(R.id.tv_tips)?.setBackgroundResource(R.drawable.bg_ai_so_local_keyword_normal)
                crossTipsView?.isVisible = true
            } else if (it == 2) {
                crossTipsView?.isVisible = false
            } else if (it == 0){
                crossTipsView?.findViewById<View>(R.id.tv_cancel)?.isVisible = true
                crossTipsView?.findViewById<View>(R.id.tv_confirm)?.isVisible = true
            } else if (it == 3) {
                tipsEnabled = true
            }
        }
    }

    init {
        // Registered at construction, so the observer is active for the adapter's whole life until
        // onDestroy.
        LiveEventBus.get("honor_connect_agree_event", Int::class.java).observeForever(agreeObserver)
    }

    /**
     * Sends one click event, where type is "0" for cancel and "1" for confirm, and floor_pos is
     * crossTipIndex at click time.
     */
    fun reportTipsClick(data: SearchResultData,type:String) {
        val tracker = AnalyticsHolder.tracker
        val params = linkedMapOf("tp_id" to "H02", "sub_tp_id" to "H54")
        params["req_id"] = data.reqId ?: ""
        params["web_req_id"] = tracker.webReqId
        params["event_type"] = "0"
        params["click_type"] = type
        params["local_file"] = "0"
        params["item_pos"] = "0"
        params["item_count"] = "1"
        params["floor_pos"] = "$floorPos"
        params["floor_count"] = "${data.floorCount}"
        params["ai_intent"] = data.aiIntent ?: ""
        params["ai_scene"] = data.aiScene ?: ""
        tracker.report("881301010083", params)
    }
}
