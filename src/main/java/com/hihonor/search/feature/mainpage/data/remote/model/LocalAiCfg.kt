/*
 * Groups three nullable LocalAiScenario values that have no defaults. Keep stops code shrinking
 * from removing or renaming the class.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LocalAiCfg(

    val searchFile: LocalAiScenario?,

    val qAndA: LocalAiScenario?,

    val deviceSetting: LocalAiScenario?,
)
