package com.hihonor.search.feature.mainpage.domain.manager

import com.hihonor.search.utils.TypeToken

/**
 * Type token for reading a list of words from JSON.
 */
class SensitiveWordFromJsonTypeToken : TypeToken<List<String>>()
