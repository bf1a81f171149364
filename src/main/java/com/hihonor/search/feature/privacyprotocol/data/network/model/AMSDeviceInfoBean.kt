/*
 * Describes a device by deviceId, idType, a numeric deviceType and an optional model.
 */
package com.hihonor.search.feature.privacyprotocol.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AMSDeviceInfoBean(
    val deviceId: String,
    val idType: String,
    val deviceType: Int,
    val deviceModel: String?,
)
