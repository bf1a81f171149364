/*
 * A response's code, description and body, which the matching adapter requires to be present and
 * non-null.
 */
package com.hihonor.search.feature.common.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CrossSwitchResponseBean(val code: Int,
                                   val desc : String,
                                   val responseBody : String)
