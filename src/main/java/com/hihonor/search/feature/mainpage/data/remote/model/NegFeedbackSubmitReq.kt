/*
 * Holds a required sceneCode and four nullable fields, none with defaults.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NegFeedbackSubmitReq(
    val sceneCode: String,
    val dataSource: Int?,
    val wordCode: String?,
    val accessCode: String?,
    val businessId: String?
)
