/*
 * Builds and binds the local AI answer row. The list hands in its exposure helper through
 * setExposureHelper, and each holder made afterwards gets it. The view model comes from the
 * fragment that holds the list, so all rows of one tab share one GeneralTabViewModel. A bind
 * passes the item's query and cross-switch flag to the holder, then ties the holder to the
 * answer's lifecycle.
 */
package com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.base.adapter.multitype.core.Strategy
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import unnamed.AuthConfig
import unnamed.ExposureHelperSetter
import unnamed.GeneralTabLocalAisoBinding
import unnamed.GeneralTabViewModel
import unnamed.LocalAiViewHolder

/**
 * The general tab's local AI answer floor ("localAi", AuthConfig): the row is a LocalAiViewHolder
 * over the tab's GeneralTabViewModel; a bind shows the query's stages and follows the answer.
 */
class LocalAiSoStrategy : Strategy<AuthConfig, RecyclerView.ViewHolder>(), ExposureHelperSetter {

    /**
     * Null until the list calls setExposureHelper; this class reads it only in onCreateViewHolder,
     * so a holder created before the setter ran was handed null.
     */
    private var exposureHelper: RecyclerViewExposureHelper? = null

    override fun setExposureHelper(helper: RecyclerViewExposureHelper?) {
        exposureHelper = helper
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // FragmentManager.findFragment throws IllegalStateException when the parent is not inside
        // a fragment's view, so this row works only in a list hosted by a fragment.
        val viewModel = ViewModelProvider(FragmentManager.findFragment<Fragment>(parent))[GeneralTabViewModel::class.java]
        val binding = GeneralTabLocalAisoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LocalAiViewHolder(binding, viewModel, exposureHelper, "H02")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: AuthConfig, position: Int) {
        val aiHolder = holder as LocalAiViewHolder
        // A null needCrossSwitch counts as false.
        aiHolder.showQueryStages(item.query, item.needCrossSwitch == true)
        aiHolder.bindAiLifecycle()
    }
}
