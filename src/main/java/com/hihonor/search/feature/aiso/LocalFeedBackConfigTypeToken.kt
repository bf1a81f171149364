/*
 * Concrete TypeToken subclass that records List<LocalAiNegativeFeedBack> in its generic
 * superclass.
 */
package com.hihonor.search.feature.aiso

import com.hihonor.search.feature.mainpage.data.remote.model.LocalAiNegativeFeedBack
import com.hihonor.search.utils.TypeToken

class LocalFeedBackConfigTypeToken : TypeToken<List<LocalAiNegativeFeedBack>>()
