/*
 * Calls device-extension framework classes and a few hidden android.view members by reflection,
 * locating each one from a class-name string at run time. The extension class names are built from
 * DeviceUtils.brandName when the object initializes. The init block then swaps in
 * android.os.SystemProperties if the extension properties class cannot be loaded, so every later
 * property read goes through whichever class passed that check. Most public methods run their
 * reflective call inside try/catch, log the result and elapsed milliseconds, and return a neutral
 * value (false, 0, null or the caller's default) on any Throwable. initScreen installs the insets
 * listener that drives applyScreenInsets.
 */
package com.hihonor.servicecore.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.view.Surface
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import java.lang.reflect.Method
import java.util.regex.Pattern

/**
 * 通过反射调用系统扩展API
 */
object HwFrameworkUtils {
    private const val TAG = "HwFrameworkUtils"

    /**
     * Public mode value that callers can hand to setDisplaySideMode, which forwards it unchanged
     * to the extension method.
     */
    const val LAYOUT_IN_DISPLAY_SIDE_MODE_ALWAYS: Int = 1
    const val PACKAGE = "androidhwext"
    const val STYLE = "style"

    /**
     * Screen types passed to ScreenInitCallback.onScreenInit; applyScreenInsets only ever emits
     * NORMAL or RING.
     */
    private const val SCREEN_TYPE_NORMAL = 1
    private const val SCREEN_TYPE_PUNCH = 2
    private const val SCREEN_TYPE_RING = 3

    /**
     * These names are plain strings that are resolved with Class.forName at each call, so a class
     * missing on the device shows up only as a caught exception inside the calling method.
     */
    private var CLASS_NAME_WINDOW_MANAGEREX: String = "com.${DeviceUtils.brandName}.android.view.WindowManagerEx"
    /**
     * The nested class is named with a '$' separator because Class.forName needs the binary name
     * of a nested class, not the dotted source name.
     */
    private var CLASS_NAME_LAYOUTPARAMSEX: String = "$CLASS_NAME_WINDOW_MANAGEREX\$LayoutParamsEx"

    /**
     * Built lazily on first access by removing every character outside a-z and A-Z from the
     * literal; the remaining letters become part of a method name and two theme names below.
     */
    private val OTHER_E: String by lazy { Pattern.compile("[^a-zA-Z]").matcher("&&--##E--m@@u--^^i--&&").replaceAll("") }
    /**
     * This non-lazy val reads OTHER_E while the object initializes, so the lazy delegate above is
     * forced at that point rather than on a later call.
     */
    private val METHOD_NAME_SETISMAGICSTYLE: String = "setIs${OTHER_E}Style"
    private val OTHER_W: String by lazy { Pattern.compile("[^a-zA-Z]").matcher("&&--m@@H--^^w--&&").replaceAll("") }
    private val METHOD_NAME_ADD_W_FLAGS: String = "add${OTHER_W}Flags"

    private var CLASS_NAME_DISPLAYSIDEREGION = "com.${DeviceUtils.brandName}.android.view.DisplaySideRegionEx"
    private const val METHOD_NAME_SETDISPLAYSIDEMODE = "setDisplaySideMode"
    private var CLASS_NAME_WALLPAPERMANAGEREX = "com.${DeviceUtils.brandName}.android.app.WallpaperManagerEx"
    private const val METHOD_NAME_GETBITMAP = "getBitmap"
    private var CLASS_NAME_INTENTEXEX = "com.${DeviceUtils.brandName}.android.content.IntentExEx"
    private const val METHOD_NAME_ADD_HN_FLAGS = "addHnFlags"
    private const val CLASS_NAME_ANDROID_VIEWROOTIMPL = "android.view.ViewRootImpl"
    private const val CLASS_NAME_ANDROID_VIEW = "android.view.View"
    /**
     * Names of private ViewRootImpl fields that are read and written by reflection through
     * getObjectFiled and setObjectFiled.
     */
    private const val GET_FEILD_WAIT_BLAS_SYNC = "mWaitForBlastSyncComplete"
    private const val GET_FEILD_SURFACE = "mSurface"
    private const val GET_VIEWROOTIMPL = "getViewRootImpl"

