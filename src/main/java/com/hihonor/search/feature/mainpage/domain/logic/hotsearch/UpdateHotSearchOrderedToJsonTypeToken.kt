package com.hihonor.search.feature.mainpage.domain.logic.hotsearch

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchClient
import com.hihonor.search.utils.TypeToken

/**
 * Type token for writing a [HotSearchClient] to JSON.
 */
class UpdateHotSearchOrderedToJsonTypeToken : TypeToken<HotSearchClient>()
