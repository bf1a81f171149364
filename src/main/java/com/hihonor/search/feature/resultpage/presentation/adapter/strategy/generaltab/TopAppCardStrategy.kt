package com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.base.adapter.multitype.core.Strategy
import com.hihonor.search.feature.resultpage.domain.model.TopAppCard
import com.hihonor.search.feature.resultpage.presentation.adapter.vh.topcard.GeneralAppCardIconFixedLayoutManager
import com.hihonor.search.feature.resultpage.presentation.adapter.vh.topcard.GeneralAppCardIconScrollableLayoutManager
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import unnamed.ExposureHelperSetter
import unnamed.ExposureProvider
import unnamed.GeneralTopAppCardHolder
import unnamed.MultiTaskRunnable
import unnamed.TopCardAdapter2

/**
 * The general tab's top app card (TopAppCard) in the style the page was opened with: the row is a
 * GeneralTopAppCardHolder, its apps a row of icon-style cells (TopCardAdapter2), laid out as the icon
 * card's layout managers do (style app_top_card_1003 scrolls, as the old page's card of that style, any
 * other fits the row); after each bind the card's exposure is checked again once the layout settled
 * (MultiTaskRunnable kind 6, TopAppScrollCoroutine) through [exposure].
 */
class TopAppCardStrategy(private val styleCode: String) :
    Strategy<TopAppCard, RecyclerView.ViewHolder>(), ExposureHelperSetter {

    @JvmField
    val exposure = ExposureProvider()

    override fun setExposureHelper(helper: RecyclerViewExposureHelper?) {
        exposure.exposureHelper = helper
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GeneralTopAppCardHolder(styleCode, parent).also {
            it.bindClicks()
            it.binding.appRecyclerView.layoutManager = if (styleCode == "app_top_card_1003") {
                GeneralAppCardIconScrollableLayoutManager(it)
            } else {
                GeneralAppCardIconFixedLayoutManager(it)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: TopAppCard, position: Int) {
        val cardHolder = holder as GeneralTopAppCardHolder
        cardHolder.pendingTitle = item.title
        cardHolder.bind()
        cardHolder.binding.appRecyclerView.adapter = TopCardAdapter2(item.apps, exposure.exposureHelper)
        holder.itemView.post(MultiTaskRunnable(6, holder, this))
    }
}
