/*
 * Describes an ad card component. Every property defaults to null, so any subset of keys parses,
 * and styleCode and adOpenByVc can still be reassigned after parsing.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AdCard(
    val compId: String? = null,
    val compName: String? = null,
    val compModuleType: String? = null,
    val compType: String? = null,
    var styleCode: String? = null,
    val styleName: String? = null,
    val compStyle: AdCardStyle? = null,
    val versionNum: String? = null,
    var adOpenByVc: String? = null

)
