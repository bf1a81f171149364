package com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hihonor.search.base.adapter.multitype.core.Strategy
import unnamed.BindingViewHolder
import unnamed.LayoutNoResultBinding
import unnamed.NoResultItem

/**
 * Shows the no-result row of the general tab; the row is the empty layout_no_result and has
 * nothing of the item to bind.
 */
class NoResultStrategy : Strategy<NoResultItem, BindingViewHolder<LayoutNoResultBinding>>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<LayoutNoResultBinding> {
        return BindingViewHolder(LayoutNoResultBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: BindingViewHolder<LayoutNoResultBinding>, item: NoResultItem, position: Int) {
    }
}
