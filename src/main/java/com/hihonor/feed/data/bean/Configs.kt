/*
 * Plain holder of three nullable config strings: type, target and meta.
 */
package com.hihonor.feed.data.bean

data class Configs(
    val configType: String?,
    val configTarget: String?,
    val configMeta: String?
)
