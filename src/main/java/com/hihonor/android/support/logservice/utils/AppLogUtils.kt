package com.hihonor.android.support.logservice.utils

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.hihonor.android.os.SystemPropertiesEx

/**
 * Device and app facts that the feedback upload carries (system, ROM and MagicUI versions, the
 * app version) and the file path behind a picked attachment.
 */
object AppLogUtils {

    /** Android release of the device. */
    @JvmStatic
    fun getSystemVer(): String = Build.VERSION.RELEASE ?: ""

    /** The ROM's build display id. */
    @JvmStatic
    fun getSystemRomVer(): String = SystemPropertiesEx.get("ro.build.display.id", Build.DISPLAY) ?: ""

    /** MagicUI version, empty on other devices. */
    @JvmStatic
    fun getMagicUIVer(): String = SystemPropertiesEx.get("ro.build.version.magic", "") ?: ""

    /** "<package>_<versionName>" of the app. */
    @JvmStatic
    fun appVersionWithPkgName(context: Context): String {
        val versionName = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
        return context.packageName + "_" + versionName
    }

    /**
     * Path of the file behind [uri]: the path of a file uri, the media store's data column of a
     * content uri; null when it has none.
     */
    @JvmStatic
    fun getRealPath(context: Context, uri: Uri): String? {
        if ("file" == uri.scheme) return uri.path
        return try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { c ->
                if (c.moveToFirst()) c.getString(0) else null
            }
        } catch (e: Exception) {
            null
        }
    }
}