    /**
     * Theme name strings built from the same letters as OTHER_E; they are public for callers that
     * look themes up by name.
     */
    val NO_ACTIONBAR = "Theme.${OTHER_E}.NoActionBar"
    val TRANSLUCENT_NO_ACTIONBAR = "Theme.${OTHER_E}.Translucent.NoActionBar"

    private var CLASS_NAME_MULTIWINDOWEX = "com.${DeviceUtils.brandName}.android.app.HwMultiWindowEx"
    private const val METHOD_NAME_IS_IN_MULTIWINDOWMODE = "isInMultiWindowMode"
    private var CLASS_NAME_FOLDSCREEN = "com.${DeviceUtils.brandName}.android.fsm.HwFoldScreenManagerEx"
    private const val METHOD_NAME_GET_ISFOLDABLE = "isFoldable"
    private const val METHOD_NAME_FLIP_FOLD = "isVerticalInwardFoldDevice"
    private const val METHOD_NAME_GET_DISPLAYMODE = "getDisplayMode"
    private const val METHOD_NAME_DISPLAY_MODE_FULL = "DISPLAY_MODE_FULL"

    private var CLASS_NAME_SYSTEM_PROPERTIES_EX: String = "com.${DeviceUtils.brandName}.android.os.SystemPropertiesEx"

    /**
     * Kotlin runs object initializers in source order, so this block must stay below the
     * declaration of CLASS_NAME_SYSTEM_PROPERTIES_EX, which it both reads and may overwrite.
     */
    init {
        // 扩展类不存在时退回到系统的SystemProperties
        try {
            Class.forName(CLASS_NAME_SYSTEM_PROPERTIES_EX)
        } catch (e: ClassNotFoundException) {
            Logger.e(TAG, e)

            // After this reassignment, getSystemProperty, getSystemPropertyBoolean and
            // getSystemPropertyInt call get, getBoolean and getInt on the platform class instead.
            CLASS_NAME_SYSTEM_PROPERTIES_EX = "android.os.SystemProperties"
        }
    }

    private var CLASS_NAME_PACKAGE_MANAGEREX: String = "com.${DeviceUtils.brandName}.android.app.PackageManagerEx"
    private var CLASS_NAME_APPWIDGET_MANAGEREX: String = "com.${DeviceUtils.brandName}.android.appwidget.AppWidgetManagerEx"
    private var CLASS_NAME_APPWIDGET_HOSTEX: String = "com.${DeviceUtils.brandName}.android.appwidget.AppWidgetHostEx"

    private const val METHOD_NAME_GETINT = "getInt"
    private const val METHOD_NAME_GETBOOLEAN = "getBoolean"
    private const val METHOD_NAME_GET = "get"
    private const val METHOD_NAME_ISSUPPORTFEATURE = "isSupportFeature"
    private const val METHOD_NAME_SEND_APPWIDGET_UPDATE_BROADCAST = "sendUpdateBroadcastWithInfo"

    /**
     * 监听窗口Insets，回调屏幕旋转方向与屏幕类型
     */
    fun initScreen(activity: Activity, screenInitCallback: FrameworkUtils.ScreenInitCallback,
                   screenRotationCallback: FrameworkUtils.ScreenRotationCallback,
                   screenWindowInsetsCallback: FrameworkUtils.ScreenWindowInsetsCallback? = null) {
        // A View keeps a single insets listener, so this replaces any listener already on the
        // decor view; the callbacks then run on every insets dispatch, for example after a
        // rotation.
        activity.window.decorView.setOnApplyWindowInsetsListener { view, windowInsets ->
            applyScreenInsets(activity, screenRotationCallback, screenWindowInsetsCallback, screenInitCallback, view, windowInsets)
        }
    }

