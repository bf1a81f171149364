package com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.base.adapter.multitype.core.Strategy
import unnamed.ServiceComponent

/**
 * The general tab's service component floor (ServiceComponent). The tree holds no layout or view
 * of the component, so the row is an empty container that takes the list's width.
 */
class ServiceComponentStrategy : Strategy<ServiceComponent, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val container = FrameLayout(parent.context)
        container.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return object : RecyclerView.ViewHolder(container) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ServiceComponent, position: Int) {
    }
}
