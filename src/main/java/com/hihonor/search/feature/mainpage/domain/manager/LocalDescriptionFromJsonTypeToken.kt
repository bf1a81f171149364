package com.hihonor.search.feature.mainpage.domain.manager

import com.hihonor.search.feature.mainpage.data.remote.model.LocalSearchConfigRsp
import com.hihonor.search.utils.TypeToken

/**
 * Type token for reading a [LocalSearchConfigRsp] from JSON.
 */
class LocalDescriptionFromJsonTypeToken : TypeToken<LocalSearchConfigRsp>()
