/*
 * Builds a LocInfo domain model by copying all nine fields by name, unchanged.
 */
package com.hihonor.feed.data.bean

fun LocInfoJson.toDomainModel(): LocInfo = LocInfo(
    locType = locType,
    locIndex = locIndex,
    locKey = locKey,
    rowIndex = rowIndex,
    colIndex = colIndex,
    freshStart = freshStart,
    freshEnd = freshEnd,
    interval = interval,
    maxCount = maxCount
)
