package com.hihonor.search.feature.web.presentation.adapter.strategy

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.base.adapter.multitype.core.Strategy
import com.hihonor.search.feature.web.domain.model.FileDldHeaderIng
import unnamed.BindingViewHolder2
import unnamed.FileHeaderBinding

/**
 * Header for the in-progress section; the title includes how many items are downloading.
 */
class FileDldHeaderIngStrategy :
    Strategy<FileDldHeaderIng, BindingViewHolder2<*>>() {

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: Any,
        position: Int
    ) {
        val viewHolder = holder as BindingViewHolder2<*>
        item as FileDldHeaderIng
        val binding = (viewHolder.binding as FileHeaderBinding).apply {
            // item.count fills the format argument of the string, so the title changes with every
            // new count.
            tvTitle.text =
                viewHolder.itemView.context.getString(R.string.dld_manager_downloading, item.count)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder2(
            FileHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
