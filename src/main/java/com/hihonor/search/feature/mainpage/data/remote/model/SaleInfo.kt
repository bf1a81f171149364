/*
 * Immutable sale data; each of its six JSON fields is optional and defaults to null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaleInfo(
    val type: Int? = null,
    val subType: Int? = null,
    val saleDesc: String? = null,
    val imgUrl: String? = null,
    val wordColor: String? = null,
    val wordBackColor: String? = null,
)
