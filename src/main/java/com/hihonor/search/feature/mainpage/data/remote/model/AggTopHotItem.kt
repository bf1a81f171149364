/*
 * Holds a top hot search entry's code and tag; it is parcelable and JSON-mapped, and both fields
 * are required.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AggTopHotItem(
    val hotSearchCode : String,
    val topTag : String
) : Parcelable
