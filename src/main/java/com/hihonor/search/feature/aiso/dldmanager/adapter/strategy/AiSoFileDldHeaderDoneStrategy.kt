package com.hihonor.search.feature.aiso.dldmanager.adapter.strategy

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hihonor.search.R
import com.hihonor.search.base.adapter.multitype.core.Strategy
import unnamed.BindingViewHolder
import unnamed.DldHeaderBinding
import unnamed.FileDldHeaderDoneItem

/**
 * Header for the finished section; the title string is formatted with the item count.
 */
class AiSoFileDldHeaderDoneStrategy : Strategy<FileDldHeaderDoneItem, BindingViewHolder<DldHeaderBinding>>() {
    override fun onBindViewHolder(holder: BindingViewHolder<DldHeaderBinding>, item: FileDldHeaderDoneItem, position: Int) {
        val binding = holder.binding
        with(binding) {
            tvTitle.text = holder.itemView.context.getString(
                R.string.cross_ai_dld_manager_history,
                item.count.toString()
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, headerType: Int): BindingViewHolder<DldHeaderBinding> {
        val binding = DldHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }
}
