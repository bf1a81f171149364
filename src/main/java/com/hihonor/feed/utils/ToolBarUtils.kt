/*
 * Creates the vendor toolbar by reflection and reports the navigation mode. getHwToolBar passes
 * the HwToolbar class name and a single Context constructor type to getInstance, then uses a safe
 * cast, so a missing class or a non-Toolbar result gives null. isGestureNavigation treats the
 * absence of a navigation bar as gesture mode.
 */
package com.hihonor.feed.utils

import android.content.Context
import android.widget.Toolbar
import com.hihonor.servicecore.utils.BarUtils
import com.hihonor.servicecore.utils.Logger

/**
 * ToolBar工具类
 */
object ToolBarUtils {
    const val CLASS_STRING_HW_TOOLBAR = "com.hihonor.android.widget.HwToolbar"

    /**
     * 获取HW ToolBar
     */
    fun getHwToolBar(context: Context): Toolbar? {
        Logger.d("UiUtils", "Method getHwToolBar invoked start")
        return getInstance(
            CLASS_STRING_HW_TOOLBAR,
            arrayOf<Class<*>>(Context::class.java), context
        ) as? Toolbar
    }

    /**
     * 根据参数反射getInstance
     */
    fun getInstance(
        className: String, paraTypes: Array<Class<*>>?,
        vararg initArgs: Any?
    ): Any? {
        // Any Exception from class lookup or construction is logged and yields null; Errors are
        // not caught. When paraTypes is null, initArgs are ignored and the public no-arg
        // constructor is used.
        try {
            val cl = Class.forName(className)
            // 判断构造参数。
            return if (paraTypes != null) {
                cl.getConstructor(*paraTypes).newInstance(*initArgs)
            } else {
                cl.getConstructor().newInstance()
            }
        } catch (e: Exception) {
            Logger.d("UiUtils", "RuntimeException in getInstance:className=$className", e)
        }
        return null
    }

    /**
     * 是否为手势导航模式，导航模式为三键或手势导航，或异型屏
     */
    fun isGestureNavigation(context: Context?): Boolean {
        // A missing context is reported as gesture navigation.
        if (context == null) {
            return true
        }
        return !BarUtils.hasNavigationBar(context)
    }
}
