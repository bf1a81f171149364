/*
 * Holds one operations item for a slot: id, position, text, icon URL and links.
 */
package com.hihonor.search.feature.mainpage.data.local.model

import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo

/**
 * 位置运营实际类
 *
 */
data class ActivityItemData(
    var activityId: String? = null,
    // 当前子项位置
    var position: Int? = null,
    // 描述文案
    var desc: String? = null,
    // 图标地址
    var iconUrl: String? = null,
    var linkInfoList: List<LinkInfo>? = null
) : LocalCommonData() {

    /**
     * The data-class copy is shallow, so linkInfoList is shared with the original.
     */
    override fun copyData(): LocalCommonData {
        return this.copy()
    }
}
