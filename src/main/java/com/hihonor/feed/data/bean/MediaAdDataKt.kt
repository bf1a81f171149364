package com.hihonor.feed.data.bean

import com.hihonor.servicecore.utils.ProcessUtils
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext

fun MediaAdData.toAdInfoEntity(): AdInfoEntity {
    // Falls back to the package name when the process name cannot be resolved, so process is never
    // null.
    val process: String = ProcessUtils.getCurrentProcessName(serviceCoreGlobalContext) ?: serviceCoreGlobalContext.packageName
    // reportState is hard-coded to "1". Calling this method means the ad counts as reported. The
    // source and exposeState fields are not carried over.
    return AdInfoEntity(
        itemName = this.itemName,
        areaCode = this.areaCode,
        adId = this.adId,
        adRequestId = this.adRequestId,
        categoryId = this.categoryId,
        categoryName = this.categoryName,
        refreshTimes = this.refreshTimes,
        configPosition = this.configPosition,
        requestId = this.requestId,
        bindState = this.bindState,
        realPosition = this.realPosition,
        obtainTime = this.obtainTime,
        adUnitId = this.adUnitId,
        reportState = "1",//调用此方法就可以理解为广告上报过
        progressName = process
    )
}
