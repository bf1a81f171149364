/*
 * Binds a tag-tab row: it inflates LocalTagBinding, adds a divider decoration, fills a
 * SearchTagTabAdapter with the item's tabs and registers exposure reporting for the row. A
 * "ConfigChanged" payload scrolls back to the selected tab on a folded screen, an unfolded screen
 * in portrait or a pad in landscape. Any other payload reapplies the padding, the tab and the list
 * diff.
 */
package com.hihonor.search.feature.resultpage.presentation.adapter.strategy

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.hihonor.search.R
import com.hihonor.search.base.adapter.multitype.core.Strategy
import com.hihonor.search.feature.resultpage.domain.model.ResultModel.Tab
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import unnamed.AppConfig
import unnamed.AppContextHolder2
import unnamed.ColorUtils
import unnamed.DeviceUtil2
import unnamed.ExposureCallbacks
import unnamed.ExposureStatusHelper
import unnamed.ExposureMapUtils
import unnamed.DeviceHelperDelegate
import unnamed.LocalTagBinding
import unnamed.LocalTagViewHolder
import unnamed.MultiTaskRunnable
import unnamed.ScrollToPositionCoroutine
import unnamed.SearchTagTabAdapter
import unnamed.SplitLineDecoration
import unnamed.ResultViewModel as CacheViewModel
import unnamed.launchAsyncWithDefaults
import unnamed.putExposureItem

class TabStrategy constructor(
    private val childViewPool: CacheViewModel,
) : Strategy<Tab, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The static inflate method is found by reflection and invoked with a null receiver; the
        // parent's parent is the container, and false keeps the row from being attached to it.
        val binding = LocalTagBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(
            null,
            LayoutInflater.from(parent.context),
            parent.parent,
            false
        ) as LocalTagBinding
        val holder = LocalTagViewHolder(binding)
        val context = binding.root.context
        val decoration = SplitLineDecoration(
            context,
            0,
            true
        )
        // The decoration's divider is replaced only when ColorUtils returns a drawable.
        ColorUtils.getDrawable(context, R.drawable.recyclerview_splitline_tag)?.let {
            decoration.divider = it
        }
        binding.tagList.addItemDecoration(decoration)
        binding.layout.setFindChildExposureView(false)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Tab, position: Int) {
        val binding = (holder as LocalTagViewHolder).binding as LocalTagBinding
        binding.root.apply {
            // Horizontal padding comes from the item; the vertical padding keeps the view's
            // current values.
            setPadding(
                item.padding.left,
                paddingTop,
                item.padding.right,
                paddingBottom
            )
        }
        // A fresh adapter is built on every full bind, holding the item, its selected tab and the
        // shared view model.
        val tabAdapter = SearchTagTabAdapter(
            holder.itemView.context,
            item,
            item.selectedTab,
            childViewPool
        )
        tabAdapter.submitList(item.tabs)
        binding.tagList.apply {
            adapter = tabAdapter
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            isFocusableInTouchMode = false
        }
        // The helper is created once per holder and reused on later binds of the same holder.
        if (holder.exposureHelper == null) {
            holder.exposureHelper = RecyclerViewExposureHelper(
                "TabVH",
                binding.tagList,
                50,
                ExposureCallbacks()
            )
        }
        // Each ?. step stops the chain on null, so no exposure data is attached unless an exposure
        // view is found. The returned map then gets tp_id and the floor position.
        holder.itemView
            .findExposureView()
            ?.exposureData()
            ?.bindExposureData(
                "881301101",
                item,
                ExposureStatusHelper,
                type = 2,
                effectiveType = 257,
                areaPercent = AppConfig.INSTANCE.getSwFloorExposurePixel()
            )
            ?.let {
                it["tp_id"] = "H02"
                it.putExposureItem("floor_id", "15", position, "floor_pos")
            }
    }

    override fun onBindViewHolderWithPayloads(
        holder: RecyclerView.ViewHolder,
        item: Tab,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val binding = (holder as LocalTagViewHolder).binding as LocalTagBinding
        // Payloads are ignored unless the list already holds a SearchTagTabAdapter from a full
        // bind.
        val tabAdapter = binding.tagList.adapter as? SearchTagTabAdapter ?: return
        payloads.forEach {
            // On any other screen state a configuration change does nothing; the scroll runs
            // asynchronously on the adapter.
            if (it == "ConfigChanged") {
                if (DeviceHelperDelegate.instance.delegate.isFoldingScreenFold() || DeviceHelperDelegate.instance.isFoldingScreenFullAndPortrait(
                        AppContextHolder2.getAppContext()
                    ) || DeviceUtil2.isPadLandscape()
                ) {
                    val selectedIndex = item.selectedTab.index
                    tabAdapter.launchAsyncWithDefaults(
                        block = ScrollToPositionCoroutine(
                            tabAdapter,
                            selectedIndex,
                            null
                        ) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                    )
                }
            } else {
                // Any payload other than "ConfigChanged", whatever its value, refreshes the
                // padding, tab and list.
                binding.root.apply {
                    setPadding(
                        item.padding.left,
                        paddingTop,
                        item.padding.right,
                        paddingBottom
                    )
                }
                tabAdapter.tab = item
                val diffResult = MultiTaskRunnable(4,
                    item,
                    tabAdapter)
                tabAdapter.submitList(item.tabs, diffResult)
            }
        }
    }
}
