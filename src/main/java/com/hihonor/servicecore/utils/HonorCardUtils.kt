/*
 * Decides whether a card or widget may be shown by checking inputs and installed packages through
 * PackageManager, returning a FilterType reason or a Boolean. isWidgetAvailable is the cached
 * path: it may remap service-center express providers onto this app, then calls checkWidgetExist
 * and records each Valid result in a shared list. That list is emptied when it is more than ten
 * seconds old or when a refresh is requested. deleteAppProviders prunes the list when a package is
 * removed. jsCardFilter gates quick-app cards on type, required fields and the platform version
 * read from the quick engine's metadata, where an unreadable version counts as satisfied.
 */
package com.hihonor.servicecore.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.SystemClock
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 检查卡片是否可用的工具类
 */
object HonorCardUtils {

    private const val TAG = "HonorCardUtils"
    const val NORMAL_PROVIDER_NAME = "ExpressNormalAppWidgetProvider"
    const val NORMAL_WIDGET_PROVIDER =
        "com.hihonor.express.presentation.widget.ExpressNormalAppWidgetProvider"
    private const val BIGGER_WIDGET_PROVIDER =
        "com.hihonor.express.presentation.widget.ExpressBiggerAppWidgetProvider"
    /**
     * Source package whose express widgets getCorrectPackageOrClassName remaps onto this app.
     */
    const val PACKAGE_SERVICE_CENTER = "com.hihonor.servicecenter"
    /**
     * Matched with contains, not startsWith, so this text may appear anywhere in the class name.
     */
    const val EXPRESS_WIDGET_PATH = "com.hihonor.servicecardcenter.feature.express.presentation.widget."
    const val QUICKENGINE_PACKAGE = "com.hihonor.quickengine"
    /**
     * The only card type value that jsCardFilter accepts.
     */
    const val JS_TYPE = "3"

    //控制安装包和包含的内部provider的更新频率(单位ms)
    private const val CACHE_TIME_LONG = 10000
    /**
     * Value of elapsedRealtime in ms at the last cache reset, compared against CACHE_TIME_LONG in
     * isWidgetAvailable.
     */
    private var lastUpdateProvidersTime: Long = 0L
    /**
     * Stays null until isWidgetAvailable first runs. Entries have the form "package/class/versionCode",
     * joined with File.separator. The list is only ever filled with providers that were checked as Valid.
     */
    private var installedProviders: CopyOnWriteArrayList<String>? = null

    /**
     * 获取矫正后的packageName&ProviderName(兼容服务中心）
     * @param pkgName sourcePackageName
     * @param className sourceClsName
     */
    private fun getCorrectPackageOrClassName(
        context: Context,
        pkgName: String, className: String, getPkg: Boolean
    ): String {
        var result = ""
        // Remapping applies only to a service center package whose class contains the express
        // path. For example, the service center with a class containing
        // ExpressNormalAppWidgetProvider yields this app's package and NORMAL_WIDGET_PROVIDER; any
        // other pair comes back unchanged.
        val isDefWgt = (pkgName == PACKAGE_SERVICE_CENTER
                && className.contains(EXPRESS_WIDGET_PATH))
        if (getPkg) {
            result = if (isDefWgt) context.packageName else pkgName
        } else {
            if (isDefWgt) {
                // Any remapped class that lacks the normal provider name, whatever it is, maps to
                // the bigger provider.
                result = if (className.contains(NORMAL_PROVIDER_NAME)) {
                    NORMAL_WIDGET_PROVIDER
                } else {
                    BIGGER_WIDGET_PROVIDER
                }
            } else {
                result = className;
            }
        }
        return result
    }

    /**
     * 包移除后删除缓存中属于该包的组件
     * @param pkgName packageName
     */
    fun deleteAppProviders(pkgName: String?) {
        if (pkgName.isNullOrEmpty()) {
            Logger.i(TAG, "PACKAGE REMOVED deleteAppProviders packageName is null or empty")
            return
        }
        // Cache keys begin with the package name, so this prefix match drops every entry of that
        // package and of any package whose name starts with the same characters. It does nothing
        // while the cache has never been created.
        installedProviders?.removeIf { it.startsWith(pkgName) }
    }

