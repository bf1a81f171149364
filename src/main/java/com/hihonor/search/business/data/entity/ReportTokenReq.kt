package com.hihonor.search.business.data.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Entity data：Push token report
 */
@Keep
@JsonClass(generateAdapter = true)
data class ReportTokenReq(
    val udid: String,
    val pushToken: String
)
