/*
 * Carries tuning values for one scenario: summary line limits, timeouts, a delay, file-count
 * limits and a prompt, each nullable.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LocalAiScenario(
    val maxLineCountOfFoldingSummary: Int?,
    val maxLineCountOfUnfoldingSummary: Int?,
    val timeoutForSearchKit: Int?,
    val hideCardDelayTimeForNoResult: Int?,
    val maxFileCountOfDtlPage: Int?,
    val maxFileCountOfEachFileType: Int?,
    val prompt: String?,
    val timeoutForCloudResp: Int?
)
