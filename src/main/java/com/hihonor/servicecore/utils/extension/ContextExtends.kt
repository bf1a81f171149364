/*
 * Context extensions for screen size, dp/sp/px conversion and toasts. Sizes come either from the
 * real size of the default display or from the receiver's resources.displayMetrics. The real size
 * is read through the global context's WindowManager into the shared point. logicScreenHeight and
 * logicScreenWidth choose between the two sources by FoldableState and DeviceUtils checks, and
 * getTrueWidth picks a side by rotation. Each real-size read overwrites the same Point, so it
 * holds only the latest result.
 */
package com.hihonor.servicecore.utils.extension

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.view.Surface
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.StringRes
import com.hihonor.servicecore.utils.DeviceUtils
import com.hihonor.servicecore.utils.FoldableState
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import kotlin.math.max
import kotlin.math.min

/**
 * 取整时四舍五入用的偏移量
 */
const val MAGIC_NUMBER_05 = 0.5f

/**
 * Shared output object for Display.getRealSize in getScreenWidth, getScreenHeight and
 * screenDirection, overwritten on every read.
 */
val point: Point by lazy { Point() }
private var windowManager: WindowManager? = null


/**
 * 获取屏幕高度
 *
 * @param displayNotchStatus 是否处理全面屏状态
 * @return 屏幕高度
 */
fun Context.getScreenHeight(displayNotchStatus: Boolean = true): Int {
    // Only a foldable device with displayNotchStatus true reads height from this Context's
    // resources; every other case uses the real display height.
    return if (FoldableState.isFoldableDevice && displayNotchStatus) {
        resources.displayMetrics.heightPixels
    } else {
        // Resolves to the parameterless overload, which Kotlin prefers over one needing default
        // values, so this does not recurse.
        getScreenHeight()
    }
}

/**
 * Dp转PX
 *
 * @param dpValue DP值
 * @return PX值
 */
fun Context.dp2px(dpValue: Float): Int {
    val scale = resources.displayMetrics.density
    // Adding 0.5 before toInt truncation rounds positive results half up: density 2.75 and 10dp
    // give 27.5 + 0.5 = 28.0, so 28.
    return (dpValue * scale + MAGIC_NUMBER_05).toInt()
}

/**
 * Px转Dp
 *
 * @param pxValue px值
 * @return dp 值
 */
fun Context.px2dp(pxValue: Float): Int {
    val scale = resources.displayMetrics.density
    return (pxValue / scale + MAGIC_NUMBER_05).toInt()
}

/**
 * 将SP值转换为PX值
 *
 * @param spValue SP值
 * @return PX值
 */
fun Context.sp2px(spValue: Float): Int {
    // scaledDensity includes the font scale: at 3.45, 14sp gives 48.3 + 0.5, so 48.
    val fontScale = resources.displayMetrics.scaledDensity
    return (spValue * fontScale + MAGIC_NUMBER_05).toInt()
}

/**
 * PX转SP
 *
 * @param pxValue PX值
 * @return SP值
 */
fun Context.px2sp(pxValue: Float): Int {
    val fontScale = resources.displayMetrics.scaledDensity
    return (pxValue / fontScale + MAGIC_NUMBER_05).toInt()
}

/**
 * Toast
 *
 * @receiver Context
 * @param text 内容
 * @param duration 时长
 */
fun Context.toast(text: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, text, duration).show()
}

/**
 * Toast
 *
 * @receiver Context
 * @param resId 内容Id
 * @param duration 时长
 */
fun Context.toast(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, resId, duration).show()
}

/**
 * Toast
 *
 * @receiver Context
 * @param resId 内容Id
 * @param duration 时长
 * @param callBack Toast销毁或显示回调监听
 */
fun Context.toast(
    @StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT,
    callBack: Toast.Callback
) {
    val toast = Toast.makeText(this, resId, duration)
    // Toast.addCallback exists only from API 30, so on older releases the callback is never
    // registered while the toast is still shown.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        toast.addCallback(callBack)
    }
    toast.show()
}

/**
 * 横屏时返回宽高中的较大值，否则返回较小值
 */
fun getTrueWidth(rotation: Int?, width: Int, height: Int): Int {
    // A null rotation falls to min: 1080x2340 gives 2340 at ROTATION_90 and 1080 at ROTATION_0.
    return if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
        max(width, height)
    } else {
        min(width, height)
    }
}

/**
 * 获取屏幕宽度
 */
fun Context.getScreenWidth(): Int {
    val wm = serviceCoreGlobalContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = wm.defaultDisplay
    display.getRealSize(point)
    return point.x
}

/**
 * 获取屏幕宽度(取自DisplayMetrics)
 */
fun Context.getScreenWidth4Metrics(): Int {
    val dm = resources.displayMetrics
    return dm.widthPixels
}

/**
 * 获取屏幕高度
 */
fun Context.getScreenHeight(): Int {
    val wm = serviceCoreGlobalContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = wm.defaultDisplay
    display.getRealSize(point)
    return point.y
}

/**
 * 获取屏幕高度(取自DisplayMetrics)
 */
fun Context.getScreenHeight4Metrics(): Int {
    val dm = resources.displayMetrics
    return dm.heightPixels
}

/**
 * 获取逻辑屏幕方向
 */
fun Context.screenDirection(): Int {
    val wm = serviceCoreGlobalContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = wm.defaultDisplay
    display.getRealSize(point)
    // 屏幕竖直尺寸大于屏幕水平尺寸是竖屏
    return if (point.y > point.x) {
        Configuration.ORIENTATION_PORTRAIT
    } else {
        Configuration.ORIENTATION_LANDSCAPE
    }
}

/**
 * 获取窗口管理器
 */
private fun getWindowManager(): WindowManager? {
    // Looked up lazily; the as? cast leaves null when the service is not a WindowManager, and a
    // null cache is retried on the next call.
    if (windowManager == null) {
        val windowService = serviceCoreGlobalContext.getSystemService(Context.WINDOW_SERVICE)
        windowManager = windowService as? WindowManager
    }
    return windowManager
}

/**
 * 逻辑屏幕高度
 *
 * @param displayNotchStatus 是否处理刘海屏
 * @return 逻辑屏幕高度
 */
fun Context.logicScreenHeight(
    displayNotchStatus: Boolean = true
): Int = getScreenHeight(displayNotchStatus)

/**
 * 逻辑屏幕宽度
 *
 * @param displayNotchStatus 是否处理刘海屏
 * @return 逻辑屏幕宽度
 */
fun Context.logicScreenWidth(
    displayNotchStatus: Boolean = true
): Int {
    val windowManager = getWindowManager()
    val rotation = windowManager?.defaultDisplay?.rotation
    // Tablets and DeviceUtils.isTahitiAndOpenState follow rotation through getTrueWidth; other
    // devices always get the shorter real side, e.g. 1080 for a 1080x2340 display in either
    // orientation.
    val screenWidth = if (DeviceUtils.isTablet() || DeviceUtils.isTahitiAndOpenState()) {
        if (FoldableState.isFoldableDevice && displayNotchStatus) {
            getTrueWidth(
                rotation,
                resources.displayMetrics.widthPixels,
                resources.displayMetrics.heightPixels
            )
        } else {
            // 不处理状态栏刘海屏适配时，长宽都是实际上的宽度，不需要+刘海屏
            getTrueWidth(rotation, getScreenWidth(), getScreenHeight())
        }
    } else {
        min(getScreenWidth(), getScreenHeight())
    }
    return screenWidth
}
