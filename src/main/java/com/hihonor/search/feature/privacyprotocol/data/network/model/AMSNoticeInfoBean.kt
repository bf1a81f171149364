/*
 * Holds agrType, newestVersion and chgNotice, all nullable, and can be read from JSON and
 * parcelled.
 */
package com.hihonor.search.feature.privacyprotocol.data.network.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AMSNoticeInfoBean(
    val agrType: Int?,
    val newestVersion: Long?,
    val chgNotice: List<String>?,
) : Parcelable
