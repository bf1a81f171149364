package com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.hihonor.search.base.adapter.multitype.core.Strategy
import unnamed.AuthStrategyViewHolder
import unnamed.GeneralTabViewModel
import unnamed.LocalAiAuthBinding
import unnamed.LocalAiAuthExposureReporter
import unnamed.LocalAiAuthItem

/**
 * Shows the local AI authorization row of the general tab. The holder shares the general tab's
 * view model (the fragment that holds the list), and each bind reports the row's exposure through
 * LocalAiAuthExposureReporter once the holder has picked its layout type and reason.
 */
internal class LocalAiAuthStrategy : Strategy<LocalAiAuthItem, AuthStrategyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthStrategyViewHolder {
        val viewModel = ViewModelProvider(FragmentManager.findFragment<Fragment>(parent))[GeneralTabViewModel::class.java]
        return AuthStrategyViewHolder(
            LocalAiAuthBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            viewModel
        )
    }

    override fun onBindViewHolder(holder: AuthStrategyViewHolder, item: LocalAiAuthItem, position: Int) {
        holder.bindView(item, null, LocalAiAuthExposureReporter(this, holder, item, position))
    }
}
