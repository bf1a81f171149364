package com.hihonor.search.feature.mainpage.domain.logic.history

import com.hihonor.search.utils.TypeToken

/**
 * Type token for writing a [HistorySourceData] to JSON.
 */
class HistoryToJsonTypeToken : TypeToken<HistorySourceData>()
