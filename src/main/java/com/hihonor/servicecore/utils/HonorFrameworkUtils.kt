/*
 * Wraps vendor framework features and hidden Android members behind reflection, so the app can run
 * whether or not those classes exist. Most methods name a class and member through a string
 * constant, call it through helpers such as invokeStaticFun, invokeInnerFun, getIntFiled or
 * getObjectFiled, and catch every Throwable, falling back to false, 0, null or a caller-supplied
 * default. The only mutable shared state is CLASS_NAME_SYSTEM_PROPERTIES_EX, which the init block
 * sets once before any property getter can run. The screen path starts in initScreen or
 * initScreenByRootView, which install a WindowInsetsDispatcher on a view. The JVM-static
 * applyScreenInsets and applyRootViewInsets then report rotation, raw insets and a screen type to
 * the callbacks, and pass the insets on to the view.
 */
package com.hihonor.servicecore.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.text.TextUtils
import unnamed.WindowInsetsDispatcher
import java.lang.reflect.Method

/**
 * 仅保留厂商扩展的接口
 *
 */
object HonorFrameworkUtils {

    private const val TAG = "HonorFrameworkUtils"

    /**
     * 检查设备是否支持折叠能力
     *
     * @return 是否支持折叠
     */
    fun isFoldable(): Boolean {
        return try {
            // The result goes through as? Boolean, so a null or non-Boolean return gives false,
            // just as a thrown error does.
            invokeStaticFun(
                CLASS_NAME_FOLDSCREEN,
                METHOD_NAME_GET_ISFOLDABLE,
                arrayOf<Class<*>>()
            ) as? Boolean ?: false
        } catch (error: Throwable) {
            false
        }
    }

    /**
     * 获取设备折叠模式
     *
     * @return 折叠模式
     */
    fun getDisplayMode(): Int {
        return try {
            // This is a hard as Int cast, so a null or non-Int return throws and the catch turns
            // it into 0. A caller can't tell a failed lookup from a returned 0.
            invokeStaticFun(
                CLASS_NAME_FOLDSCREEN,
                METHOD_NAME_GET_DISPLAYMODE,
                arrayOf<Class<*>>()
            ) as Int
        } catch (e: Throwable) {
            0
        }
    }

    /**
     * 获取全屏模式
     *
     * @return 全屏模式
     */
    fun getDisplayModeFull(): Int {
        return try {
            // DISPLAY_MODE_FULL names a field, not a method. 0 is passed as the third argument and
            // is also returned on any Throwable. If both lookups fail, getDisplayMode() ==
            // getDisplayModeFull() compares 0 with 0 and is true.
            getIntFiled(
                CLASS_NAME_FOLDSCREEN,
                METHOD_NAME_DISPLAY_MODE_FULL,
                0
            )
        } catch (e: Throwable) {
            0
        }
    }

