/*
 * Supplies device and analytics identifiers and caches each one in a field after its first lookup.
 * The device id comes from a reflective getUDID call on one of two build classes, falling back to
 * an id kept in MMKV. A separate device UUID is stored encrypted, and a per-period UUID is renewed
 * when its period marker changes. The advertising id is fetched once synchronously, then refreshed
 * in the background, and registered listeners are told when it changes.
 */
package com.hihonor.feed.track.util

import android.content.Context
import com.hihonor.ads.identifier.AdvertisingIdClient
import com.hihonor.feed.client.HiFeedManager
import com.hihonor.feed.utils.FeedMMKVHelper
import com.hihonor.servicecore.utils.DeviceUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.SPUtils
import com.hihonor.servicecore.utils.invokeStaticFun
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import com.hihonor.servicecore.utils.encrypt.EncryptionUtils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okio.ByteString.Companion.decodeBase64
import java.io.IOException
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Evaluated once, when the file's top-level properties initialize, using the vendor string at that
 * time. As a var, it can still be changed before the first device id lookup.
 */
var CLASS_NAME_BUILDEX_5 = "com." + DeviceUtils.vendor + ".android.os.BuildEx"
const val METHOD_NAME_GETUDID = "getUDID"
const val CLASS_NAME_BUILDEX = "com.hihonor.android.os.Build"
const val FILE_HA_UUID = "file_ha_uuid"
const val FILE_HA_UUID_KEY = "file_ha_uuid_key"
const val FILE_IS_LAST_DAY = "file_is_last_day"
const val FILE_IS_LAST_DAY_KEY = "file_is_last_day_key"
const val MMKV_DEVICE_KEY = "mmkv_device_key"
const val CUSTOM_UUID_KEY = "CUSTOM_UUID_KEY"
const val DEVICE_UUID_KEY = "DEVICE_UUID_KEY"
const val MMKV_PRIVACY_KEY = "privacy_status"

object HnInterceptorUtil {

    private const val TAG = "HnInterceptorUtil"
    /**
     * One day in milliseconds, added to the current time before taking the month for the period
     * marker.
     */
    private const val GET_HOS_UUID_INTERVAL = 24 * 60 * 60 * 1000L
    private var uuid: String? = null
    /**
     * Copy-on-write, so the background refresh can iterate the listeners while others are being
     * added.
     */
    private val honorOaidChangedListenerList = CopyOnWriteArrayList<(String) -> Unit>()
    private var honorOaid: String = ""
    private var uDID = ""
    private var DEVICE_UUID = ""

    /**
     * Returns the advertising id, "undefined" when the info or id is null, or "err" on
     * IOException. Other exceptions reach the caller.
     */
    private fun getOaidHonor(): String {
        try {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(serviceCoreGlobalContext)
            adInfo?.let {
                adInfo.id?.let { id ->
                    return id
                }
            }
            return "undefined"
        } catch (e: IOException) {
            Logger.e(TAG, "getHonorOaId error: $e")
            return "err"
        }
    }

    /**
     * A null result becomes "", and a non-String result fails the cast, which getUDID catches.
     */
    private fun getUDIDFromH(): String {
        return (
            invokeStaticFun(
                CLASS_NAME_BUILDEX_5,
                METHOD_NAME_GETUDID,
                arrayOf(),
                arrayOf(),
            ) ?: ""
            ) as String
    }

    private fun getUDIDFromHn(): String {
        return (
            invokeStaticFun(
                CLASS_NAME_BUILDEX,
                METHOD_NAME_GETUDID,
                arrayOf(),
                arrayOf(),
            ) ?: ""
            ) as String
    }

    /**
     * Last fallback. It returns the id already stored in MMKV, or else builds one from a dashless
     * random UUID passed through an okio Base64 decode and re-encode. A null decode gives "",
     * which is not stored, and any throwable also yields "".
     */
    private fun obtainUDID(): String {
        try {
            var udid = MMKV.mmkvWithID(MMKV_DEVICE_KEY).decodeString(CUSTOM_UUID_KEY, "")
            if (!udid.isNullOrEmpty()) {
                return udid
            }
            val string = java.util.UUID.randomUUID().toString()
            var data = string.replace("-", "")
            data = data.decodeBase64()?.base64().orEmpty()
            if (data.isNotEmpty()) {
                MMKV.mmkvWithID(MMKV_DEVICE_KEY).encode(CUSTOM_UUID_KEY, data)
            }
            udid = data
            return udid
        } catch (e: Throwable) {
            Logger.e(TAG, e)
            return ""
        }
    }

    /**
     * 获取udid
     */
    fun getUDId(): String {
        return HiFeedManager.getUDID()
    }

