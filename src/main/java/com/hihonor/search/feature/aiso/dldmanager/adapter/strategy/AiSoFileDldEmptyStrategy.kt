package com.hihonor.search.feature.aiso.dldmanager.adapter.strategy

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hihonor.search.base.adapter.multitype.core.Strategy
import unnamed.BindingViewHolder
import unnamed.EmptyDldBinding
import unnamed.EmptyDldItem

/**
 * Placeholder row shown when there are no download records.
 */
class AiSoFileDldEmptyStrategy : Strategy<EmptyDldItem, BindingViewHolder<EmptyDldBinding>>() {
    override fun onBindViewHolder(holder: BindingViewHolder<EmptyDldBinding>, item: EmptyDldItem, position: Int) {
        // 空状态布局无需绑定数据
    }

    override fun onCreateViewHolder(parent: ViewGroup, headerType: Int): BindingViewHolder<EmptyDldBinding> {
        val binding = EmptyDldBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }
}
