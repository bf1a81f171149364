package com.hihonor.feed.ui.newsdetailpage

import com.hihonor.feed.track.TopTab

/**
 * Missing body data falls back to an empty topTabId and null strategy fields; only the first biz
 * strategy is used.
 */
internal fun NewsDetailViewModel.updateTopTab() {
    topTab.value = TopTab(
        topTabId = _bodyJsonStateFlow.value?.categoryId ?: "",
        cpId = cpId,
        topTabVersion = _bodyJsonStateFlow.value?.categoryVersion,
        strategyId = _bodyJsonStateFlow.value?.bizStrategies?.firstOrNull()?.strategyId,
        strategyValue = _bodyJsonStateFlow.value?.bizStrategies?.firstOrNull()?.strategyValue,
        expId = expId,
        policyId = policyId,
        extInfo = extInfo,
        bizStrategiesDigest = _bodyJsonStateFlow.value?.bizStrategiesDigest,
    )
}
