/*
 * Describes one settings entry by a nullable path and summary, as a LocalCommonData.
 */
package com.hihonor.search.feature.mainpage.data.local.model

data class SettingItemData(
    /**
     * 设置项地址
     */
    var settingPath: String? = null,

    /**
     * 设置项摘要
     */
    var settingSummary: String? = null
) : LocalCommonData() {
    /**
     * copy() returns a shallow copy sharing the same path and summary strings.
     */
    override fun copyData(): LocalCommonData = this.copy()
}
