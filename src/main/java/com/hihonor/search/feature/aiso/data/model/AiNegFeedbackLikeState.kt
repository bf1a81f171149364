package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep

/**
 * Like / dislike state of one AI answer (keyed by its request id), and whether the dislike was
 * already reported, so the head view and its click handler show and send it once.
 */
@Keep
data class AiNegFeedbackLikeState(
    val requestId: String? = null,
    var isLike: Boolean = false,
    var isDislike: Boolean = false,
    var isDislikeReported: Boolean = false,
)
