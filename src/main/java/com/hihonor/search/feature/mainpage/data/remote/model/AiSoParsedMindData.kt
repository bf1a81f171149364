package com.hihonor.search.feature.mainpage.data.remote.model

import android.text.Spanned

/**
 * 智能搜索心智
 */
data class AiSoParsedMindData(
    val data: Spanned?,
    val mindMapData: AiSoMindMapData = AiSoMindMapData(false),
    var exposureStatus: Boolean = false
)
