package com.hihonor.search.business.nps

import com.hihonor.search.utils.TypeToken

/**
 * Type token carrying [NpsBean] for parsing a push message.
 */
class `NpsHelper$parsePushMsg$$inlined$fromJson$1` : TypeToken<NpsBean>()
