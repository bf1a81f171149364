/*
 * Pairs an action type string with an optional SettingOneClickDetail payload.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalAiExtendAction(
    val actionType: String?,
    val actionDetail: SettingOneClickDetail?,
)
