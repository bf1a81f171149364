/*
 * Holds one feed channel category: categoryId and channel are non-null, title and type must be
 * passed but may be null, and the rest default to null; channel alone is mutable.
 */
package com.hihonor.feed.data.bean

data class ChannelCategory(
    val categoryId: String,
    val categoryTitle: String?,
    val categoryType: Int?,
    val categoryDrawId: String? = null,
    val categoryDrawVersion: Long? = null,
    val cpId: String? = null,
    val embededH5: String? = null,
    val strategyId: String? = null,
    val strategyValue: String? = null,
    val expId: String? = null,
    val policyId: String? = null,
    val extInfo: String? = null,
    var channel: String,
    val categoryVersion: Long? = null,
    val bizStrategiesDigest: String? = null
)
