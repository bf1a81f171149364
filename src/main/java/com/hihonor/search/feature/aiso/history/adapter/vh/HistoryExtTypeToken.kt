package com.hihonor.search.feature.aiso.history.adapter.vh

import com.hihonor.search.feature.aiso.data.model.HistoryExtBean
import com.hihonor.search.utils.TypeToken

/**
 * TypeToken for HistoryExtBean type
 */
class HistoryExtTypeToken : TypeToken<HistoryExtBean>()
