/*
 * Resolves the device ID and UUID type used by the feed, plus two addresses used only in test
 * builds. Device IDs come from a content provider query and are stored encrypted in MMKV. They are
 * also held in memory. getDeviceID blocks on the provider only while nothing is in memory;
 * otherwise it returns the cached value and starts a background refresh once the one-day window
 * has passed. Refresh timing for the device ID and the UUID type each rests on a millisecond
 * timestamp kept in a field and mirrored in MMKV, loaded lazily and reset when it lies in the
 * future.
 */
package com.hihonor.feed.utils

import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.annotation.WorkerThread
import com.hihonor.feed.client.HiFeedManager
import com.hihonor.feed.track.util.HnInterceptorUtil
import com.hihonor.servicecore.utils.FrameworkUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.config.BuildConfigEx
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import com.hihonor.servicecore.utils.encrypt.EncryptionUtils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

const val DEVICE_UTIL_TAG = "DeviceUtils"
/**
 * 测试环境mock 轨迹地址
 */
const val MOCK_TRACK_ADDRESS = "hiboard.trackEvent.address"

/**
 * 测试环境mock 地址
 */
const val MOCK_DATA_ADDRESS = "hiboard.address"

/**
 * Name of the MMKV store holding the last address taken from a system property, so the address
 * survives after the property is cleared.
 */
const val MOCK_DATA_FILE = "MOCK_DATA"

/**
 * 事件上报：轨迹域名
 */
val HI_FEED_TEV: String by lazy {
    // Computed once per process. When isSSLSafe1 is false, a non-empty system property wins and is
    // persisted; otherwise the last persisted value is used. In other builds, or with nothing
    // stored, the address is empty.
    var result = ""
    if (!BuildConfigEx.isSSLSafe1()) {
        //test环境
        result = FrameworkUtils.getSystemProperty(MOCK_TRACK_ADDRESS, null) ?: ""
        Log.d(DEVICE_UTIL_TAG, "$MOCK_TRACK_ADDRESS systemPropertiesGet:$result")
        if (result.isEmpty()) {
            val mockData = FeedMMKVHelper.instance.decodeString(MOCK_DATA_FILE, key = MOCK_TRACK_ADDRESS, defaultValue = "")
            if (mockData != null) {
                result = mockData
            }
        } else {
            FeedMMKVHelper.instance.encodeData(MOCK_DATA_FILE, key = MOCK_TRACK_ADDRESS, value = result)
        }
    }
    result
}

/**
 * 事件上报：请求域名
 */
val HI_FEED_EV: String by lazy {
    // Same resolution as HI_FEED_TEV, for the request address property.
    var result = ""
    if (!BuildConfigEx.isSSLSafe1()) {
        //test环境
        result = FrameworkUtils.getSystemProperty(MOCK_DATA_ADDRESS, null) ?: ""
        Logger.d(DEVICE_UTIL_TAG, "$MOCK_DATA_ADDRESS systemPropertiesGet:$result")
        if (result.isEmpty()) {
            val mockData = FeedMMKVHelper.instance.decodeString(MOCK_DATA_FILE, key = MOCK_DATA_ADDRESS, defaultValue = "")
            if (mockData != null) {
                result = mockData
            }
        } else {
            FeedMMKVHelper.instance.encodeData(MOCK_DATA_FILE, key = MOCK_DATA_ADDRESS, value = result)
        }
    }
    result
}

/**
 * right2c
 */
const val UUID_ID_FROM_RIGHT2C: Int = 1

/**
 * 默认值
 */
const val UUID_ID_FROM_HIBOARD: Int = 0
/**
 * honorSearch
 */
const val UUID_ID_FROM_SEARCH: Int = 2

var UUID_ID_TYPE_KEY: String = "uuid_key_type"

const val DEVICE_ID_KEY: String = "deviceid_key"
const val UUIDTYPE_REFRESH_KEY: String = "uuidType_refresh_key"
const val DEVICEID_REFRESH_KEY: String = "deviceid_refresh_key"

/**
 * -1 marks the timestamp as not yet loaded from MMKV, and 0 means no refresh has been recorded;
 * the same holds for uuidTypeTimeRecord.
 */
private var deviceIdTimeRecord: Long = -1
private var isNeedGetDeviceId = false

private var uuidTypeTimeRecord: Long = -1
private var isNeedGetUUidType = false

private fun isNeedGetUUidType(): Boolean {
    val currentTime = System.currentTimeMillis()
    // interval is the milliseconds since the last refresh, and 86400000 is one day. Example: a
    // record 2 hours old gives 7200000, inside the window, so there is no refresh unless the flag
    // is set. A record of 0, or one older than a day, forces a refresh.
    val interval = currentTime - getUuidTypeTimeRecord()
    // 刷新间隔为一天
    val tmpBool = interval < 86400000L && interval >= 0L
    Logger.d(DEVICE_UTIL_TAG, "getGetUUidTypeTimeRecord : ${getUuidTypeTimeRecord()}" +
        "\r\n currentTime : $currentTime\r\n Refresh interval bool: ${!tmpBool}")
    return if ((isNeedGetUUidType || getUuidTypeTimeRecord() <= 0 || !tmpBool)) {
        true
    } else {
        false
    }
}

