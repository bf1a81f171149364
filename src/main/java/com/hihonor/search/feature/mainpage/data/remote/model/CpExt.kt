/*
 * Holds one optional ExtMap, left null when absent, for Moshi JSON mapping.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CpExt(val extMap: ExtMap? = null)
