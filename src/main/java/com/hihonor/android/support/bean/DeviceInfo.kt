/*
 * Holds the device's brand, model and system, ROM and UI version strings, filled from Build and
 * AppLogUtils when constructed, with the app version starting empty.
 */
package com.hihonor.android.support.bean

import android.os.Build
import com.hihonor.android.support.logservice.utils.AppLogUtils

data class DeviceInfo(
    val brand: String = Build.BRAND,
    val sys_version: String = AppLogUtils.getSystemVer(),
    val model: String = Build.MODEL,
    val rom_version: String = AppLogUtils.getSystemRomVer(),
    val magic_version: String = AppLogUtils.getMagicUIVer(),
    var app_version: String? = "",
)
