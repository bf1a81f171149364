package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep

/**
 * The answer to an AI negative feedback submission; no field of it is read, the body only needs to
 * be a JSON object.
 */
@Keep
class AiNegFeedbackSubmitRsp
