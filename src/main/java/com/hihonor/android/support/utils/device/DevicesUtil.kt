package com.hihonor.android.support.utils.device

import android.os.Build
import com.hihonor.android.os.SystemPropertiesEx

/** Whether the device is made by the maker of the app. */
fun isHonorDevice(): Boolean = Build.MANUFACTURER.equals("HONOR", ignoreCase = true)

/** Major MagicUI version ("7.0" -> 7), 0 on other devices. */
fun getMagicVersionNum(): Int {
    val version = SystemPropertiesEx.get("ro.build.version.magic", "") ?: ""
    return Regex("\\d+").find(version)?.value?.toIntOrNull() ?: 0
}
