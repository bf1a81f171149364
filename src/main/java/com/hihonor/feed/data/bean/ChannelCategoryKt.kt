/*
 * Builds network request models from a ChannelCategory's strategy and experiment fields, giving
 * null instead when the id they depend on is missing.
 */
@file:JvmName("ChannelCategoryKt")

package com.hihonor.feed.data.bean

import com.hihonor.feed.net.model.BizStrategyiesJson
import com.hihonor.feed.net.model.ExperimentJson

fun ChannelCategory.toBizStrategiesJson() =
    if (this.strategyId.isNullOrEmpty()) {
        null
    } else {
        BizStrategyiesJson(
            strategyId = this.strategyId,
            strategyValue = this.strategyValue
        )
    }

fun ChannelCategory.toExperimentJson() =
    if (this.expId.isNullOrEmpty()) {
        null
    } else {
        ExperimentJson(
            expId = this.expId,
            policyId = this.policyId,
            extInfo = this.extInfo
        )
    }
