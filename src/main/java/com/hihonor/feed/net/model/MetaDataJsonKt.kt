/*
 * Maps a category list entry from the network model into a ChannelCategory and defines integer
 * constants for recommendation state and category types.
 */
package com.hihonor.feed.net.model

import com.hihonor.feed.data.bean.ChannelCategory

/**
 * Feature and experiment fields become null when those objects are null. Only the first
 * bizStrategies entry is read, so a null or empty list leaves both strategy fields null.
 */
fun CategoryListJson.toDomainModel(
    experiment: ExperimentJson?,
    clientName: String): ChannelCategory {
    return ChannelCategory(
        categoryId = categoryId,
        categoryVersion = categoryVersion,
        categoryTitle = categoryTitle,
        categoryType = categoryType,
        categoryDrawId = feature?.categoryDrawId,
        categoryDrawVersion = feature?.categoryDrawVersion,
        cpId = cpId,
        embededH5 = feature?.embededH5,
        strategyId = bizStrategies?.getOrNull(0)?.strategyId,
        strategyValue = bizStrategies?.getOrNull(0)?.strategyValue,
        expId = experiment?.expId,
        policyId = experiment?.policyId,
        extInfo = experiment?.extInfo,
        channel = clientName,
        bizStrategiesDigest = bizStrategiesDigest
    )
}

const val ON_PERSONAL_REC = 0
const val OFF_PERSONAL_REC = 1

//推荐频道
const val CATEGORY_TYPE_NORMAL = 1

//聚合频道
const val CATEGORY_TYPE_SELECTION = 0

//推荐频道
const val CATEGORY_TYPE_ALL = 1

//视频频道
const val CATEGORY_TYPE_VIDEO = 2

//小视频频道
const val CATEGORY_TYPE_SHORT_VIDEO = 3

//影视频道
const val CATEGORY_TYPE_MIX_VIDEO = 6

/**
 * Shares value 0 with CATEGORY_TYPE_SELECTION.
 */
const val CATEGORY_TYPE_SELECT = 0

const val CATEGORY_TYPE_OLYMPIC_H5 = 5
