/*
 * Holds three required slot values, one Boolean and two Strings, with no defaults.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UIAgentSlots(
    val showFlashLight: Boolean,
    val operateManusStyle: String,
    val exeInEVD: String
)
