/*
 * Holds one page's display state: a name, two flags, a vertical offset and three mutable
 * width/height pairs. It offers a copy that shares no Wh with the original, a flattening into
 * plain numbers, and a one-line text form for logs.
 */
package com.hihonor.search.feature.mainpage.presentation.page.web

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class WebViewStatus(
    var pageName: String,
    var isShow: Boolean,
    var isA: Boolean,
    var offsetY: Int,
    var realWh: Wh,
    var showWh: Wh,
    var showWhWithSoftKeyboard: Wh
) {

    /**
     * Each Wh is rebuilt rather than passed through because Wh has var fields, so changing
     * realWh.width on the copy leaves the source object unchanged.
     */
    fun copy(): WebViewStatus {
        return copy(
            pageName,
            isShow,
            isA,
            offsetY,
            Wh(realWh.width, realWh.height),
            Wh(showWh.width, showWh.height),
            Wh(showWhWithSoftKeyboard.width, showWhWithSoftKeyboard.height)
        )
    }

    /**
     * Flattens each of the three Wh pairs into its width and height, giving ten scalar arguments.
     */
    fun copySimple(): SimpleWebViewStatus {
        return SimpleWebViewStatus(
            pageName,
            isA,
            isShow,
            offsetY,
            realWh.width,
            realWh.height,
            showWh.width,
            showWh.height,
            showWhWithSoftKeyboard.width,
            showWhWithSoftKeyboard.height
        )
    }

    /**
     * pageName is left out of the text, and each size prints as width:height, so a realWh of 1080
     * by 2340 prints as realWh=1080:2340.
     */
    override fun toString(): String {
        val stringBuilder: StringBuilder = StringBuilder()
            .append("isShow=").append(isShow)
            .append(", isA=").append(isA)
            .append(", offsetY=").append(offsetY)
            .append(", realWh=")
            .append(realWh.width).append(":").append(realWh.height)
            .append(", showWh=")
            .append(showWh.width).append(":").append(showWh.height)
            .append(", keyboard=")
            .append(showWhWithSoftKeyboard.width).append(":").append(showWhWithSoftKeyboard.height)
        return stringBuilder.toString()
    }
}
