/*
 * Adjusts an activity's system bars and reads their sizes and visibility. Two methods rewrite the
 * window's bar flags and systemUiVisibility bits, the height getters look up framework dimen
 * resources by name, and hasNavigationBar reads two system settings. The remaining setters hand a
 * class name, a method name, a parameter type array and the arguments to invokeStaticFun, and
 * catch every Throwable. The state kept across calls is the two class-name strings, built when the
 * object initialises, and the lazily cached isSupportFullScreen value.
 */
package com.hihonor.servicecore.utils

import android.app.ActionBar
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.provider.Settings
import android.view.View
import android.view.WindowManager

object BarUtils {
    /**
     * ActionBarEx 类名
     */
    private var CLASS_NAME_ACTIONBAR_EX =
        DeviceUtils.appendVendor(StringBuilder("com."), ".android.widget.ActionBarEx").toString()
    private const val TAG = "BarUtils"

    /**
     * Framework dimen resource names, looked up in the android package by the height getters.
     */
    private const val STATUS_BAR_HEIGHT = "status_bar_height"
    private const val NAVIGATION_BAR_HEIGHT = "navigation_bar_height"
    private const val NAVIGATION_BAR_FRAME_HEIGHT = "navigation_bar_frame_height"
    private const val ANDROID = "android"
    private const val DIMEN = "dimen"
    /**
     * Setting names read by hasNavigationBar, the first from Settings.Secure and the second from
     * Settings.Global; 0 is both the default for an absent setting and the value that counts as a
     * visible bar.
     */
    private const val GESTURE_NAV = "secure_gesture_navigation"
    private const val GESTURE_NAV_MIN = "navigationbar_is_min"
    private const val GESTURE_NAV_THREE_BUTTON = 0
    /**
     * Frame heights below this many pixels, including the 0 returned when a lookup fails, switch
     * the getters to navigation_bar_height.
     */
    private const val NAV_BAR_MIN_HEIGHT = 5
    private const val METHOD_NAME_SET_CUSTOMTITLE = "setCustomTitle"
    private const val METHOD_NAME_SET_ENDICON = "setEndIcon"
    private const val METHOD_NAME_SET_STARTICON = "setStartIcon"
    /**
     * Built the same way as the ActionBarEx name but with a different suffix; only
     * setGestureNavMode uses it.
     */
    private var CLASS_NAME_WINDOWMANAGER_EX =
        DeviceUtils.appendVendor(StringBuilder("com."), ".android.app.WindowManagerEx").toString()

    /**
     * 是否支持Android全面屏特性
     */
    val isSupportFullScreen by lazy {
        // Runs once, on first access, and the cached result is returned on every later access.
        FrameworkUtils.getSystemPropertyBoolean("ro.config.hw_tint", false)
        Logger.d(TAG, "isSupportFullScreen:true")
        true
    }

    /**
     * 手势导航模式
     */
    const val GESTURE_NAV_MODE_DEFAULT = 0
    /**
     * setGestureNavMode forwards its mode argument unchecked, so it is not limited to these
     * values.
     */
    const val GESTURE_NAV_MODE_FORCE_ENABLE = 1
    const val GESTURE_NAV_MODE_FORCE_DISABLE = 2

    /**
     * 更新StatusBar/NavigationBar样式适配不同主题
     * @param useActivity true  根据activity判断深色模式
     *                    false 根据系统判断深色模式
     */
    fun updateStatusBar(activity: Activity, useActivity: Boolean = false) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = 0x1000000
        val decorView = window.decorView
        // Replaces every existing visibility bit with IMMERSIVE alone, so the flags read back next
        // start from that value rather than from whatever the activity had set.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE
        // 获取当前View的UI Visibility 标（systemUiVisibility），并赋值到flag变量
        var flag = window.decorView.systemUiVisibility
        // 去除全屏标志位，并设置布局相关标志位
        flag = flag and View.SYSTEM_UI_FLAG_FULLSCREEN.inv()
        flag = flag or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // In light mode both the status bar and the navigation bar icons turn dark.
        flag =
            if (if (useActivity) UiModeUtils.isDarkMode(activity) else UiModeUtils.isDarkModeFromSystem()) {
                Logger.d(TAG, "isDarkMode true")
                // 深色模式，状态栏和导航栏图标为白色
                flag and (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR).inv()
            } else {
                Logger.d(TAG, "isDarkMode false")
                // 浅色模式是，设置状态栏图标为黑色，
                flag or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        // Written once after every bit is computed, so both bars change in a single update.
        decorView.systemUiVisibility = flag
    }

