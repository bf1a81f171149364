/*
 * Wraps vendor framework extension classes, whose names are built from DeviceUtils.EM_VENDOR,
 * behind reflective calls so the app keeps running where those classes are absent. Each helper
 * resolves a class by name, invokes a method or reads a field, usually logs how long that took,
 * and turns any failure into a fixed fallback chosen per method, such as false, 0, -1, null, an
 * empty list or the caller's own input. The screen-setup helpers install a window-insets listener
 * that reports the rotation first, then classifies the screen as normal or ring from the display
 * side region and passes the result to callbacks. The only shared state is the class and method
 * name strings, computed once when the object initializes and never reassigned. getViewRootImpl
 * yields the object that the ViewRootImpl field helpers expect.
 */
package com.hihonor.servicecore.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.app.WallpaperManager
import android.app.admin.DevicePolicyManager
import android.app.usage.UsageStats
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.UserHandle
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.PopupWindow

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * As a Kotlin object, the property initializers below run once, in textual order, on first access
 * to any member. Later names such as CLASS_NAME_LAYOUTPARAMSEX and CLASS_NAME_SECURE rely on the
 * earlier ones already being set.
 */
object HnFrameworkUtils {
    private const val TAG = "HnFrameworkUtils"

    private const val CLASS_NAME_ANDROID_VIEW = "android.view.View"

    private const val CLASS_NAME_USER_MANAGER = "android.os.UserManager"

    private const val CLASS_NAME_ANDROID_VIEWROOTIMPL = "android.view.ViewRootImpl"
    private const val CONSTANT_USER_OWNER = "USER_OWNER"

    private const val LANDSCAPE_EXTRAVERT_FOLD = "VERTICAL_INWARD_FOLD"

    /**
     * Each vendor class name is fixed when the object initializes, from the value
     * DeviceUtils.EM_VENDOR has at that moment. A later change to EM_VENDOR does not reach these
     * strings.
     */
    private var CLASS_NAME_WINDOW_MANAGEREX = "com.${DeviceUtils.EM_VENDOR}.android.view.WindowManagerEx"

    /**
     * The $ separator is the JVM binary-name form for the nested LayoutParamsEx class, which
     * Class.forName needs. Both insets lambdas and every LayoutParams helper (addHwFlags(params),
     * setBlurStyle, setIsEUIStyle, setIsMagicStyle, setDisplaySideMode) resolve this name.
     */
    private var CLASS_NAME_LAYOUTPARAMSEX = "${CLASS_NAME_WINDOW_MANAGEREX}\$LayoutParamsEx"

    /**
     * Other.E sits behind a lazy delegate, but METHOD_NAME_SETISMAGICSTYLE, NO_ACTIONBAR and
     * TRANSLUCENT_NO_ACTIONBAR are plain vals that read it during object initialization. The value
     * is therefore taken then, not deferred to a first call.
     */
    private val OTHER_E: String by lazy {
        Other.E
    }

    /**
     * Formed by inserting OTHER_E into the setIs…Style pattern. setIsEUIStyle calls this name,
     * while setIsMagicStyle calls the literal name.
     */
    private val METHOD_NAME_SETISMAGICSTYLE = "setIs${OTHER_E}Style"

    private const val METHOD_NAME_SETISMAGICSTYLE_MAGIC = "setIsMagicStyle"

    private val OTHER_W: String by lazy {
        Other.W
    }

    /**
     * Method name used by both addHwFlags overloads, formed from OTHER_W in the same way.
     * addHnFlags uses the fixed name below instead.
     */
    private val METHOD_NAME_ADD_W_FLAGS = "add${OTHER_W}Flags"
    private const val METHOD_NAME_ADD_HN_FLAGS = "addHnFlags"

    private var CLASS_NAME_DISPLAYSIDEREGION = "com.${DeviceUtils.EM_VENDOR}.android.view.DisplaySideRegionEx"

    private var CLASS_NAME_WALLPAPERMANAGEREX = "com.${DeviceUtils.EM_VENDOR}.android.app.WallpaperManagerEx"

    private var CLASS_NAME_INTENTEXEX = "com.${DeviceUtils.EM_VENDOR}.android.content.IntentExEx"

    private const val METHOD_NAME_GETBITMAP = "getBitmap"

    private const val METHOD_NAME_GETCURRENTUSER = "getCurrentUser"

    private val CLASS_NAME_LAUNCHCOUNT = "com.${DeviceUtils.EM_VENDOR}.android.app.usage.UsageStatsEx"

    private val NO_ACTIONBAR = "Theme.${OTHER_E}.NoActionBar"

    private val TRANSLUCENT_NO_ACTIONBAR = "Theme.${OTHER_E}.Translucent.NoActionBar"

    private const val GET_VIEWROOTIMPL = "getViewRootImpl"

    private const val GET_FEILD_SURFACE = "mSurface"

    private const val GET_FEILD_WAIT_BLAS_SYNC = "mWaitForBlastSyncComplete"

    private var CLASS_NAME_MULTIWINDOWEX = "com.${DeviceUtils.EM_VENDOR}.android.app.HwMultiWindowEx"

    private const val METHOD_NAME_IS_IN_MULTIWINDOWMODE = "isInMultiWindowMode"

    private const val METHOD_NAME_FLIP_FOLD = "isVerticalInwardFoldDevice"
    private const val METHOD_NAME_FOLD_TYPE = "getFoldScreenType"

    private const val METHOD_NAME_SETBLURSTYLE = "setBlurStyle"

    private const val METHOD_NAME_SETBLURENABLED = "setBlurEnabled"

    private var CLASS_NAME_FOLDSCREEN = "com.${DeviceUtils.EM_VENDOR}.android.fsm.HwFoldScreenManagerEx"

    private var CLASS_NAME_FOLDSCREEN_MANAGER = "com.${DeviceUtils.EM_VENDOR}.android.fsm.FoldScreenManagerEx"

    private const val METHOD_NAME_GET_ISFOLDABLE = "isFoldable"

    private const val METHOD_NAME_GET = "get"

    private const val METHOD_NAME_GETBOOLEAN = "getBoolean"

    private var CLASS_NAME_ACTIVITYMANAGEREX = "com.${DeviceUtils.EM_VENDOR}.android.app.ActivityManagerEx"
    private var CLASS_NAME_SETTINGSEX = "com.${DeviceUtils.EM_VENDOR}.android.provider.SettingsEx"

    /**
     * Binary name of the nested Secure class, resolved by getIntForUser for its static
     * getIntForUser call.
     */
    private var CLASS_NAME_SECURE = "$CLASS_NAME_SETTINGSEX\$Secure"

    private val CLASS_NAME_RESOURCESEX = "com.${DeviceUtils.EM_VENDOR}.android.content.res.ResourcesEx"

    private const val METHOD_NAME_GETTHEMEDRAWABLEBYNAME = "getThemeDrawableByName"

    private const val METHOD_NAME_GETOPTIMIZATIONICON = "getOptimizationIcon"

    private const val METHOD_NAME_GETINT = "getInt"

    private const val METHOD_GET_INT = "getInt"

    private const val METHOD_NAME_GETINTFORUSER = "getIntForUser"

    private const val METHOD_NAME_GET_LAUNCHOUNT = "getAppLaunchCount"

    private val CLASS_NAME_CONTEXT_EX = "com.${DeviceUtils.EM_VENDOR}.android.content.ContextEx"

    private const val METHOD_START_ACT_AS_USER = "startActivityAsUser"

    private val CLASS_NAME_USER_MANAGER_EX = "com.${DeviceUtils.EM_VENDOR}.android.os.UserManagerEx"

    private const val METHOD_GET_USER_PROFILES = "getUserProfiles"

    private val CLASS_NAME_TRANSLITERATOR_EX = "com.${DeviceUtils.EM_VENDOR}.android.icu.text.TransliteratorEx"

    private const val METHOD_TRANSLITERATE = "transliterate"

    private val CLASS_NAME_H_POPUPWINDOW = "com.${DeviceUtils.EM_VENDOR}.android.widget.HwPopupWindow"

    /**
     * Screen types passed to ScreenInitCallback.onScreenInit. The two insets lambdas here only
     * ever pass SCREEN_TYPE_NORMAL (1) or SCREEN_TYPE_RING (3).
     */
    private const val SCREEN_TYPE_NORMAL = 1
    private const val SCREEN_TYPE_PUNCH = 2
    private const val SCREEN_TYPE_RING = 3

    private val CLASS_NAME_PACKAGE_PARSER_EX = "com.${DeviceUtils.EM_VENDOR}.android.content.pm.PackageParserEx"
    private val CLASS_NAME_APPLICATION_INFO_EX = "com.${DeviceUtils.EM_VENDOR}.android.content.pm.ApplicationInfoEx"
    private val CLASS_NAME_PACKAGE_MANAGER_EX = "com.${DeviceUtils.EM_VENDOR}.android.content.pm.PackageManagerEx"

