package com.hihonor.search.feature.mainpage.data.remote.model

import android.annotation.SuppressLint

import com.hihonor.search.feature.privacyprotocol.data.network.model.SettingCpBean
import com.squareup.moshi.JsonClass

import unnamed.LocationHelper
import android.os.Build
import android.provider.Settings
import com.hihonor.feed.ui.feedvideo.dot.DeviceTypeUtil
import com.hihonor.search.base.listener.NetworkStateManager
import com.hihonor.search.utils.LogUtils
import unnamed.AppContextHolder2
import unnamed.ConnectionChecker
import unnamed.DeviceUtil2
import unnamed.PackageUtils
import unnamed.ScreenUtils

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
        androidApiVersion = Build.VERSION.SDK_INT.toString(),
        appMarketApkVer = PackageUtils.getVersionCode("com.hihonor.appmarket")
            .takeIf { it > 0 },
        requestSource = 2,
        deviceMode = DeviceUtil2.getDeviceMode().toString(),
        androidId = Settings.Secure.getString(
            AppContextHolder2.getAppContext().contentResolver,
            Settings.Secure.ANDROID_ID
        ),
        isRecommend = !ConnectionChecker.isOffline(),
        compatibilityVar = CompatibilityVar(
            DeviceUtil2.lazyInit21.value as Int?,
            DeviceUtil2.flag22.value as String?,
            DeviceUtil2.flag23.value as String?,
            DeviceUtil2.flag24.value as Int?
        )
    )
}.getOrNull()
/**
 * Returns null after logging if any screen or device query throws, so callers must accept a
 * request without tInfo.
 */
fun generateTerminalInfo(): TerminalInfo? {
    return try {
        val screenInfo = ScreenUtils.getScreenSizeInfo()
        TerminalInfo(
            cpu = Build.SUPPORTED_ABIS.firstOrNull() ?: Build.CPU_ABI,
            dpi = AppContextHolder2.getAppContext().resources.displayMetrics.densityDpi.toString(),
            osVer = Build.VERSION.RELEASE,
            supportGms = DeviceUtil2.flag18.value as Int,
            connectionType = NetworkStateManager.getNetworkType(),
            orientation = screenInfo.orientation,
            screenWidth = screenInfo.width,
            screenHeight = screenInfo.height,
            machineType = DeviceTypeUtil.getDeviceType()
        )
    } catch (tr: Throwable) {
        LogUtils.e("TerminalInfo", "generate tInfo fail", tr)
        null
    }
}