    /**
     * While the cache is empty, the id is fetched on the caller's thread. Later calls return the
     * cached value at once and refresh it on the IO dispatcher, notifying listeners only when it
     * changed. "undefined" and "err" are non-empty, so they are cached too.
     */
    fun getHonorOaid(): String {
        if (honorOaid.isNotEmpty()) {
            // 后台刷新oaid，变化时通知监听者
            CoroutineScope(Dispatchers.IO).launch {
                val oaId = getOaidHonor()
                if (oaId != honorOaid) {
                    honorOaid = oaId
                    honorOaidChangedListenerList.forEach {
                        it.invoke(oaId)
                    }
                }
                Logger.d(TAG, "honorOaID not empty get :%s", honorOaid)
            }
            Logger.d(TAG, "honorOaID not empty :%s", honorOaid)
            return honorOaid
        } else {
            honorOaid = getOaidHonor()
            Logger.d(TAG, "honorOaID empty get :%s", honorOaid)
            return honorOaid
        }
    }

    /**
     * The period marker is the zero-based month of the time one day ahead, so on a month's last
     * day it already names the next month. A stored marker that differs triggers a new
     * 32-character id and saves both values. With a null context the stored marker reads as "", so
     * every call makes a new id that is never saved.
     */
    fun getHaUUID(context: Context?): String? {
        val instance = Calendar.getInstance()
        instance.time = Date()
        instance.timeInMillis = instance.timeInMillis + GET_HOS_UUID_INTERVAL
        val lastDay = instance[Calendar.MONTH].toString()
        val dayFromSp = context?.let {
            SPUtils.getString(context, FILE_IS_LAST_DAY, FILE_IS_LAST_DAY_KEY, "")
        } ?: ""
        if (dayFromSp != lastDay) {
            uuid = UUID.randomUUID().toString().replace("-", "")
            context?.run {
                SPUtils.save(this, FILE_HA_UUID, FILE_HA_UUID_KEY, uuid)
                SPUtils.save(this, FILE_IS_LAST_DAY, FILE_IS_LAST_DAY_KEY, lastDay)
            }
        } else if (uuid.isNullOrBlank()) {
            uuid = context?.run {
                SPUtils.getString(this, FILE_HA_UUID, FILE_HA_UUID_KEY, "")
            } ?: ""
        }
        return uuid
    }

    /**
     * 获取randomUUID
     */
    fun getRandomUUID(): String {
        return java.util.UUID.randomUUID().toString()
    }

    /**
     * UDID等同于deviceId
     */
    fun getUDID(): String {
        // Cached after the first non-empty result. If a lookup throws before assignment, "" is
        // returned and the next call retries.
        if (uDID.isNotEmpty()) {
            return uDID
        }
        try {
            val currentTimeMillis = System.currentTimeMillis()
            // Order of attempts: the fixed build class, then the vendor-named class, then the
            // MMKV-stored or generated id.
            uDID = getUDIDFromHn()
            if (uDID.isBlank()) uDID = getUDIDFromH()
            if (uDID.isBlank()) uDID = obtainUDID()
            val currentTimeMillis1 = System.currentTimeMillis()
            Logger.d(
                TAG,
                "getUDID:%s, time:%s",
                uDID,
                currentTimeMillis1 - currentTimeMillis,
            )
        } catch (e: Throwable) {
            Logger.e(TAG, e, "getUDID error")
        }
        return uDID
    }

    fun setUDID(value: String) {
        uDID = value
    }

    fun getDEVICE_UUID(): String {
        try {
            // Checks memory first, then the encrypted copy in MMKV. If that copy is empty or
            // decrypts to null, a new dashless UUID is stored encrypted and kept. If anything
            // throws, the current field, possibly "", is returned.
            if (DEVICE_UUID.isEmpty()) {
                DEVICE_UUID = FeedMMKVHelper.instance.decodeString(
                    MMKV_PRIVACY_KEY,
                    key = DEVICE_UUID_KEY,
                    defaultValue = "",
                ).let {
                    if (it.isNullOrEmpty()) {
                        it
                    } else {
                        EncryptionUtils.decrypt(
                            "ALIAS_ACCOUNT",
                            it,
                        )
                    }
                } ?: ""
                if (DEVICE_UUID.isEmpty()) {
                    val string = java.util.UUID.randomUUID().toString()
                    DEVICE_UUID = string.replace("-", "")

                    FeedMMKVHelper.instance.encodeData(
                        MMKV_PRIVACY_KEY,
                        key = DEVICE_UUID_KEY,
                        value = EncryptionUtils.encrypt(
                            "ALIAS_ACCOUNT",
                            DEVICE_UUID,
                        ),
                    )
                }
            }
        } catch (e: Throwable) {
            Logger.e(TAG, e)
        }
        return DEVICE_UUID
    }

    fun setDEVICE_UUID(value: String) {
        DEVICE_UUID = value
    }

    fun addHonorOaidChangedListener(listener: (String) -> Unit) {
        honorOaidChangedListenerList.add(listener)
    }

    /**
     * Keys are inserted in the order action, state, msg. For example, two null arguments give
     * state "0" and msg "null_hos_uuid".
     */
    fun trackUuidMap(errorCode: String?, errorMsg: String?): LinkedHashMap<String, String> {
        val map = linkedMapOf(HosUuidConst.ACTION to HosUuidConst.ACTION_UUID)
        map[HosUuidConst.STATE] = errorCode ?: HosUuidConst.NULL_UUID_CODE
        map[HosUuidConst.MSG] = errorMsg ?: HosUuidConst.NULL_UUID_MSG
        return map
    }
}
