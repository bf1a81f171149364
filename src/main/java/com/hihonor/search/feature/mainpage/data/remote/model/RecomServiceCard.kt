/*
 * Card model holding top text, a content list and a button, parsed by RecomServiceCardJsonAdapter.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecomServiceCard(
    val top: String? = null,
    val content: MutableList<Content>? = arrayListOf(),
    val button: Button? = null
)
