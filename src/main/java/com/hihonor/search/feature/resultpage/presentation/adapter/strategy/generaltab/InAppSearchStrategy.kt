/*
 * Shows the in-third-app search floor: a title with the search term in a highlight color and a
 * non-scrolling grid of third-party app entries served by a ThirdAppAdapter. The strategy keeps
 * state across calls. The column count comes from CacheUtils.getPerformanceLevel(), the last bound
 * item is kept in floorData, and every holder this strategy binds is given the same lazily created
 * appAdapter. A full bind sets all of these and binds exposure with floor id 28. A "ConfigChanged"
 * payload re-reads the column count and refreshes the adapter and grid from floorData.
 */
package com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.base.adapter.multitype.core.Strategy
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.ICheckExposureByUser
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import unnamed.AnalyticsHolder
import unnamed.AppConfig
import unnamed.AppContextHolder2
import unnamed.BindingViewHolder2
import unnamed.CacheUtils
import unnamed.ExposureStatusHelper
import unnamed.InAppSearchItem
import unnamed.InAppSearchTabBinding
import unnamed.ResultAdapter
import unnamed.ThirdAppAdapter

class InAppSearchStrategy :
    Strategy<InAppSearchItem, BindingViewHolder2<*>>(),
    ICheckExposureByUser {
    /**
     * Set to the most recently created holder by onCreateViewHolder.
     */
    var holder: BindingViewHolder2<*>? = null
    /**
     * Column count for the app grid, re-read on every full bind and on ConfigChanged; it is also
     * passed to updateItems and used as the item view cache size.
     */
    private var spanCount: Int = 0
    /**
     * Item from the latest full bind; ConfigChanged rebuilds the app list from this instead of
     * from the item passed with the payload.
     */
    private var floorData: InAppSearchItem? = null

    /**
     * Created on first access and then reused for every bind; it is constructed with this
     * strategy.
     */
    private val appAdapter by lazy { ThirdAppAdapter(this) }

    override fun onBindViewHolder(
        holder: BindingViewHolder2<*>,
        item: InAppSearchItem,
        position: Int,
    ) {
        spanCount = CacheUtils.getPerformanceLevel()
        floorData = item
        val binding = holder.binding as InAppSearchTabBinding
        val color = ContextCompat.getColor(AppContextHolder2.getAppContext(), R.color.magic_text_primary_inverse)
        // Masks off the alpha byte and prints the remaining RGB as six hex digits for an HTML font
        // tag; for example 0xFF1A2B3C becomes "#1A2B3C".
        val highlightColor = "#%06X".format(color and 0x00FFFFFF)
        // The viewInfo title, wrapped in the colored font tag, is formatted into the
        // in_third_app_search string; a null viewInfo or title inserts an empty colored span.
        binding.titleView.text =
            HtmlCompat.fromHtml(
                AppContextHolder2.getAppContext().getString(R.string.in_third_app_search)
                    .format("<font color='$highlightColor'>${item.viewInfo?.title ?: ""}</font>"),
                63,
            )
        binding.appList.run {
            setHasFixedSize(true)
            // A new non-scrolling grid manager is created on every full bind with the current
            // spanCount.
            layoutManager =
                object : GridLayoutManager(context, spanCount) {
                    override fun canScrollVertically(): Boolean = false
                }

            appAdapter.apply {
                query = item.query
                // updateItems receives the column count together with the items, so the adapter's
                // item set depends on spanCount.
                updateItems(spanCount, item.viewInfo?.items)
            }
            adapter = appAdapter
            // Keeps up to spanCount item views cached, one per column.
            setItemViewCacheSize(spanCount)
        }
        val tabName = (Strategy.getBoundAdapter(holder) as ResultAdapter?)?.floorStr
        holder.itemView.findExposureView().exposureData()?.bindExposureData(
            eventId = "881301101",
            item,
            status = ExposureStatusHelper,
            ext = { holder.itemView },
            type = 2,
            effectiveType = 257,
            areaPercent = AppConfig.instance.swFloorExposurePixel,
        )?.apply {
            this["tp_id"] = "H02"
            this["sub_tp_id"] = "H29"
            this["floor_id"] = "28"
            // floor_str is written only when a tab name exists, while the banner and hot-search
            // strategies write an empty string instead.
            tabName?.let { this["floor_str"] = it }
        }
    }

    override fun onBindViewHolderWithPayloads(
        holder: BindingViewHolder2<*>,
        item: InAppSearchItem,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // The base implementation runs first, before any payload handling here.
        super.onBindViewHolderWithPayloads(holder, item, position, payloads)
        // Non-String payloads are skipped, and among strings only "ConfigChanged" does work.
        payloads.filterIsInstance<String>().forEach { payload ->
            when (payload) {
                "ConfigChanged" -> {
                    LogUtils.i("InAppSearchStrategy", "Payload: CONFIG_CHANGED")
                    spanCount = CacheUtils.getPerformanceLevel()
                    // The adapter is refreshed from floorData, the item of the latest full bind,
                    // with the new column count.
                    appAdapter.updateItems(spanCount, floorData?.viewInfo?.items)
                    // Uses the bound holder passed to this call
                    (holder.binding as InAppSearchTabBinding?)?.appList?.layoutManager
                        ?.let {
                            (it as? GridLayoutManager)?.spanCount = spanCount
                        }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, item: Int): RecyclerView.ViewHolder {
        // Gets the static inflate(LayoutInflater, ViewGroup, Boolean) method by reflection and
        // invokes it with a null receiver. A missing method of that signature throws
        // NoSuchMethodException at runtime.
        val binding =
            InAppSearchTabBinding::class.java
                .getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.java,
                )
                .invoke(null, LayoutInflater.from(parent.context), parent, false)
                as InAppSearchTabBinding
        // The created holder is stored.
        return BindingViewHolder2(binding).also { holder = it }
    }
}
