/*
 * Records Map<Int, List<NegativeWord>> as TypeToken's type argument, readable at runtime through
 * reflection.
 */
package com.hihonor.search.feature.resultpage.common

import com.hihonor.search.feature.mainpage.data.remote.model.NegativeWord
import com.hihonor.search.utils.TypeToken

class FeedBackWordMapTypeToken : TypeToken<Map<Int, List<NegativeWord>>>()