    /**
     * 检查设备是否为竖向内折设备
     *
     * @return 是否为竖向内折设备
     */
    fun isVerticalInwardFoldDevice(): Boolean {
        return try {
            // Uses the same rule as isFoldable: a null, a non-Boolean result or an exception all
            // give false.
            invokeStaticFun(
                CLASS_NAME_FOLDSCREEN,
                METHOD_NAME_FLIP_FOLD,
                emptyArray()
            ) as? Boolean ?: false
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * 设置腰形屏显示的模式
     *
     * @param layoutParams WindowManager.LayoutParams
     * @param mode WindowManagerEx.LayoutParamsEx.LAYOUT_IN_DISPLAY_SIDE_MODE_ALWAYS
     */
    fun setDisplaySideMode(
        layoutParams: WindowManager.LayoutParams?,
        mode: Int
    ) {
        try {
            val begin = System.currentTimeMillis()
            // invokeInnerFun gets the class name, the method name, the target LayoutParams, the
            // parameter types and the argument. javaPrimitiveType gives the primitive int class,
            // so the lookup matches a method declared with int rather than Integer. A null
            // layoutParams is passed on unchanged, and any Throwable is only logged.
            invokeInnerFun(
                CLASS_NAME_LAYOUTPARAMSEX,
                METHOD_NAME_SETDISPLAYSIDEMODE,
                layoutParams,
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                mode
            )
            val end = System.currentTimeMillis()
            Logger.d(TAG, "setDisplaySideMode,time:%s", end - begin)
        } catch (e: Throwable) {
            Logger.e(TAG, e, "setDisplaySideMode error")
        }
    }

    /**
     * 添加厂商扩展的LayoutParams.flags
     *
     * @param params LayoutParams
     * @param flag 厂商扩展的flags
     */
    fun addHwFlags(params: WindowManager.LayoutParams?, flag: Int) {
        try {
            val begin = System.currentTimeMillis()
            // Has the same call shape as setDisplaySideMode on the LayoutParamsEx class, with flag
            // as the single int argument.
            invokeInnerFun(
                CLASS_NAME_LAYOUTPARAMSEX,
                METHOD_NAME_ADDHWFLAGS,
                params,
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                flag
            )
            val end = System.currentTimeMillis()
            Logger.d(
                TAG, "addHnFlags,time:%s", end - begin
            )
        } catch (t: Throwable) {
            Logger.e(TAG, t, "addHnFlags error")
        }
    }

    /**
     * 设置窗口的MagicStyle属性
     *
     * @param mode
     * @param layoutParams WindowManager.LayoutParams
     */
    fun setIsMagicStyle(
        layoutParams: WindowManager.LayoutParams?, mode: Int
    ) {
        try {
            val begin = System.currentTimeMillis()
            // Has the same call shape again, with mode as the single primitive int argument.
            invokeInnerFun(
                CLASS_NAME_LAYOUTPARAMSEX,
                METHOD_NAME_SETISMAGICSTYLE,
                layoutParams,
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                mode
            )
            val end = System.currentTimeMillis()
            Logger.d(
                TAG, "setIsMagicStyle,time:%s", end - begin)
        } catch (e: Throwable) {
            Logger.e(TAG, e, "setIsMagicStyle error")
        }
    }

    /**
     * 获取是否在分屏模式
     *
     * @return 是否在分屏模式
     */
    fun isInMultiWindowMode(): Boolean {
        var isMultiWindow = false
        try {
            // A null or non-Boolean result becomes false and is still logged. Only a Throwable
            // skips the assignment, which leaves isMultiWindow at false.
            val result = invokeStaticFun(
                CLASS_NAME_MULTIWINDOWEX,
                METHOD_NAME_IS_IN_MULTIWINDOWMODE,
                emptyArray()
            ) as? Boolean ?: false
            Logger.d(TAG, "isInMultiWindowMode object:%s", result)
            isMultiWindow = result
        } catch (e: Throwable) {
            Logger.e(TAG, "isInMultiWindowMode $e")
        }
        return isMultiWindow
    }

    /**
     * 查询是否是卸载恢复的应用
     *
     * @param context
     * @return 是否是卸载恢复的应用
     */
    fun isRecallApp(context: Context?, pkg: String?): Boolean {
        // The list is fetched again through reflection on every call. Nothing is cached between
        // isRecallApp, getRecallAppPath and direct getScanInstallList calls.
        val scanInstallList = getScanInstallList()
        Logger.d(TAG, "isRecallApp paths: $scanInstallList")
        if (scanInstallList == null || scanInstallList.isEmpty()) {
            return false
        }
        // A null context ends with false before any archive is parsed.
        val pm = context?.packageManager ?: return false
        for (path in scanInstallList) {
            // An empty path entry is skipped, and the search goes on with the later entries.
            if (TextUtils.isEmpty(path)) {
                continue
            }
            // Each path is parsed as an APK with flags 0 only to read its package name. The loop
            // returns on the first match, so later entries are never parsed.
            val packageArchiveInfo = pm.getPackageArchiveInfo(
                path, 0
            )
            if (pkg == packageArchiveInfo?.packageName) {
                return true
            }
        }
        return false
    }

    /**
     * 获取卸载恢复的应用路径
     *
     * @param context
     * @return 卸载恢复的应用路径
     */
    fun getRecallAppPath(context: Context?, pkg: String?): String? {
        // Without this guard, a null pkg would equal the null packageName produced when an archive
        // can't be parsed, and that path would be returned.
        if (null == pkg) {
            return null
        }
        val scanInstallList = getScanInstallList()
        Logger.d(TAG, "isRecallApp paths: $scanInstallList")
        if (scanInstallList == null || scanInstallList.isEmpty()) {
            return null
        }
        val pm = context?.packageManager ?: return null
        // The first matching entry wins. With a list of a.apk then b.apk, both holding pkg, the
        // method returns a.apk.
        for (path in scanInstallList) {
            val packageArchiveInfo = pm.getPackageArchiveInfo(
                path, 0
            )
            if (pkg == packageArchiveInfo?.packageName) {
                return path
            }
        }
        return null
    }

    /**
     * 查询卸载恢复应用的路径
     *
     * @return 返回卸载应用的路径
     */
    fun getScanInstallList(): List<String>? {
        try {
            val cls = Class.forName(CLASS_NAME_PACKAGE_MANAGEREX)
            // getMethod finds a public no-argument method, which is invoked with the class object
            // as receiver. A missing class, a missing method, a failed invoke or a non-List result
            // (ClassCastException) are all logged and end in null.
            val method: Method? = cls.getMethod("getScanInstallList")
            return method?.invoke(cls) as List<String>
        } catch (e: ClassNotFoundException) {
            Logger.e(TAG, "getScanInstallList,${e.message ?: ""}")
        } catch (e: Throwable) {
            Logger.e(TAG, "getScanInstallList,${e.message ?: ""}")
        }
        return null
    }

    /**
     * 通过DecorView监听WindowInsets，回调当前屏幕形态和方向
     *
     * @param activity Activity
     * @param screenInitCallback ScreenInitCallback
     * @param screenRotationCallback ScreenRotationCallback
     */
    fun initScreen(
        activity: Activity,
        screenInitCallback: FrameworkUtils.ScreenInitCallback,
        screenRotationCallback: FrameworkUtils.ScreenRotationCallback,
        windownInsetsCallback: FrameworkUtils.ScreenWindowInsetsCallback? = null
    ) {
        // The listener replaces the decor view's default inset handling. The literal 1 passed to
        // WindowInsetsDispatcher is the only difference from initScreenByRootView, which passes 2.
        val view = activity.window.decorView
        view.setOnApplyWindowInsetsListener(
            WindowInsetsDispatcher(
                activity,
                screenRotationCallback,
                windownInsetsCallback,
                screenInitCallback,
                1
            )
        )
    }

    /**
     * 通过内容根View监听WindowInsets，回调当前屏幕形态和方向
     *
     * @param activity Activity
     * @param screenInitCallback ScreenInitCallback
     * @param screenRotationCallback ScreenRotationCallback
     */
    fun initScreenByRootView(
        activity: Activity,
        screenInitCallback: FrameworkUtils.ScreenInitCallback,
        screenRotationCallback: FrameworkUtils.ScreenRotationCallback,
        windownInsetsCallback: FrameworkUtils.ScreenWindowInsetsCallback? = null
    ) {
        // Prefers the android.R.id.content view and falls back to the decor view when findViewById
        // returns null.
        val view = activity.window.decorView.findViewById<View>(android.R.id.content)
            ?: activity.window.decorView
        view.setOnApplyWindowInsetsListener(
            WindowInsetsDispatcher(
                activity,
                screenRotationCallback,
                windownInsetsCallback,
                screenInitCallback,
                2
            )
        )
    }

    @JvmStatic
    fun applyRootViewInsets(
        activity: Activity,
        screenRotationCallback: FrameworkUtils.ScreenRotationCallback,
        windownInsetsCallback: FrameworkUtils.ScreenWindowInsetsCallback?,
        screenInitCallback: FrameworkUtils.ScreenInitCallback,
        view: View,
        insets: WindowInsets
    ): WindowInsets {
        return initScreenByRootViewBody(
            activity,
            screenRotationCallback,
            windownInsetsCallback,
            screenInitCallback,
            view,
            insets
        )
    }

    /**
     * Is the JVM-static counterpart of applyRootViewInsets and forwards everything unchanged to
     * initScreenBody.
     */
    @JvmStatic
    fun applyScreenInsets(
        activity: Activity,
        screenRotationCallback: FrameworkUtils.ScreenRotationCallback,
        windownInsetsCallback: FrameworkUtils.ScreenWindowInsetsCallback?,
        screenInitCallback: FrameworkUtils.ScreenInitCallback,
        view: View,
        insets: WindowInsets
    ): WindowInsets {
        return initScreenBody(
            activity,
            screenRotationCallback,
            windownInsetsCallback,
            screenInitCallback,
            view,
            insets
        )
    }

    /**
     * Reports rotation, then raw insets, then a screen type derived from the vendor display-side
     * region's safe insets. It returns the insets as processed by the view itself.
     */
    private fun initScreenBody(
        activity: Activity,
        screenRotationCallback: FrameworkUtils.ScreenRotationCallback,
        windownInsetsCallback: FrameworkUtils.ScreenWindowInsetsCallback?,
        screenInitCallback: FrameworkUtils.ScreenInitCallback,
        view: View,
        insets: WindowInsets
    ): WindowInsets {
        Logger.d(TAG, "refreshUI initScreen")
        // Rotation is read and reported outside the try, so onScreenRotationInit fires even when
        // the vendor classes are absent.
        val rotation = activity.windowManager.defaultDisplay.rotation
        screenRotationCallback.onScreenRotationInit(rotation)
        try {
            windownInsetsCallback?.onScreenWindowInsetsCallback(insets)

            // Both vendor classes are loaded before anything else is read. If either is missing,
            // Class.forName throws and the catch reports SCREEN_TYPE_NORMAL; by then the insets
            // callback has already run.
            val cls = Class.forName(CLASS_NAME_LAYOUTPARAMSEX)
            val displaySideRegion = Class.forName(CLASS_NAME_DISPLAYSIDEREGION)
            val windowAttrs = activity.window.attributes
            val windowParamsEx = getReflectConstructor(cls, windowAttrs)
            // When getReflectConstructor yields null, no branch below runs and onScreenInit is not
            // called for this insets pass.
            if (windowParamsEx != null) {
                val region = cls.getMethod(
                    "getDisplaySideRegion",
                    WindowInsets::class.java
                )
                    .invoke(windowParamsEx, insets)
                if (region == null) {
                    screenInitCallback.onScreenInit(SCREEN_TYPE_NORMAL, rotation)
                } else {
                    val sideInsets = displaySideRegion.getMethod("getSafeInsets").invoke(region) as Rect
                    // A ring type needs an upright or upside-down rotation plus side insets on
                    // both edges. Rect(40,0,40,0) at ROTATION_0 gives 3. The same Rect at
                    // ROTATION_90 gives 1, and Rect(40,0,0,0) at ROTATION_0 gives 1.
                    when (rotation) {
                        Surface.ROTATION_0, Surface.ROTATION_180 -> {
                            if (sideInsets.left > 0 && sideInsets.right > 0) {
                                screenInitCallback.onScreenInit(
                                    SCREEN_TYPE_RING,
                                    rotation
                                )
                            } else {
                                screenInitCallback.onScreenInit(SCREEN_TYPE_NORMAL, rotation)
                            }
                        }

                        else -> {
                            screenInitCallback.onScreenInit(SCREEN_TYPE_NORMAL, rotation)
                        }
                    }
                }
            }
        } catch (throwable: Throwable) {
            // Any failure, including a safe-insets value that isn't a Rect, reports NORMAL. If
            // onScreenInit itself throws inside the try, it is called a second time here.
            screenInitCallback.onScreenInit(SCREEN_TYPE_NORMAL, rotation)
            Logger.e(TAG, throwable)
        }
        // A set OnApplyWindowInsetsListener stands in for the view's own handling. Calling
        // view.onApplyWindowInsets keeps the standard inset processing, and its result goes back
        // to the framework.
        return view.onApplyWindowInsets(insets)
    }

    /**
     * Follows initScreenBody step for step with the same screen-type rules. A change to either
     * needs the same change in the other to keep both listeners consistent.
     */
    private fun initScreenByRootViewBody(
        activity: Activity,
        screenRotationCallback: FrameworkUtils.ScreenRotationCallback,
        windownInsetsCallback: FrameworkUtils.ScreenWindowInsetsCallback?,
        screenInitCallback: FrameworkUtils.ScreenInitCallback,
        view: View,
        insets: WindowInsets
    ): WindowInsets {
        Logger.d(TAG, "refreshUI initScreen")
        val rotation = activity.windowManager.defaultDisplay.rotation
        screenRotationCallback.onScreenRotationInit(rotation)
        try {
            windownInsetsCallback?.onScreenWindowInsetsCallback(insets)

            val cls = Class.forName(CLASS_NAME_LAYOUTPARAMSEX)
            val displaySideRegion = Class.forName(CLASS_NAME_DISPLAYSIDEREGION)
            val windowAttrs = activity.window.attributes
            val windowParamsEx = getReflectConstructor(cls, windowAttrs)
            if (windowParamsEx != null) {
                val region = cls.getMethod(
                    "getDisplaySideRegion",
                    WindowInsets::class.java
                )
                    .invoke(windowParamsEx, insets)
                if (region == null) {
                    screenInitCallback.onScreenInit(SCREEN_TYPE_NORMAL, rotation)
                } else {
                    val sideInsets = displaySideRegion.getMethod("getSafeInsets").invoke(region) as Rect
                    when (rotation) {
                        Surface.ROTATION_0, Surface.ROTATION_180 -> {
                            if (sideInsets.left > 0 && sideInsets.right > 0) {
                                screenInitCallback.onScreenInit(
                                    SCREEN_TYPE_RING,
                                    rotation
                                )
                            } else {
                                screenInitCallback.onScreenInit(SCREEN_TYPE_NORMAL, rotation)
                            }
                        }

                        else -> {
                            screenInitCallback.onScreenInit(SCREEN_TYPE_NORMAL, rotation)
                        }
                    }
                }
            }
        } catch (throwable: Throwable) {
            screenInitCallback.onScreenInit(SCREEN_TYPE_NORMAL, rotation)
            Logger.e(TAG, throwable)
        }
        return view.onApplyWindowInsets(insets)
    }

    /**
     * Looks up get(String, String) on the class chosen in init and passes defValue as the second
     * argument. result is replaced only when the call and the cast succeed, so any Throwable
     * returns defValue; a successful call may still return null.
     */
    fun getSystemProperty(propertyName: String?, defValue: String? = null): String? {
        var result = defValue
        try {
            val begin = System.currentTimeMillis()
            result = invokeStaticFun(
                CLASS_NAME_SYSTEM_PROPERTIES_EX,
                METHOD_NAME_GET,
                arrayOf<Class<*>>(
                    String::class.java,
                    String::class.java
                ), propertyName, defValue
            ) as String?
            val end = System.currentTimeMillis()
            Log.d(TAG, String.format("getSystemProperty propertyName:%s , %s, time:%s", propertyName, result, end - begin))
        } catch (e: Throwable) {
            Log.e(TAG, String.format("getSystemProperty propertyName:%s", propertyName))
        }
        return result
    }

    /**
     * Int::class.java is the primitive int class, so this matches getInt(String, int). With
     * defValue 5 and a failing call, 5 comes back.
     */
    fun getSystemPropertyInt(propertyName: String?, defValue: Int): Int {
        var result = defValue
        try {
            val begin = System.currentTimeMillis()
            result = invokeStaticFun(
                CLASS_NAME_SYSTEM_PROPERTIES_EX,
                METHOD_NAME_GETINT,
                arrayOf<Class<*>>(
                    String::class.java,
                    Int::class.java
                ), propertyName, defValue
            ) as Int
            val end = System.currentTimeMillis()
            Log.d(TAG, String.format("getSystemPropertyInt propertyName:%s , %s, time:%s", propertyName, result, end - begin))
        } catch (e: Throwable) {
            Log.e(TAG, String.format("getSystemPropertyInt propertyName:%s", propertyName))
        }
        return result
    }

    /**
     * Boolean::class.java is the primitive boolean class, so this matches getBoolean(String,
     * boolean). A failure leaves defValue as the result.
     */
    fun getSystemPropertyBoolean(propertyName: String?, defValue: Boolean): Boolean {
        var result = defValue
        try {
            val begin = System.currentTimeMillis()
            result = invokeStaticFun(
                CLASS_NAME_SYSTEM_PROPERTIES_EX,
                METHOD_NAME_GETBOOLEAN,
                arrayOf<Class<*>>(
                    String::class.java,
                    Boolean::class.java
                ), propertyName, defValue
            ) as Boolean
            val end = System.currentTimeMillis()
            Log.d(TAG, String.format("getSystemPropertyBoolean propertyName:%s , %s, time:%s", propertyName, result, end - begin))
        } catch (e: Throwable) {
            Log.e(TAG, String.format("getSystemPropertyBoolean propertyName:%s", propertyName))
        }
        return result
    }

    /**
     * 扫描卸载恢复的应用
     *
     * @param path 恢复的应用路径
     * @return 是否扫描卸载恢复的应用
     */
    fun scanInstallApk(path: String): Boolean {
        // A null return makes the as Boolean cast throw. That case is logged and gives false, like
        // a missing class or method.
        try {
            val cls = Class.forName(CLASS_NAME_PACKAGE_MANAGEREX)
            val method: Method? = cls.getMethod("scanInstallApk", String::class.java)
            return method?.invoke(cls, path) as Boolean
        } catch (e: ClassNotFoundException) {
            Logger.e(TAG, "scanInstallApk," + (e.message ?: ""))
        } catch (e: Throwable) {
            Logger.e(TAG, "scanInstallApk," + (e.message ?: ""))
        }
        return false
    }

    /**
     * AppWidgetManagerEx：查询是否支持指定的周期更新特性
     *
     * @return 是否支持
     */
    fun isSupportPeriodUpdateFeature(periodParam: String): Boolean {
        var isSupportPeriod = false
        try {
            // periodParam is the single String argument. A null or non-Boolean result and any
            // thrown error all leave false.
            val result = invokeStaticFun(
                CLASS_NAME_APPWIDGET_MANAGEREX, METHOD_NAME_ISSUPPORTFEATURE,
                arrayOf<Class<*>>(
                    String::class.java
                ), periodParam
            ) as? Boolean ?: false
            Logger.d(TAG, "isSupportPeriodUpdateFeature object:%s", result)
            isSupportPeriod = result
        } catch (t: Throwable) {
            Logger.e(TAG, "isSupportPeriodUpdateFeature $t")
        }
        return isSupportPeriod
    }

    /**
     * AppWidgetHostEx：发送更新数据的广播，支持设置删除通知等。
     *
     * @param appWidgetId 小组件实例的id
     * @param context 上下文对象
     * @param componentName 可调用组件名
     * @param bundle 包含删除通知等额外的信息
     */
    fun sendAppWidgetUpdateBroadcast(
        appWidgetId: Int,
        context: Context,
        componentName: ComponentName,
        bundle: Bundle? = null
    ) {
        try {
            // The vendor argument order is context, appWidgetId, componentName, bundle, which
            // differs from this method's own parameter order. The type list must keep the same
            // order, with a primitive int in second place. The return value is only logged.
            val result = invokeStaticFun(
                CLASS_NAME_APPWIDGET_HOSTEX,
                METHOD_NAME_SEND_APPWIDGET_UPDATE_BROADCAST,
                arrayOf<Class<*>>(
                    Context::class.java,
                    Int::class.java,
                    ComponentName::class.java,
                    Bundle::class.java
                ), context, appWidgetId, componentName, bundle
            )
            Logger.d(TAG, "sendAppWidgetUpdateBroadcast object:%s", result)
        } catch (t: Throwable) {
            Logger.e(TAG, "sendAppWidgetUpdateBroadcast $t")
        }
    }

    /**
     * AppWidgetHostEx：发送更新数据的广播，支持设置删除通知等。
     *
     * @param appWidgetId 小组件实例的id
     * @param context 上下文对象
     * @param componentName 可调用组件名
     * @param bundle 包含删除通知等额外的信息
     * @return 是否执行成功，成功为true，出现异常false
     */
    fun sendAppWidgetUpdateBroadcastResult(
        appWidgetId: Int,
        context: Context,
        componentName: ComponentName,
        bundle: Bundle? = null
    ): Boolean {
        var sendBroadcastSuccess = false
        try {
            // Integer.TYPE is the same primitive int class used above, so both methods resolve the
            // same vendor method.
            val result = invokeStaticFun(
                CLASS_NAME_APPWIDGET_HOSTEX,
                METHOD_NAME_SEND_APPWIDGET_UPDATE_BROADCAST,
                arrayOf<Class<*>>(
                    Context::class.java, Integer.TYPE, ComponentName::class.java,
                    Bundle::class.java
                ), context, appWidgetId, componentName, bundle
            )
            Logger.d(TAG, "sendAppWidgetUpdateBroadcastResult object:%s", result)
            // Gives true only when the vendor call returns Boolean true. A null, false or
            // non-Boolean result, or any Throwable, gives false.
            sendBroadcastSuccess = (result as? Boolean) ?: false
        } catch (t: Throwable) {
            Logger.e(TAG, "sendAppWidgetUpdateBroadcastResult $t")
        }
        return sendBroadcastSuccess
    }

    /**
     * The public constant callers can pass as mode to setDisplaySideMode.
     */
    const val LAYOUT_IN_DISPLAY_SIDE_MODE_ALWAYS = 1

    /**
     * Screen types handed to onScreenInit. The two insets bodies report only 1 and 3.
     */
    private const val SCREEN_TYPE_NORMAL = 1

    private const val SCREEN_TYPE_PUNCH = 2

    private const val SCREEN_TYPE_RING = 3

    private const val CLASS_NAME_ANDROID_VIEW = "android.view.View"

    private const val METHOD_NAME_GETBITMAP = "getBitmap"

    private const val GET_VIEWROOTIMPL = "getViewRootImpl"

    private const val GET_FEILD_WAIT_BLAS_SYNC = "mWaitForBlastSyncComplete"

    private const val GET_FEILD_SURFACE = "mSurface"

    /**
     * The dollar sign is escaped so the string reads WindowManagerEx$LayoutParamsEx, the binary
     * name Class.forName needs for a nested class.
     */
    private const val CLASS_NAME_LAYOUTPARAMSEX = "com.hihonor.android.view.WindowManagerEx\$LayoutParamsEx"

    private const val CLASS_NAME_DISPLAYSIDEREGION = "com.hihonor.android.view.DisplaySideRegionEx"

    private const val CLASS_NAME_FOLDSCREEN = "com.hihonor.android.fsm.HwFoldScreenManagerEx"

    private const val CLASS_NAME_MULTIWINDOWEX = "com.hihonor.android.app.HwMultiWindowEx"

    private const val CLASS_NAME_PACKAGE_MANAGEREX = "com.hihonor.android.app.PackageManagerEx"

    private const val CLASS_NAME_APPWIDGET_MANAGEREX = "com.hihonor.android.appwidget.AppWidgetManagerEx"

    private const val CLASS_NAME_APPWIDGET_HOSTEX = "com.hihonor.android.appwidget.AppWidgetHostEx"

    private const val CLASS_NAME_WINDOW_MANAGEREX = "com.hihonor.android.view.WindowManagerEx"

    private const val CLASS_NAME_WALLPAPERMANAGEREX = "com.hihonor.android.app.WallpaperManagerEx"

    private const val CLASS_NAME_ANDROID_VIEWROOTIMPL = "android.view.ViewRootImpl"

    /**
     * Selects the class used by the three getSystemProperty methods. The init block below
     * overwrites this value during object initialization, before any of those methods can be
     * called.
     */
    private var CLASS_NAME_SYSTEM_PROPERTIES_EX = ""

    private const val CLASS_NAME_INTENTEXEX = "com.hihonor.android.content.IntentExEx"

    private const val METHOD_NAME_GET_ISFOLDABLE = "isFoldable"

    private const val METHOD_NAME_FLIP_FOLD = "isVerticalInwardFoldDevice"

    /**
     * Despite the METHOD_NAME prefix, this names a static field that getDisplayModeFull reads
     * through getIntFiled.
     */
    private const val METHOD_NAME_DISPLAY_MODE_FULL = "DISPLAY_MODE_FULL"

    private const val METHOD_NAME_GET = "get"

    private const val METHOD_NAME_GETINT = "getInt"

    private const val METHOD_NAME_GETBOOLEAN = "getBoolean"

    private const val METHOD_NAME_ADDHWFLAGS = "addHwFlags"

    private const val METHOD_NAME_GET_DISPLAYMODE = "getDisplayMode"

    private const val METHOD_NAME_SETISMAGICSTYLE = "setIsMagicStyle"

    private const val METHOD_NAME_IS_IN_MULTIWINDOWMODE = "isInMultiWindowMode"

    private const val METHOD_NAME_ISSUPPORTFEATURE = "isSupportFeature"

    private const val METHOD_NAME_SEND_APPWIDGET_UPDATE_BROADCAST = "sendUpdateBroadcastWithInfo"

    private const val METHOD_NAME_ADD_HN_FLAGS = "addHnFlags"

    private const val METHOD_NAME_SETDISPLAYSIDEMODE = "setDisplaySideMode"

    init {
        try {
            // Class.forName serves only as a probe. If the vendor class loads, its name is kept.
            // Otherwise the ClassNotFoundException is logged and the hidden
            // android.os.SystemProperties class is used instead.
            Class.forName("com.hihonor.android.os.SystemPropertiesEx")
            CLASS_NAME_SYSTEM_PROPERTIES_EX = "com.hihonor.android.os.SystemPropertiesEx"
        } catch (e: ClassNotFoundException) {
            Logger.e(TAG, e)
            CLASS_NAME_SYSTEM_PROPERTIES_EX = "android.os.SystemProperties"
        }
    }

    /**
     * 为intent增加厂商扩展的flag
     *
     * @param intent Intent对象
     * @param hnFlag hnFlag参数
     */
    fun addHnFlags(intent: Intent, hnFlag: Long) {
        try {
            val begin = System.currentTimeMillis()
            // Calls IntentExEx.addHnFlags(Intent, long) statically. java.lang.Long.TYPE is the
            // primitive long class, so the Kotlin Long hnFlag matches a long parameter. Errors are
            // only logged.
            invokeStaticFun(
                CLASS_NAME_INTENTEXEX,
                METHOD_NAME_ADD_HN_FLAGS,
                arrayOf<Class<*>>(
                    Intent::class.java,
                    java.lang.Long.TYPE
                ), intent, hnFlag
            )
            val end = System.currentTimeMillis()
            Logger.d(
                TAG, "addHnFlags by IntentExEx,time:%s", end - begin
            )
        } catch (t: Throwable) {
            Logger.e(TAG, t, "addHnFlags by IntentExEx error")
        }
    }

    fun getBitmap(manager: WallpaperManager): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val begin = System.currentTimeMillis()
            // Calls the method statically with the manager as its only argument. A non-Bitmap
            // result and any Throwable both yield null.
            bitmap = invokeStaticFun(
                CLASS_NAME_WALLPAPERMANAGEREX,
                METHOD_NAME_GETBITMAP,
                arrayOf<Class<*>>(
                    WallpaperManager::class.java
                ), manager
            ) as? Bitmap
            val end = System.currentTimeMillis()
            Logger.d(
                TAG, "getBitmap:$bitmap,time:%s", end - begin
            )
        } catch (t: Throwable) {
            Logger.e(TAG, t, "getBitmap error")
        }
        return bitmap
    }

