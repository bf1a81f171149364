/*
 * Maps the JSON-layer ids onto the domain HapSdkParams, passing both fields through unchanged.
 */
@file:JvmName("HapSdkParamsJsonKt")

package com.hihonor.feed.data.bean

fun HapSdkParamsJson.toDomainModel(): HapSdkParams {
    return HapSdkParams(
        mediaId = mediaId,
        adUnitId = adUnitId
    )
}