    /** The insets listener body of initScreen; unnamed.WindowInsetsDispatcher's last mode hands on to it. */
    @JvmStatic
    fun applyScreenInsets(activity: Activity, screenRotationCallback: FrameworkUtils.ScreenRotationCallback,
                          screenWindowInsetsCallback: FrameworkUtils.ScreenWindowInsetsCallback?,
                          screenInitCallback: FrameworkUtils.ScreenInitCallback, view: View,
                          windowInsets: WindowInsets): WindowInsets {
            Logger.d(TAG, "refreshUI initScreen")

            // Rotation is read and reported before any reflection, so onScreenRotationInit still
            // fires even when every later step throws.
            val screenRotation: Int = activity.windowManager.defaultDisplay.rotation
            screenRotationCallback.onScreenRotationInit(screenRotation)
            try {
                screenWindowInsetsCallback?.onScreenWindowInsetsCallback(windowInsets)

                // If either extension class is absent, forName throws here and the catch below
                // reports SCREEN_TYPE_NORMAL.
                val wManagerExCls: Class<*> = Class.forName(CLASS_NAME_LAYOUTPARAMSEX)
                val displaySideRegionClass: Class<*> = Class.forName(CLASS_NAME_DISPLAYSIDEREGION)

                // getReflectConstructor is given the window's current attributes and yields the
                // receiver for getDisplaySideRegion; when it returns null, no onScreenInit call is
                // made during this dispatch.
                val wmExInstance: Any? = getReflectConstructor(wManagerExCls, activity.window.attributes)
                if (wmExInstance != null) {
                    // A null region means the display reports no side area, which is treated as a
                    // normal screen.
                    val displaySideRegion: Any? = wManagerExCls.getMethod("getDisplaySideRegion", WindowInsets::class.java).invoke(wmExInstance, windowInsets)

                    if (displaySideRegion == null) {
                        screenInitCallback.onScreenInit(SCREEN_TYPE_NORMAL, screenRotation)
                    } else {
                        // The safe insets are the inset sizes in pixels on each edge. Only the
                        // left and right values are checked below.
                        val rect: Rect = displaySideRegionClass.getMethod("getSafeInsets").invoke(displaySideRegion) as Rect
                        // Landscape is always NORMAL whatever the insets are: ROTATION_90 with
                        // Rect(80, 0, 80, 0) gives NORMAL. In portrait (ROTATION_0), the same rect
                        // gives RING, while Rect(0, 80, 0, 0) gives NORMAL.
                        if (screenRotation == Surface.ROTATION_90 || screenRotation == Surface.ROTATION_270) {
                            // 横屏
                            screenInitCallback.onScreenInit(SCREEN_TYPE_NORMAL, screenRotation)
                        } else {
                            // 竖屏
                            if (rect.left > 0 && rect.right > 0) {
                                // In portrait, only insets on both sides (left > 0 and right > 0)
                                // give SCREEN_TYPE_RING. Any other portrait inset gives normal.
                                screenInitCallback.onScreenInit(SCREEN_TYPE_RING, screenRotation)
                            } else {
                                screenInitCallback.onScreenInit(SCREEN_TYPE_NORMAL, screenRotation)
                            }
                        }
                    }
                }
            } catch (t: Throwable) {
                // Any Throwable, including a missing class or method or a failed cast, falls back
                // to a normal screen, so the callback still receives a type.
                screenInitCallback.onScreenInit(SCREEN_TYPE_NORMAL, screenRotation)
                Logger.e(TAG, t)
            }
            // Passing the insets to the view's own handler keeps the default inset processing, and
            // its result is what goes back to the dispatcher.
            return view.onApplyWindowInsets(windowInsets)
    }

    /**
     * 通过IntentExEx添加标志位
     */
    fun addHnFlags(intent: Intent, flags: Long) {
        try {
            // Elapsed time is the difference of two wall-clock readings: start 1000 and end 1003
            // logs 3 ms.
            val start: Long = System.currentTimeMillis()
            // java.lang.Long.TYPE names a primitive long parameter, so the lookup targets
            // addHnFlags(Intent, long) and not a boxed Long overload.
            invokeStaticFun(CLASS_NAME_INTENTEXEX, METHOD_NAME_ADD_HN_FLAGS,
                    arrayOf(Intent::class.java, java.lang.Long.TYPE),
                    arrayOf(intent, flags))
            val end: Long = System.currentTimeMillis()
            Logger.d(TAG, "addHnFlags by IntentExEx,time:%s", end - start)
        } catch (t: Throwable) {
            Logger.e(TAG, t, "addHnFlags by IntentExEx error")
        }
    }

