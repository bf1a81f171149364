package com.hihonor.search.feature.mainpage.data.remote.model

import android.annotation.SuppressLint

import com.hihonor.search.feature.privacyprotocol.data.network.model.SettingCpBean
import com.squareup.moshi.JsonClass

import unnamed.LocationHelper
import android.os.Build
import android.provider.Settings
import com.hihonor.search.utils.LogUtils
import unnamed.AppContextHolder2
import unnamed.ConnectionChecker
import unnamed.DeviceUtil2
import unnamed.PackageUtils
import unnamed.ScreenUtils
import unnamed.getDeviceSubType
import unnamed.getDeviceType

/**
 * 首页feed请求
 * Deserialized by HomeFeedReqJsonAdapter. Adding, removing or reordering parameters changes the
 * synthetic constructor signature that the adapter looks up by reflection.
 */
@JsonClass(generateAdapter = true)
@SuppressLint("SensitiveWordsDetector")
data class HomeFeedReq(
    val pageNum: Int = 1,
    val isPersonalizedClosed: Boolean,
    val oaidSwitchList: List<SettingCpBean>? = null,
    val cityName: String = LocationHelper.cityName,
    val cityCode: String = LocationHelper.cityCode,
    val pageSize: Int = 10,
    val tInfo: TerminalInfo? = null,
    val supportAd: Boolean = true,
    val supportFeedsShowType: Int? = null,
    val supportCloudComponent: Int? = null,
    val cloudComp: CloudCompReq? = null,
    val curFeedsShowType: Int? = null,
    val datasourceType: String? = "default",
    val supportInfo: CpSupportInfo? = null,
    val infoStreamData: InfoStreamChannel? = null
)

/**
 * HardwareIds is suppressed because ANDROID_ID is read below. Any exception from the device
 * queries makes the whole result null.
 */
@SuppressLint("HardwareIds")
fun createAppShopTInfo(): TerminalInfo? = runCatching {
    /**
     * Starts from the generic terminal info and overlays app-market specific fields. A null base
     * info yields null, with no partial object.
     */
    generateTerminalInfo()?.copy(
        terminalBrand = DeviceUtil2.terminalBrand.value,
        terminalModelName = DeviceUtil2.terminalModelName.value,
        terminalDeviceId = DeviceUtil2.terminalDeviceId.value,
        osVersion = DeviceUtil2.osVersion.value,
        sdkVersion = Build.VERSION.SDK_INT.toString(),
        clientVersionCode = PackageUtils.getVersionCode("com.hihonor.appmarket")
            .takeIf { it > 0 },
        clientType = 2,
        dataNetworkType = DeviceUtil2.getDeviceMode().toString(),
        androidId = Settings.Secure.getString(
            AppContextHolder2.getAppContext().contentResolver,
            Settings.Secure.ANDROID_ID
        ),
        networkAvailable = !ConnectionChecker.isOffline(),
        compatibilityVar = CompatibilityVar(
            DeviceUtil2.compatibilityCode.value,
            DeviceUtil2.compatibilityName.value,
            DeviceUtil2.compatibilityExtra.value,
            DeviceUtil2.compatibilityLevel.value
        )
    )
}.getOrNull()
/**
 * Returns null after logging if any screen or device query throws, so callers must accept a
 * request without tInfo.
 */
fun generateTerminalInfo(): TerminalInfo? {
    return try {
        val screenInfo = ScreenUtils.getScreenInfo()
        val deviceType = getDeviceType()
        TerminalInfo(
            cpuInfo = Build.SUPPORTED_ABIS.firstOrNull() ?: Build.CPU_ABI,
            ppi = AppContextHolder2.getAppContext().resources.displayMetrics.densityDpi.toString(),
            romVersion = Build.VERSION.RELEASE,
            darkModeStatus = DeviceUtil2.darkModeStatus.value,
            deviceType = deviceType,
            resolutionHeight = screenInfo.height,
            resolutionWidth = screenInfo.width,
            resolutionDensity = screenInfo.density,
            deviceSubType = if (deviceType != 2) getDeviceSubType() else null
        )
    } catch (tr: Throwable) {
        LogUtils.e("TerminalInfo", "generate tInfo fail", tr)
        null
    }
}
