/*
 * A mutable width and height pair that Moshi serialises and that prints as Wh(width=…, height=…).
 */
package com.hihonor.search.feature.mainpage.presentation.page.web

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Wh(
    var width: Int,
    var height: Int
) {
    override fun toString(): String {
        return "Wh(width=$width, height=$height)"
    }
}
