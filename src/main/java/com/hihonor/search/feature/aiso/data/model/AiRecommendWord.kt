package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep

/**
 * One recommended word of the AI home page (AiSearchApi's recommend-words list; AiHotWordAdapter and
 * AiRecommendWordView show [word] with its [iconUrl], the item click searches it).
 */
@Keep
data class AiRecommendWord(
    val word: String? = null,
    val iconUrl: String? = null,
)
