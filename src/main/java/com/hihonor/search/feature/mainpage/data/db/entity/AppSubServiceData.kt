/*
 * Groups an app's sub-service list with its display style and keywords; id, businessId and appType
 * default to null.
 */
package com.hihonor.search.feature.mainpage.data.db.entity

import androidx.annotation.Keep

@Keep
data class AppSubServiceData(
    val id: Long? = null,
    val businessId: String? = null,
    val pkgName: String,
    val appName: String,
    val appType: String? = null,
    val appSubServiceList: List<AppSubService>?,
    val serviceStyle: String,
    val keyword: List<String>?,
) {
    /**
     * 这个字段不参与实体类toString()
     */
    var useCardStyle = true
}
