/*
 * Subclasses TypeToken with Map<String, List<NegativeWord>>, keeping that full generic type in the
 * class signature.
 */
package com.hihonor.search.feature.mainpage.domain.logic

import com.hihonor.search.feature.mainpage.data.remote.model.NegativeWord
import com.hihonor.search.utils.TypeToken

class AggrFeedbackControllerSpecialFromJsonType : TypeToken<Map<String, List<NegativeWord>>>()
