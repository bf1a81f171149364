package com.hihonor.search.feature.aiso.data.model

/**
 * The pixel size of a loaded answer image (bitmap width and height), kept per image URL in the
 * answer's image record so a later showing can reserve the same aspect ratio.
 */
data class AiImageSize(
    val width: Int,
    val height: Int
)
