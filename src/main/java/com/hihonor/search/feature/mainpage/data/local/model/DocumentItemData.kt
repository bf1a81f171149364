/*
 * Carries one local document result as mutable nullable fields, with isFolder defaulting to false.
 */
package com.hihonor.search.feature.mainpage.data.local.model

data class DocumentItemData(
    var author: String? = null,
    var isFolder: Boolean = false,
    var suffix: String? = null,
    var size: String? = null,
    var content: String? = null,
    var path: String? = null,
    var category: List<String>? = null
) : LocalCommonData() {
    /**
     * The data class copy() is shallow, so the copy shares the same category list.
     */
    override fun copyData(): LocalCommonData = copy()
}
