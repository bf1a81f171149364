/*
 * Holds an app service entry, and copyData returns a shallow data-class copy typed as the base
 * class.
 */
package com.hihonor.search.feature.mainpage.data.local.model

data class AppServiceItemData(
    var packageName: String = "",
    var appName: String? = null,
    var isTitleOrKeywordHit: Boolean = false,
    var serviceType: String? = null
) : LocalCommonData() {
    override fun copyData(): LocalCommonData {
        return this.copy()
    }
}
