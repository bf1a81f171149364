/*
 * Answers two package questions from a nullable Context: whether an app is installed at or above a
 * given version, and whether a package name matches one of the archive paths returned by a
 * reflective getScanInstallList call. Both methods return false rather than throw when an input is
 * missing or a lookup fails.
 */
package com.hihonor.hos.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager

object CardFilter {

    @SuppressLint("NewApi")
    fun isAppInstalledWithVersion(
        context: Context?,
        packageName: String?,
        targetVersionCode: Long?,
    ): Boolean {
        if (packageName.isNullOrEmpty() || context == null) {
            AppLogger.w("CardFilter isExistOfApp, $packageName not found")
            return false
        } else {
            return try {
                val info = context.packageManager.getPackageInfo(packageName, 0)
                AppLogger.d("CardFilter isExistOfApp, $packageName found")
                // A null target skips the version check and yields true; otherwise an installed
                // longVersionCode of 120 against a target of 100 gives true, and 99 gives false.
                targetVersionCode?.run { info.longVersionCode >= this } ?: true
            } catch (e: PackageManager.NameNotFoundException) {
                AppLogger.e("CardFilter isExistOfApp, $packageName not found")
                false
            }
        }
    }


    fun isRecallApp(context: Context?, packageName: String?): Boolean {
        // Reflective call to the platform's scan-install list
        val paths = try {
            val clazz = Class.forName("com.hihonor.android.app.PackageManagerEx")
            val method = clazz.getMethod("getScanInstallList")
            // invoke gets the Class object as its receiver, so the method is expected to be
            // static; any failure here, including a cast of a non-List result, leaves paths null.
            method?.invoke(clazz) as List<String>
        } catch (e: ClassNotFoundException) {
            AppLogger.e("getScanInstallList," + (e.message ?: ""))
            null
        } catch (e: Throwable) {
            AppLogger.e("getScanInstallList," + (e.message ?: ""))
            null
        }
        AppLogger.d("isRecallApp paths: $paths")
        // An empty or failed lookup returns false before the Context is even checked.
        if (paths.isNullOrEmpty()) {
            return false
        }
        val packageManager = context?.packageManager ?: return false
        for (path in paths) {
            // A blank path is skipped, and the later paths are still checked.
            if (path.isBlank()) {
                continue
            }
            val info = packageManager.getPackageArchiveInfo(path, 0)
            if (packageName == info?.packageName) {
                return true
            }
        }
        return false
    }
}
