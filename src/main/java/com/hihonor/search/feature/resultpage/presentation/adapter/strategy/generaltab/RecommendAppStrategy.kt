/*
 * Creates app card holders that share one AppRecoViewModel per activity, so every card in the
 * activity sees the same recommendation requests and events. The list's exposure helper is stored
 * in exposureHolder and read again on each bind, so a helper set after a holder was made still
 * reaches that holder on its next bind.
 */
package com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.base.adapter.multitype.core.Strategy
import com.hihonor.search.feature.mainpage.presentation.page.result.AppRecoViewModel
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import unnamed.ActivityUtils
import unnamed.ExposureHelperSetter
import unnamed.ExposureProvider
import unnamed.GeneralAppCardViewHolder
import unnamed.MultiTaskRunnable
import unnamed.TopAppCardData

/**
 * The general tab's recommended-apps card (TopAppCardData, module "26"): the row is a
 * GeneralAppCardViewHolder over the activity's AppRecoViewModel; after each bind the card's
 * exposure is checked again once the layout settled (MultiTaskRunnable kind 5,
 * ScrollExposureCoroutine) through [exposureHolder].
 */
class RecommendAppStrategy : Strategy<TopAppCardData, RecyclerView.ViewHolder>(), ExposureHelperSetter {

    @JvmField
    val exposureHolder = ExposureProvider()

    override fun setExposureHelper(helper: RecyclerViewExposureHelper?) {
        exposureHolder.exposureHelper = helper
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The context's activity must be a FragmentActivity, or this cast throws
        // ClassCastException; scoping to the activity gives cards in every tab the same view
        // model.
        val activity = ActivityUtils.findActivity(parent.context) as FragmentActivity
        return GeneralAppCardViewHolder(parent, null, ViewModelProvider(activity)[AppRecoViewModel::class.java])
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: TopAppCardData, position: Int) {
        val cardHolder = holder as GeneralAppCardViewHolder
        cardHolder.cardData = item
        cardHolder.bindData(item.items, exposureHolder.exposureHelper)
        // Posted to the item view's message queue, so the runnable runs after the current layout
        // pass, not during the bind.
        holder.itemView.post(MultiTaskRunnable(5, holder, this))
    }
}
