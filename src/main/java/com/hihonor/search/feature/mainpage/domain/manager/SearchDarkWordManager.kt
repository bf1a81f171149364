/*
 * Declares a Moshi-mapped bean holding eight nullable strings: display and real word, icon, sort,
 * word type, word source, business id and link info.
 */
package com.hihonor.search.feature.mainpage.domain.manager

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class SearchDarkWordManager {
    /**
     * The outer class has no members of its own and only scopes this bean; no property declares a
     * default.
     */
    @JsonClass(generateAdapter = true)
    data class HiBoardDarkWordBean(
        @Json(name = "displayWord")
        val displayWord: String?,
        @Json(name = "realWord")
        val realWord: String?,
        @Json(name = "icon")
        val icon: String?,
        @Json(name = "sort")
        val sort: String?,
        @Json(name = "wordType")
        val wordType: String?,
        @Json(name = "wordSource")
        val wordSource: String?,
        @Json(name = "businessId")
        val businessId: String?,
        @Json(name = "linkInfo")
        val linkInfo: String?,
    )
}
