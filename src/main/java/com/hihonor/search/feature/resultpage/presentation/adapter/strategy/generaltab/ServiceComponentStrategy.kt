package com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.base.adapter.multitype.core.Strategy
import com.hihonor.search.widget.exposure.ICheckExposureByUser
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import unnamed.ExposureHelperSetter
import unnamed.ExposureHolder
import unnamed.FloorMoreBinding
import unnamed.ServiceComponent
import unnamed.ServiceListViewHolder

/**
 * The general tab's quick service floor (ServiceComponent): the service list row the associate page
 * shows (ServiceAdapter's ServiceListViewHolder over FloorMoreBinding), for the result page (H02);
 * its exposure is checked again through the list's exposure helper.
 */
class ServiceComponentStrategy : Strategy<ServiceComponent, RecyclerView.ViewHolder>(),
    ICheckExposureByUser, ExposureHelperSetter {

    private val exposureHolder = ExposureHolder()

    override fun setExposureHelper(helper: RecyclerViewExposureHelper?) {
        exposureHolder.helper = helper
    }

    override fun checkExposure(delayTag: String?) {
        exposureHolder.helper?.onScroll(delayTag)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FloorMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ServiceListViewHolder(parent.context, binding, "H02", "result_page", this, "")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ServiceComponent, position: Int) {
        (holder as ServiceListViewHolder).bindViewData(item.serviceData, position)
    }
}