private fun getUuidTypeTimeRecord(): Long {
    // MMKV is read only while the field still holds the -1 sentinel; later calls use the field.
    if (uuidTypeTimeRecord == -1L) {
        uuidTypeTimeRecord = MMKV.mmkvWithID("honor_feed_id").getLong(UUIDTYPE_REFRESH_KEY, 0L)
    }
    Logger.i(DEVICE_UTIL_TAG, "$UUIDTYPE_REFRESH_KEY obtain mmkv cache:$uuidTypeTimeRecord")
    // A timestamp ahead of the clock would make the interval negative, so it is dropped and the
    // next check refreshes.
    val currentTime = System.currentTimeMillis()
    // 预防脏数据
    if (uuidTypeTimeRecord > currentTime) {
        MMKV.mmkvWithID("honor_feed_id").removeValueForKey(UUIDTYPE_REFRESH_KEY)
        uuidTypeTimeRecord = 0L
        Logger.e(DEVICE_UTIL_TAG, "$UUIDTYPE_REFRESH_KEY dataTimeRecord record illegal, reset")
    }
    return uuidTypeTimeRecord
}

/**
 * 根据终端业务方获取uuid类型
 * honorSearch：UUID_ID_FROM_SEARCH
 * right2C：UUID_ID_FROM_RIGHT2C
 * default：UUID_ID_FROM_HIBOARD
 */
@WorkerThread
fun getUuidType(): Int {
    var type = UUID_ID_FROM_HIBOARD
    // This value is read before the refresh below, so what this call stores only affects later
    // calls. The default "0" is non-empty, so the client name is consulted only when an empty
    // string is stored.
    val cacheUUidType: String? = MMKV.mmkvWithID("honor_feed_id").getString(UUID_ID_TYPE_KEY, "0")
    Logger.d(DEVICE_UTIL_TAG, "cacheUUidType:$cacheUUidType")
    if (isNeedGetUUidType()) {
        // The time is stamped before the provider call, so a failed query still postpones the next
        // attempt by a day.
        setUuidTypeTimeRecord(System.currentTimeMillis())
        // Blocks the calling thread until the provider query on the IO dispatcher returns.
        val muid = runBlocking(Dispatchers.IO) {
            getDeviceIdFromProvider()
        }
        MMKV.mmkvWithID("honor_feed_id").putString(UUID_ID_TYPE_KEY, muid)
    }
    // Example: with an empty cached string, the two client names checked map to
    // UUID_ID_FROM_SEARCH and UUID_ID_FROM_RIGHT2C. Any other name, or a non-empty cache, yields
    // UUID_ID_FROM_HIBOARD.
    if (cacheUUidType.isNullOrEmpty()) {
        if (HiFeedManager.getClientName() == "honorSearch") {
            type = UUID_ID_FROM_SEARCH
        } else if (HiFeedManager.getClientName() == "right2c") {
            type = UUID_ID_FROM_RIGHT2C
        }
    }
    return type
}

private fun setUuidTypeTimeRecord(dataTimeRecord: Long) {
    // Writes to MMKV only when the value changes.
    if (uuidTypeTimeRecord != dataTimeRecord) {
        uuidTypeTimeRecord = dataTimeRecord
        Logger.i(DEVICE_UTIL_TAG, "$UUIDTYPE_REFRESH_KEY update mmkv cache:$uuidTypeTimeRecord")
        MMKV.mmkvWithID("honor_feed_id").putLong(UUIDTYPE_REFRESH_KEY, uuidTypeTimeRecord)
    }
}

/**
 * 获取deviceID
 * 已有deviceID时优先返回缓存，没有时去请求deviceID
 *
 */
