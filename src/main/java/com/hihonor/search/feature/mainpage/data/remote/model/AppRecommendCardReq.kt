/*
 * Describes the request body for app recommendation cards and builds the device details attached
 * to it. The class takes query and module fields from the caller. For omitted arguments, it reads
 * the recommend list, the city code and the support info at construction time.
 * recommendTerminalInfo gathers display, system, network and package details into a TerminalInfo,
 * or returns null after logging if any step throws.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.privacyprotocol.data.network.model.SettingCpBean
import com.squareup.moshi.JsonClass
import unnamed.LocationHelper
import unnamed.PrivacyControlManager
import android.os.Build
import com.hihonor.search.utils.LogUtils
import unnamed.AppContextHolder2
import unnamed.ConnectionChecker
import unnamed.DeviceUtil2
import com.hihonor.search.base.listener.NetworkStateManager
import unnamed.PackageUtils
import unnamed.ScreenUtils
import com.hihonor.servicecore.utils.NetworkUtils

/**
 * Default values are evaluated on each construction that omits them, so oaidSwitchList and
 * cityCode reflect the state of PrivacyControlManager and LocationHelper at that moment; tInfo is
 * a var and starts null unless supplied.
 */
@JsonClass(generateAdapter = true)
class AppRecommendCardReq(
    val query: String,
    val isPersonalizedClosed: Boolean,
    val moduleCode: String?,
    val pkgName: String,
    var tInfo: TerminalInfo? = null,
    @Suppress("UNCHECKED_CAST")
    val oaidSwitchList: List<SettingCpBean>? = PrivacyControlManager.getRecommendCpList() as List<SettingCpBean>?,
    val cityCode: String = LocationHelper.cityCode,
    val supportInfo: RecSupportInfo = RecSupportInfo(),
    val nonce: String? = null,
    val expParam: ExpParam? = null,
)

/**
 * Everything inside runCatching, including the casts of the device values and the platform
 * queries, turns a thrown exception into a logged failure and a null result instead of
 * propagating.
 */
fun recommendTerminalInfo() = runCatching {
    val deviceUtil = DeviceUtil2
    val screenInfo = ScreenUtils.getScreenSizeInfo()
    val networkType = NetworkStateManager.getNetworkType()
    TerminalInfo(
        //一级CPU架构
        abi1 = Build.SUPPORTED_ABIS.firstOrNull() ?: Build.CPU_ABI,
        //DPI参数
        densityDpi = AppContextHolder2.getSAppContext().resources.displayMetrics.densityDpi.toString(),
        //系统版本
        osVer = Build.VERSION.RELEASE,
        //平台参数
        platform = deviceUtil.platform.value as Int,
        //设备接入网络类型
        netType = networkType,
        screenWidth = screenInfo.width,
        screenHeight = screenInfo.height,
        screenFlag = screenInfo.orientation,
        mcc = if (networkType != 2) NetworkUtils.getMcc() else null,
        //是否root
        isRooted = !ConnectionChecker.isSafe(),
        //api版本
        apiVersion = Build.VERSION.SDK_INT.toString(),
        //应用市场版本
        versionCode = PackageUtils.getVersionCode("com.hihonor.appmarket").takeIf { it > 0 },
        terminalType = 2,
        //设备类型
        deviceType = deviceUtil.getDeviceType().toString(),
        //是否支持自然排序
        supportNaturalRanking = 1,
        //应用市场是否安装
        appMarketStatus = if (PackageUtils.isPackageInstalled("com.hihonor.appmarket")) {
            // 1 when the package is installed, 2 otherwise.
            1
        } else {
            2
        },
        tabletFlag = deviceUtil.tabletFlag.value as String?,
        foldingScreenFlag = deviceUtil.foldingScreenFlag.value as String?
    )
}.onFailure {
    LogUtils.e("TerminalInfo", "generate tInfo fail", it)
}.getOrNull()
