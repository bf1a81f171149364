/*
 * Holds an intent name and its score for Moshi; hashCode is the score's hash times 31 plus the
 * name's hash, and toString lists the score first.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IntentProb(
    val intentName: String?,
    val intentScore: Float?,
) {
    override fun hashCode(): Int =
        (intentScore?.hashCode() ?: 0) * 31 + (intentName?.hashCode() ?: 0)

    override fun toString(): String = "IntentProb(intentScore=$intentScore, intentName=$intentName)"
}
