/*
 * Shows a best-search floor as a fixed grid of app items inside a result list and reports its
 * exposure. A full bind and a "ConfigChanged" payload both run bindBestSearchApps. That method
 * builds a fresh BestSearchAppAdapter from the item's AppItem entries and picks a column count
 * from the device mode. It then applies the card background and binds exposure data with floor id
 * 33. Because the grid is rebuilt on configuration change, the column count follows switches
 * between split, fold, pad and desktop modes. Holders are view-binding holders inflated from
 * BestSearchBinding.
 */
package com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.base.adapter.multitype.core.Strategy
import com.hihonor.search.widget.exposure.ICheckExposureByUser
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import unnamed.AppConfig
import unnamed.AppItem
import unnamed.BestSearchAppAdapter
import unnamed.BestSearchBinding
import unnamed.BestSearchResultItem
import unnamed.BindingViewHolder2
import unnamed.BlurUtil2
import unnamed.DeviceUtil2
import unnamed.ExposureStatusHelper
import unnamed.ResultAdapter

class BestSearchAppStrategy :
    Strategy<BestSearchResultItem, BindingViewHolder2<*>>(),
    ICheckExposureByUser {
    override fun onBindViewHolder(
        holder: BindingViewHolder2<*>,
        item: BestSearchResultItem,
        position: Int,
    ) {
        bindBestSearchApps(holder, item)
    }

    override fun onBindViewHolderWithPayloads(
        holder: BindingViewHolder2<*>,
        item: BestSearchResultItem,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        for (payload in payloads) {
            when (payload) {
                "ConfigChanged" -> {
                    bindBestSearchApps(holder, item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, item: Int): RecyclerView.ViewHolder {
        val binding = BestSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder2(binding)
    }

    companion object {
        private fun bindBestSearchApps(holder: BindingViewHolder2<*>, item: BestSearchResultItem) {
            val tabName = (Strategy.getBoundAdapter(holder) as ResultAdapter?)?.tabName
            // item.data is filtered down to AppItem entries; if data is not a List, apps is null
            // and the grid keeps whatever it had, while background and exposure still run below.
            val apps = (item.data as? List<*>)?.filterIsInstance<AppItem>()
            val binding = holder.binding as BestSearchBinding
            apps?.let {
                val context = holder.context
                // A new adapter is created on every call, with the filtered apps copied into a
                // fresh ArrayList.
                val bestSearchAppAdapter = BestSearchAppAdapter(context, ArrayList<Any>(it), item.query)
                binding.bestSearchRv.run {
                    // Branches are tried in order: split screen or desktop mode gives 5 columns, a
                    // fully open fold or portrait pad gives 6, a landscape pad gives 8, and
                    // anything else 5. For example, a landscape pad in split screen gets 5,
                    // because the first branch wins.
                    val spanCount =
                        when {
                            DeviceUtil2.splitScreenEnabled || DeviceUtil2.isDesktopMode() ->
                                5

                            DeviceUtil2.isFoldingScreenFull() || DeviceUtil2.isPadPortrait() ->
                                6

                            DeviceUtil2.isPadLandscape() -> 8
                            else -> 5
                        }
                    // The grid reports that it cannot scroll vertically, so it does not scroll on
                    // its own inside the result list.
                    layoutManager =
                        object : GridLayoutManager(this.context, spanCount) {
                            override fun canScrollVertically(): Boolean = false
                        }
                    this.adapter = bestSearchAppAdapter
                }
            }
            // The card background is set on every call, including when apps is null and the grid
            // was not rebuilt.
            BlurUtil2.setCardBackgroundWithDefaults(
                binding.bestSearchRv,
                false,
                11,
                R.dimen.magic_corner_radius_large,
                2,
            )
            // Unlike the banner and hot-search strategies, floor_str comes from the adapter's
            // tabName rather than floorStr, and floor_id is a fixed value with no position key.
            holder.itemView.findExposureView().exposureData()?.bindExposureData(
                eventId = "881301101",
                item,
                status = ExposureStatusHelper,
                type = 2,
                effectiveType = 257,
                areaPercent = AppConfig.instance.swFloorExposurePixel,
            )?.apply {
                this["tp_id"] = "H02"
                this["sub_tp_id"] = "H29"
                this["floor_id"] = "33"
                this["floor_str"] = tabName ?: ""
            }
        }
    }
}
