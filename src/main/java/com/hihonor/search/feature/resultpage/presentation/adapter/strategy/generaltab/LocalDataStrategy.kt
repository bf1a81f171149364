/*
 * Binds the local results floor with one MatchLocalChildAdapter per row, created on the row's
 * first bind and reused after that. Each bind replaces the adapter's list with the item's results
 * and shows the expand button only when the item has more. The strategy itself is passed to the
 * child adapter and to the expand button's click handler.
 */
package com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.base.adapter.multitype.core.Strategy
import com.hihonor.search.widget.exposure.ICheckExposureByUser
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import unnamed.ClickDispatcher
import unnamed.ExposureHelperSetter
import unnamed.GeneralTabViewModel
import unnamed.LocalChildBinding
import unnamed.LocalDataItem
import unnamed.LocalDataViewHolder
import unnamed.MatchLocalChildAdapter

/**
 * The general tab's local results floor (LocalDataItem): the results fill the row's child list
 * through the local child adapter, and "show more" (ClickDispatcher kind 23) asks [viewModel] to
 * insert the pending results after this floor.
 */
class LocalDataStrategy(@JvmField val viewModel: GeneralTabViewModel) :
    Strategy<LocalDataItem, RecyclerView.ViewHolder>(), ICheckExposureByUser, ExposureHelperSetter {

    /**
     * Passed to a row's child adapter only when that adapter is first made, so a helper set later
     * does not reach rows that were already bound.
     */
    private var exposureHelper: RecyclerViewExposureHelper? = null

    override fun setExposureHelper(helper: RecyclerViewExposureHelper?) {
        exposureHelper = helper
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LocalChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Set once per holder; without a layout manager the child list would lay out none of the
        // adapter's items.
        binding.childList.layoutManager = LinearLayoutManager(parent.context)
        return LocalDataViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: LocalDataItem, position: Int) {
        val binding = (holder as LocalDataViewHolder).binding as LocalChildBinding
        // A recycled holder keeps its adapter, so the elvis branch runs only on a holder's first
        // bind.
        val adapter = binding.childList.adapter as? MatchLocalChildAdapter
            ?: MatchLocalChildAdapter(holder.itemView.context, this, "H02", "result_page", null, null, exposureHelper)
                .also { binding.childList.adapter = it }
        // Clear then add replaces the results in place, which is why the next step redraws every
        // child row instead of applying a diff.
        adapter.dataList.clear()
        adapter.dataList.addAll(item.data)
        adapter.notifyDataSetChanged()
        binding.btnExpand.visibility = if (item.showMore) View.VISIBLE else View.GONE
        // A new listener on every bind, so a recycled holder's click carries the current item and
        // position, not those of an earlier bind.
        binding.btnExpand.setOnClickListener(ClickDispatcher(this, item, position, 23))
    }
}
