/*
 * Extends TypeToken with List<String> as its argument, keeping that element type at runtime.
 */
package com.hihonor.search.feature.mainpage.domain.logic

import com.hihonor.search.utils.TypeToken

class LowFreqSearchConfigControllerHandleLowFreqSearchConfigLambda0ToJson3Type : TypeToken<List<String>>()
