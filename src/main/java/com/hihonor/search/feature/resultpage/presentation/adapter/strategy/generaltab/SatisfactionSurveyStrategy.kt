package com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hihonor.search.R
import com.hihonor.search.base.adapter.multitype.core.Strategy
import unnamed.ResultAdapter
import unnamed.SatisfactionSurveyData
import unnamed.SatisfactionSurveyViewHolder

/**
 * Shows the satisfaction survey floor at the foot of the general tab (survey tab type 9, the
 * combined tab) and reports its exposure under the general tab's sub_tp_id.
 */
class SatisfactionSurveyStrategy : Strategy<SatisfactionSurveyData, SatisfactionSurveyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SatisfactionSurveyViewHolder {
        return SatisfactionSurveyViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_satisfaction_survey, parent, false)
        )
    }

    override fun onBindViewHolder(holder: SatisfactionSurveyViewHolder, item: SatisfactionSurveyData, position: Int) {
        val floorStr = (getBoundAdapter(holder) as? ResultAdapter)?.floorStr
        holder.surveyView.initData(9, item.hasResult, item.query, floorStr)
        SatisfactionSurveyViewHolder.bindExposure(holder, item, floorStr, "H29")
    }
}
