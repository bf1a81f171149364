/*
 * Finds the device's position and turns it into a city name, country code, city code and, when
 * asked, an address line and district, kept in this object's public fields and the MMKV store.
 * requestLocation checks privacy consent, permission and enabled providers, handles any last known
 * fix at once, then waits up to 30 seconds in getSyncNetLocation for a fresh fix and handles that
 * too. The pending continuation is kept in locationJob so that stopLocationUpdates can cancel it
 * and unregister the listener or adapter. The locating flag lets the first handleLocation call of
 * each request send the result event, and later calls in that request send none.
 */
package unnamed

import android.Manifest.permission
import android.app.Application
import android.content.Context
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import com.google.gson.Gson
import com.hihonor.search.utils.LogUtils
import com.tencent.mmkv.MMKV
import java.util.Locale
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

object LocationHelper {
    /**
     * Created on first use without locking. Uses Locale.CHINA for the city, country and city code
     * lookups, while addressGeocoder uses the device locale for the address line.
     */
    private val geocoder: Lazy<Geocoder> =
        lazy(LazyThreadSafetyMode.NONE) { Geocoder(AppContextHolder2.getApplication(), Locale.CHINA) }
    private val addressGeocoder: Lazy<Geocoder> =
        lazy(LazyThreadSafetyMode.NONE) {
            Geocoder(AppContextHolder2.getApplication(), Locale.getDefault())
        }
    private val locationManager: Lazy<LocationManager> =
        lazy(LazyThreadSafetyMode.NONE) {
            AppContextHolder2.getApplication().getSystemService(Context.LOCATION_SERVICE)
                as LocationManager
        }
    val locationListener = LocationListener()

    /**
     * Set while getSyncNetLocation is waiting, and cleared by stopLocationUpdates.
     */
    var locationJob: CancellableContinuation<Location?>? = null
    private var localeAdapter: LocaleAdapter? = null
    var cityCode = ""
    var cityName = ""
    var addressLine: String? = null
    var districtName = ""
    var lastLocation: Location? = null
    /**
     * Set true when a request starts and false at the end of every handleLocation call.
     */
    private var locating = false

    fun getLocationManager(): LocationManager = locationManager.value

    private fun getBestProvider(): String {
        val criteria =
            Criteria().apply {
                accuracy = Criteria.NO_REQUIREMENT
                isAltitudeRequired = false
                isBearingRequired = true
                isCostAllowed = true
                isSpeedRequired = false
                powerRequirement = Criteria.POWER_LOW
                bearingAccuracy = Criteria.ACCURACY_LOW
                speedAccuracy = Criteria.ACCURACY_LOW
                horizontalAccuracy = Criteria.ACCURACY_LOW
                verticalAccuracy = Criteria.ACCURACY_LOW
            }
        // The network provider comes first and GPS second. If neither is enabled, the network
        // provider is still returned.
        val best =
            if (getLocationManager().isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                LocationManager.NETWORK_PROVIDER
            } else if (getLocationManager().isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                LocationManager.GPS_PROVIDER
            } else {
                LocationManager.NETWORK_PROVIDER
            }
        LogUtils.i(TAG, "best:$best")
        return best
    }

    // 获取城市名称
    @Suppress("DEPRECATION")
    suspend fun requestLocation(needAddressLine: Boolean) {
        try {
            locating = true
            // Without privacy consent or coarse location permission, the stored GPS country is set
            // to an empty string and no location is requested.
            if (
                !PrivacyControlManager.isPrivacySigned() ||
                    AppContextHolder2.getContext()
                        ?.checkPermissionGrant(permission.ACCESS_COARSE_LOCATION) != true
            ) {
                MmkvManager.setKeyGpsCountry("")
                return
            }
            // 检测地理位置条件
            if (!hasGps()) {
                // The error code sent with result "1" is "2" when the permission checker passes
                // and "1" otherwise.
                val cnSubCategory =
                    if (LocationPermissionChecker.instance.hasPermission(false)) "2" else "1"
                reportLocationResult("1", cnSubCategory)
                (MmkvManager.defaultStore.mmkv as MMKV).remove("key_gps_country")
                return
            }
            val bestProvider = getBestProvider()
            // A cached fix may be stale. Handling it first fills the fields quickly, and the fresh
            // fix below then overwrites them.
            val lastLocation = getLocationManager().getLastKnownLocation(bestProvider)
            if (lastLocation != null) {
                handleLocation(lastLocation, needAddressLine)
                LogUtils.i(TAG, "getLastKnownLocation")
            }

            val application = AppContextHolder2.getApplication()
            // This is null after a timeout, and handleLocation then takes its failure branch.
            val netLocation = getSyncNetLocation(application, bestProvider)
            handleLocation(netLocation, needAddressLine)
        } catch (exception: Exception) {
            LogUtils.e(exception)
        }
    }

