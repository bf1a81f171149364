/*
 * Holds one service entry with nullable name, icon and link fields; @Keep keeps the class through
 * code shrinking.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OperationServiceInfo(
    val serviceId: String?,
    val serviceName: String?,
    val appName: String?,
    val iconUrl: String?,
    val linkList: List<LinkInfo>?,
)