    /**
     * 获取底部Navigationbar高度
     */
    fun getNavigationBarHeight(context: Context): Int {
        // A missing resource name gives identifier 0, and the dimen lookup for that id throws; the
        // exception is caught here and becomes 0.
        var navHeight = try {
            context.resources?.getDimensionPixelSize(
                context.resources.getIdentifier(NAVIGATION_BAR_FRAME_HEIGHT, DIMEN, ANDROID)
            ) ?: 0
        } catch (e: Exception) {
            Logger.e(TAG, e, "navigation_bar_frame_height error")
            0
        }
        // Example: a frame height of 0 or 3 px fails the 5 px check, so the result becomes
        // navigation_bar_height. This fallback lies outside the try, so a lookup exception reaches
        // the caller.
        if (navHeight < NAV_BAR_MIN_HEIGHT) {
            navHeight = context.resources?.getDimensionPixelSize(
                context.resources.getIdentifier(NAVIGATION_BAR_HEIGHT, DIMEN, ANDROID)
            ) ?: 0
        }
        Logger.i(TAG, "getNavigationBarHeight: $navHeight")
        return navHeight
    }

    /**
     * 获取底部Navigationbar高度，(反射调用)
     */
    fun getNavigationBarHeightReflectively(context: Context): Int {
        // Same two-step order as getNavigationBarHeight, but identifiers come from
        // ResourceUtils.getIdentifierReflectively and both lookups are guarded.
        var navHeight = try {
            context.resources?.getDimensionPixelSize(
                ResourceUtils.getIdentifierReflectively(
                    context,
                    NAVIGATION_BAR_FRAME_HEIGHT,
                    DIMEN,
                    ANDROID
                )
            ) ?: 0
        } catch (e: Exception) {
            Logger.e(TAG, e, "navigation_bar_frame_height error")
            0
        }
        if (navHeight < NAV_BAR_MIN_HEIGHT) {
            navHeight = try {
                context.resources?.getDimensionPixelSize(
                    ResourceUtils.getIdentifierReflectively(
                        context,
                        NAVIGATION_BAR_HEIGHT,
                        DIMEN,
                        ANDROID
                    )
                ) ?: 0
            } catch (e: Exception) {
                Logger.e(TAG, e, "navigation_bar_height error")
                // If the fallback fails, the first value is kept, so a result below 5 px,
                // including 0, can be returned.
                navHeight
            }
        }
        Logger.i(TAG, "getNavigationBarHeight: $navHeight")
        return navHeight
    }

    /**
     * 获取顶部Statusbar高度
     */
    fun getStatusBarHeight(context: Context): Int {
        // No try here: a lookup exception reaches the caller, while null resources give 0.
        return context.resources?.getDimensionPixelSize(
            context.resources.getIdentifier(STATUS_BAR_HEIGHT, DIMEN, ANDROID)
        ) ?: 0
    }

    /**
     * 获取顶部Statusbar高度，(反射调用)
     */
    fun getStatusBarHeightReflectively(context: Context): Int {
        // Any exception becomes 0, so a 0 result means either no height or a failed lookup.
        return try {
            context.resources?.getDimensionPixelSize(
                ResourceUtils.getIdentifierReflectively(
                    context,
                    STATUS_BAR_HEIGHT,
                    DIMEN,
                    ANDROID
                )
            ) ?: 0
        } catch (e: Exception) {
            Logger.e(TAG, e)
            0
        }
    }

    /**
     * 是否有底部Navigationbar
     */
    fun hasNavigationBar(context: Context): Boolean {
        // A non-zero navigationbar_is_min value means no bar, whatever the gesture setting says.
        if (Settings.Global.getInt(
                context.contentResolver,
                GESTURE_NAV_MIN,
                GESTURE_NAV_THREE_BUTTON
            ) != GESTURE_NAV_THREE_BUTTON) {
            Logger.i(TAG, "has_NAVIGATIONBAR(min check)? :False")
            return false
        }
        // Reached only when the min setting is 0 or absent. The bar counts as present only if this
        // setting is also 0 or absent: 0 and 0 give true, while 0 and 1 give false.
        val hasGesturesThreeBtn = Settings.Secure.getInt(
            context.contentResolver,
            GESTURE_NAV,
            GESTURE_NAV_THREE_BUTTON
        )
        Logger.i(TAG, "hasNavigationBar? check hasGesturesThreeBtn :" + (hasGesturesThreeBtn == GESTURE_NAV_THREE_BUTTON))
        return hasGesturesThreeBtn == GESTURE_NAV_THREE_BUTTON
    }

