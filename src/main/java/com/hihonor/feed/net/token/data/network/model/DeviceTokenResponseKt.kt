/*
 * Maps a network DeviceTokenResponse to a DeviceTokenBean, keeping field order.
 */
package com.hihonor.feed.net.token.data.network.model

import com.hihonor.feed.net.token.domain.model.DeviceTokenBean

internal fun DeviceTokenResponse.toDomainModel() = DeviceTokenBean(
    deviceToken, signKey, level
)