    suspend fun getSyncNetLocation(application: Application, bestProvider: String): Location? {
        return try {
            // 30 * 1000L gives a limit of 30000 ms.
            withTimeout(30 * 1000L) {
                suspendCancellableCoroutine<Location?> { continuation ->
                    locationJob = continuation
                    // When the timeout or the caller cancels, the listeners are unregistered.
                    continuation.invokeOnCancellation { stopLocationUpdates() }
                    // 添加位置监听器
                    if (checkNetSearch()) {
                        // A minimum time of 0 and distance of 0 ask for every update the provider
                        // gives.
                        getLocationManager()
                            .requestLocationUpdates(
                                bestProvider,
                                0L,
                                0f,
                                locationListener,
                            )
                    } else {
                        val adapter = LocaleAdapter(locationListener, application)
                        // The adapter is kept so that stopLocationUpdates can remove it later.
                        localeAdapter = adapter
                        getLocationManager()
                            .requestLocationUpdates(
                                bestProvider,
                                0L,
                                0f,
                                adapter,
                            )
                    }
                }
            }
        } catch (exception: Exception) {
            stopLocationUpdates()
            // Cancellation from outside is passed on. A timeout, or any other exception, is logged
            // and gives null.
            if (exception is CancellationException && exception !is TimeoutCancellationException) {
                throw exception
            }
            LogUtils.e(TAG, "getSyncNetLocation, TimeoutCancellationException")
            (MmkvManager.defaultStore.mmkv as MMKV).remove("key_gps_country")
            null
        }
    }

    fun stopLocationUpdates() {
        // This cancels the waiting coroutine if one is pending, then unregisters both the listener
        // and any adapter.
        locationJob?.cancel()
        locationJob = null
        getLocationManager().removeUpdates(locationListener)
        localeAdapter?.let { getLocationManager().removeUpdates(it) }
        localeAdapter = null
    }

    private fun handleLocation(location: Location?, needAddressLine: Boolean) {
        if (location != null) {
            // 根据经纬度获取地址信息
            try {
                lastLocation = location
                // MAX_RESULTS is 1, so at most the first address is used.
                val addresses =
                    geocoder
                        .value
                        .getFromLocation(location.latitude, location.longitude, MAX_RESULTS)
                Gson().toJson(addresses)
                if (!addresses.isNullOrEmpty()) {
                    cityName = addresses[0]?.locality.orEmpty()
                    // Saving the country has its own try, so a failure here still lets the city
                    // code be read.
                    try {
                        val countryCode = addresses[0].countryCode
                        MmkvManager.setKeyGpsCountry(countryCode)
                    } catch (throwable: Throwable) {
                        LogUtils.e(TAG, "save location info failed", throwable)
                    }

                    val cityCodeKey =
                        addresses[0]?.extras?.keySet()?.firstOrNull { it == "citycode" }
                    if (!cityCodeKey.isNullOrEmpty()) {
                        cityCode = addresses[0]?.extras?.get(cityCodeKey)?.toString().orEmpty()
                    }
                    LogUtils.i(
                        TAG,
                        "Code:${StringMasker.mask(cityCode.toByteArray(Charsets.UTF_8))}",
                    )
                    // Only the first handled fix of a request reports. For example, when a last
                    // known fix was handled, the fresh fix sends no event.
                    if (locating) {
                        reportLocationResult("0", "")
                    }
                }
                if (needAddressLine) {
                    val addressList =
                        addressGeocoder
                            .value
                            .getFromLocation(location.latitude, location.longitude, MAX_RESULTS)
                    if (!addressList.isNullOrEmpty()) {
                        addressLine = addressList[0]?.getAddressLine(0)
                        districtName = addressList[0]?.locality.orEmpty()
                    }
                }
            } catch (exception: Exception) {
                LogUtils.e(TAG, "getCityByLocation", exception)
            }
        } else {
            if (locating) {
                reportLocationResult("1", "0")
            }
            LogUtils.i(TAG, "Location fail")
            (MmkvManager.defaultStore.mmkv as MMKV).remove("key_gps_country")
        }
        locating = false
    }

    private fun reportLocationResult(result: String, result2: String) {
        // The map is a LinkedHashMap, so keys keep their insertion order: is_success,
        // location_type, then error_code.
        val keys =
            linkedMapOf(KEY_IS_SUCCESS to result).apply {
                val locationType =
                    if (ActivityStack.getTopActivity()?.checkPermissionGrant(
                            permission.ACCESS_FINE_LOCATION
                        ) == true
                    ) {
                        "1"
                    } else {
                        "0"
                    }
                put(KEY_LOCATION_TYPE, locationType)
                // error_code is added only for failures, that is, when result is "1".
                if (result == "1") {
                    put(KEY_ERROR_CODE, result2)
                }
            }
        Tracking.tracker.reportEvent(EVENT_CODE_LOCATION, keys)
    }

    private fun hasGps(): Boolean {
        val result: Boolean
        // Returns true only when the permission checker passes and the GPS or network provider is
        // enabled.
        if (LocationPermissionChecker.instance.hasPermission(false)) {
            val gpsEnabled = getLocationManager().isProviderEnabled(LocationManager.GPS_PROVIDER)
            val hasNT = getLocationManager().isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            result = gpsEnabled || hasNT
        } else {
            result = false
        }
        LogUtils.i(TAG, "hasCondition:$result")
        return result
    }

    const val TAG = "LocationMgr"
    private const val MAX_RESULTS = 1

    private const val EVENT_CODE_LOCATION = "881301161" // 获取定位结果
    private const val KEY_IS_SUCCESS = "is_success" // 是否成功
    private const val KEY_ERROR_CODE = "error_code" // 错误码
    private const val KEY_LOCATION_TYPE = "location_type" // 定位权限
}
