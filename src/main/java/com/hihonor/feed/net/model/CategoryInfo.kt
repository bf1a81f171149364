/*
 * Carries a category id with an optional version, type, digest and model.
 */
package com.hihonor.feed.net.model

data class CategoryInfo(
    val categoryId: String,
    val categoryVersion: Long?,
    val categoryType: Int?,
    val bizStrategiesDigest: String? = null,
    val model: Int? = null,
)
