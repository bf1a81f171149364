package com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.base.adapter.multitype.core.Strategy
import com.hihonor.search.feature.resultpage.domain.model.TopAppCard
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import unnamed.ExposureHelperSetter
import unnamed.ExposureProvider
import unnamed.GeneralTopAppCardHolder
import unnamed.MultiTaskRunnable

/**
 * The general tab's top app card (TopAppCard) in the style the page was opened with: the row is a
 * GeneralTopAppCardHolder; after each bind the card's exposure is checked again once the layout
 * settled (MultiTaskRunnable kind 6, TopAppScrollCoroutine) through [exposure].
 */
class TopAppCardStrategy(private val styleCode: String) :
    Strategy<TopAppCard, RecyclerView.ViewHolder>(), ExposureHelperSetter {

    @JvmField
    val exposure = ExposureProvider()

    override fun setExposureHelper(helper: RecyclerViewExposureHelper?) {
        exposure.exposureHelper = helper
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GeneralTopAppCardHolder(styleCode, parent).also { it.bindClicks() }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: TopAppCard, position: Int) {
        val cardHolder = holder as GeneralTopAppCardHolder
        cardHolder.pendingTitle = item.title
        cardHolder.bind()
        holder.itemView.post(MultiTaskRunnable(6, holder, this))
    }
}
