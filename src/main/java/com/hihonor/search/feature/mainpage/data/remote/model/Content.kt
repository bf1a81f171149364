/*
 * Models one content item parsed from JSON; every field is nullable with a null default, so
 * partial or empty objects still deserialize.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Content(
    val coverUrl: String? = null,
    val coverType: String? = null,
    val title: String? = null,
    val type: String? = null,
    val subType: String? = null,
    val appName: String? = null,
    val brief: String? = null,
    val permanentJumpInfo: PermanentJumpInfo? = null
)