    /**
     * 获取View的ViewRootImpl对象
     *
     * @param obj View对象
     */
    fun getViewRootImpl(obj: View): Any? {
        return try {
            val begin = System.currentTimeMillis()
            // invokeFun gets the View class name, the target view, the method name and an empty
            // parameter list. The result is returned untyped, or null on failure; it is the kind
            // of object the later ViewRootImpl methods take as obj.
            val result = invokeFun(
                CLASS_NAME_ANDROID_VIEW,
                obj, GET_VIEWROOTIMPL, arrayOf<Class<*>>()
            )
            val end = System.currentTimeMillis()
            Logger.d(TAG, "getViewRootImpl:%s , time:%s", result, end - begin)
            result
        } catch (th: Throwable) {
            Logger.e(TAG, th, "getViewRootImpl object:%s", obj)
            null
        }
    }

    /**
     * 获取ViewRootImpl的surface对象
     *
     * @param obj ViewRootImpl对象
     */
    @SuppressLint("PrivateApi")
    fun getViewRootImplSurface(obj: Any): Surface? {
        return try {
            val begin = System.currentTimeMillis()
            // mSurface is looked up on the ViewRootImpl class itself, so obj must be a
            // ViewRootImpl. A non-Surface value or any error gives null.
            val result = getObjectFiled(
                obj, Class.forName(CLASS_NAME_ANDROID_VIEWROOTIMPL), GET_FEILD_SURFACE
            ) as? Surface
            val end = System.currentTimeMillis()
            Logger.d(TAG, "getViewRootImplSurface:%s , time:%s", result, end - begin)
            result
        } catch (th: Throwable) {
            Logger.e(TAG, th, "getViewRootImplSurface object:%s", obj)
            null
        }
    }

