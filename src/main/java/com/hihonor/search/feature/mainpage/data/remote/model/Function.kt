/*
 * Holds one function record for Moshi JSON conversion. Every field is nullable and defaults to
 * null, and only index is mutable.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Function(
    val id: Long? = null,
    val code: String? = null,
    val name: String? = null,
    val parentCode: String? = null,
    val enable: String? = null,
    var index: Int? = null,
    //算法实验id
    val algoId: String? = null,
    //追踪id
    val algoTraceId: String? = null,
)