    /**
     * 通过LayoutParamsEx添加窗口标志位
     */
    fun addHwFlags(wParams: WindowManager.LayoutParams?, flags: Int) {
        try {
            val start: Long = System.currentTimeMillis()
            // The window params go to invokeInnerFun together with the LayoutParamsEx class name,
            // and Integer.TYPE selects a primitive int parameter. Errors are logged and swallowed,
            // so flags may silently stay unset.
            invokeInnerFun(CLASS_NAME_LAYOUTPARAMSEX, METHOD_NAME_ADD_W_FLAGS, wParams,
                    arrayOf(Integer.TYPE),
                    arrayOf(flags))
            val end: Long = System.currentTimeMillis()
            Logger.d(TAG, "addHnFlags,time:%s", end - start)
        } catch (t: Throwable) {
            Logger.e(TAG, t, "addHnFlags error")
        }
    }

    /**
     * 判断是否在分屏状态
     */
    fun isInMultiWindowMode(): Boolean {
        return try {
            val objects: Any? = invokeStaticFun(CLASS_NAME_MULTIWINDOWEX, METHOD_NAME_IS_IN_MULTIWINDOWMODE, arrayOf(), arrayOf())
            // The safe cast turns a null or non-Boolean result into false without throwing.
            val isMultiWindowMode: Boolean = (objects as? Boolean) ?: false
            Logger.d(TAG, "isInMultiWindowMode object:%s", isMultiWindowMode)
            isMultiWindowMode
        } catch (t: Throwable) {
            Logger.e(TAG, "isInMultiWindowMode $t")
            false
        }
    }

    /**
     * 是否折叠屏
     */
    fun isFoldable(): Boolean {
        return try {
            // Both fold queries return false on any failure, so a device without the fold manager
            // class reads as not foldable.
            val objects: Any? = invokeStaticFun(CLASS_NAME_FOLDSCREEN, METHOD_NAME_GET_ISFOLDABLE, arrayOf(), arrayOf())
            (objects as? Boolean) ?: false
        } catch (t: Throwable) {
            false
        }
    }

    /**
     * 是否上下折叠
     */
    fun isVerticalInwardFoldDevice(): Boolean {
        return try {
            val objects: Any? = invokeStaticFun(CLASS_NAME_FOLDSCREEN, METHOD_NAME_FLIP_FOLD, arrayOf(), arrayOf())
            (objects as? Boolean) ?: false
        } catch (t: Throwable) {
            false
        }
    }

    /**
     * 获取当前折叠屏状态
     */
    fun getDisplayMode(): Int {
        return try {
            // A hard cast: a null or non-Int result throws and is caught, giving 0, which is the
            // same value returned when the call fails.
            invokeStaticFun(CLASS_NAME_FOLDSCREEN, METHOD_NAME_GET_DISPLAYMODE, arrayOf(), arrayOf()) as Int
        } catch (t: Throwable) {
            0
        }
    }

    /**
     * 获取当前展开状态
     */
    fun getDisplayModeFull(): Int {
        return try {
            // Reads the named static int constant from the fold manager class; any failure yields
            // 0.
            getIntFiled(CLASS_NAME_FOLDSCREEN, METHOD_NAME_DISPLAY_MODE_FULL, 0)
        } catch (t: Throwable) {
            0
        }
    }

    fun getViewRootImpl(obj: View): Any? {
        return try {
            val start: Long = System.currentTimeMillis()
            // The result is typed Any? so it can go straight to getViewRootImplSurface and the
            // wait-flag methods, which take the ViewRootImpl as a plain object. It is null on
            // failure.
            val objects: Any? = invokeFun(CLASS_NAME_ANDROID_VIEW, obj, GET_VIEWROOTIMPL, arrayOf(), arrayOf())
            val end: Long = System.currentTimeMillis()
            Logger.d(TAG, "getViewRootImpl:%s , time:%s", objects, end - start)
            objects
        } catch (t: Throwable) {
            Logger.e(TAG, "getViewRootImpl object:%s", obj)
            null
        }
    }

    /**
     * 读取ViewRootImpl.mSurface
     */
    @SuppressLint("PrivateApi")
    fun getViewRootImplSurface(obj: Any): Surface? {
        return try {
            val start: Long = System.currentTimeMillis()
            // The field is looked up on ViewRootImpl itself, so obj must be an instance of that
            // class; anything else throws and gives null.
            val objects: Any? = getObjectFiled(obj, Class.forName(CLASS_NAME_ANDROID_VIEWROOTIMPL), GET_FEILD_SURFACE)
            val surface: Surface? = objects as? Surface
            val end: Long = System.currentTimeMillis()
            Logger.d(TAG, "getViewRootImplSurface:%s , time:%s", surface, end - start)
            surface
        } catch (t: Throwable) {
            Logger.e(TAG, t, "getViewRootImplSurface object:%s", obj)
            null
        }
    }

