/*
 * Holds one app entry's fields: package, labels, hit flag, optional ad wrapper and optional
 * sub-service data. copyData can return a copy that does not share its sub-service list. It first
 * builds the sub-service copy and then sets it on a shallow data-class copy. Other reference
 * fields, such as the category list and the ad wrapper, stay shared with the original.
 */
package com.hihonor.search.feature.mainpage.data.local.model

import com.hihonor.search.feature.mainpage.data.db.entity.AppSubService
import com.hihonor.search.feature.mainpage.data.db.entity.AppSubServiceData
import unnamed.CloneAdWrapper

data class AppItemData(
    var apkPath: String? = null,
    var versionCode: Int = 0,
    var shortcutId: String? = null,
    var packageName: String = "",
    var category: List<String>? = null,
    var appName: String? = null,
    var isKeywordHit: Boolean = false,
    var appDesc: String = "",
    var screen: String? = null,
    var container: String? = null,
    var adWrapper: CloneAdWrapper? = null,
    var serviceData: AppSubServiceData? = null
) : LocalCommonData() {
    override fun copyData(): AppItemData {
        // Deep-copies the sub-service data so the copy does not share its service list
        val subService = serviceData?.let {
            // This is reached only when serviceData is non-null, so a null serviceData stays null
            // in the returned copy.
            copyAppSubService()
        }
        return this.copy().apply {
            this.serviceData = subService
        }
    }

    private fun copyAppSubService(): AppSubServiceData {
        val subServiceList = mutableListOf<AppSubService>()
        serviceData?.appSubServiceList?.forEach {
            // Each entry gets its own data-class copy, but that copy is still shallow inside the
            // entry.
            subServiceList.add(it.copy())
        }
        val cp = AppSubServiceData(
            null,
            businessId = serviceData?.businessId,
            pkgName = serviceData?.pkgName ?: "",
            appName = serviceData?.appName ?: "",
            appType = serviceData?.appType,
            appSubServiceList = subServiceList,
            serviceStyle = serviceData?.serviceStyle ?: "",
            keyword = serviceData?.keyword
        )
        // useCardStyle is not a constructor argument, so it is set after construction and falls
        // back to false.
        cp.useCardStyle = serviceData?.useCardStyle ?: false
        return cp
    }
}
