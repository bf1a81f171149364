/*
 * Holds nullable wordCode and wordDesc, both defaulting to null; @Keep exempts it from shrinking.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NegativeFeedBack(
    var wordCode:String? = null,
    var wordDesc:String? = null
) {}
