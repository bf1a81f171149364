/*
 * Bundles the local match and result lists for one query word with a load status and a
 * refresh-lock flag.
 */
package com.hihonor.search.feature.mainpage.data.local.model

data class RefreshLocalDataBean(
    var matchLocalData: List<SearchResultData>,
    var resultLocalData: List<SearchResultData>,
    var state: LoadStatus = LoadStatus.None,
    var queryWord: String,
    var isRefreshLockStatus: Boolean = false
)