    private const val METHOD_GET_FLAGS = "getHwFlags"

    /**
     * Public field names that a caller can pass to getApplicationInfoExFiled or
     * getPackageParserExFiled.
     */
    const val FIELD_FLAG_UPDATED_REMOVEABLE_APP = "FLAG_UPDATED_REMOVEABLE_APP"
    const val FIELD_PARSE_IS_REMOVABLE_PREINSTALLED_APK = "PARSE_IS_REMOVABLE_PREINSTALLED_APK"

    private val CLASS_NAME_DEVICE_POLICY_MANAGER_EX =
        "com.${DeviceUtils.EM_VENDOR}.android.app.admin.DevicePolicyManagerEx"

    private val CLASS_NAME_DEVICE_PACKAGE_MANAGER =
        "com.${DeviceUtils.EM_VENDOR}.android.app.admin.DevicePackageManager"

    private const val METHOD_PACKAGE_HAS_ACTIVE_ADMINS = "packageHasActiveAdmins"

    private const val METHOD_GET_BLOCK_UNINSTALL_FOR_USER = "getBlockUninstallForUser"
    private const val METHOD_GET_DISALLOWED_UNINSTALL_PACKAGE_LIST =
        "getDisallowedUninstallPackageList"
    private const val METHOD_GET_DISABLED_DEACTIVATE_MDM_PACKAGE_LIST =
        "getDisabledDeactivateMdmPackageList"

    private const val METHOD_NAME_SET_LAUNCH_WINDOWING_MODE = "setLaunchWindowingMode"
    private val CLASS_NAME_PC_MANAGER_EX = "com.${DeviceUtils.EM_VENDOR}.android.pc.HwPCManagerEx"
    private const val METHOD_GET_PC_DISPLAY_ID = "getPCDisplayId"
    private const val FIELD_DISPLAY_ID = 0

    private val CLASS_NAME_USER_HANDLE_EX = "com.${DeviceUtils.EM_VENDOR}.android.os.UserHandleEx"

    const val METHOD_GET_USER_HANDLE: String = "getUserHandle"

    const val METHOD_GET_USERID: String = "getUserId"

    const val METHOD_GET_IDENTIFIER: String = "getIdentifier"

    const val METHOD_GET_INSTANCE: String = "getInstance"

    private const val METHOD_NAME_SEND_APPWIDGET_UPDATE_BROADCAST = "sendUpdateBroadcastWithInfo"

    private const val METHOD_NAME_ISSUPPORTFEATURE = "isSupportFeature"

    private val CLASS_NAME_HNIMMERSIVE_UTILS = "com.${DeviceUtils.EM_VENDOR}.android.widget.HnImmersiveUtils"

    private val CLASS_ALPHABETIC_INDEX_EX = "com.${DeviceUtils.EM_VENDOR}.android.icu.text.AlphabeticIndexEx"

    private const val METHOD_GET_BUCKET_COUNT = "getBucketCount"
    private const val METHOD_GET_BUCKET_INDEX = "getBucketIndex"
    private const val METHOD_GET_BUCKET_LABEL = "getBucketLabel"

    /**
     * Resolved without the existence check that CLASS_NAME_SYSTEM_PROPERTIES_EX gets below. Only
     * getSystemPropInt uses it, so that method has no android.os.SystemProperties fallback.
     */
    private val CLASS_SYSTEM_PROPERTIES_EX = "com.${DeviceUtils.EM_VENDOR}.android.os.SystemPropertiesEx"

    // Falls back to the framework class when the vendor extension is not present
    private var CLASS_NAME_SYSTEM_PROPERTIES_EX: String = run {
        // Class.forName runs once here, at object initialization, and initializes the class when
        // it exists. The name chosen here then serves getSystemPropertyBoolean,
        // getSystemPropertyInt and getSystemProperty.
        var className = "com.${DeviceUtils.EM_VENDOR}.android.os.SystemPropertiesEx"
        try {
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            Logger.e(TAG, e)
            className = "android.os.SystemProperties"
        }
        className
    }

    private var CLASS_NAME_PACKAGE_MANAGEREX = "com.${DeviceUtils.EM_VENDOR}.android.app.PackageManagerEx"
    private var CLASS_NAME_APPWIDGET_MANAGEREX = "com.${DeviceUtils.EM_VENDOR}.android.appwidget.AppWidgetManagerEx"
    private var CLASS_NAME_APPWIDGET_HOSTEX = "com.${DeviceUtils.EM_VENDOR}.android.appwidget.AppWidgetHostEx"

    private const val METHOD_SET_IMMERSIVE = "setImmersive"
    private const val METHOD_NAME_GET_DISPLAYMODE = "getDisplayMode"
    private const val METHOD_NAME_SETDISPLAYSIDEMODE = "setDisplaySideMode"
    private const val METHOD_NAME_DISPLAY_MODE_FULL = "DISPLAY_MODE_FULL"
    private const val METHOD_NAME_DISPLAY_MODE_MAIN = "DISPLAY_MODE_MAIN"
    private const val METHOD_GET_PENDING_SPLIT_INFO = "getPendingSplitState"
    const val PACKAGE = "androidhwext"
    const val STYLE = "style"

    const val DISPLAY_MODE_FULL = 1
    const val WINDOWING_MODE_FULLSCREEN = 1
    const val LAYOUT_IN_DISPLAY_SIDE_MODE_ALWAYS = 1
    private const val DEFAULT_PENDING_SPLIT_VALUE = 0

