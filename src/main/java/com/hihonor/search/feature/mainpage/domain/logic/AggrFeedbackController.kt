package com.hihonor.search.feature.mainpage.domain.logic

import com.hihonor.search.feature.mainpage.data.remote.model.NegativeWord
import unnamed.AppConfig
import unnamed.MoshiHolder

/**
 * The aggregated negative-feedback words of the cloud config (ConfigController hands them on),
 * by scene. Each config overwrites them; a config without the map clears them.
 */
object AggrFeedbackController {
    private const val KEY_WORDS = "key_aggr_negative_feedback_word"

    @Volatile
    @JvmStatic
    var words: Map<String, List<NegativeWord>>? = null
        private set

    @JvmStatic
    fun updateWords(map: Map<String, List<NegativeWord>>?) {
        words = map
        AppConfig.instance.putValue(
            KEY_WORDS,
            map?.let { MoshiHolder.instance.adapter<Map<String, List<NegativeWord>>>(AggrFeedbackControllerUpdateWordsToJsonType().type).toJson(it) } ?: ""
        )
    }
}
