/*
 * Holds the options for one hot-search request, where every field defaults to false, zero or null,
 * so callers pass only what they set.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

data class HotSearchReq(
    val fromCache: Boolean = false,
    val isHonor: Boolean = false,
    val trigger: Boolean = false,
    val screenRotate: Boolean = false,
    val pageNum: Int = 0,
    val appName: String? = null,
    val pkName: String? = null,
    val secRecFromClient: IHotSearch? = null,
    val secRecFromInfo: IHotSearchInfo? = null,
    val feedBackPkName: String? = null,
    val exChangeSearchCode: String? = null,
    val exChangeType: Int? = null
) {
    override fun toString(): String {
        // Prints only the four flags and pageNum, labelled lastShowIndex; the name, rec and
        // exchange fields never appear.
        return "fromCache:$fromCache isHonor:$isHonor trigger:$trigger screenRotate:$screenRotate lastShowIndex:$pageNum"
    }
}
