/*
 * Holds one sub-service entry read from JSON, with each of its three fields nullable and possibly
 * absent.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AppSubServiceList(
    val appSubServiceSource: String?,
    val smartServiceInfo: SmartServiceInfo?,
    val operationServiceInfo: OperationServiceInfo?
)
