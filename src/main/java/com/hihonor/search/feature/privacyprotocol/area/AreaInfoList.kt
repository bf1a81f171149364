/*
 * Moshi data class holding a lastCountry string and five mutable AreaInfo slots, dr1 to dr5, all
 * defaulting to null.
 */
package com.hihonor.search.feature.privacyprotocol.area

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AreaInfoList(
    var lastCountry: String? = null, var dr1: AreaInfo? = null, var dr2: AreaInfo? = null,
    var dr3: AreaInfo? = null, var dr4: AreaInfo? = null, var dr5: AreaInfo? = null
)
