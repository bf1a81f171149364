/*
 * Inflates the general_top_content_card binding into a plain holder. A bind only toggles the
 * content area's visibility; none of the card's data is written into the views here.
 */
package com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.base.adapter.multitype.core.Strategy
import com.hihonor.search.feature.resultpage.domain.model.TopContentCard
import unnamed.BindingViewHolder2
import unnamed.GeneralTopContentCardBinding

/**
 * The general tab's top content card (TopContentCard) in its general_top_content_card row; a card
 * without content is hidden.
 */
class TopContentCardStrategy : Strategy<TopContentCard, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder2(
            GeneralTopContentCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: TopContentCard, position: Int) {
        // Assumes the holder came from this strategy's onCreateViewHolder; a holder with another
        // binding would throw ClassCastException.
        val binding = (holder as BindingViewHolder2<*>).binding as GeneralTopContentCardBinding
        // GONE rather than INVISIBLE, so an empty card takes no space; empty data hides the layout
        // and one entry shows it again on a recycled row.
        binding.contentLayout.visibility = if (item.data.isEmpty()) View.GONE else View.VISIBLE
    }
}
