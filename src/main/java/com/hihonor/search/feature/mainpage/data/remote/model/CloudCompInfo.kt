/*
 * Carries optional page configuration blocks and a version number, all defaulting to null, which
 * CloudCompInfoJsonAdapter reads and writes.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CloudCompInfo(
    val activePageCfg: ActivePageCfg? = null,
    val associatePageCfg: AssociatePageCfg? = null,
    val resultPageCfg: ResultPageCfg? = null,
    val newResultPageCfg: NewResultPageCfg? = null,
    val version: Int? = null
)
