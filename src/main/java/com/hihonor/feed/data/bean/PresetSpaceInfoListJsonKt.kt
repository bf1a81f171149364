/*
 * Maps preset space JSON beans to domain types field by field.
 */
package com.hihonor.feed.data.bean

fun PresetSpaceInfoListJson.toDomainModel(): PresetSpaceInfoList {
    return PresetSpaceInfoList(
        presetSpaceCode = presetSpaceCode,
        configs = configs?.map { it.toDomainModel() }
    )
}

fun ConfigListJson.toDomainModel(): Configs {
    return Configs(
        configType = configType,
        configTarget = configTarget,
        configMeta = configMeta
    )
}
