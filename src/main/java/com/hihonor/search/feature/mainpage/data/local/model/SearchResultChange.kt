/*
 * Records a query word and a change count, with separate load statuses for local and associate
 * data.
 */
package com.hihonor.search.feature.mainpage.data.local.model

data class SearchResultChange(
    var queryWord: String = "",
    var changeCount: Int = 0,
    var localData: LoadStatus = LoadStatus.None,
    var associateData: LoadStatus = LoadStatus.None
)
