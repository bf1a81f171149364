/*
 * Converts tab and exposure-log data into network JSON models for reporting; each converter
 * returns null instead of a model when its key identifier is missing, so callers can skip absent
 * parts.
 */
package com.hihonor.feed.track

import com.hihonor.feed.net.model.BizStrategyiesJson
import com.hihonor.feed.net.model.ExperimentJson
import com.hihonor.feed.net.model.LogShowJson
import com.hihonor.feed.net.model.ShowActionJson
import com.hihonor.feed.utils.ClientNameUtil

/**
 * Returns null when strategyId is null or empty; otherwise wraps it together with strategyValue,
 * which may still be null.
 */
fun TopTab.toBizStrategiesJson(): BizStrategyiesJson? {
    return strategyId?.takeIf {
        it.isNotEmpty()
    }?.run {
        BizStrategyiesJson(
            strategyId = strategyId, strategyValue = strategyValue
        )
    }
}

/**
 * Returns null when expId is null or empty. expId is sent as the expId field, with policyId
 * and extInfo passed unchanged and possibly null.
 */
fun TopTab.toExperimentJson(): ExperimentJson? {
    return expId?.takeIf {
        it.isNotEmpty()
    }?.run {
        ExperimentJson(
            expId = expId, policyId = policyId, extInfo = extInfo
        )
    }
}

/**
 * Yields null unless bodyJson exists with non-null infoId and cpId; the body's cpId becomes the
 * entry's cpId, and offPersonalRec is looked up from clientName and sceneCode on each call.
 */
fun LogShowItem.toLogJson(clientName: String, sceneCode: String?) : LogShowJson? {
    val infoId = bodyJson?.infoId
    val sedId = bodyJson?.cpId
    val logInfoStr = bodyJson?.logInfo
    return bodyJson?.let {
        if (it != null && infoId!= null && sedId!= null) {
            LogShowJson(
                infoId = infoId,
                cpId = sedId,
                categoryId = categoryId,
                cpRequestId = cpRequestId,
                callPosition = callPosition,
                showAction = ShowActionJson(fromInfoId, eventTime, duration, maxDuration),
                offPersonalRec = ClientNameUtil.getPersonalizeRecommendSwitch(clientName, sceneCode),
                logInfo = logInfoStr,
                infoClass = infoClass,
            )
        } else null
    }
}
