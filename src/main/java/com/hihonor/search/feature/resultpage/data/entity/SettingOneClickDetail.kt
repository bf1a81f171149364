/*
 * Holds an optional settings path and an optional command string.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingOneClickDetail (
    val settingPath: List<String>?,
    val commandForUIAgent: String?,
)
