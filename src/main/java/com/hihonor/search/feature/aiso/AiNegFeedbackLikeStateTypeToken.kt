/*
 * Fixes the type argument to AiNegFeedbackLikeState so it can be read at runtime.
 */
package com.hihonor.search.feature.aiso

import com.hihonor.search.feature.aiso.data.model.AiNegFeedbackLikeState
import com.hihonor.search.utils.TypeToken

class AiNegFeedbackLikeStateTypeToken : TypeToken<AiNegFeedbackLikeState>()
