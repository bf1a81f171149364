/*
 * Survey settings for four tabs, each optional and null by default; @Keep stops code shrinking
 * from removing or renaming the class.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SatisfactionSurveyConfig(
    val localTab: SurveyModuleConfig? = null,
    val combineTab: SurveyModuleConfig? = null,
    val appTab: SurveyModuleConfig? = null,
    val gameTab: SurveyModuleConfig? = null,
)
