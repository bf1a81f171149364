/*
 * Version record with six optional fields whose JSON keys match the property names, marked for
 * Moshi adapter generation.
 */
package com.hihonor.search.feature.privacyprotocol.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AMSVersionInfoBean(
    val agrType: Int?,
    val country: String?,
    val branchId: Int?,
    val latestVersion: Long?,
    val newestVersion: Long?,
    val needSign: Boolean?
)
