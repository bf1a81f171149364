/*
 * Renders the header row for finished downloads. It inflates the shared header layout and writes a
 * fixed string resource into it on each bind.
 */
package com.hihonor.search.feature.web.presentation.adapter.strategy

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.base.adapter.multitype.core.Strategy
import com.hihonor.search.feature.web.domain.model.FileDldHeaderDone
import unnamed.BindingViewHolder2
import unnamed.ItemDldManagerHeaderBinding

internal class FileDldHeaderDoneStrategy :
    Strategy<FileDldHeaderDone, BindingViewHolder2<*>>() {

    override fun onBindViewHolder(
        holder: BindingViewHolder2<*>,
        item: FileDldHeaderDone,
        position: Int
    ) {
        val viewHolder = holder
        val binding = (viewHolder.binding as ItemDldManagerHeaderBinding).apply {
            // The text does not depend on the item, so every FileDldHeaderDone row shows the same
            // title.
            tvHeader.text = viewHolder.itemView.context.getString(R.string.dld_manager_history)
        }
    }


    /**
     * Uses the same header layout as FileDldHeaderIngStrategy; only the bound text differs.
     */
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
