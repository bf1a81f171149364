/*
 * Holds a snapshot's direction type and list of images as read from JSON by Moshi. Every field is
 * nullable and defaults to null, including each image's url and size.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SnapShot(
    val directionType: Int? = null,
    val images: List<Image>? = null,
) {
    @JsonClass(generateAdapter = true)
    data class Image(
        val url: String? = null,
        val width: Int? = null,
        val height: Int? = null,
    )

    companion object {
        const val DIRECTION_TYPE_VERTICAL = 1
        const val DIRECTION_TYPE_HORIZONTAL = 2
    }
}
