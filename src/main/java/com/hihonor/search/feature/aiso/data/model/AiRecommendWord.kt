package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep

/**
 * One recommended word of the AI home page (AiSearchApi's recommend-words list; AiHotWordAdapter and
 * AiRecommendWordView show [word], the item click searches it). Only `word` is read in the tree.
 */
@Keep
data class AiRecommendWord(
    val word: String? = null,
)
