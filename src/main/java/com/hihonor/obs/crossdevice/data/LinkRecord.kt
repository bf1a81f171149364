/*
 * Pairs a device udid with a session name for JSON.
 */
package com.hihonor.obs.crossdevice.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LinkRecord(val udid: String, val sessionName: String)
