/*
 * Both fields are non-null, so Moshi rejects a missing or null key.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NegFeedbackQueryRsp(
    val wordCode: String,
    val wordDesc: String
)