private var DEVICE_ID: String = ""
@WorkerThread
fun getDeviceID(): String {
    return getDEVICE_ID()
}
@WorkerThread
private fun getDEVICE_ID(): String {
    try {
        // Once an ID is held in memory, the encrypted MMKV copy is preferred over it. The
        // background provider refresh writes there, not to this field.
        if (DEVICE_ID.isNotEmpty()) {
            val cacheDeviceID = getFromCache(DEVICE_ID_KEY)
            if (isNeedGetDeviceId()) {
                // The refresh runs in a new coroutine scope and does not delay this return. Its
                // result reaches callers through the cache on a later call.
                CoroutineScope(Dispatchers.IO).launch {
                    getDeviceIdFromProvider()
                }
            }
            return if (cacheDeviceID != null && cacheDeviceID.isNotEmpty()) {
                val decrypt = EncryptionUtils.decrypt("ALIAS_ACCOUNT", cacheDeviceID).toString()
                Logger.d(DEVICE_UTIL_TAG, "cache device Id: $decrypt")
                decrypt
            } else {
                DEVICE_ID
            }
        }
        if (DEVICE_ID.isEmpty()) {
            // The first call in the process blocks on the provider query.
            val deviceId = runBlocking(Dispatchers.IO) {
                getDeviceIdFromProvider()
            }
            // When the provider returns null or empty, the fallback is the UDID joined with the
            // interceptor's UUID. It is then cached like a provider result.
            DEVICE_ID = if (deviceId.isNullOrEmpty()) {
                Logger.d(DEVICE_UTIL_TAG, "get provider is null from sdk...udid:${HiFeedManager.getUDID()}")
                HiFeedManager.getUDID() + HnInterceptorUtil.getDEVICE_UUID()
            } else {
                deviceId
            }
            saveCache(DEVICE_ID_KEY, DEVICE_ID)
        }
    } catch (throwable: Throwable) {
        // Any failure, decryption included, is logged, and the current field value is returned,
        // possibly empty.
        Logger.e(DEVICE_UTIL_TAG, throwable)
    }
    return DEVICE_ID
}

@WorkerThread
fun getDeviceIdFromProvider(): String? {
    // The time is stamped first, so every attempt, successful or not, restarts the one-day window.
    setDeviceIdTimeRecord(System.currentTimeMillis())
    val uri = Uri.parse("content://com.hihonor.hiboard.provider.info").toString()
    val result: Bundle? = ProviderUtils.requestProvider(serviceCoreGlobalContext,
        uri, "hiboard_query_muid", null, Bundle())
    // Only a "200" code counts as success. A null bundle or any other code returns an empty
    // string, which callers treat like null.
    if (result != null && result.getString("bundle_code_key") == "200") {
        val deviceId = result.getString("bundle_result_key")
        Logger.d(DEVICE_UTIL_TAG, "get from provider deviceId: $deviceId")
        // A missing result key gives null, which is returned without being cached.
        deviceId?.apply { saveCache(DEVICE_ID_KEY, this) }
        return deviceId
    }
    return ""
}

private fun getDeviceIdTimeRecord(): Long {
    if (deviceIdTimeRecord == -1L) {
        deviceIdTimeRecord = MMKV.mmkvWithID("honor_feed_id").getLong(DEVICEID_REFRESH_KEY, 0L)
    }
    Logger.i(DEVICE_UTIL_TAG, "$DEVICEID_REFRESH_KEY obtain mmkv cache:$deviceIdTimeRecord")
    val currentTime = System.currentTimeMillis()
    // 预防脏数据
    if (deviceIdTimeRecord > currentTime) {
        MMKV.mmkvWithID("honor_feed_id").removeValueForKey(DEVICEID_REFRESH_KEY)
        deviceIdTimeRecord = 0L
        Logger.e(DEVICE_UTIL_TAG, "$DEVICEID_REFRESH_KEY dataTimeRecord record illegal, reset")
    }
    return deviceIdTimeRecord
}

private fun setDeviceIdTimeRecord(dataTimeRecord: Long) {
    if (deviceIdTimeRecord != dataTimeRecord) {
        deviceIdTimeRecord = dataTimeRecord
        Logger.i(DEVICE_UTIL_TAG, "$DEVICEID_REFRESH_KEY update mmkv cache:$deviceIdTimeRecord")
        MMKV.mmkvWithID("honor_feed_id").putLong(DEVICEID_REFRESH_KEY, deviceIdTimeRecord)
    }
}

private fun isNeedGetDeviceId(): Boolean {
    val currentTime = System.currentTimeMillis()
    val interval = currentTime - getDeviceIdTimeRecord()
    // 刷新间隔为一天
    val tmpBool = interval < 86400000L && interval >= 0L
    Logger.d(DEVICE_UTIL_TAG, "getDeviceIdTimeRecord : ${getDeviceIdTimeRecord()}" +
        "\r\n currentTime : $currentTime\r\n Refresh interval bool: ${!tmpBool}")
    return if ((isNeedGetDeviceId || getDeviceIdTimeRecord() <= 0 || !tmpBool)) {
        true
    } else {
        false
    }
}

/**
 * Values are encrypted under a fixed alias before storage under the same store ID as the
 * timestamps. getFromCache hands back the ciphertext, which getDEVICE_ID decrypts.
 */
private fun saveCache(key: String, value: String) {
    FeedMMKVHelper.instance.encodeData("honor_feed_id",
        key = key, value = EncryptionUtils.encrypt("ALIAS_ACCOUNT", value)
    )
}

private fun getFromCache(key: String): String? {
    return FeedMMKVHelper.instance.decodeString("honor_feed_id", key = key, defaultValue = "")
}
