package com.hihonor.search.feature.aiso.dldmanager.adapter.strategy

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hihonor.search.R
import com.hihonor.search.base.adapter.multitype.core.Strategy
import unnamed.BindingViewHolder
import unnamed.DldHeaderBinding
import unnamed.FileDownloadHeaderItem

/**
 * Header for the in-progress section; the title string is formatted with the item count.
 */
class AiSoFileDldHeaderIngStrategy : Strategy<FileDownloadHeaderItem, BindingViewHolder<DldHeaderBinding>>() {
    override fun onBindViewHolder(holder: BindingViewHolder<DldHeaderBinding>, item: FileDownloadHeaderItem, position: Int) {
        val binding = holder.binding
        with(binding) {
            tvTitle.text = holder.itemView.context.getString(
                R.string.dld_manager_downloading,
                item.count.toString()
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, headerType: Int): BindingViewHolder<DldHeaderBinding> {
        val binding = DldHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }
}
