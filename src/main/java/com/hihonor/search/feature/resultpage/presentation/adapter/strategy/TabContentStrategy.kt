/*
 * Binds a tab-content row whose pager shows the pages of a TabContent item. A full bind builds a
 * new TabContentAdapter and jumps to the selected tab without animation. A payload bind diffs the
 * old and new TabContent into the existing adapter and, unless the payload is "Padding", posts a
 * deferred page switch.
 */
package com.hihonor.search.feature.resultpage.presentation.adapter.strategy

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.base.adapter.multitype.core.Strategy
import com.hihonor.search.feature.resultpage.domain.model.ResultModel.TabContent
import unnamed.AiLog
import unnamed.AppConfig
import unnamed.DeviceUtil2
import unnamed.DeferredActionRunnable2
import unnamed.ListDiffCallback
import unnamed.ResultViewModel
import unnamed.TabContentAdapter
import unnamed.TagContentViewHolder

class TabContentStrategy(
    private val fragment: Fragment,
    private val viewPool: ResultViewModel
) : Strategy<TabContent, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TagContentViewHolder(parent, viewPool)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: TabContent, position: Int) {
        val binding = (holder as TagContentViewHolder).binding
        val pager = binding.pager
        // The third flag is true only when the "key_sw_app_tab_cloud_ad" config value is true and
        // the device is neither pad nor fold; the fourth depends on the device check alone.
        pager.adapter = TabContentAdapter(
            fragment,
            item,
            AppConfig.instance.getValue(false, "key_sw_app_tab_cloud_ad") && !DeviceUtil2.isPadOrFold(),
            !DeviceUtil2.isPadOrFold()
        )
        item.selectedTab.let {
            viewPool.selectTab(it.id, "TabContentStrategy")
            pager.setCurrentItem(it.index, false)
        }
    }

    override fun onBindViewHolderWithPayloads(
        holder: RecyclerView.ViewHolder,
        item: TabContent,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val binding = (holder as TagContentViewHolder).binding
        val pager = binding.pager
        // Without a TabContentAdapter from an earlier full bind there is nothing to diff, so the
        // payloads are dropped.
        val adapter = binding.pager.adapter as? TabContentAdapter ?: return
        payloads.forEach {
            // Each matching payload reruns the diff; a repeated one finds no change, because
            // adapter.tabContent is already item.
            if (it != "NewQuery" && it != "SelectTab" && it != "Padding") return@forEach
            val diff = DiffUtil.calculateDiff(ListDiffCallback(adapter.tabContent, item))
            adapter.tabContent = item
            diff.dispatchUpdatesTo(adapter)

            // 选中的tab变化时，需要同步viewPager2的页面跳转。
            val newSelectedIndex = item.selectedTab.index
            // The page switch is posted to the view's queue rather than run during binding.
            if (it != "Padding" && newSelectedIndex != pager.currentItem) {
                holder.itemView.post(
                    DeferredActionRunnable2(
                        pager,
                        newSelectedIndex,
                        13
                    )
                )
            }
        }
    }
}
