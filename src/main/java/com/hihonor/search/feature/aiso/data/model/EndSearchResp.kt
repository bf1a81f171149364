/*
 * Holds a nullable success flag plus an error code and message, each defaulting to null.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class EndSearchResp (
    val isSuccess: Boolean? = null,
    val cpErrorCode: String? = null,
    val cpErrorMessage: String? = null,
)
