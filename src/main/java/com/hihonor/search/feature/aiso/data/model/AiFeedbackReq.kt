package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep

/**
 * The AI answer's negative feedback request (AiSearchApi.submitNegativeFeedback's body): the text the
 * user wrote, the feedback type, the chosen reason, and the session and message it is about.
 */
@Keep
data class AiFeedbackReq(
    val text: String?,
    val type: Int,
    val reason: String?,
    val sessionId: String?,
    val messageId: String?,
)
