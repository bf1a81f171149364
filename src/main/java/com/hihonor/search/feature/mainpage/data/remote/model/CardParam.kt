/*
 * Holds a card's type plus optional JS and widget parameters, each defaulting to null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardParam(
    val cardType: String? = null,
    val jsParam: JsParam? = null,
    val widgetParam: WidgetParam? = null
)