    /**
     * Insets-listener body installed by initScreen. It reads the display rotation, reports it,
     * forwards the raw insets, then asks LayoutParamsEx.getDisplaySideRegion for a side region and
     * reads its safe insets to pick a screen type for onScreenInit. Example: at ROTATION_0 with
     * safe insets left 48 and right 48 it reports SCREEN_TYPE_RING (3); with left 48 and right 0
     * it reports SCREEN_TYPE_NORMAL (1). It runs on every insets dispatch, so the callbacks can
     * fire many times with the same values.
     */
    private fun initScreenInsetsLambda(activity: Activity, screenRotationCallback: ScreenRotationCallback, callback: ScreenWindowInsetsCallback?, screenInitCallback: ScreenInitCallback, view: View, insets: WindowInsets): WindowInsets {
        Logger.d(TAG, "refreshUI initScreen")
        val display = activity.windowManager.defaultDisplay
        val rotation = display.rotation
        // Rotation is reported before any reflection, so the rotation callback fires even when the
        // vendor classes are missing.
        screenRotationCallback.onScreenRotationInit(rotation)
        try {
            callback?.onScreenWindowInsetsCallback(insets)
            val windowManagerEx =
                Class.forName(CLASS_NAME_LAYOUTPARAMSEX)
            val displaySideRegionEx =
                Class.forName(CLASS_NAME_DISPLAYSIDEREGION)
            // If getReflectConstructor yields null, the let block is skipped and onScreenInit is
            // not called at all for this dispatch. Only a thrown error leads to the NORMAL
            // fallback in the catch.
            windowManagerEx.getReflectConstructor(activity.window.attributes)
                ?.let { layoutParams ->
                    val result = windowManagerEx.getMethod(
                        "getDisplaySideRegion",
                        WindowInsets::class.java
                    )
                        .invoke(layoutParams, insets)
                    // A null side region is reported as SCREEN_TYPE_NORMAL without any safe insets
                    // being read.
                    if (result == null) {
                        screenInitCallback.onScreenInit(
                            SCREEN_TYPE_NORMAL,
                            rotation
                        )
                    } else {
                        // The as Rect cast throws on any other return type. That error lands in
                        // the catch below and is reported as NORMAL.
                        val displaySideRect =
                            displaySideRegionEx.getMethod("getSafeInsets")
                                .invoke(result) as Rect
                        // ROTATION_90 and ROTATION_270 are the quarter-turn (landscape) orientations, which
                        // always report a normal screen whatever the side region says.
                        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
                            screenInitCallback.onScreenInit(
                                SCREEN_TYPE_NORMAL,
                                rotation
                            )
                        } else {
                            // In portrait, only a region with positive left and right safe insets
                            // reports a ring screen; any other portrait shape reports normal.
                            if (displaySideRect.left > 0 && displaySideRect.right > 0) {
                                screenInitCallback.onScreenInit(
                                    SCREEN_TYPE_RING,
                                    rotation
                                )
                            } else {
                                screenInitCallback.onScreenInit(SCREEN_TYPE_NORMAL, rotation)
                            }

                        }
                    }
                }
        } catch (e: Throwable) {
            // Any failure, including a missing LayoutParamsEx or DisplaySideRegionEx class,
            // reports NORMAL with the rotation read before the try.
            screenInitCallback.onScreenInit(SCREEN_TYPE_NORMAL, rotation)
            Logger.e(TAG, e)
        }
        // Passing the insets on to the view's own onApplyWindowInsets keeps the default inset
        // handling, which installing a listener would otherwise replace.
        return view.onApplyWindowInsets(insets)
    }

    /** The insets listener body that unnamed.WindowInsetsDispatcher (mode 0) hands on to. */
    @JvmStatic
    fun initScreenByRootViewInsets(
        activity: Activity,
        screenRotationCallback: FrameworkUtils.ScreenRotationCallback,
        callback: FrameworkUtils.ScreenWindowInsetsCallback?,
        screenInitCallback: FrameworkUtils.ScreenInitCallback,
        view: View,
        insets: WindowInsets
    ): WindowInsets = initScreenByRootViewInsetsLambda(activity, screenRotationCallback, callback, screenInitCallback, view, insets)

    /**
     * Same classification as initScreenInsetsLambda, step for step, but typed on the
     * FrameworkUtils callback interfaces. initScreenByRootView and initScreenByRootViewInsets
     * share it.
     */
    private fun initScreenByRootViewInsetsLambda(
        activity: Activity,
        screenRotationCallback: FrameworkUtils.ScreenRotationCallback,
        callback: FrameworkUtils.ScreenWindowInsetsCallback?,
        screenInitCallback: FrameworkUtils.ScreenInitCallback,
        view: View,
        insets: WindowInsets
    ): WindowInsets {
        Logger.d(TAG, "refreshUI initScreen")
        val display = activity.windowManager.defaultDisplay
        val rotation = display.rotation
        screenRotationCallback.onScreenRotationInit(rotation)
        try {
            callback?.onScreenWindowInsetsCallback(insets)
            val windowManagerEx =
                Class.forName(CLASS_NAME_LAYOUTPARAMSEX)
            val displaySideRegionEx =
                Class.forName(CLASS_NAME_DISPLAYSIDEREGION)
            // As in initScreenInsetsLambda, a null from getReflectConstructor skips every
            // onScreenInit call for this dispatch.
            windowManagerEx.getReflectConstructor(activity.window.attributes)
                ?.let { layoutParams ->
                    val result = windowManagerEx.getMethod(
                        "getDisplaySideRegion",
                        WindowInsets::class.java
                    )
                        .invoke(layoutParams, insets)
                    if (result == null) {
                        screenInitCallback.onScreenInit(SCREEN_TYPE_NORMAL, rotation)
                    } else {
                        val displaySideRect =
                            displaySideRegionEx.getMethod("getSafeInsets")
                                .invoke(result) as Rect
                        // Quarter-turn rotations report NORMAL whatever the safe insets are.
                        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
                            screenInitCallback.onScreenInit(
                                SCREEN_TYPE_NORMAL,
                                rotation
                            )
                        } else {
                            // In portrait, a side region without positive insets on both sides
                            // reports normal.
                            if (displaySideRect.left > 0 && displaySideRect.right > 0) {
                                screenInitCallback.onScreenInit(
                                    SCREEN_TYPE_RING,
                                    rotation
                                )
                            } else {
                                screenInitCallback.onScreenInit(SCREEN_TYPE_NORMAL, rotation)
                            }

                        }
                    }
                }
        } catch (e: Throwable) {
            // Reflection or cast failures fall back to NORMAL, using the rotation already reported
            // above.
            screenInitCallback.onScreenInit(SCREEN_TYPE_NORMAL, rotation)
            Logger.e(TAG, e)
        }
        // Returns the view's default handling of the insets, so installing this listener does not
        // swallow them.
        return view.onApplyWindowInsets(insets)
    }

    /**
     * Receives the raw WindowInsets on each dispatch, before the screen is classified. It is
     * optional in initScreen and may be null in the lambdas.
     */
    interface ScreenWindowInsetsCallback {
        fun onScreenWindowInsetsCallback(insets: WindowInsets)
    }

    /**
     * Receives display.rotation, one of the Surface.ROTATION_* values, first on each dispatch,
     * before the screen type is known.
     */
    interface ScreenRotationCallback {
        fun onScreenRotationInit(rotation: Int)
    }

    /**
     * Receives the screen type (1 or 3 in the shown code) together with the same rotation that was
     * given to ScreenRotationCallback.
     */
    interface ScreenInitCallback {
        fun onScreenInit(screenType: Int, rotation: Int)
    }

    /**
     * Installs initScreenInsetsLambda as the decor view's insets listener, replacing any listener
     * set there before. The callbacks then run on every insets dispatch, not once.
     */
    fun initScreen(
        activity: Activity,
        screenInitCallback: ScreenInitCallback,
        screenRotationCallback: ScreenRotationCallback,
        callback: ScreenWindowInsetsCallback? = null
    ) {
        activity.window.decorView.setOnApplyWindowInsetsListener { view, insets ->
            initScreenInsetsLambda(activity, screenRotationCallback, callback, screenInitCallback, view, insets)
        }
    }


    /**
     * Calls the METHOD_NAME_ADD_W_FLAGS method on the LayoutParamsEx form of params through
     * invokeInnerFun. The primitive int parameter type makes the reflective lookup match an int
     * signature. Failures are logged and dropped, so callers cannot tell whether the flags were
     * applied.
     */
    fun addHwFlags(params: WindowManager.LayoutParams?, flags: Int) {
        try {
            var start = System.currentTimeMillis()
            CLASS_NAME_LAYOUTPARAMSEX.invokeInnerFun(METHOD_NAME_ADD_W_FLAGS, params, arrayOf(Int::class.javaPrimitiveType as Class<*>), arrayOf(flags))
            var end = System.currentTimeMillis()
            Logger.d(TAG, "addHnFlags,time:%s", end - start)
        } catch (e: Throwable) {
            Logger.e(TAG, e, "addHnFlags error")
        }
    }

    /**
     * In Kotlin, Int::class.java is the primitive int class, the same as javaPrimitiveType. The
     * static lookup on IntentExEx therefore matches an (Intent, int) signature. Errors are only
     * logged.
     */
    fun addHwFlags(intent: Intent, flags: Int) {
        try {
            val start = System.currentTimeMillis()
            CLASS_NAME_INTENTEXEX.invokeStaticFun(METHOD_NAME_ADD_W_FLAGS, arrayOf(Intent::class.java, Int::class.java), arrayOf(intent, flags))
            val end = System.currentTimeMillis()
            Logger.d(TAG, String.format("addHwFlags by IntentExEx,time:%s", end - start))
        } catch (e: Throwable) {
            Logger.e(TAG, e, "addHwFlags by IntentExEx error")
        }
    }

    /**
     * Long::class.java is the primitive long class, so this targets an (Intent, long) static
     * method under the fixed addHnFlags name. Errors are only logged.
     */
    fun addHnFlags(intent: Intent, flags: Long) {
        try {
            val start = System.currentTimeMillis()
            CLASS_NAME_INTENTEXEX.invokeStaticFun(METHOD_NAME_ADD_HN_FLAGS, arrayOf(Intent::class.java, Long::class.java), arrayOf(intent, flags))
            val end = System.currentTimeMillis()
            Logger.d(TAG, "addHnFlags by IntentExEx,time:%s", end - start)
        } catch (e: Throwable) {
            Logger.e(TAG, e, "addHnFlags by IntentExEx error")
        }
    }

    /**
     * A null or non-Boolean result becomes false through as? and the elvis default, and so does
     * any thrown error.
     */
    fun isInMultiWindowMode(): Boolean {
        return try {
            var result: Boolean = CLASS_NAME_MULTIWINDOWEX.invokeStaticFun(METHOD_NAME_IS_IN_MULTIWINDOWMODE, arrayOf(), arrayOf()) as? Boolean ?: false
            Logger.d(TAG, "isInMultiWindowMode object:%s", result)
            return result
        } catch (e: Throwable) {
            Logger.e(TAG, "isInMultiWindowMode $e")
            false
        }
    }

    /**
     * Sets the blur style on the LayoutParamsEx form of params with one primitive int argument.
     * Errors are logged, not rethrown.
     */
    fun setBlurStyle(params: WindowManager.LayoutParams?, style: Int) {
        try {
            val start = System.currentTimeMillis()
            CLASS_NAME_LAYOUTPARAMSEX.invokeInnerFun(METHOD_NAME_SETBLURSTYLE, params, arrayOf(Int::class.javaPrimitiveType as Class<*>), arrayOf(style))
            val end = System.currentTimeMillis()
            Logger.d(TAG, String.format("setBlurStyle,time:%s", end - start))
        } catch (e: Throwable) {
            Logger.e(TAG, e, "setBlurStyle error")
        }
    }

    /**
     * Boolean::class.java resolves to primitive boolean, so the lookup matches a static (View,
     * boolean) method on WindowManagerEx.
     */
    fun setBlurEnabled(view: View, enabled: Boolean) {
        try {
            val start = System.currentTimeMillis()
            CLASS_NAME_WINDOW_MANAGEREX.invokeStaticFun(METHOD_NAME_SETBLURENABLED, arrayOf(View::class.java, Boolean::class.java), arrayOf(view, enabled))
            val end = System.currentTimeMillis()
            Logger.d(TAG, String.format("setBlurEnabled,time:%s", end - start))
        } catch (e: Throwable) {
            Logger.e(TAG, e, "setBlurEnabled error")
        }
    }

    /**
     * Nothing is logged here, so a missing class, a null result and a genuine false all read as
     * false.
     */
    fun isFoldable(): Boolean {
        return try {
            (CLASS_NAME_FOLDSCREEN.invokeStaticFun(METHOD_NAME_GET_ISFOLDABLE, arrayOf(), arrayOf()) as? Boolean) ?: false
        } catch (ignore: Throwable) {
            false
        }
    }

    /**
     * Invokes getViewRootImpl on the given View through invokeFun. The result, or null on failure,
     * is the obj that getViewRootImplSurface and the two WaitForBlasSync helpers expect.
     */
    fun getViewRootImpl(obj: View): Any? {
        return try {
            val start = System.currentTimeMillis()
            val result = CLASS_NAME_ANDROID_VIEW.invokeFun(obj, GET_VIEWROOTIMPL, arrayOf(), arrayOf())
            val end = System.currentTimeMillis()
            Logger.d(TAG, "getViewRootImpl:%s , time:%s", result, end - start)
            result
        } catch (e: Throwable) {
            Logger.e(TAG, e, "getViewRootImpl object:%s", obj)
            null
        }
    }

    /**
     * Reads the mSurface field of a ViewRootImpl instance through getObjectFiled. A value that is
     * not a Surface becomes null through as?, and so does any thrown error.
     */
    @SuppressLint("PrivateApi")
    fun getViewRootImplSurface(obj: Any): Surface? {
        return try {
            val start = System.currentTimeMillis()
            val result =
                getObjectFiled(
                    obj,
                    Class.forName(CLASS_NAME_ANDROID_VIEWROOTIMPL),
                    GET_FEILD_SURFACE
                ) as? Surface
            val end = System.currentTimeMillis()
            Logger.d(TAG, "getViewRootImplSurface:%s , time:%s", result, end - start)
            result
        } catch (e: Throwable) {
            Logger.e(TAG, e, "getViewRootImplSurface object:%s", obj)
            null
        }
    }

    /**
     * Returns a nullable Boolean, so null (the read failed or the field is not a Boolean) stays
     * distinct from a real false.
     */
    @SuppressLint("PrivateApi")
    fun isViewRootImplWaitForBlasSync(obj: Any): Boolean? {
        return try {
            val start = System.currentTimeMillis()
            val result =
                getObjectFiled(
                    obj,
                    Class.forName(CLASS_NAME_ANDROID_VIEWROOTIMPL),
                    GET_FEILD_WAIT_BLAS_SYNC
                ) as? Boolean
            val end = System.currentTimeMillis()
            Logger.i(TAG, "isViewRootImplWaitForBlasSync:%s , time:%s", result, end - start)
            result
        } catch (e: Throwable) {
            Logger.e(TAG, e, "isViewRootImplWaitForBlasSync object:%s", obj)
            null
        }
    }

    /**
     * Writes the same field that isViewRootImplWaitForBlasSync reads. Errors are logged and
     * dropped, so a caller can confirm the write only by reading it back.
     */
    fun setViewRootImplWaitForBlasSync(obj: Any, waitForBlasSync: Boolean) {
        try {
            val start = System.currentTimeMillis()
            setObjectFiled(
                obj,
                Class.forName(CLASS_NAME_ANDROID_VIEWROOTIMPL),
                GET_FEILD_WAIT_BLAS_SYNC,
                waitForBlasSync
            )
            val end = System.currentTimeMillis()
            Logger.i(
                TAG,
                "setViewRootImplWaitForBlasSync flag:$waitForBlasSync time:%s",
                (end - start)
            )
        } catch (e: Throwable) {
            Logger.e(TAG, e, "setViewRootImplWaitForBlasSync object:%s", obj)
        }
    }

    /**
     * Same pattern as isFoldable, on the same class. A missing class, a null or non-Boolean result
     * and a thrown error all give false.
     */
    fun isVerticalInwardFoldDevice(): Boolean {
        return try {
            (
                    CLASS_NAME_FOLDSCREEN.invokeStaticFun(
                        METHOD_NAME_FLIP_FOLD, arrayOf(), arrayOf()
                    ) as? Boolean
                    ) ?: false
        } catch (ignore: Throwable) {
            false
        }
    }

    /**
     * -1 covers both a null or non-Int result and a thrown error. This reads from
     * CLASS_NAME_FOLDSCREEN_MANAGER, not the CLASS_NAME_FOLDSCREEN class used by isFoldable.
     */
    fun getFoldScreenType(): Int {
        return try {
            (
                    CLASS_NAME_FOLDSCREEN_MANAGER.invokeStaticFun(
                        METHOD_NAME_FOLD_TYPE, arrayOf(), arrayOf()
                    ) as? Int
                    ) ?: -1
        } catch (ignore: Throwable) {
            -1
        }
    }

    /**
     * A null or non-Int result throws on the as Int cast and ends in the catch, so -1 stands for
     * every kind of failure.
     */
    fun getCurrentUser(): Int {
        return try {
            val start = System.currentTimeMillis()
            val result =
                CLASS_NAME_ACTIVITYMANAGEREX.invokeStaticFun(METHOD_NAME_GETCURRENTUSER, arrayOf(), arrayOf()) as Int
            val end = System.currentTimeMillis()
            Logger.d(TAG, String.format("getCurrentUser by ActivityManagerEx,time:%s", end - start))
            result
        } catch (e: Throwable) {
            Logger.e(TAG, e, "getCurrentUser by ActivityManagerEx error")
            -1
        }
    }

    /**
     * def is only handed to the framework call. When the call itself fails, the result is -1, not
     * def. Example: getIntForUser(cr, name, 5, 0) with SettingsEx missing returns -1.
     */
    fun getIntForUser(cr: ContentResolver, name: String, def: Int, userHandle: Int): Int {
        return try {
            val start = System.currentTimeMillis()
            val result =
                CLASS_NAME_SECURE.invokeStaticFun(
                    METHOD_NAME_GETINTFORUSER, arrayOf(ContentResolver::class.java, String::class.java, Int::class.javaPrimitiveType as Class<Int>, Int::class.javaPrimitiveType as Class<Int>), arrayOf(cr, name, def, userHandle)
                ) as Int
            val end = System.currentTimeMillis()
            Logger.d(TAG, String.format("getIntForUser by SettingsEx.Secure,time:%s", end - start))
            result
        } catch (e: Throwable) {
            Logger.e(TAG, e, "getIntForUser by SettingsEx.Secure error")
            -1
        }
    }

    /**
     * Returns whatever Int? the call gives, null included, but 0 when it throws. A caller
     * therefore sees null and 0 as different outcomes.
     */
    fun getAppLaunchCount(usageStats: UsageStats): Int? {
        return try {
            CLASS_NAME_LAUNCHCOUNT.invokeStaticFun(METHOD_NAME_GET_LAUNCHOUNT, arrayOf(UsageStats::class.java), arrayOf(usageStats)) as Int?
        } catch (ignore: Throwable) {
            Log.e(TAG, "getAppLaunchCount $ignore")
            0
        }
    }

    /**
     * value starts as defValue and is overwritten only after both the call and the Boolean cast
     * succeed, so any failure returns defValue. defValue is also the default handed to the
     * property getter.
     */
    fun getSystemPropertyBoolean(propertyName: String?, defValue: Boolean): Boolean {
        var value: Boolean = defValue
        try {
            val start = System.currentTimeMillis()
            value = CLASS_NAME_SYSTEM_PROPERTIES_EX.invokeStaticFun(METHOD_NAME_GETBOOLEAN, arrayOf(String::class.java, Boolean::class.java), arrayOf(propertyName, value)) as Boolean
            val end = System.currentTimeMillis()
            Log.d(TAG, "getSystemPropertyBoolean propertyName:$propertyName , $value, time:${end - start}")
            return value
        } catch (ignore: Throwable) {
            Log.e(TAG, "getSystemPropertyBoolean propertyName:$propertyName")
            return value
        }
    }

    /**
     * Same flow as getSystemPropertyBoolean, with a primitive int parameter type. Any failure,
     * including a non-Int result, returns defValue.
     */
    fun getSystemPropertyInt(propertyName: String?, defValue: Int): Int {
        var value: Int = defValue
        try {
            val start = System.currentTimeMillis()
            value = CLASS_NAME_SYSTEM_PROPERTIES_EX.invokeStaticFun(METHOD_NAME_GETINT, arrayOf(String::class.java, Int::class.javaPrimitiveType as Class<Int>), arrayOf(propertyName, value)) as Int
            val end = System.currentTimeMillis()
            Log.d(TAG, "getSystemPropertyInt propertyName:$propertyName , $value, time:${end - start}")
            return value
        } catch (ignore: Throwable) {
            Log.e(TAG, "getSystemPropertyInt propertyName:$propertyName")
            return value
        }
    }

    /**
     * Unlike the Boolean and Int variants, the cast is to String?, so a null returned by the
     * getter is kept and returned as null.
     */
    fun getSystemProperty(propertyName: String?, defValue: String? = null): String? {
        var value: String? = defValue
        try {
            val start = System.currentTimeMillis()
            value = CLASS_NAME_SYSTEM_PROPERTIES_EX.invokeStaticFun(METHOD_NAME_GET, arrayOf(
                String::class.java, String::class.java), arrayOf(propertyName, defValue))
                    as String?
            val end = System.currentTimeMillis()
            Log.d(TAG, "getSystemProperty propertyName:$propertyName , $value, time:${end - start}")
            return value
        } catch (ignore: Throwable) {
            Log.e(TAG, "getSystemProperty propertyName:$propertyName")
            return value
        }
    }

    /**
     * Resolves the class again on every call through getPropertyName instead of using the cached
     * CLASS_NAME_SYSTEM_PROPERTIES_EX. A missing vendor class is therefore logged on each call.
     */
    fun getSystemPropertyEx(propertyName: String?, defValue: String? = null): String? {
        var value: String? = defValue
        try {
            val start = System.currentTimeMillis()
            value = getPropertyName("com." + DeviceUtils.EM_VENDOR + ".android.os.SystemPropertiesEx")
                .invokeStaticFun(METHOD_NAME_GET, arrayOf(String::class.java, String::class.java), arrayOf(propertyName, defValue))
                    as String?
            Log.d(TAG, "HwFrameworkUtils getSystemProperty propertyName: $propertyName , $value, time: ${System.currentTimeMillis() - start}")
            return value
        } catch (e: Throwable) {
            Log.e(TAG, "HwFrameworkUtils getSystemProperty propertyName: $propertyName e ${e.printStackTrace()}")
            return value
        }
    }

    /**
     * Returns className when Class.forName can load it, otherwise android.os.SystemProperties.
     * Only ClassNotFoundException triggers the fallback; other loading errors propagate to the
     * caller.
     */
    fun getPropertyName(className: String): String {
        var classNameExt = className
        try {
            Class.forName(classNameExt)
        } catch (e: ClassNotFoundException) {
            Log.e(TAG, "${e.printStackTrace()}")
            classNameExt = "android.os.SystemProperties"
        }
        return classNameExt
    }

    /**
     * Calls the OTHER_E-based name in METHOD_NAME_SETISMAGICSTYLE, whereas setIsMagicStyle below
     * calls the literal name. Both go through LayoutParamsEx with one int argument and swallow
     * errors.
     */
    fun setIsEUIStyle(params: WindowManager.LayoutParams?, style: Int) {
        try {
            val start = System.currentTimeMillis()
            CLASS_NAME_LAYOUTPARAMSEX.invokeInnerFun(METHOD_NAME_SETISMAGICSTYLE, params, arrayOf(Int::class.javaPrimitiveType as Class<*>), arrayOf(style))
            val end = System.currentTimeMillis()
            Logger.d(TAG, "setIsMagicStyle,time:%s", end - start)
        } catch (e: Throwable) {
            Logger.e(TAG, e, "setIsMagicStyle error")
        }
    }

    fun setIsMagicStyle(params: WindowManager.LayoutParams?, style: Int) {
        try {
            val start = System.currentTimeMillis()
            CLASS_NAME_LAYOUTPARAMSEX.invokeInnerFun("setIsMagicStyle", params, arrayOf(Int::class.javaPrimitiveType as Class<*>), arrayOf(style))
            val end = System.currentTimeMillis()
            Logger.d(TAG, "setIsMagicStyle,time:%s", end - start)
        } catch (e: Throwable) {
            Logger.e(TAG, e, "setIsMagicStyle error")
        }
    }

    /**
     * mode goes to LayoutParamsEx as a primitive int. Failures are logged and not reported to the
     * caller.
     */
    fun setDisplaySideMode(params: WindowManager.LayoutParams?, mode: Int) {
        try {
            val start = System.currentTimeMillis()
            CLASS_NAME_LAYOUTPARAMSEX.invokeInnerFun(METHOD_NAME_SETDISPLAYSIDEMODE, params, arrayOf(Int::class.javaPrimitiveType as Class<*>), arrayOf(mode))
            val end = System.currentTimeMillis()
            Logger.d(TAG, "setDisplaySideMode,time:%s", end - start)
        } catch (e: Throwable) {
            Logger.e(TAG, e, "setDisplaySideMode error")
        }
    }

    /**
     * Only Exception is caught, so an Error raised during the reflective call propagates. A result
     * that is not a Drawable leaves the return value null.
     */
    fun getDefaultPreviewThemeIcon(resources: Resources, type: String): Drawable? {
        var drawable: Drawable? = null
        try {
            val ts1 = System.currentTimeMillis()
            val result = CLASS_NAME_RESOURCESEX.invokeStaticFun(METHOD_NAME_GETTHEMEDRAWABLEBYNAME, arrayOf(Resources::class.java, String::class.java), arrayOf(resources, type))
            if (result is Drawable) {
                drawable = result
            }
            val ts2 = System.currentTimeMillis()
            Log.d(TAG, "getDefaultPreviewThemeIcon time = " + (ts2 - ts1))
        } catch (e: Exception) {
            Log.e(TAG, "getDefaultPreviewThemeIcon Error: $e")
        }
        return drawable
    }

    /**
     * Returns source unchanged on any Exception, including the cast failing on a null or
     * non-Bitmap result. Callers therefore get a non-null Bitmap unless an Error escapes.
     */
    fun getOptimizationIcon(resources: Resources, source: Bitmap): Bitmap {
        try {
            val ts1 = System.currentTimeMillis()
            val result = CLASS_NAME_RESOURCESEX.invokeStaticFun(
                METHOD_NAME_GETOPTIMIZATIONICON,
                arrayOf(Resources::class.java, Bitmap::class.java), arrayOf(resources, source)
            ) as Bitmap
            val ts2 = System.currentTimeMillis()
            Log.d(TAG, "getOptimizationIcon time = " + (ts2 - ts1))
            return result
        } catch (e: Exception) {
            Log.e(TAG, "getOptimizationIcon Error: $e")
        }
        return source
    }

    /**
     * as? turns a non-Bitmap result into null, and a thrown error also gives null.
     */
    fun getBitmap(manager: WallpaperManager): Bitmap? {
        return try {
            var start = System.currentTimeMillis()
            var result: Bitmap? = CLASS_NAME_WALLPAPERMANAGEREX.invokeStaticFun(METHOD_NAME_GETBITMAP, arrayOf(WallpaperManager::class.java), arrayOf(manager)) as? Bitmap
            var end = System.currentTimeMillis()
            Logger.d(TAG, "getBitmap:$result,time:%s", end - start)
            result
        } catch (e: Throwable) {
            Logger.e(TAG, e, "getBitmap error")
            null
        }
    }

    /**
     * Wraps appInfo in a new ApplicationInfoEx through its declared (ApplicationInfo) constructor
     * on every call, then reads the flags through METHOD_GET_FLAGS. Any failure, including a
     * non-Int result, returns defValue.
     */
    fun getApplicationInfoExFlag(appInfo: ApplicationInfo, defValue: Int): Int {
        return try {
            val clazz = Class.forName(CLASS_NAME_APPLICATION_INFO_EX)
            val constructor = clazz.getDeclaredConstructor(ApplicationInfo::class.java)
            val instance = constructor.newInstance(appInfo)
            val value = clazz.getDeclaredMethod(METHOD_GET_FLAGS).invoke(instance) as Int
            Logger.d(TAG, "getApplicationInfoExFlag value:%s", value)
            value
        } catch (t: Throwable) {
            Logger.e(TAG, "getApplicationInfoExFlag error: $t")
            defValue
        }
    }

    /**
     * Reads a static int field of ApplicationInfoEx by name through getIntFiled, which also
     * receives defValue. For example, getApplicationInfoExFiled(FIELD_FLAG_UPDATED_REMOVEABLE_APP,
     * 0) yields 0 if the read throws.
     */
    fun getApplicationInfoExFiled(filedName: String, defValue: Int): Int {
        return try {
            val filedValue = getIntFiled(CLASS_NAME_APPLICATION_INFO_EX, filedName, defValue)
            Logger.d(TAG, "getApplicationInfoExFiled propertyName:%s ,filedValue: %s", filedName, filedValue)
            filedValue
        } catch (e: Throwable) {
            Logger.e(TAG, "getApplicationInfoExFiled error propertyName:%s", filedName)
            defValue
        }
    }

    /**
     * Same as getApplicationInfoExFiled, but reads the field from PackageParserEx.
     */
    fun getPackageParserExFiled(filedName: String, defValue: Int): Int {
        return try {
            val filedValue = getIntFiled(CLASS_NAME_PACKAGE_PARSER_EX, filedName, defValue)
            Logger.d(TAG, "getPackageParserExFiled propertyName:%s ,filedValue: %s", filedName, filedValue)
            filedValue
        } catch (e: Throwable) {
            Logger.e(TAG, "getPackageParserExFiled error propertyName:%s", filedName)
            defValue
        }
    }

    /**
     * The result is cast unchecked to List<String>. Null on any failure, which isRecallApp and
     * getRecallAppPath both treat as having no paths.
     */
    fun getScanInstallList(): List<String>? {
        return try {
            val clazz = Class.forName(CLASS_NAME_PACKAGE_MANAGEREX)
            val getScanInstallList = clazz?.getMethod("getScanInstallList")
            val scanInstallList = getScanInstallList?.invoke(clazz) as List<String>
            scanInstallList
        } catch (e: ClassNotFoundException) {
            Logger.e(TAG, "getScanInstallList,${e.message ?: ""}")
            null
        } catch (t: Throwable) {
            Logger.e(TAG, "getScanInstallList,${t.message ?: ""}")
            null
        }
    }

    /**
     * false on any failure, so a failure and a false answer from the framework look the same to
     * the caller.
     */
    fun scanInstallApk(path: String): Boolean {
        return try {
            val clazz = Class.forName(CLASS_NAME_PACKAGE_MANAGEREX)
            val scanInstallApk = clazz?.getMethod("scanInstallApk", String::class.java)
            val ret = scanInstallApk?.invoke(clazz, path) as Boolean
            ret
        } catch (e: ClassNotFoundException) {
            Logger.e(TAG, "scanInstallApk,${e.message ?: ""}")
            false
        } catch (t: Throwable) {
            Logger.e(TAG, "scanInstallApk,${t.message ?: ""}")
            false
        }
    }

    /**
     * Parses each listed archive with getPackageArchiveInfo and compares its package name with
     * pkg, stopping at the first match, so the cost grows with every APK read before it. With pkg
     * null, the comparison against packageInfo?.packageName is true for the first non-blank path
     * whose archive cannot be parsed.
     */
    fun isRecallApp(context: Context?, pkg: String?): Boolean {
        val paths = getScanInstallList()
        Logger.d(TAG, "isRecallApp paths: $paths")
        if (paths.isNullOrEmpty()) {
            return false
        }
        val packageManager = context?.packageManager ?: return false
        for (path in paths) {
            // A blank entry is skipped, and the search goes on with the next path.
            if (path.isBlank()) {
                continue
            }
            val packageInfo = packageManager.getPackageArchiveInfo(path, 0)
            if (pkg == packageInfo?.packageName) {
                return true
            }
        }
        return false
    }

    /**
     * Unlike isRecallApp, it returns null for a null pkg up front and does not skip blank paths.
     * It returns the first path whose archive's package name equals pkg.
     */
    fun getRecallAppPath(context: Context?, pkg: String?): String? {
        if (pkg == null) {
            return null
        }
        val paths = getScanInstallList()
        Logger.d(TAG, "isRecallApp paths: $paths")
        if (paths.isNullOrEmpty()) {
            return null
        }
        val packageManager = context?.packageManager ?: return null
        for (path in paths) {
            val packageInfo = packageManager.getPackageArchiveInfo(path, 0)
            if (pkg == packageInfo?.packageName) {
                return path
            }
        }
        return null
    }

    /**
     * Looks up getBucketCount on the runtime class of the given object, so any instance with that
     * public method works. A null input or a missing method gives 0. Only the three reflection
     * exceptions become 0; anything else from the call reaches the caller.
     */
    fun getBucketCount(alphabeticIndexEx: Any?): Int {
        if (alphabeticIndexEx == null) {
            Logger.e(TAG, "alphabeticIndexEx instance is null")
            return 0
        }
        // lateinit holds the Method between the lookup block and the invoke block. The
        // NoSuchMethodException branch returns before the variable could be read unset.
        lateinit var method: Method
        try {
            method = alphabeticIndexEx.javaClass.getMethod(METHOD_GET_BUCKET_COUNT)
        } catch (rune: NoSuchMethodException) {
            Logger.e(TAG, "getBucketCount error: $rune")
            return 0
        }
        method?.let {
            return try {
                method.invoke(alphabeticIndexEx) as Int
            } catch (iae: IllegalAccessException) {
                Log.e(TAG, "getBucketCount error: $iae")
                0
            } catch (iae: IllegalArgumentException) {
                Log.e(TAG, "getBucketCount error: $iae")
                0
            } catch (ite: InvocationTargetException) {
                Log.e(TAG, "getBucketCount error: $ite")
                0
            }
        }
        return 0
    }

    /**
     * Same lookup pattern as getBucketCount, with a primitive int parameter. null is the result
     * for a null instance, a missing method or a failed call.
     */
    fun getBucketLabel(alphabeticIndexEx: Any?, methodParameter: Int): String? {
        if (alphabeticIndexEx == null) {
            Logger.e(TAG, "alphabeticIndexEx instance is null")
            return null
        }
        lateinit var method: Method
        try {
            method =
                alphabeticIndexEx.javaClass.getMethod(METHOD_GET_BUCKET_LABEL, Int::class.javaPrimitiveType)
        } catch (rune: NoSuchMethodException) {
            Logger.e(TAG, "getBucketLabel methodParameter=$methodParameter, error: ${rune.message}")
            return null
        }

        method?.let {
            return try {
                method.invoke(alphabeticIndexEx, methodParameter) as String
            } catch (iae: IllegalAccessException) {
                Log.e(TAG, "getBucketLabel methodParameter=$methodParameter, error: ${iae.message}")
                null
            } catch (iae: IllegalArgumentException) {
                Log.e(TAG, "getBucketLabel methodParameter=$methodParameter, error: ${iae.message}")
                null
            } catch (ite: InvocationTargetException) {
                Log.e(TAG, "getBucketLabel methodParameter=$methodParameter, error: ${ite.message}")
                null
            }
        }
        return null
    }

    /**
     * -1 is the failure result here, so a caller can tell a failure apart from bucket index 0.
     */
    fun getBucketIndex(alphabeticIndexEx: Any?, methodParameter: CharSequence): Int {
        if (alphabeticIndexEx == null) {
            Logger.e(TAG, "alphabeticIndexEx instance is null")
            return -1
        }
        lateinit var method: Method
        try {
            method =
                alphabeticIndexEx.javaClass.getMethod(METHOD_GET_BUCKET_INDEX, CharSequence::class.java)
        } catch (rune: NoSuchMethodException) {
            Logger.e(TAG, "getBucketIndex methodParameter=$methodParameter, error: $rune")
            return -1
        }

        method?.let {
            return try {
                method.invoke(alphabeticIndexEx, methodParameter) as Int
            } catch (iae: IllegalAccessException) {
                Log.e(TAG, "getBucketIndex methodParameter=$methodParameter, error: $iae")
                -1
            } catch (iae: IllegalArgumentException) {
                Log.e(TAG, "getBucketIndex methodParameter=$methodParameter, error: $iae")
                -1
            } catch (ite: InvocationTargetException) {
                Log.e(TAG, "getBucketIndex methodParameter=$methodParameter, error: $ite")
                -1
            }
        }
        return -1
    }

    /**
     * Makes the static call on AppWidgetHostEx and only logs its result. bundle may be null, and
     * Int::class.java matches a primitive int parameter.
     */
    fun sendAppWidgetUpdateBroadcast(appWidgetId: Int, context: Context, componentName: ComponentName, bundle: Bundle? = null): Unit {
        try {
            val result = CLASS_NAME_APPWIDGET_HOSTEX.invokeStaticFun(METHOD_NAME_SEND_APPWIDGET_UPDATE_BROADCAST, arrayOf(Context::class.java, Int::class.java, ComponentName::class.java, Bundle::class.java), arrayOf(context, appWidgetId, componentName, bundle))
            Logger.d(TAG, "sendAppWidgetUpdateBroadcast object:%s", result)
        } catch (e: Throwable) {
            Logger.e(TAG, "sendAppWidgetUpdateBroadcast $e")
        }
    }

    /**
     * Same call as sendAppWidgetUpdateBroadcast, but returns true only when the call returns
     * Boolean true. A null result, another type or an error all give false.
     */
    fun sendAppWidgetUpdateBroadcastResult(appWidgetId: Int, context: Context, componentName: ComponentName, bundle: Bundle? = null): Boolean {
        return try {
            val result = CLASS_NAME_APPWIDGET_HOSTEX.invokeStaticFun(METHOD_NAME_SEND_APPWIDGET_UPDATE_BROADCAST, arrayOf(Context::class.java, Int::class.java, ComponentName::class.java, Bundle::class.java), arrayOf(context, appWidgetId, componentName, bundle))
            Logger.d(TAG, "sendAppWidgetUpdateBroadcastResult object:%s", result)
            return result as? Boolean ?: false
        } catch (e: Throwable) {
            Logger.e(TAG, "sendAppWidgetUpdateBroadcastResult $e")
            false
        }
    }

    /**
     * Asks AppWidgetManagerEx about one feature string. A null or non-Boolean result, or a
     * failure, gives false.
     */
    fun isSupportPeriodUpdateFeature(periodParam: String): Boolean {
        return try {
            val result = CLASS_NAME_APPWIDGET_MANAGEREX.invokeStaticFun(METHOD_NAME_ISSUPPORTFEATURE, arrayOf(String::class.java), arrayOf(periodParam)) as? Boolean ?: false
            Logger.d(TAG, "isSupportPeriodUpdateFeature object:%s", result)
            return result
        } catch (e: Throwable) {
            Logger.e(TAG, "isSupportPeriodUpdateFeature $e")
            false
        }
    }

    /**
     * 0 on any failure. getDisplayModeFull and getDisplayModeMain also fall back to 0, so when all
     * three fail, getDisplayMode() equals both of them.
     */
    fun getDisplayMode(): Int {
        return try {
            CLASS_NAME_FOLDSCREEN.invokeStaticFun(METHOD_NAME_GET_DISPLAYMODE, arrayOf(), arrayOf()) as Int
        } catch (ignore: Throwable) {
            0
        }
    }

    /**
     * Reads the static int field named in METHOD_NAME_DISPLAY_MODE_FULL from CLASS_NAME_FOLDSCREEN
     * through getIntFiled, with 0 as the default and the fallback.
     */
    fun getDisplayModeFull(): Int {
        return try {
            getIntFiled(CLASS_NAME_FOLDSCREEN, METHOD_NAME_DISPLAY_MODE_FULL, 0)
        } catch (ignore: Throwable) {
            0
        }
    }

    /**
     * Same as getDisplayModeFull, for the field named in METHOD_NAME_DISPLAY_MODE_MAIN.
     */
    fun getDisplayModeMain(): Int {
        return try {
            getIntFiled(CLASS_NAME_FOLDSCREEN, METHOD_NAME_DISPLAY_MODE_MAIN, 0)
        } catch (ignore: Throwable) {
            0
        }
    }

    /**
     * Falls back to 1, not 0, when the call fails or returns something other than an Int.
     */
    fun getPCDisplayId(): Int {
        return try {
            val result = CLASS_NAME_PC_MANAGER_EX.invokeStaticFun(METHOD_GET_PC_DISPLAY_ID, arrayOf(), arrayOf()) as Int
            Logger.d(TAG, "getPCDisplayId result: %s", result)
            result
        } catch (e: Throwable) {
            Logger.e(TAG, e, "getPCDisplayId error")
            1
        }
    }

    /**
     * Prefers the android.R.id.content view as the listener target and falls back to the decor
     * view when findViewById returns null. Either way, the previous listener on that view is
     * replaced, and the classification runs on every dispatch.
     */
    fun initScreenByRootView(activity: Activity, screenInitCallback: FrameworkUtils.ScreenInitCallback, screenRotationCallback: FrameworkUtils.ScreenRotationCallback, callback: FrameworkUtils.ScreenWindowInsetsCallback? = null) {
        var decorView = activity.window.decorView.findViewById<View>(android.R.id.content)
        decorView =  decorView ?: activity.window.decorView
        decorView.setOnApplyWindowInsetsListener { view, insets ->
            initScreenByRootViewInsetsLambda(activity, screenRotationCallback, callback, screenInitCallback, view, insets)
        }
    }

    /**
     * Public getters expose private names to callers. NO_ACTIONBAR and TRANSLUCENT_NO_ACTIONBAR
     * were formed from OTHER_E at object initialization.
     */
    fun getNO_ACTIONBAR(): String {
        return NO_ACTIONBAR
    }

    fun getCLASS_NAME_USER_HANDLE_EX(): String {
        return CLASS_NAME_USER_HANDLE_EX
    }

    fun getCLASS_NAME_TRANSLITERATOR_EX(): String {
        return CLASS_NAME_TRANSLITERATOR_EX
    }

    fun getCLASS_NAME_HNIMMERSIVE_UTILS(): String {
        return CLASS_NAME_HNIMMERSIVE_UTILS
    }

    fun getCLASS_ALPHABETIC_INDEX_EX(): String {
        return CLASS_ALPHABETIC_INDEX_EX
    }

    fun getTRANSLUCENT_NO_ACTIONBAR(): String {
        return TRANSLUCENT_NO_ACTIONBAR
    }

    /**
     * 0 for a null handle or a failed call, so a failure reads the same as user id 0.
     */
    fun getUserIdByUseHandle(userHandle: UserHandle?): Int {
        if (userHandle == null) {
            return 0
        }
        return try {
            CLASS_NAME_USER_HANDLE_EX.invokeStaticFun(METHOD_GET_IDENTIFIER, arrayOf(UserHandle::class.java), arrayOf(userHandle)) as Int
        } catch (e: Throwable) {
            Logger.e(TAG, e, "getUserIdByUseHandle error")
            0
        }
    }

    /**
     * Int::class.java is primitive int, matching a static (int) method on UserHandleEx. null on
     * failure or when the call returns null.
     */
    fun getUseHandleByUserId(userId: Int): UserHandle? {
        return try {
            CLASS_NAME_USER_HANDLE_EX.invokeStaticFun(METHOD_GET_USER_HANDLE, arrayOf(Int::class.java), arrayOf(userId)) as UserHandle
        } catch (e: Throwable) {
            Logger.e(TAG, e, "getUserIdByUseHandle error")
            null
        }
    }

    /**
     * With parameterTypes null, the public no-arg constructor is used and initArgs are ignored.
     * Otherwise the public constructor matching parameterTypes receives the spread initArgs. Any
     * Exception gives null and is logged at debug level only.
     */
    fun getInstance(className: String, parameterTypes: Array<Class<*>>?, vararg initArgs: Any): Any?{
        return try {
            val clazz = Class.forName(className)
            if (parameterTypes != null) {
                clazz.getConstructor(*parameterTypes)?.newInstance(*initArgs)
            } else {
                clazz.getConstructor()?.newInstance()
            }
        } catch (ex: Exception) {
            Logger.d(TAG, "RuntimeException in getInstance:className=$className", ex)
            null
        }
    }

    /**
     * Builds an instance of CLASS_NAME_H_POPUPWINDOW through a (View, int, int) constructor. as?
     * returns null both when construction fails and when the object is not a PopupWindow.
     */
    fun getPopupWindow(contentView: View, width: Int, height: Int): PopupWindow? {
        val instance = getInstance(
            CLASS_NAME_H_POPUPWINDOW,
            arrayOf(View::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
            contentView,
            width,
            height
        )
        return instance as? PopupWindow
    }

    /**
     * Works in two reflective steps: UserManagerEx's static get(Context) supplies a manager
     * object, then getUserProfiles is invoked on it under the android.os.UserManager class name. A
     * null result or any failure yields a new empty mutable list, never null.
     */
    fun getUserProfiles(context: Context): List<UserHandle> {
        return try {
            CLASS_NAME_USER_MANAGER.invokeFun(CLASS_NAME_USER_MANAGER_EX.invokeStaticFun(METHOD_NAME_GET, arrayOf(Context::class.java), arrayOf(context)), METHOD_GET_USER_PROFILES, arrayOf(), arrayOf()) as List<UserHandle>? ?: mutableListOf<UserHandle>()
        } catch (e: Throwable) {
            Logger.e(TAG, "startActivityAsUser error ${e.message}")
            mutableListOf<UserHandle>()
        }
    }

    /**
     * The invoked method's return value is ignored, so true means only that the call did not
     * throw.
     */
    fun startActivityAsUser(context: Context, intent: Intent, options: Bundle, userId: UserHandle): Boolean {
        return try {
            CLASS_NAME_CONTEXT_EX.invokeStaticFun(METHOD_START_ACT_AS_USER, arrayOf(Context::class.java, Intent::class.java, Bundle::class.java, UserHandle::class.java), arrayOf(context, intent, options, userId))
            true
        } catch (e: Throwable) {
            Logger.e(TAG, e, "startActivityAsUser error")
            false
        }
    }

    /**
     * A null token is passed through as is. A failure, or a null result that the String cast
     * rejects, returns the empty string.
     */
    fun transliterate(transliterator: Any, token: String?): String? {
        return try {
            CLASS_NAME_TRANSLITERATOR_EX.invokeFun(transliterator, METHOD_TRANSLITERATE, arrayOf(String::class.java), arrayOf(token)) as String
        } catch (e: Throwable) {
            Logger.e(TAG, e, "transliterate error")
            ""
        }
    }

    /**
     * Uses CLASS_SYSTEM_PROPERTIES_EX, which has no fallback class, and returns defaultDpi
     * whenever the call throws.
     */
    fun getSystemPropInt(propKey: String, defaultDpi: Int): Int {
        return try {
            CLASS_SYSTEM_PROPERTIES_EX.invokeFun(
                METHOD_GET_INT, arrayOf(String::class.java, Int::class.java), arrayOf(propKey, defaultDpi)
            ) as Int
        } catch (ex: Throwable) {
            Logger.e(TAG, "getSystemPropInt error ${ex.message}")
            defaultDpi
        }
    }

    /**
     * Passes options, the windowing mode as a primitive int and the context to ActivityManagerEx.
     * Errors are only logged.
     */
    fun setLaunchWindowingMode(options: ActivityOptions, windowingMode: Int, context: Context) {
        try {
            val start = System.currentTimeMillis()
            CLASS_NAME_ACTIVITYMANAGEREX.invokeStaticFun(
                METHOD_NAME_SET_LAUNCH_WINDOWING_MODE, arrayOf(ActivityOptions::class.java, Int::class.java, Context::class.java), arrayOf(options, windowingMode, context)
            )
            val end = System.currentTimeMillis()
            Logger.d(TAG, String.format("setLaunchWindowingMode by ActivityManagerEx,time:%s", end - start))
        } catch (e: Throwable) {
            Logger.e(TAG, e, "setLaunchWindowingMode by ActivityManagerEx error")
        }
    }

    /**
     * false on failure, which a caller cannot tell apart from a package with no active admins.
     */
    fun packageHasActiveAdmins(dm: DevicePolicyManager, packageName: String, userId: Int): Boolean {
        return try {
            val result: Boolean = CLASS_NAME_DEVICE_POLICY_MANAGER_EX.invokeStaticFun(METHOD_PACKAGE_HAS_ACTIVE_ADMINS, arrayOf(DevicePolicyManager::class.java, String::class.java, Int::class.java), arrayOf(dm, packageName, userId)) as Boolean
            Logger.d(TAG, "packageHasActiveAdmins packageName:%s ,result: %s", packageName, result)
            return result
        } catch (e: Throwable) {
            Logger.e(TAG, e, "packageHasActiveAdmins error")
            false
        }
    }

    /**
     * Creates a new DevicePackageManager through its declared no-arg constructor on every call and
     * invokes the list method with null for its ComponentName parameter. A null result fails the
     * cast, so any failure ends as an empty list.
     */
    fun getDisallowedUninstallPackageList(): List<String> {
        return try {
            val clazz = Class.forName(CLASS_NAME_DEVICE_PACKAGE_MANAGER)
            val instance = clazz.getDeclaredConstructor()?.newInstance()
            val value: List<String> =
                clazz.getDeclaredMethod(METHOD_GET_DISALLOWED_UNINSTALL_PACKAGE_LIST, ComponentName::class.java)
                    .invoke(instance, null) as List<String>
            Logger.d(TAG, "getDisallowedUninstallPackageList value:%s", value)
            value
        } catch (t: Throwable) {
            Logger.e(TAG, "getDisallowedUninstallPackageList error: $t")
            listOf()
        }
    }

    /**
     * Same steps as getDisallowedUninstallPackageList, with the deactivate-list method name. An
     * empty list stands for any failure.
     */
    fun getDisabledDeactivateMdmPackageList(): List<String> {
        return try {
            val clazz = Class.forName(CLASS_NAME_DEVICE_PACKAGE_MANAGER)
            val instance = clazz.getDeclaredConstructor()?.newInstance()
            val value: List<String> = clazz.getDeclaredMethod(
                METHOD_GET_DISABLED_DEACTIVATE_MDM_PACKAGE_LIST, ComponentName::class.java
            ).invoke(instance, null) as List<String>
            Logger.d(TAG, "getDisabledDeactivateMdmPackageList value:%s", value)
            value
        } catch (t: Throwable) {
            Logger.e(TAG, "getDisabledDeactivateMdmPackageList error: $t")
            listOf()
        }
    }

    /**
     * A null or non-Boolean result fails the cast and, like any error, returns false.
     */
    fun getBlockUninstallForUser(packageName: String, userId: Int): Boolean {
        try {
            val result = CLASS_NAME_PACKAGE_MANAGER_EX.invokeStaticFun(METHOD_GET_BLOCK_UNINSTALL_FOR_USER, arrayOf(String::class.java, Int::class.java), arrayOf(packageName, userId)) as Boolean
            Logger.d(TAG, "getBlockUninstallForUser packageName:%s ,result: %s", packageName, result)
            return result
        } catch (e: Throwable) {
            Logger.e(TAG, e, "getBlockUninstallForUser error")
            return false
        }
    }

    /**
     * Returns false at once when DeviceUtils.isMagicOsBelowNine is true. Otherwise it asks
     * ActivityManagerEx for the pending split state of displayId, which defaults to 0 through
     * DEFAULT_PENDING_SPLIT_VALUE, and reports whether any of its edges is non-zero. Errors are
     * logged and leave the result false.
     */
    fun hasPendingSplitInfo(displayId: Int=DEFAULT_PENDING_SPLIT_VALUE): Boolean {
        if (DeviceUtils.isMagicOsBelowNine) return false
        var hasPendingSplitInfo: Boolean = false
        val start = System.currentTimeMillis()
        try {
            // The declared fields left, right and top of the returned object are read by name
            // below. bottom is not read.
            val pendingSplitInfo = CLASS_NAME_ACTIVITYMANAGEREX.invokeStaticFun(METHOD_GET_PENDING_SPLIT_INFO, arrayOf(Int::class.javaPrimitiveType as Class<Int>), arrayOf(displayId))
            val leftField = pendingSplitInfo?.javaClass?.getDeclaredField("left")
            val rightField = pendingSplitInfo?.javaClass?.getDeclaredField("right")
            val topField = pendingSplitInfo?.javaClass?.getDeclaredField("top")
            // A missing field throws NoSuchFieldException into the catch, leaving false. A null
            // result or a non-Int value makes that edge 0.
            val left = leftField?.get(pendingSplitInfo) as? Int ?: DEFAULT_PENDING_SPLIT_VALUE
            val top = topField?.get(pendingSplitInfo) as? Int ?: DEFAULT_PENDING_SPLIT_VALUE
            val right = rightField?.get(pendingSplitInfo) as? Int ?: DEFAULT_PENDING_SPLIT_VALUE

            // true when any of the three values is non-zero. Example: left 0, top 0 and right 1200
            // give true; all three 0, including a null result from the call, give false.
            hasPendingSplitInfo = !(left == DEFAULT_PENDING_SPLIT_VALUE && top == DEFAULT_PENDING_SPLIT_VALUE && right == DEFAULT_PENDING_SPLIT_VALUE)
        } catch (t: Throwable) {
            Logger.e(TAG, "hasPendingSplitInfo error", t.message)
        }
        Logger.d(TAG, "hasPendingSplitInfo $hasPendingSplitInfo cost ${System.currentTimeMillis() - start}")

        return hasPendingSplitInfo
    }

    /**
     * Reads the static int field USER_OWNER of UserHandleEx through getIntFiled. Returns 0 as the
     * default and on any failure.
     */
    fun getUserOwner(): Int {
        try {
            val userOwner = getIntFiled(CLASS_NAME_USER_HANDLE_EX, CONSTANT_USER_OWNER, 0)
            Logger.d(TAG, "getUserOwner userOwner = $userOwner")
            return userOwner
        } catch (e: Throwable) {
            Logger.e(TAG, e, "getUserOwner error")
            return 0
        }
    }


}
