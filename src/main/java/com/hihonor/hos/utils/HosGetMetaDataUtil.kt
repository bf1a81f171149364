/*
 * Reads an application meta-data value from the package chosen by
 * HosBaseSdkUtil.actionAndPackageNamePair, logging both the lookup and its result.
 * getSupportBizValue picks the package name and passes it to getMetaData, which reads that
 * package's meta-data bundle. The result is null for an empty package name, an unknown package, a
 * missing bundle or an absent key.
 */
package com.hihonor.hos.utils

import android.content.Context
import android.content.pm.PackageManager
import com.hihonor.hos_sdk_base.utils.HosBaseSdkUtil

internal object HosGetMetaDataUtil {
    /**
     *
     *获取meta-data
     *
     * @param context 上下文
     * @param metaDataKey meta-data的键
     *
     * @return 如果不存在则返回null，否则返回对应的值
     */
    private fun getMetaData(context: Context, pkgName: String, metaDataKey: String): Any? {
        // Stays null unless the package is found, has a meta-data bundle and contains the key; a
        // NameNotFoundException is logged and also yields null.
        var meta: Any? = null
        try {
            val packageManager = context.packageManager
            val applicationInfo =
                packageManager.getApplicationInfo(pkgName, PackageManager.GET_META_DATA)
            val applicationInfoMetaData = applicationInfo.metaData
            if (null != applicationInfoMetaData) {
                meta = applicationInfoMetaData.get(metaDataKey)
            }
            HosLog.i("loadSceneBizResource->getMetaData:%s", meta)
        } catch (e: PackageManager.NameNotFoundException) {
            HosLog.i("loadSceneBizResource->getMetaData exception:%s,", e.message)
        }
        return meta
    }

    /**
     * 检查业务开关的开启状态
     *
     * @param context 上下文
     * @param metaDataKey meta-data的键
     * @return 如果不存在则返回null，否则返回对应的值
     */
    fun getSupportBizValue(context: Context, metaDataKey: String): Any? {
        val pair = HosBaseSdkUtil.actionAndPackageNamePair(context)
        // Only the second element of the pair, the package name, is used here.
        val pkgName = pair.second
        if (pkgName.isEmpty()) {
            HosLog.i("loadSceneBizResource->getSupportBizValue, pkgName is empty")
            return null
        }
        val bizValue = getMetaData(context, pkgName, metaDataKey)
        HosLog.i(
            "loadSceneBizResource->getSupportBizValue: %s, isApiLevel38: %s, pkgName: %s",
            bizValue, HosBaseSdkUtil.isApiLevel38(), pkgName
        )
        return bizValue
    }
}
