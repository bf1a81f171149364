package com.hihonor.search.business.data.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Entity data：Delete token request
 */
@Keep
@JsonClass(generateAdapter = true)
data class DeleteTokenReq(
    val udid: String
)
