/*
 * Holds an agreement type, branch id and optional version that Moshi reads and writes as JSON.
 */
package com.hihonor.search.feature.privacyprotocol.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VersionArgInfoBean(
    val agrType: Int?,
    val branchId: Int?,
    val version: Long? = null
)