    /**
     * Same window setup as updateStatusBar, but the current visibility bits are kept and extended
     * instead of being reset first. The LIGHT bits are always cleared, whatever the dark-mode
     * state.
     */
    fun setStatusBarToDarkMode(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = 0x1000000
        var flag = window.decorView.systemUiVisibility
        // 去除全屏标志位，并设置布局相关标志位
        flag = flag and View.SYSTEM_UI_FLAG_FULLSCREEN.inv()
        flag = flag or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // 清除浅色标志位，状态栏和导航栏图标为白色
        flag = flag and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        flag = flag and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
        window.decorView.systemUiVisibility = flag
    }

    /**
     * 通过ActionBarEx反射设置自定义标题
     */
    fun setCustomTitle(bar: ActionBar?, view: View?) {
        // Any Throwable from the call is caught and logged, so the caller gets no failure signal;
        // the elapsed time is logged only when the call returns normally.
        try {
            val className = CLASS_NAME_ACTIONBAR_EX
            val begin = System.currentTimeMillis()
            invokeStaticFun(
                className,
                METHOD_NAME_SET_CUSTOMTITLE,
                arrayOf(ActionBar::class.java, View::class.java),
                bar,
                view
            )
            val end = System.currentTimeMillis()
            Logger.d(TAG, "setCustomTitle,time:%s", end - begin)
        } catch (e: Throwable) {
            Logger.e(TAG, e, "setCustomTitle error")
        }
    }

    /**
     * Forwards all four arguments unchanged, nulls included; failures are caught and logged as in
     * setCustomTitle.
     */
    fun setEndIcon(
        bar: ActionBar?,
        bFlag: Boolean,
        drawable: Drawable?,
        listener: View.OnClickListener?
    ) {
        try {
            val className = CLASS_NAME_ACTIONBAR_EX
            val begin = System.currentTimeMillis()
            // The flag's type is given as the primitive boolean class, not boxed Boolean. The type
            // array's order matches the argument order bar, bFlag, drawable, listener.
            invokeStaticFun(
                className,
                METHOD_NAME_SET_ENDICON,
                arrayOf(
                    ActionBar::class.java, Boolean::class.javaPrimitiveType as Class<Boolean>, Drawable::class.java,
                    View.OnClickListener::class.java
                ),
                bar, bFlag, drawable, listener
            )
            val end = System.currentTimeMillis()
            Logger.d(TAG, "setEndIcon,time:%s", end - begin)
        } catch (e: Throwable) {
            Logger.e(TAG, e, "setEndIcon error")
        }
    }

    /**
     * Targets the WindowManagerEx class name instead of ActionBarEx. mode, arg1 and arg2 are
     * described to invokeStaticFun as primitive ints.
     */
    fun setGestureNavMode(context: Context, mode: Int, arg1: Int, arg2: Int) {
        try {
            val className = CLASS_NAME_WINDOWMANAGER_EX
            val begin = System.currentTimeMillis()
            invokeStaticFun(
                className,
                "setGestureNavMode",
                arrayOf(
                    Context::class.java, Int::class.javaPrimitiveType as Class<*>,
                    Int::class.javaPrimitiveType as Class<*>, Int::class.javaPrimitiveType as Class<*>
                ),
                context, mode, arg1, arg2
            )
            val end = System.currentTimeMillis()
            Logger.d(TAG, "setGestureNavMode,time:%s", end - begin)
        } catch (e: Throwable) {
            Logger.e(TAG, e, "setGestureNavMode error")
        }
    }

    /**
     * Mirrors setEndIcon with the start-icon method name, using the same parameter type array and
     * error handling.
     */
    fun setStartIcon(
        bar: ActionBar?,
        bFlag: Boolean,
        drawable: Drawable?,
        listener: View.OnClickListener?
    ) {
        try {
            val className = CLASS_NAME_ACTIONBAR_EX
            val begin = System.currentTimeMillis()
            invokeStaticFun(
                className,
                METHOD_NAME_SET_STARTICON,
                arrayOf(
                    ActionBar::class.java, Boolean::class.javaPrimitiveType as Class<Boolean>, Drawable::class.java,
                    View.OnClickListener::class.java
                ),
                bar, bFlag, drawable, listener
            )
            val end = System.currentTimeMillis()
            Logger.d(TAG, "setStartIcon,time:%s", end - begin)
        } catch (e: Throwable) {
            Logger.e(TAG, e, "setStartIcon error")
        }
    }
}
