/*
 * Writes sensitive-operation log entries: each call logs a timestamped debug line and then a HiLog
 * authPrintf record, unless the device is flagged low magic version. One overload takes the
 * domain, tag and names directly; the other takes them from a SensInfo and parses its domain text
 * as hex. Errors from a missing HiLog class or method at runtime are caught and logged, never
 * rethrown.
 */
package com.hihonor.servicecore.utils

import android.annotation.SuppressLint
import com.hihonor.android.app.HiLog
import com.hihonor.android.app.HiLogLabel
import java.text.SimpleDateFormat
import java.util.Date

/**
 * SensInfo埋点
 */
object SensInfoLogUtils {
    private const val TAG = "SensInfoLogUtils"

    private const val HEXADECIMAL_SUBSTRING_SIZE = 2

    private const val HEXADECIMAL = 16

    const val READ_APP_LIST = "读取应用软件列表"
    const val OPEN_CAMERA = "打开相机"
    const val OPEN_GALLERY = "打开相册"
    const val GET_PHONE_NUMBER = "获取本机手机号码"
    const val SEND_PHONE_NUMBER = "发送手机号码"
    const val NETWROK_STATE_CHANGE = "开启移动数据和WLAN开关"
    const val MISSING_KEYWORDS = "缺少关键字"

    @SuppressLint("SimpleDateFormat")
    fun printSensLog(
        domain: Int,
        tag: String,
        moduleName: String,
        keyWord: String,
        procName: String,
        funName: String,
        format: String,
        arg: String = ""
    ) {
        // Returns before either log is written, so nothing is recorded on these devices.
        if (DeviceUtils.isLowMagicVersion) {
            Logger.d(TAG, "printSensLog low magic version.")
            return
        }

        // A new SimpleDateFormat is made on each call because instances are not thread-safe.
        val dateFormat = SimpleDateFormat("MM月dd日 HH:mm:ss")
        val timeStr = dateFormat.format(Date())
        Logger.d(TAG, "%s <%s>[%s][%s]:[%s] %s...%s",
            timeStr, moduleName, keyWord, procName, funName, format, arg)
        // Catches the errors thrown when the HiLog class or method is absent at runtime.
        try {
            // arg fills the extra %{public}s placeholder that is appended after format.
            HiLog.authPrintf(HiLogLabel(0, domain, tag),
                moduleName, keyWord, procName, funName, "$format %{public}s", arg)
        } catch (e: NoClassDefFoundError) {
            Logger.e(TAG, e.message)
        } catch (e: NoSuchMethodError) {
            Logger.e(TAG, e.message)
        } catch (e: ClassNotFoundException) {
            Logger.e(TAG, e.message)
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun printSensLog(
        sensInfo: SensInfo,
        funName: String,
        format: String,
        arg: String = ""
    ) {
        if (DeviceUtils.isLowMagicVersion) {
            Logger.d(TAG, "printSensLog low magic version.")
            return
        }

        val dateFormat = SimpleDateFormat("MM月dd日 HH:mm:ss")
        val timeStr = dateFormat.format(Date())
        Logger.d(
            TAG, "%s <%s>[%s][%s]:[%s] %s...%s",
            timeStr, sensInfo.modulename, sensInfo.keyword, sensInfo.procname, funName, format, arg
        )
        try {
            // Drops the first two characters and parses the rest as base 16, so "0x1A" gives 26; a
            // domain shorter than two characters throws and reaches the generic Exception catch.
            val domain = sensInfo.domain.substring(HEXADECIMAL_SUBSTRING_SIZE)
            val domainId = domain.toInt(HEXADECIMAL)
            HiLog.authPrintf(HiLogLabel(0, domainId, sensInfo.tag),
                sensInfo.modulename, sensInfo.keyword, sensInfo.procname, funName,
                "$format %{public}s", arg)
        } catch (e: NoClassDefFoundError) {
            Logger.e(TAG, e.message)
        } catch (e: NoSuchMethodError) {
            Logger.e(TAG, e.message)
        } catch (e: ClassNotFoundException) {
            Logger.e(TAG, e.message)
        } catch (nfe: NumberFormatException) {
            // NumberFormatException is caught before Exception, its supertype, so that parse
            // failures get this message.
            Logger.e(TAG, "sensInfo number transform failed ${nfe.message}")
        } catch (e: Exception) {
            Logger.e(TAG, "sensInfo HiLog print failed ${e.message}")
        }
    }
}
