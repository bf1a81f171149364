/*
 * Reads package manager data for this app and for other apps: version codes and names, install
 * state with an optional minimum version, signing digests, and whether a URI has an activity that
 * can open it. Lookups catch the expected failure and return a neutral fallback of null, 0, "" or
 * false instead of throwing. This app's own version values are lazy, read once through
 * getPackageInfo on first access.
 */
package com.hihonor.servicecore.utils

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Process

import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import unnamed.CoroutineLauncher

/**
 * 软件工具类
 *
 * @constructor Create empty AppUtils
 */
object AppUtils {
    private const val TAG = "AppUtils"
    /**
     * A failed lookup gives an empty PackageInfo, and its null versionName becomes an empty
     * string.
     */
    val APP_VERSION_NAME by lazy { getPackageInfo().versionName ?: "" }
    /**
     * Computed once; the empty fallback PackageInfo yields 0.
     */
    val APP_VERSION_CODE by lazy { getPackageInfo().versionCode }

    /**
     * 获取当前进程Pid
     */
    val processPid by lazy { Process.myPid() }

    /**
     * Masks each byte to 0..255 and writes it as two lowercase hex digits, zero-padded: byte -1
     * gives "ff" and byte 10 gives "0a", so the result is twice as long as the byte count.
     */
    private fun byte2HexString(bytes: ByteArray): String {
        val builde = StringBuffer()
        for (b in bytes) {
            var hex: Int = b.toInt() and 0xFF
            if (hex < 0x10) {
                builde.append("0");
            }
            builde.append(Integer.toHexString(hex))
        }
        return builde.toString()
    }

    /**
     * Null or blank names return null without calling the helper; otherwise the value comes from
     * CoroutineLauncher.getPackageSignatureHash for the global context.
     */
    fun getAppSignUpperCase(pkgName: String?): String? {
        return if (pkgName == null || pkgName.isBlank()) {
            null
        } else {
            CoroutineLauncher.getPackageSignatureHash(serviceCoreGlobalContext, pkgName)
        }
    }

    /**
     * 获取PackageInfo信息
     */
    fun getPackageInfo(): PackageInfo {
        val packageInfo: PackageInfo
        try {
            // A missing package manager also yields the empty PackageInfo, so callers never
            // receive null.
            val packageManager = serviceCoreGlobalContext.packageManager ?: return PackageInfo()
            packageInfo =
                packageManager.getPackageInfo(serviceCoreGlobalContext.packageName, 0)
        } catch (exception: PackageManager.NameNotFoundException) {
            Logger.e(TAG, exception)
            return PackageInfo()
        }
        return packageInfo
    }

    /**
     * 获取应用包名的签名信息
     *
     * @param pkgName
     * @return 签名信息
     */
    fun getSign(pkgName: String?): String? {
        // Stays null unless every step succeeds: a package manager exists, pkgName is non-null,
        // the package is found and the digest algorithm is available.
        var algorithm: String? = null
        //获取包管理器
        val pm = serviceCoreGlobalContext?.packageManager
        if (pm != null) {
            //通过包管理器获取指定包名包含签名的包信息
            if (pkgName != null) {
                try {
                    val packageInfo = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES)
                    //获取应用对应的签名信息
                    val signLegacy = packageInfo.signatures[0]
                    // Only the first signature is hashed; SHA-256 gives 32 bytes, which become a
                    // 64-character lowercase hex string.
                    val dig = MessageDigest.getInstance("SHA256")
                    algorithm = byte2HexString(dig.digest(signLegacy.toByteArray()))
                } catch (e: PackageManager.NameNotFoundException) {
                    Logger.d(TAG, "getSign :name not found")
                } catch (e: NoSuchAlgorithmException) {
                    Logger.d(TAG, "getSign :NoSuchAlgorithmException")
                }
            }
        }
        return algorithm
    }

    /**
     * 获取指定应用的版本号。
     *
     * @param packageName 包名
     * @return 版本号
     */
    fun getVersionCode(packageName: String): Long {
        return getVersionCodeByPackageName(packageName)
    }


    /**
     * 根据包名获取当前应用的版本号。
     *
     * @param packageName 包名
     * @return 版本号
     */
    fun getVersionCodeByPackageName(packageName: String): Long {
        var versionCode = 0L
        try {
            val packageManager = serviceCoreGlobalContext.packageManager
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            // longVersionCode combines the major and minor version codes; an unknown package
            // returns 0.
            versionCode = packageInfo.longVersionCode
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.e(TAG, "getVersionCodeByPackageName NameNotFoundException")
            versionCode = 0L
        }
        return versionCode
    }

    /**
     * 根据包名获取当前应用的版本名。
     *
     * @param packageName 包名
     * @return 版本名
     */
    fun getVersionNameByPackageName(packageName: String): String {
        var versionName: String = ""
        try {
            val packageManager = serviceCoreGlobalContext.packageManager
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            // A package with no version name yields "", the same as an unknown package.
            versionName = packageInfo.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.e(TAG, "getVersionNameByPackageName NameNotFoundException")
            versionName = ""
        }
        return versionName
    }

    /**
     * 判断应用是否安装
     * @param packageName
     *
     * @return 是否安装的结果
     */
    fun isAppInstalled(packageName: String?): Boolean {
        // No minimum version is checked, so any installed version counts.
        return isExistOfPackage(packageName)
    }

    /**
     * 判断指定包名的应用是否已安装
     *
     * @param packageName
     * @param minVersion
     * @return 是否安装
     */
    @SuppressLint("NewApi")
    fun isExistOfPackage(packageName: String?, minVersion: String? = null): Boolean {
        if (packageName == null || packageName.isEmpty()) {
            return false
        }
        var minMinVer = 0L
        try {
            if (minVersion != null) {
                // An unparsable minVersion is only logged and leaves the minimum at 0, so "abc"
                // accepts every installed version, while "120" rejects an installed 119.
                minMinVer = minVersion.toLong()
            }
        } catch (numberFormatException: NumberFormatException) {
            Logger.d(TAG, minVersion.plus(" is not num"))
        }
        try {
            val packageManager = serviceCoreGlobalContext.packageManager
            val pInfo = packageManager
                .getPackageInfo(packageName, 0)
            // A blank minVersion skips the comparison; it would also have failed toLong above and
            // left the minimum at 0.
            if (minVersion != null && !minVersion.isBlank()) {
                if (pInfo.longVersionCode < minMinVer) {
                    return false
                }
            }
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            //这里不必打印错误信息，属于正常逻辑
        }
        // Reached only when the package lookup throws NameNotFoundException.
        return false
    }


    /**
     * 直接根据uri查询是否可用的
     *
     * @param uri 假装传进来的是个uri
     * @param pkgName 包名
     * @return 是否可用的
     */
    fun isUriHasResolve(uri: String, pkgName: String? = null): Boolean {
        // Any exception while parsing or querying returns false rather than propagating.
        try {
            val scheme = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            if (!pkgName.isNullOrEmpty()) {
                // Restricting to pkgName asks only whether that package can handle the URI.
                scheme.setPackage(pkgName)
            }
            // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, the ones an
            // implicit startActivity can reach.
            val list = serviceCoreGlobalContext.packageManager.queryIntentActivities(
                scheme,
                PackageManager.MATCH_DEFAULT_ONLY
            )
            return list.isNotEmpty()
        } catch (nullPointerException: NullPointerException) {
            Logger.e(TAG, "isUriHasResolve NullPointerException")
        } catch (exception: Exception) {
            Logger.e(TAG, "isUriHasResolve Exception")
        }
        return false
    }
}
