package com.hihonor.search.feature.mainpage.data.remote.model

/**
 * 划词粗粒度
 */
data class AiSoKeyWordsData(
    val words :List<String> = emptyList(),
    var exposureStatus: Boolean = false
)