    /**
     * 读取ViewRootImpl.mWaitForBlastSyncComplete
     */
    @SuppressLint("PrivateApi")
    fun isViewRootImplWaitForBlasSync(obj: Any): Boolean? {
        return try {
            val start: Long = System.currentTimeMillis()
            val objects: Any? = getObjectFiled(obj, Class.forName(CLASS_NAME_ANDROID_VIEWROOTIMPL), GET_FEILD_WAIT_BLAS_SYNC)
            // Boolean? gives three outcomes: true or false is the field's value, and null means
            // the read failed or the value was not a Boolean.
            val isWait: Boolean? = objects as? Boolean
            val end: Long = System.currentTimeMillis()
            Logger.i(TAG, "isViewRootImplWaitForBlasSync:%s , time:%s", isWait, end - start)
            isWait
        } catch (t: Throwable) {
            Logger.e(TAG, t, "isViewRootImplWaitForBlasSync object:%s", obj)
            null
        }
    }

    /**
     * 设置ViewRootImpl.mWaitForBlastSyncComplete
     */
    fun setViewRootImplWaitForBlasSync(obj: Any, isWait: Boolean) {
        try {
            val start: Long = System.currentTimeMillis()
            // Writes the field on the given ViewRootImpl instance; failures are only logged, so
            // callers cannot tell whether the write happened.
            setObjectFiled(obj, Class.forName(CLASS_NAME_ANDROID_VIEWROOTIMPL), GET_FEILD_WAIT_BLAS_SYNC, isWait)
            val end: Long = System.currentTimeMillis()
            Logger.i(TAG, "setViewRootImplWaitForBlasSync flag:" + isWait + " time:%s", end - start)
        } catch (t: Throwable) {
            Logger.e(TAG, t, "setViewRootImplWaitForBlasSync object:%s", obj)
        }
    }

    /**
     * 获取当前壁纸
     */
    fun getBitmap(manager: WallpaperManager): Bitmap? {
        return try {
            val start: Long = System.currentTimeMillis()
            // The WallpaperManager is passed as the single argument to the extension's static
            // getBitmap; a non-Bitmap result becomes null through the safe cast.
            val objects: Any? = invokeStaticFun(CLASS_NAME_WALLPAPERMANAGEREX, METHOD_NAME_GETBITMAP,
                    arrayOf(WallpaperManager::class.java),
                    arrayOf(manager))
            val bitmap: Bitmap? = objects as? Bitmap
            val end: Long = System.currentTimeMillis()
            Logger.d(TAG, "getBitmap:$bitmap,time:%s", end - start)
            bitmap
        } catch (t: Throwable) {
            Logger.e(TAG, t, "getBitmap error")
            null
        }
    }

    /**
     * 告知系统UI布局显示在显示屏两侧
     */
    fun setDisplaySideMode(wParams: WindowManager.LayoutParams?, mode: Int) {
        try {
            val start: Long = System.currentTimeMillis()
            // Same reflective path as addHwFlags, but targeting setDisplaySideMode with one int,
            // such as LAYOUT_IN_DISPLAY_SIDE_MODE_ALWAYS.
            invokeInnerFun(CLASS_NAME_LAYOUTPARAMSEX, METHOD_NAME_SETDISPLAYSIDEMODE, wParams,
                    arrayOf(Integer.TYPE),
                    arrayOf(mode))
            val end: Long = System.currentTimeMillis()
            Logger.d(TAG, "setDisplaySideMode,time:%s", end - start)
        } catch (t: Throwable) {
            Logger.e(TAG, t, "setDisplaySideMode error")
        }
    }

    fun isRecallApp(context: Context?, pkg: String?): Boolean {
        val paths: List<String>? = getScanInstallList()
        Logger.d(TAG, "isRecallApp paths: $paths")
        // A null or empty scan list returns false before the context is used, so a null context
        // only matters when there are paths to check.
        if (paths != null && paths.isNotEmpty()) {
            val packageManager: PackageManager = context?.packageManager ?: return false
            for (path: String in paths) {
                // A blank entry is skipped, so later paths are still checked.
                if (path.isBlank()) {
                    continue
                }
                // Each path is parsed as an archive with no extra flags. An unparsable file gives
                // null info, and the comparison then uses a null package name.
                val packageArchiveInfo: PackageInfo? = packageManager.getPackageArchiveInfo(path, 0)
                if (pkg == packageArchiveInfo?.packageName) {
                    return true
                }
            }
        }
        return false
    }

