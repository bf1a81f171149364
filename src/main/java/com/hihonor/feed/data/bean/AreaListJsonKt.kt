/*
 * Maps AreaListJson to AreaList; a null areaCode becomes an empty string.
 */
@file:JvmName("AreaListJsonKt")

package com.hihonor.feed.data.bean

fun AreaListJson.toDomainModel() = AreaList(
    areaCode = areaCode.orEmpty(),
    areaDesc = areaDesc,
    appId = appId,
    spaceInfos = spaceInfos?.map { it.toDomainModel() }
)
