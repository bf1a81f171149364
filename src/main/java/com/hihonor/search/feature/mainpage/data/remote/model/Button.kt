/*
 * Model of a button with a description, service and card ids, and an optional list of LinkList
 * entries; every property defaults to null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Button(
    val buttonDesc: String? = null,
    val serviceId: String? = null,
    val cardId: String? = null,
    val linkList: List<LinkList>? = null
)
