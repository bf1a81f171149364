/*
 * Builds a hot-search request for the app tab that asks for the "hotSearchApp" part, with
 * experiment parameters and device terminal info. It runs HotSearchLoader through an async call on
 * the caller's scope and awaits the result. Device info is gathered inside runCatching, so any
 * exception there, including a failed cast of a DeviceUtil2 value, sends the request with null
 * terminal info instead of failing.
 */
package unnamed

import android.os.Build
import android.provider.Settings

import com.hihonor.search.feature.mainpage.data.remote.model.CompatibilityVar
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchApp
import com.hihonor.search.feature.mainpage.data.remote.model.RequestContext
import com.hihonor.search.feature.mainpage.data.remote.model.TerminalInfo
import com.hihonor.search.feature.resultpage.data.entity.ResultHotSearchReq
import kotlinx.coroutines.CoroutineScope

class HotSearchFetcher(private val repository: GestureListenerDetector) {
    suspend fun fetch(scope: CoroutineScope): HotSearchApp? {
        val expParam = ConfigController.getExpParams()
        // A failure while collecting device info sends the request without terminal info
        val terminalInfo = runCatching {
            val hardwareFeatures = ScreenUtils.getScreenInfo()
            val powerClass = DeviceTypeHelper.getDeviceType()
            // Falls back to CPU_ABI only when SUPPORTED_ABIS is empty.
            val cpuMode = Build.SUPPORTED_ABIS.firstOrNull() ?: Build.CPU_ABI
            val channel = DeviceUtil2.channel.value as String
            val deviceMode = DeviceUtil2.getDeviceMode().toString()
            val densityDpi = AppContextHolder2.getContext().resources.displayMetrics.densityDpi.toString()
            // The tablet flag is the negation of the ConnectionChecker result.
            val tablet = ConnectionChecker.instance.check().not()
            val systemVersion = Build.VERSION.RELEASE
            val brand = hardwareFeatures.width
            val model = hardwareFeatures.height
            val platformVersion = (DeviceUtil2.platformVersion.value as Number).toInt()
            val deviceGroup = DeviceUtil2.deviceGroup.value as String
            val isFolded = DeviceUtil2.folded.value as String
            val c = hardwareFeatures.type
            val levelStr = Build.VERSION.SDK_INT.toString()
            val androidId = Settings.Secure.getString(AppContextHolder2.getContext().contentResolver, "android_id")
            val appMarketVersion = PackageUtils.getVersionCode("com.hihonor.appmarket")
            // A version code of zero or less is sent as null.
            val appVersion = if (appMarketVersion > 0) appMarketVersion else null
            // A device-type name is sent only when the device type is not 2.
            val globalChannel = if (powerClass != 2) DeviceTypeHelper.getDeviceTypeName() else null
            val display = DeviceUtil2.display.value as Int?
            val lhdver = DeviceUtil2.lhdver.value as String
            val productCode = DeviceUtil2.productCode.value as String
            val sdkVer = (DeviceUtil2.sdkVer.value as Number).toInt()
            val compatibilityVar = CompatibilityVar(display, lhdver, productCode, sdkVer)
            val imoobi = LocationHelper.cityCode
            // ITEM_5 enabled selects list view type 1; otherwise 2.
            val listViewType = if (DeviceUtil2.isEnabled(ItemKind3.ITEM_5)) {
                1
            } else {
                2
            }
            val requestContext = RequestContext(imoobi, 1, listViewType)
            TerminalInfo(cpuMode, densityDpi, 0, systemVersion, platformVersion, powerClass, c, brand, model, globalChannel, isFolded, channel, deviceGroup, null, levelStr, appVersion, 2, tablet, androidId, compatibilityVar, deviceMode, null, null, null, null, requestContext)
        }.getOrNull()
        val params = listOf("hotSearchApp")
        val hotSearchReq = ResultHotSearchReq("APPTAB", expParam, terminalInfo, params)
        val deferred = CoroutineLauncher.async(scope, block = HotSearchLoader(repository, hotSearchReq, null))
        // A null result returns null; a result of another type throws here, outside runCatching.
        return deferred.awaitInternal() as HotSearchApp?
    }
}
