/*
 * Command message read and written as JSON through Moshi; only sessionId and type are required,
 * and protocolVersion defaults to 1.
 */
package com.hihonor.obs.crossdevice.data

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Cmd(
    val sessionId: String,
    val type: String,
    val filePath: String? = null,
    val statusCode: Int? = null,
    val aesKey: String? = null,
    val md5: String? = null,
    val qCloudCredentials: TempSecretKey? = null,
    val protocolVersion: Int? = 1
)
