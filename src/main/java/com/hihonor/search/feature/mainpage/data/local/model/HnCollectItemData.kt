/*
 * Extends LocalCommonData with five nullable fields, all defaulting to null.
 */
package com.hihonor.search.feature.mainpage.data.local.model

/**
 * HnCollectData Item.
 *
 */
data class HnCollectItemData (
    var sourceApp: String? = null,
    var displayDate: String? = null,
    var url: String? = null,
    var hnCollectItemType: String? = null,
    var content: String? = null
) : LocalCommonData() {
    /**
     * deepCopy calls this, so the copy keeps these subclass fields.
     */
    override fun copyData(): LocalCommonData {
        return copy()
    }
}
