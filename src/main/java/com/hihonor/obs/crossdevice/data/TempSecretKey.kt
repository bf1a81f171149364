/*
 * Carries temporary credentials, start and end timestamps, and a target bucket, region and path;
 * bucket and cosPath stay mutable.
 */
package com.hihonor.obs.crossdevice.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TempSecretKey(
    val tmpSecretId: String?,
    val tmpSecretKey: String?,
    val sessionToken: String?,
    val endTimestamp: Long?,
    val startTimestamp: Long?,
    var bucket: String? = null,
    val region: String? = null,
    var cosPath: String? = null
)
