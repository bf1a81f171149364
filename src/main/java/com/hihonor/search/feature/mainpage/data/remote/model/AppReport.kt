/*
 * Moshi-mapped pair of optional strings read from an app card's report.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppReport(val channelInfo:String? = null,
                     val extraJson : String? =null)