    fun getRecallAppPath(context: Context?, pkg: String?): String? {
        // Returning early on a null pkg matters because an archive that cannot be parsed gives a
        // null packageName, and null == null would otherwise match it.
        if (pkg == null) {
            return null
        }
        val paths: List<String>? = getScanInstallList()
        Logger.d(TAG, "isRecallApp paths: $paths")
        if (paths != null && paths.isNotEmpty()) {
            val packageManager: PackageManager = context?.packageManager ?: return null
            for (path: String in paths) {
                // Unlike isRecallApp, blank paths are not skipped here and go to
                // getPackageArchiveInfo like any other entry. The first match in list order wins.
                val packageArchiveInfo: PackageInfo? = packageManager.getPackageArchiveInfo(path, 0)
                if (pkg == packageArchiveInfo?.packageName) {
                    return path
                }
            }
        }
        return null
    }

    /**
     * 获取待扫描安装的apk路径列表
     *
     * @return List
     */
    fun getScanInstallList(): List<String>? {
        return try {
            val clz: Class<*> = Class.forName(CLASS_NAME_PACKAGE_MANAGEREX)
            val method: Method? = clz.getMethod("getScanInstallList")
            // The Class object is passed as the receiver; Method.invoke ignores the receiver for a
            // static method.
            val paths: Any? = method?.invoke(clz)
            // Because of type erasure, this cast only checks that the value is a List; element
            // types are not checked here. A null result throws and is caught, returning null.
            paths as List<String>
        } catch (e: ClassNotFoundException) {
            Logger.e(TAG, "getScanInstallList," + (e.message ?: ""))
            null
        } catch (t: Throwable) {
            Logger.e(TAG, "getScanInstallList," + (t.message ?: ""))
            null
        }

    }

    /**
     * 扫描未安装apk文件进行安装
     *
     * @param path 文件路径
     * @return Boolean
     */
    fun scanInstallApk(path: String): Boolean {
        try {
            val clz: Class<*> = Class.forName(CLASS_NAME_PACKAGE_MANAGEREX)
            val method: Method? = clz.getMethod("scanInstallApk", String::class.java)
            val result: Any? = method?.invoke(clz, path)
            // A null or non-Boolean result throws during the cast, and the code falls through to
            // return false.
            return result as Boolean
        } catch (e: ClassNotFoundException) {
            Logger.e(TAG, "scanInstallApk," + (e.message ?: ""))
        } catch (t: Throwable) {
            Logger.e(TAG, "scanInstallApk," + (t.message ?: ""))
        }
        return false
    }

    /**
     * 获取系统属性值
     *
     * @param propertyName a [String] object.
     * @param defValue a [String] object.
     * @return a [String] object.
     */
    fun getSystemProperty(propertyName: String?, defValue: String? = null): String? {
        // value starts as defValue, so a failed call returns the caller's default. A successful
        // call that returns null yields null.
        var value: String? = defValue
        try {
            val start: Long = System.currentTimeMillis()
            value = invokeStaticFun(CLASS_NAME_SYSTEM_PROPERTIES_EX, METHOD_NAME_GET,
                    arrayOf(String::class.java, String::class.java),
                    arrayOf(propertyName, defValue)) as String?
            val end: Long = System.currentTimeMillis()
            Logger.d(TAG, "getSystemProperty propertyName:%s , %s, time:%s", propertyName, value, end - start)
        } catch (t: Throwable) {
            Logger.e(TAG, t, "getSystemProperty propertyName:%s", propertyName)
        }
        return value
    }

