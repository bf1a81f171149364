/*
 * Supplies the row for FileDldEmpty items by inflating the empty-state layout; the row carries no
 * per-item data.
 */
package com.hihonor.search.feature.web.presentation.adapter.strategy

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.base.adapter.multitype.core.Strategy
import com.hihonor.search.feature.web.domain.model.FileDldEmpty
import unnamed.BindingViewHolder2
import unnamed.ItemDldManagerEmptyBinding

internal class FileDldEmptyStrategy : Strategy<FileDldEmpty, BindingViewHolder2<*>>() {

    /**
     * Binding does nothing. The row's content comes wholly from its layout, so a recycled holder
     * needs no reset.
     */
    override fun onBindViewHolder(
        holder: BindingViewHolder2<*>,
        item: FileDldEmpty,
        position: Int
    ) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder2<*> {
        return BindingViewHolder2(
            ItemDldManagerEmptyBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
