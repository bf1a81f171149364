package com.hihonor.search.feature.mainpage.domain.logic.hotsearch

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchClient
import com.hihonor.search.utils.TypeToken

/**
 * Type token for reading a cached [HotSearchClient] from JSON.
 */
class HotSearchCacheFromJsonTypeToken : TypeToken<HotSearchClient>()
