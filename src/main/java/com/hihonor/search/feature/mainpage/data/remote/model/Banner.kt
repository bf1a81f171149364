/*
 * Nullable, null-defaulted fields let Moshi build a Banner from JSON with any keys missing, with
 * compStyle nesting a BannerStyle. @Keep stops shrinking from removing or renaming it.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Banner(
    val compId: String? = null,
    val compName: String? = null,
    val compModuleType: String? = null,
    val compType: String? = null,
    val styleCode: String? = null,
    val styleName: String? = null,
    val compStyle: BannerStyle? = null,
    val sortIdx: String? = null,
    val abAlgoId: String? = null,
    val versionNum: String? = null
)
