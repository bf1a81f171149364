/*
 * Renders the header row for downloads in progress. It reuses the shared header layout and fills
 * it with a formatted string that includes the item's count.
 */
package com.hihonor.search.feature.web.presentation.adapter.strategy

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.base.adapter.multitype.core.Strategy
import com.hihonor.search.feature.web.domain.model.FileDldHeaderIng
import unnamed.BindingViewHolder2
import unnamed.ItemDldManagerHeaderBinding

internal class FileDldHeaderIngStrategy :
    Strategy<FileDldHeaderIng, BindingViewHolder2<*>>() {

    override fun onBindViewHolder(
        holder: BindingViewHolder2<*>,
        item: FileDldHeaderIng,
        position: Int
    ) {
        val viewHolder = holder
        val binding = (viewHolder.binding as ItemDldManagerHeaderBinding).apply {
            // item.count is the format argument, so a count of 3 puts 3 into the string's
            // placeholder; the text changes only when this row is bound again.
            tvHeader.text =
                viewHolder.itemView.context.getString(R.string.dld_manager_downloading, item.count)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder2<*> {
        return BindingViewHolder2(
            ItemDldManagerHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
