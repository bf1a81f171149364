/*
 * Renders the hot-search-info floor: a title, a "more" link and a non-scrolling grid of hot words
 * fed by HotSearchAdapter3. The first bind of a holder creates the inner adapter and its grid
 * layout manager. Later binds reuse that adapter and only pass in the new HotSearchInfo, so the
 * column count chosen at creation stays until a "ConfigChanged" payload changes it. Clicks on the
 * more link go back to the fragment with the item and its info. Each full bind also binds exposure
 * data with floor id 40 and the item position.
 */
package com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.base.adapter.multitype.core.Strategy
import com.hihonor.search.feature.resultpage.data.entity.HotSearchInfo
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.general.GeneralTabFragment
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.AnalyticsHolder
import unnamed.AppConfig
import unnamed.DeviceUtil2
import unnamed.ExposureStatusHelper
import unnamed.HotSearchAdapter3
import unnamed.HotSearchData
import unnamed.HotSearchViewHolder5
import unnamed.ResultAdapter
import unnamed.measureWidth
import unnamed.putFloorPosition

@NBSInstrumented
class HotSearchInfoStrategy(private val fragment: GeneralTabFragment) :
    Strategy<HotSearchData, HotSearchViewHolder5>() {
    /**
     * Grid manager that refuses both scroll directions, so the hot-word grid never scrolls by
     * itself inside the result list.
     */
    inner class HotInfoLayoutManager(context: Context, spanCount: Int) :
        GridLayoutManager(context, spanCount) {
        override fun canScrollVertically(): Boolean = false

        override fun canScrollHorizontally(): Boolean = false
    }

    override fun onBindViewHolder(
        holder: HotSearchViewHolder5,
        item: HotSearchData,
        position: Int,
    ) {
        val tabName = (Strategy.getBoundAdapter(holder) as ResultAdapter?)?.floorStr
        // Only the first element of item.data is used, and it must be a HotSearchInfo: an empty
        // list makes first() throw NoSuchElementException, and any other type throws
        // ClassCastException.
        val info = item.data.first() as HotSearchInfo
        val recyclerView = holder.recyclerView
        val hastAdapter = recyclerView.adapter as? HotSearchAdapter3
        // A recycled holder that already has a HotSearchAdapter3 keeps it and its layout manager;
        // only a holder without one gets both created here.
        if (hastAdapter == null) {
            with(DeviceUtil2) {
                recyclerView.layoutManager =
                    if (isSplitAllowed) {
                        HotInfoLayoutManager(holder.itemView.context, 2)
                    } else {
                        HotInfoLayoutManager(holder.itemView.context, 1)
                    }
            }
            recyclerView.adapter =
                HotSearchAdapter3(fragment).also {
                    it.setHotSearchInfo(info)
                }
        } else {
            hastAdapter.setHotSearchInfo(info)
        }
        val context = holder.itemView.context
        holder.titleView.text = context.getString(R.string.hot_search_info_title, info.searchName)
        // The listener is replaced on every bind, so a recycled holder reports the item and info
        // it currently shows.
        holder.moreView.setOnClickListener {
            fragment.onHotSearchInfoMoreClick(item, info)
        }
        // findExposureView() is called with ?. here, so a missing exposure view just skips the
        // exposure binding.
        holder.itemView.findExposureView()?.exposureData()?.bindExposureData(
            eventId = "881301101",
            item,
            status = ExposureStatusHelper,
            type = 2,
            effectiveType = 257,
            areaPercent = AppConfig.instance.swFloorExposurePixel,
        )?.apply {
            this["tp_id"] = "H02"
            this["sub_tp_id"] = "H29"
            putFloorPosition("floor_id", "40", position, "floor_pos")
            this["floor_str"] = tabName ?: ""
        }
    }

    override fun onBindViewHolderWithPayloads(
        holder: HotSearchViewHolder5,
        item: HotSearchData,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // Only a "ConfigChanged" payload does any work; other payloads leave the holder unchanged,
        // and the full bind is not run for them.
        if ("ConfigChanged" in payloads) {
            val recyclerView = holder.recyclerView
            val adapter = recyclerView.adapter as? HotSearchAdapter3
            adapter?.let { hotAdapter ->
                if (DeviceUtil2.isSplitAllowed) {
                    val manager = recyclerView.layoutManager as? GridLayoutManager
                    // Work happens only when the column count really changes. Going from 1 to 2
                    // columns sets the span to 2, has the adapter recompute displayCount, measures
                    // the shown words and redraws all items. If the span is already 2, nothing
                    // happens. A holder without a HotSearchAdapter3 or a GridLayoutManager is
                    // skipped too.
                    manager?.takeIf { it.spanCount != 2 }?.let {
                        it.spanCount = 2
                        hotAdapter.updateDisplayCount()
                        // itemWidth must be measured after updateDisplayCount, because only the
                        // first displayCount words are measured.
                        hotAdapter.itemWidth = measureWidth(hotAdapter.words.take(hotAdapter.displayCount))
                        hotAdapter.notifyDataSetChanged()
                    }
                } else {
                    val manager = recyclerView.layoutManager as? GridLayoutManager
                    manager?.takeIf { it.spanCount != 1 }?.let {
                        it.spanCount = 1
                        hotAdapter.updateDisplayCount()
                        // Same recomputation as the two-column branch, for the change back to a
                        // single column.
                        hotAdapter.itemWidth = measureWidth(hotAdapter.words.take(hotAdapter.displayCount))
                        hotAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, item: Int): RecyclerView.ViewHolder {
        // Inflated without attaching to parent; RecyclerView adds the view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_search_hot_view, parent, false)
        return HotSearchViewHolder5(view)
    }
}
