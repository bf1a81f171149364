/*
 * Holds one guess-search entry. Every field has a default, so GuessSearchItemJsonAdapter can build
 * an item from partial JSON; only exposureStatus can be changed after creation.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GuessSearchItem(
    val bizId: String? = null,
    val icon: String? = null,
    val displayWord: String? = null,
    val realWord: String? = null,
    var exposureStatus: Boolean = false,
    val wordType: String? = null,
    val linkList: List<LinkInfo>? = null,
) {
    companion object {
        /**
         * These are string values that match the type of wordType.
         */
        const val WORD_TYPE_SEARCH = "1"
        const val WORD_TYPE_JUMP = "2"
    }
}
