package com.hihonor.search.feature.mainpage.data.remote.model

/**
 * 智能搜索意图
 */
data class AiSoMindMapData(
    var exposureStatus: Boolean = false
)
