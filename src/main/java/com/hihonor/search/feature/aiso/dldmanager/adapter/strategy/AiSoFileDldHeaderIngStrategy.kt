/*
 * Binds the header above in-progress downloads. Each bind formats the item's count into the
 * downloading string resource and sets it on the header text, and holders use
 * ItemDldManagerHeaderBinding, the same layout as the finished header.
 */
package com.hihonor.search.feature.aiso.dldmanager.adapter.strategy

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hihonor.search.R
import com.hihonor.search.base.adapter.multitype.core.Strategy
import unnamed.BindingViewHolder
import unnamed.ItemDldManagerHeaderBinding
import unnamed.FileDownloadHeaderItem

class AiSoFileDldHeaderIngStrategy : Strategy<FileDownloadHeaderItem, BindingViewHolder<ItemDldManagerHeaderBinding>>() {
    override fun onBindViewHolder(holder: BindingViewHolder<ItemDldManagerHeaderBinding>, item: FileDownloadHeaderItem, position: Int) {
        val binding = holder.binding
        with(binding) {
            // The count is converted to a string first, so a count of 2 fills the resource's
            // placeholder with "2".
            tvHeader.text = holder.itemView.context.getString(
                R.string.dld_manager_downloading,
                item.count.toString()
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, headerType: Int): BindingViewHolder<ItemDldManagerHeaderBinding> {
        val binding = ItemDldManagerHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }
}