    /**
     * 检查桌面卡片是否存在（提供具体app包名以及具体组件path）
     * @param context Application Context
     * @param packageName Class 所在的Package包名
     * @param providerName widget组件完整的包名路径，一般是对应Class 类的路径
     * @param versionCode App versionCode
     **/
    @Throws(PackageManager.NameNotFoundException::class)
    fun checkWidgetExist(context: Context, packageName: String?, providerName: String, versionCode: Long?): FilterType {
        Logger.d(TAG, "checkWidgetExist packageName -> $packageName")
        if (packageName.isNullOrEmpty()) {
            return FilterType.NullOrEmptyPackageName
        }
        // Throws NameNotFoundException for a package that is not installed; isWidgetAvailable
        // turns that into Invalid.
        val app: PackageInfo =
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_RECEIVERS)

        if (app.receivers == null) {
            //完全不存在任何组件，意味着已删除
            Logger.i(TAG, "CardFilter isWidgetAvailable check -> no widget found!")
            return FilterType.AppNotExist
        }
        // Order matters here: a disabled app is reported before the version and provider checks
        // run.
        if (!app.applicationInfo.enabled) {
            return FilterType.AppNotEnable
        }
        //版本检查
        if (versionCode != null && app.longVersionCode < versionCode) {
            //存在包，包版本低
            Logger.i(TAG, "CardFilter isWidgetAvailable check -> version low!")
            return FilterType.VersionCodeLow
        }
        //查找同名的receiver组件，注意：存在多个同类名的receiver时以第一个为准
        val filterReceivers: ActivityInfo? =app.receivers?.find { it?.name.equals(providerName) }
        // The comparison is an exact string match against the receiver's class name, and a null
        // receiver never matches.
        return if (filterReceivers == null) {
            Logger.i(TAG, "CardFilter isWidgetAvailable widget provider not exist!")
            FilterType.ProviderNotExist
        } else {
            FilterType.Valid
        }
    }

    /**
     * 检查快应用平台版本是否满足要求
     * @param context Application Context
     * @param cardMinPlatformVersion 卡片最低平台版本
     **/
    fun jsCardPlatformVersionIsSatisfy(context: Context, cardMinPlatformVersion: Long?): Boolean {
        if (cardMinPlatformVersion == null) {
            //卡片未设置版本限制
            return true
        }
        val quickEnginePlatformVersion = getQuickEnginePlatformVersion(context)
        // -1 means the engine version could not be read, and the card is then allowed.
        if (quickEnginePlatformVersion == -1L) {
            return true
        }
        // The check passes when the minimum is at most the engine version; for example, a minimum
        // of 1080 passes against engine 1080, while 1090 fails.
        return ((cardMinPlatformVersion > quickEnginePlatformVersion).not())
    }

    /**
     * 过滤结果类型
     **/
    enum class FilterType {
        /**
         * isWidgetAvailable caches only Valid results; every other constant names the check that
         * stopped evaluation, and exceptions become Invalid.
         */
        Valid,
        Invalid,
        MinVersion,
        WrongType,
        NullOrEmptyPackageName,
        NullOrEmptyVersionCode,
        NullOrEmptyShowUrl,
        AppNotExist, //是否存在App
        AppNotEnable,
        VersionCodeLow, //是否版本足够
        ProviderNotExist //是否存在组件
    }

    /**
     * 快应用卡片通用过滤器
     * @param version 快应用最低平台版本
     * @param type 卡片方言类型
     * @param packageName 卡片所属app包名, bundleName
     * @param versionCode 卡片所属app版本号
     * @param showUrl 卡片链接
     **/
    fun jsCardFilter(
        context: Context,
        version: Long?,
        type: String,
        packageName: String?,
        versionCode: String?,
        showUrl: String?
    ): FilterType {
        // The checks stop at the first failure, so only the earliest one is reported; for example,
        // a wrong type together with an empty showUrl returns WrongType.
        if (!jsCardPlatformVersionIsSatisfy(context, version)) {
            return FilterType.MinVersion
        }
        if (type != JS_TYPE) {
            return FilterType.WrongType
        }
        if (packageName.isNullOrEmpty()) {
            return FilterType.NullOrEmptyPackageName
        }
        // versionCode is only checked for presence here; its numeric value is never parsed.
        if (versionCode.isNullOrEmpty()) {
            return FilterType.NullOrEmptyVersionCode
        }
        if (showUrl.isNullOrEmpty()) {
            return FilterType.NullOrEmptyShowUrl
        }
        return FilterType.Valid
    }

    /**
     * 应用是否存在
     * @param packageName 应用的包名
     * @param versionCode 应用版本号
     **/
    @SuppressLint("NewApi")
    fun isExistOfApp(context: Context?, packageName: String?, versionCode: Long? = null): Boolean {
        // A null context is treated the same as an unknown package.
        if (packageName.isNullOrEmpty() || context == null) {
            Logger.i(TAG, "CardFilter isExistOfApp, $packageName not found")
            return false
        }
        try {
            val pkgInfo = context.packageManager
                .getPackageInfo(packageName, 0)
            Logger.d(TAG, "CardFilter isExistOfApp, $packageName found")
            // When versionCode is given, an installed but older app counts as absent; for example,
            // installed 100 against a required 120 returns false.
            if (versionCode != null && pkgInfo.longVersionCode < versionCode) {
                return false
            }
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.e(TAG, "CardFilter isExistOfApp, $packageName not found")
            return false
        }
    }

    /**
     * 组件是否可用
     * @param packageName 组件的包名
     * @param providerName 组件的接收广播的类名
     * @param versionCode App versionCode
     * @param refreshCache 先前缓存cache是否需要刷新
     **/
    @SuppressLint("NewApi")
    fun isWidgetAvailable(context: Context, packageName: String?, providerName: String?, versionCode: Long?, refreshCache:Boolean = false, isSupportHiBoardExpress: Boolean = false) : FilterType {
        if (packageName.isNullOrEmpty() || providerName.isNullOrEmpty()) {
            Logger.i(TAG, "CardFilter isWidgetAvailable false, packageName:$packageName, providerName:$providerName")
            return FilterType.NullOrEmptyPackageName
        }

        // Without isSupportHiBoardExpress the names are used as given; with it, both are corrected
        // first, so the cache key and the lookup use the remapped pair.
        var perpkgName: String = packageName
        var perProviderClsName: String = providerName
        if(isSupportHiBoardExpress) {
            perpkgName = getCorrectPackageOrClassName(context, packageName, providerName, true)
            perProviderClsName = getCorrectPackageOrClassName(context, packageName, providerName, false)
        }

        //10s内更新过就不需要再更新
        val cachedExpired = SystemClock.elapsedRealtime() - lastUpdateProvidersTime
        // A hit needs an existing list, a reset less than 10 s ago and no forced refresh. A miss
        // still falls through to checkWidgetExist, so the cache can only short-circuit to Valid.
        if(installedProviders != null && cachedExpired <= CACHE_TIME_LONG && refreshCache.not()) {
              //cache命中直接返回
              if (installedProviders?.contains("$perpkgName${File.separator}$perProviderClsName${File.separator}$versionCode") == true) {
                  Logger.i(TAG, "CardFilter isWidgetAvailable cached hit $perProviderClsName!")
                  return FilterType.Valid
              }
        } else {
            //cache过期了进行更新
            Logger.d(TAG, "CardFilter isWidgetAvailable cached expired, refresh...${refreshCache}")
            // On expiry the existing list is emptied in place and the timer restarts, so every
            // entry added since the previous reset is discarded together.
            if(installedProviders != null) { installedProviders?.clear() } else { installedProviders = CopyOnWriteArrayList<String>() }
            lastUpdateProvidersTime = SystemClock.elapsedRealtime()
        }

        var versionFilterType : FilterType
        try {
            // Any exception, not only NameNotFoundException, is reported as Invalid.
            versionFilterType = checkWidgetExist(context, perpkgName, perProviderClsName, versionCode)
        } catch (e: Exception) {
            Logger.e(TAG, "CardFilter isWidgetAvailable false: $perProviderClsName not found, versionCode:$versionCode ")
            versionFilterType = FilterType.Invalid
        }
        // Only Valid outcomes are stored, so failing widgets are checked again on every call.
        if (versionFilterType == FilterType.Valid) {
            installedProviders?.add("$perpkgName${File.separator}$perProviderClsName${File.separator}$versionCode")
        }
        return versionFilterType
    }

    /**
     * 获取快应用引擎平台最新的版本号
     **/
    fun getQuickEnginePlatformVersion(context: Context): Long {
        try {
            // Reads the integer platformVersion metadata of the quick engine. A missing package
            // throws and missing metadata gives null, and both yield -1. A missing key inside
            // existing metadata reads as 0 through Bundle.getInt.
            val platformVersion: Long? =
                context.packageManager?.getApplicationInfo(
                    QUICKENGINE_PACKAGE, PackageManager.GET_META_DATA
                )?.metaData?.getInt("platformVersion")?.toLong()
            Logger.d(TAG, "CardFilter QuickEngine ->platformVersion $platformVersion")
            if (platformVersion == null) {
                //表示没有获取到快应用引擎平台的最新的版本号，返回-1
                return -1L
            }
            return platformVersion
        } catch (e: Exception) {
            Logger.e(TAG, e)
            return -1L
        }
    }
}
