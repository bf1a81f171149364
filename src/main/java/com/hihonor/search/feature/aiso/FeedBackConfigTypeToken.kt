/*
 * Concrete TypeToken subclass that records List<AiNegativeFeedBack> in its generic superclass.
 */
package com.hihonor.search.feature.aiso

import com.hihonor.search.feature.mainpage.data.remote.model.AiNegativeFeedBack
import com.hihonor.search.utils.TypeToken

class FeedBackConfigTypeToken : TypeToken<List<AiNegativeFeedBack>>()
