/*
 * Binds the header above finished downloads. Each bind formats the item's count into the history
 * string resource and sets it on the header text, and holders use ItemDldManagerHeaderBinding, the
 * same layout as the downloading header.
 */
package com.hihonor.search.feature.aiso.dldmanager.adapter.strategy

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hihonor.search.R
import com.hihonor.search.base.adapter.multitype.core.Strategy
import unnamed.BindingViewHolder
import unnamed.ItemDldManagerHeaderBinding
import unnamed.FileDldHeaderDoneItem

class AiSoFileDldHeaderDoneStrategy : Strategy<FileDldHeaderDoneItem, BindingViewHolder<ItemDldManagerHeaderBinding>>() {
    override fun onBindViewHolder(holder: BindingViewHolder<ItemDldManagerHeaderBinding>, item: FileDldHeaderDoneItem, position: Int) {
        val binding = holder.binding
        with(binding) {
            // The count is passed as a string, so a count of 3 fills the resource's placeholder
            // with "3".
            tvHeader.text = holder.itemView.context.getString(
                R.string.cross_ai_dld_manager_history,
                item.count.toString()
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, headerType: Int): BindingViewHolder<ItemDldManagerHeaderBinding> {
        val binding = ItemDldManagerHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }
}
