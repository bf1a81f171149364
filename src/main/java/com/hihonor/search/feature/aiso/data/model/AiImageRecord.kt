package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep

/**
 * The images of one AI answer as the history stores them (JSON in the record's picRiskPassResult):
 * the image paths that passed the risk check, the component ids per floor, the image-id cache and the
 * size of each image by its path (the history shows only sized paths for some models).
 */
@Keep
data class AiImageRecord(
    val passed: List<String>? = null,
    val componentIdMap: Map<String, Set<String>> = emptyMap(),
    val imageIdMap: Map<String, Any?> = emptyMap(),
    val sizeMap: Map<String, Any?> = emptyMap(),
)
