package com.hihonor.search.business.nps

import com.hihonor.search.utils.TypeToken

/**
 * Type token carrying [NpsBean] for parsing the cached NPS data.
 */
class `NpsHelper$getCachedNps$$inlined$fromJson$1` : TypeToken<NpsBean>()
