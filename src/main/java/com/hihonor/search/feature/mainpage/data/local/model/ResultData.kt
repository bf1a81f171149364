/*
 * Pairs input hint data with an optional list of floor results, which is null by default.
 */
package com.hihonor.search.feature.mainpage.data.local.model

data class ResultData(
    var inputHintData: InputHintData,
    var floorResults: List<SearchResultData>? = null
)
