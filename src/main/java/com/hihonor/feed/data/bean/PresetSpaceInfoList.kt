/*
 * Pairs a preset space code with its Configs list; either may be null.
 */
package com.hihonor.feed.data.bean

data class PresetSpaceInfoList(
    val presetSpaceCode: String?,
    val configs: List<Configs>?

)
