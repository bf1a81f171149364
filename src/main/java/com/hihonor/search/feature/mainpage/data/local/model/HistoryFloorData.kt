/*
 * Wraps a single mutable exposure flag that starts as false.
 */
package com.hihonor.search.feature.mainpage.data.local.model

data class HistoryFloorData(
    var exposureStatus : Boolean = false
)
