/*
 * Holds two nullable Int flags that default to 0 when absent.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CpSupportInfo(val supportTrackingData: Int? = 0, val supportTT: Int? = 0)
