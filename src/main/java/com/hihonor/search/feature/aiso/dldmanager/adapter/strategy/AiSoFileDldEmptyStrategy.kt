/*
 * Supplies the row for an EmptyFileDownloadState item: it inflates ItemDldManagerEmptyBinding into
 * a holder and binds nothing, because the layout is static.
 */
package com.hihonor.search.feature.aiso.dldmanager.adapter.strategy

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hihonor.search.base.adapter.multitype.core.Strategy
import unnamed.BindingViewHolder
import unnamed.ItemDldManagerEmptyBinding
import unnamed.EmptyFileDownloadState

class AiSoFileDldEmptyStrategy : Strategy<EmptyFileDownloadState, BindingViewHolder<ItemDldManagerEmptyBinding>>() {
    override fun onBindViewHolder(holder: BindingViewHolder<ItemDldManagerEmptyBinding>, item: EmptyFileDownloadState, position: Int) {
        // 空状态布局无需绑定数据
    }

    override fun onCreateViewHolder(parent: ViewGroup, headerType: Int): BindingViewHolder<ItemDldManagerEmptyBinding> {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = ItemDldManagerEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }
}
