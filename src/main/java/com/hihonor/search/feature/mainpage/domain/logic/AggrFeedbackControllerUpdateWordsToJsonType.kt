/*
 * Holds the type Map<String, List<NegativeWord>> as the superclass type argument, so it stays
 * visible at runtime.
 */
package com.hihonor.search.feature.mainpage.domain.logic

import com.hihonor.search.feature.mainpage.data.remote.model.NegativeWord
import com.hihonor.search.utils.TypeToken

class AggrFeedbackControllerUpdateWordsToJsonType : TypeToken<Map<String, List<NegativeWord>>>()
