/*
 * Converts SpaceInfoJson to SpaceInfo, turning a null spaceCode into an empty string and
 * converting nested parts only when non-null.
 */
package com.hihonor.feed.data.bean

fun SpaceInfoJson.toDomainModel(): SpaceInfo = SpaceInfo(
    spaceCode = spaceCode ?: "",
    spaceName = spaceName,
    specInfo = specInfo?.toDomainModel(),
    locInfo = locInfo?.toDomainModel(),
    recallSourceInfo = recallSourceInfo?.toDomainModel(),
    weight = weight,
    spaceExtraConfig = spaceExtraConfig
  )