    /**
     * 获取系统属性值
     *
     * @param propertyName a [String] object.
     * @param defValue a boolean.
     * @return a boolean.
     */
    fun getSystemPropertyBoolean(propertyName: String?, defValue: Boolean): Boolean {
        var value: Boolean = defValue
        try {
            val start: Long = System.currentTimeMillis()
            // The hard cast means a null result throws inside the try, leaving value at defValue;
            // the Boolean and Int variants share this rule.
            value = invokeStaticFun(CLASS_NAME_SYSTEM_PROPERTIES_EX, METHOD_NAME_GETBOOLEAN,
                    arrayOf(String::class.java, java.lang.Boolean.TYPE),
                    arrayOf(propertyName, defValue)) as Boolean
            val end: Long = System.currentTimeMillis()
            Logger.d(TAG, "getSystemPropertyBoolean propertyName:%s , %s, time:%s", propertyName, value, end - start)
        } catch (t: Throwable) {
            Logger.e(TAG, t, "getSystemPropertyBoolean propertyName:%s", propertyName)
        }
        return value
    }

    /**
     * 获取系统属性值
     *
     * @param propertyName a [String] object.
     * @param defValue a int.
     * @return a int.
     */
    fun getSystemPropertyInt(propertyName: String?, defValue: Int): Int {
        var value: Int = defValue
        try {
            val start: Long = System.currentTimeMillis()
            // Integer.TYPE selects getInt(String, int). For example, getSystemPropertyInt("x", 5)
            // returns 5 if the class or method is missing.
            value = invokeStaticFun(CLASS_NAME_SYSTEM_PROPERTIES_EX, METHOD_NAME_GETINT,
                    arrayOf(String::class.java, Integer.TYPE),
                    arrayOf(propertyName, defValue)) as Int
            val end: Long = System.currentTimeMillis()
            Logger.d(TAG, "getSystemPropertyInt propertyName:%s , %s, time:%s", propertyName, value, end - start)
        } catch (t: Throwable) {
            Logger.e(TAG, t, "getSystemPropertyInt propertyName:%s", propertyName)
        }
        return value
    }

    /**
     * 是否支持周期性更新功能
     */
    fun isSupportPeriodUpdateFeature(periodParam: String): Boolean {
        return try {
            // Passes periodParam to the extension's isSupportFeature; a null, non-Boolean or
            // failed result all read as unsupported.
            val objects: Any? = invokeStaticFun(CLASS_NAME_APPWIDGET_MANAGEREX, METHOD_NAME_ISSUPPORTFEATURE,
                    arrayOf(String::class.java),
                    arrayOf(periodParam))
            val isSupport: Boolean = (objects as? Boolean) ?: false
            Logger.d(TAG, "isSupportPeriodUpdateFeature object:%s", isSupport)
            isSupport
        } catch (t: Throwable) {
            Logger.e(TAG, "isSupportPeriodUpdateFeature $t")
            false
        }
    }


    /**
     * 发送更新广播到系统UI服务，更新widget的信息，widget的信息可以配置在Bundle中
     */
    fun sendAppWidgetUpdateBroadcast(appWidgetId: Int, context: Context, componentName: ComponentName,
                                     item: Bundle? = null) {
        try {
            // item may be null and is then passed as a null Bundle argument; the return value is
            // only logged.
            val objects: Any? = invokeStaticFun(CLASS_NAME_APPWIDGET_HOSTEX, METHOD_NAME_SEND_APPWIDGET_UPDATE_BROADCAST,
                    arrayOf(Context::class.java, Integer.TYPE, ComponentName::class.java, Bundle::class.java),
                    arrayOf(context, appWidgetId, componentName, item))
            Logger.d(TAG, "sendAppWidgetUpdateBroadcast object:%s", objects)
        } catch (t: Throwable) {
            Logger.e(TAG, "sendAppWidgetUpdateBroadcast $t")
        }
    }

    fun setIsMagicStyle(wParams: WindowManager.LayoutParams?, isMagicStyle: Int) {
        try {
            val start: Long = System.currentTimeMillis()
            // The method name comes from the lazily built OTHER_E letters, and the int value is
            // forwarded as is; failures are logged and ignored.
            invokeInnerFun(CLASS_NAME_LAYOUTPARAMSEX, METHOD_NAME_SETISMAGICSTYLE, wParams, arrayOf(Integer.TYPE),
                    arrayOf(isMagicStyle))
            val end: Long = System.currentTimeMillis()
            Logger.d(TAG, "setIsMagicStyle,time:%s", end - start)
        } catch (t: Throwable) {
            Logger.e(TAG, t, "setIsMagicStyle error")
        }
    }
}
