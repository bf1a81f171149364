package com.hihonor.feed.ui.newsdetailpage

import com.hihonor.feed.track.TopTab

/**
 * Missing body data falls back to an empty channelId and null strategy fields; only the first biz
 * strategy is used.
 */
internal fun NewsDetailViewModel.updateTopTab() {
    topTab.value = TopTab(
        channelId = _bodyJsonStateFlow.value?.categoryId ?: "",
        cpId = cpId,
        categoryVersion = _bodyJsonStateFlow.value?.categoryVersion,
        bizStrategyId = _bodyJsonStateFlow.value?.bizStrategies?.firstOrNull()?.strategyId,
        bizStrategyNumber = _bodyJsonStateFlow.value?.bizStrategies?.firstOrNull()?.strategyValue,
        expId = expId,
        policyId = policyId,
        extInfo = extInfo,
        traceId = _bodyJsonStateFlow.value?.bizStrategiesDigest,
    )
}
