/*
 * Holds a tail label's style and text, both nullable, mapped from same-named JSON keys and
 * passable as a Parcelable.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class TailLabel(
    @Json(name = "labelStyle") val labelStyle: String?,
    @Json(name = "labelText") val labelText: String?
) : Parcelable
