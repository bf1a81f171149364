/*
 * Extends TypeToken with LowFreqConfigRsp as its type argument, so that type is kept in this
 * class's superclass signature.
 */
package com.hihonor.search.feature.mainpage.domain.logic

import com.hihonor.search.feature.mainpage.data.remote.model.LowFreqConfigRsp
import com.hihonor.search.utils.TypeToken

class LowFreqSearchConfigControllerHandleLowFreqSearchConfigLambda0FromJson2Type: TypeToken<LowFreqConfigRsp>()
