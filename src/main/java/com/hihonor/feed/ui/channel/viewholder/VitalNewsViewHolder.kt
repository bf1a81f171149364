/*
 * Binds a vital-news card: it restores and clears the title's selected state on click, stores
 * exposure tracking data, then sets and flushes the bound item. Unlike the three-cover card,
 * headerCount is sent as resourcePosition. parentPosition is taken from a property that is not
 * declared in this class. resourcePos is passed straight to the base constructor.
 */
package com.hihonor.feed.ui.channel.viewholder

import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.databinding.ItemVitalNewsBinding
import com.hihonor.feed.track.ExposureItemTrackData
import com.hihonor.feed.track.FromResource
import com.hihonor.feed.track.TopTab
import com.hihonor.feed.ui.base.NoDoubleClickAction

class VitalNewsViewHolder(dataBinding: ItemVitalNewsBinding, clickAction: NoDoubleClickAction?, resourcePos: String?) : NormalViewHolder<ItemVitalNewsBinding>(dataBinding, clickAction, resourcePos) {
    private fun exposure(
        headerCount: Int,
        page: Pair<String, String>?,
        infoStream: InfoStream,
        topTab: TopTab?,
        fromResource: FromResource?,
        parentPosition: String?,
    ) {
        // categoryId falls back to an empty string when topTab is null.
        binding.clItem.exposureBindData = (
            ExposureItemTrackData(
                pair = page,
                infoStream = infoStream,
                resourcePosition = headerCount.toString(),
                topTab = topTab,
                fromResource = fromResource,
                categoryId = topTab?.topTabId ?: "",
                parentPosition = parentPosition
            )
        )
    }

    override fun bindViewHolder(
        headerCount: Int,
        item: InfoStream,
        page: Pair<String, String>?,
        fromTab: TopTab?,
        resource: FromResource?,
        isChannelPage: Boolean
    ) {
        // The selection handling matches the other view holders: the view state is restored on
        // bind and cleared on both the item and the view after the click is reported.
        binding.tvTitle.isSelected = item.isSelected
        binding.root.setOnClickListener {
            action?.onItemClick(it, layoutPosition)
            item.isSelected = false
            binding.tvTitle.isSelected = item.isSelected
        }
        // parentPosition is read at bind time, not cached here.
        exposure(headerCount, page, item, fromTab, resource, parentPosition)
        binding.data = item
        binding.executePendingBindings()
    }

}
