/*
 * Nullable display counts for a news component, read and written through Moshi.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NewsCompStyle(
    val showDefaultCount: Int? = null,
    val showMaxCount: Int? = null,
)
