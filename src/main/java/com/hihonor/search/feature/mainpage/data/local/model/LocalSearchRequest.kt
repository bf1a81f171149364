/*
 * Carries a search keyword and type; requestId is read from the tracker at construction.
 */
package com.hihonor.search.feature.mainpage.data.local.model

import unnamed.Tracking

data class LocalSearchRequest(
    val keyword: String,
    val queryWordType: Int?,
    val searchType: String,
    val requestId: String = Tracking.tracker.requestId
)
