/*
 * Holds one card's jump and compatibility data; every field is nullable and defaults to null, so
 * Moshi can build it from a JSON object missing any of these keys.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PermanentJumpInfo(

    val serviceKey: String? = null,

    val cardType: Int? = null,

    val cardShowPackageName: String? = null,

    val cardShowClassName: String? = null,

    val cardAdaptDevices: String? = null,

    val cardVersionCode: Int? = null,

    val cardRpkDownloadUrl: String? = null,

    val cardMinAndroidApiLevel: String? = null,

    val cardMinPlatformVersion: String? = null,

    val cardMinVersion: String? = null
) {
}
