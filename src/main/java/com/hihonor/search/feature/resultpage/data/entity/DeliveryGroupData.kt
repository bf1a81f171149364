/*
 * Nullable group id and chips list, both required as constructor arguments.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryGroupData(
    val deliveryGroupId: Long?,
    val chipsList: List<Chips>?
)
