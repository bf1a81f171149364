/*
 * Describes one quick service entry, with a source string that defaults to null and two nullable
 * service detail objects.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class QuickServiceListData(
    val quickServiceSource: String? = null,
    val smartServiceInfo: SmartServiceInfo?,
    val operationServiceInfo: OperationServiceInfo?
)