    /**
     * 获取ViewRootImpl是否在等待BLAST同步完成
     *
     * @param obj ViewRootImpl对象
     */
    @SuppressLint("PrivateApi")
    fun isViewRootImplWaitForBlasSync(obj: Any): Boolean? {
        return try {
            val begin = System.currentTimeMillis()
            // Returns Boolean?, so null marks a failed read or a non-Boolean field and stays
            // distinct from a real false.
            val result = getObjectFiled(
                obj,
                Class.forName(CLASS_NAME_ANDROID_VIEWROOTIMPL),
                GET_FEILD_WAIT_BLAS_SYNC
            ) as? Boolean
            val end = System.currentTimeMillis()
            Logger.i(TAG, "isViewRootImplWaitForBlasSync:%s , time:%s", result, end - begin)
            result
        } catch (th: Throwable) {
            Logger.e(TAG, th, "isViewRootImplWaitForBlasSync object:%s", obj)
            null
        }
    }

    /**
     * 设置ViewRootImpl是否等待BLAST同步完成
     *
     * @param obj ViewRootImpl对象
     * @param flag 是否等待
     */
    fun setViewRootImplWaitForBlasSync(obj: Any, flag: Boolean) {
        try {
            val begin = System.currentTimeMillis()
            // Writes flag into the same mWaitForBlastSyncComplete field that
            // isViewRootImplWaitForBlasSync reads. Failures are logged and not reported to the
            // caller.
            setObjectFiled(
                obj,
                Class.forName(CLASS_NAME_ANDROID_VIEWROOTIMPL),
                GET_FEILD_WAIT_BLAS_SYNC,
                flag
            )
            val end = System.currentTimeMillis()
            Logger.i(
                TAG, "setViewRootImplWaitForBlasSync flag:$flag time:%s", end - begin)
        } catch (th: Throwable) {
            Logger.e(TAG, th, "setViewRootImplWaitForBlasSync object:%s", obj)
        }
    }
}
