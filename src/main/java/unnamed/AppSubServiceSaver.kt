/*
 * Replaces the stored app sub-services with ones built from a list of remote app entries. save
 * first clears the DAO. It then walks the sub-service list of each entry that has a package name.
 * Source "1" operation entries and source "2" smart entries become AppSubService rows, but only
 * when their first link points back at the same package and carries a name and a link. Entries
 * with no name or link are reported through AppSubServiceController with a reason and code, then
 * dropped. Each app that keeps at least one sub-service is written as one AppSubServiceData record
 * and logged.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.db.entity.AppSubService
import com.hihonor.search.feature.mainpage.data.db.entity.AppSubServiceData
import com.hihonor.search.feature.mainpage.data.remote.model.AppSubServiceInfo
import com.hihonor.search.utils.LogUtils

internal class AppSubServiceSaver(private val infoList: List<AppSubServiceInfo>) {
    suspend fun save() {
        // The DAO comes from ViewTypeIds.SECOND_VIEW_TYPE; when that value is null the method
        // returns before anything is cleared.
        val roomHelper = ViewTypeIds.SECOND_VIEW_TYPE.value as AppSubServiceDao? ?: return
        // The clear runs before the loop, so old rows are removed even when no entry below yields
        // a sub-service.
        roomHelper.clearAppSubServices()
        infoList.forEach { info: AppSubServiceInfo ->
            val appPkgName = info.appPkgName ?: return@forEach
            val subServiceList = ArrayList<AppSubService>()
            info.appSubServiceList?.forEach {
                val source = it.appSubServiceSource
                if (source == null) {
                    // Inside the nested lambda this label targets the inner forEach, so only this
                    // sub-service is skipped, not the whole app.
                    return@forEach
                }
                // Only sources "1" and "2" are handled; any other value falls through both
                // branches and is dropped without a report.
                if ("1" == source) {
                    val operationInfo = it.operationServiceInfo ?: return@forEach
                    val linkInfo =
                        operationInfo.linkList?.firstOrNull() ?: return@forEach
                    // The link must target the app itself and have linkType 2, an Int here unlike
                    // the String check in the source "2" branch; a mismatch is dropped without a
                    // report.
                    if (linkInfo.pkgName != appPkgName
                        || linkInfo.linkType != 2
                    ) {
                        return@forEach
                    }
                    val serviceName = operationInfo.serviceName
                    if (serviceName.isNullOrBlank()) {
                        // Blank names are reported with code "13" and blank links with code "12";
                        // a null appName is reported as an empty string.
                        AppSubServiceController.reportFilteredApp(info.appName
                            ?: "",
                            appPkgName,
                            "serviceName is null",
                            "13")
                        return@forEach
                    }
                    val link = linkInfo.link
                    if (link.isNullOrBlank()) {
                        AppSubServiceController.reportFilteredApp(info.appName
                            ?: "",
                            appPkgName,
                            "deeplink is null",
                            "12")
                        return@forEach
                    }
                    // Missing version limits become Int.MIN_VALUE, and the material id stays empty
                    // for this source.
                    subServiceList.add(
                        AppSubService(info.businessId,
                            operationInfo.serviceId ?: "",
                            appPkgName,
                            info.appName ?: "",
                            linkInfo.minVersionCode ?: Int.MIN_VALUE,
                            linkInfo.minAndroidApiLevel ?: Int.MIN_VALUE,
                            serviceName,
                            operationInfo.iconUrl ?: "",
                            link,
                            "",
                            source,
                            info.appType)
                    )
                } else if ("2" == source) {
                    val aiInfo = it.smartServiceInfo ?: return@forEach
                    // Here the link list sits one level deeper, under linkInfo, and again only its
                    // first element is used.
                    val linkInfo = aiInfo.linkInfo?.linkList?.firstOrNull() ?: return@forEach
                    if (linkInfo.nativeParam?.pkgName != appPkgName
                        || linkInfo.linkType != "2"
                    ) {
                        return@forEach
                    }
                    val serviceName = aiInfo.iconInfo?.presentInfo?.serviceName
                    if (serviceName.isNullOrBlank()) {
                        AppSubServiceController.reportFilteredApp(info.appName
                            ?: "",
                            appPkgName,
                            "serviceName is null",
                            "13")
                        return@forEach
                    }
                    val deepLink = linkInfo.nativeParam?.deepLink
                    if (deepLink.isNullOrBlank()) {
                        AppSubServiceController.reportFilteredApp(info.appName
                            ?: "",
                            appPkgName,
                            "deeplink is null",
                            "12")
                        return@forEach
                    }
                    // Version limits arrive as strings, so a non-numeric value such as "abc" fails
                    // toIntOrNull and becomes Int.MIN_VALUE, the same as a missing one.
                    subServiceList.add(AppSubService(info.businessId,
                        aiInfo.iconInfo?.iconBaseInfo?.serviceId ?: "",
                        appPkgName,
                        info.appName ?: "",
                        linkInfo.nativeParam?.minVersionCode?.toIntOrNull()
                            ?: Int.MIN_VALUE,
                        linkInfo.nativeParam?.minAndroidApiLevel?.toIntOrNull()
                            ?: Int.MIN_VALUE,
                        serviceName,
                        aiInfo.iconInfo?.presentInfo?.iconUrl
                            ?: "",
                        deepLink,
                        aiInfo.baseInfo?.materialId
                            ?: "",
                        source,
                        info.appType))
                }
            }
            // An app whose sub-services were all filtered out gets no record; each kept app is
            // saved as a one-element array.
            if (subServiceList.isNotEmpty()) {
                roomHelper.saveAppSubServices(arrayOf(AppSubServiceData(
                    null,
                    info.businessId,
                    info.appPkgName,
                    info.appName ?: "",
                    info.appType,
                    subServiceList,
                    info.serviceStyle ?: "",
                    info.keyWord)))
                LogUtils.i("AppSubServiceController", "saveAppSubServices end: " + info.appPkgName
                        + "  " + subServiceList.size)
            }
        }
    }
}
