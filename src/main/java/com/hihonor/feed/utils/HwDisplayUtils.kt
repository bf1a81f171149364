/*
 * Helpers for an activity's window: real screen size, status and action bar heights, content
 * padding, and display cutout and side modes. Side mode and always-cutout mode are set through
 * reflection on a vendor layout-params class, and the reflection exceptions they catch are only
 * logged. configDisplayCutoutAndSide runs these steps in order: cutout mode 1, then side mode 1
 * (which also applies always-cutout mode once the side mode call succeeds), then a translucent
 * status bar.
 */
package com.hihonor.feed.utils

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Point
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import java.lang.reflect.InvocationTargetException

/**
 * HwDisplayUtils
 */
object HwDisplayUtils {
    private const val TAG = "HwDisplayUtils"

    /**
     * The nested class is resolved at runtime with Class.forName, so on devices without it both
     * reflective setters log ClassNotFoundException and return without changes.
     */
    private const val LAYOUT_PARAMS_CLASS_NAME = "com.hihonor.android.view.WindowManagerEx\$LayoutParamsEx"

    /**
     * display cutout and side
     *
     * @param activity activity to config display or side
     */
    fun configDisplayCutoutAndSide(activity: Activity?) {
        if (activity == null) {
            return
        }
        setDisplayCutMode(activity, 1)
        setDisplaySideMode(activity.window.attributes, 1)
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }

    /**
     * Get the width of the physical screen
     */
    fun getScreenRealWidth(activity: Activity?): Int {
        // A null activity yields 0 rather than throwing, so callers must treat 0 as an unknown
        // size.
        if (activity == null) {
            return 0
        }
        val metrics = DisplayMetrics()
        // getRealMetrics reports the full display size, including areas taken by system
        // decorations, unlike getMetrics.
        activity.windowManager.defaultDisplay.getRealMetrics(metrics)
        return metrics.widthPixels
    }

    /**
     * Get the height of the physical screen
     */
    fun getScreenRealHeight(activity: Activity?): Int {
        if (activity == null) {
            return 0
        }
        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getRealMetrics(metrics)
        return metrics.heightPixels
    }

    /**
     * Reads the real display width in pixels via getRealSize, using the WindowManager system
     * service from any Context instead of an activity.
     */
    fun getScreenWidth(context: Context?): Int {
        val point = Point()
        (context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(point)
        return point.x
    }

    fun getScreenHeight(context: Context?): Int {
        val point = Point()
        (context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(point)
        return point.y
    }

    /**
     * Get static status bar height
     *
     * @param context Context
     * @return height
     */
    fun getStaticStatusBarHeight(context: Context?): Int {
        var statusBarHeight = 0
        if (context != null) {
            // The framework dimen is looked up by name at runtime. getIdentifier returns 0 when
            // the resource is absent, which leaves the height at 0.
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId != 0) {
                statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
            }
        }
        return statusBarHeight
    }

    /**
     * Get static actionBar height
     *
     * @param context Context
     * @return height
     */
    fun getStaticActionBarHeight(context: Context?): Int {
        var actionBarHeight = 0
        if (context != null) {
            // Resolves actionBarSize from the context's theme. getDimensionPixelSize falls back to
            // the default 0 when the attribute is not defined, and recycle returns the TypedArray
            // to its pool.
            val tv: TypedArray = context.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
            actionBarHeight = tv.getDimensionPixelSize(0, 0)
            tv.recycle()
        }
        return actionBarHeight
    }

    /**
     * It is suitable for the situation that the activity does not have actionbar
     *
     * @param activity Activity
     */
    fun setStatusBarAndActionBarHeightAsContentPaddingTop(activity: Activity?) {
        if (activity == null) {
            return
        }
        val statusBarHeight = getStaticStatusBarHeight(activity)
        val actionBarHeight = getStaticActionBarHeight(activity)
        // For example, a 24px status bar plus a 56px action bar gives 80px of top padding.
        setContentViewPaddingTop(activity, statusBarHeight + actionBarHeight)
    }

    /**
     * Set the content margin top
     *
     * @param activity  Activity
     * @param paddingTop 高度
     */
    fun setContentViewPaddingTop(activity: Activity?, paddingTop: Int) {
        if (activity == null) {
            return
        }
        // setPadding replaces all four sides, so any left, right or bottom padding already on the
        // content frame becomes 0.
        val v = activity.window.findViewById<View>(android.R.id.content) ?: return
        v.setPadding(0, paddingTop, 0, 0)
    }

    /**
     * display cutout
     *
     * @param activity activity config with display
     */
    fun setDisplayCutMode(activity: Activity?, layoutInDisplayCutoutMode: Int) {
        if (activity == null) {
            return
        }
        val layoutParams = activity.window.attributes
        layoutParams.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode
        // Reassigning the attributes pushes the changed cutout mode to the window. Only changing
        // the returned object would not apply it.
        activity.window.attributes = layoutParams
    }

    /**
     * set wide mode
     *
     * @param layoutParams layoutParams
     */
    fun setDisplaySideMode(layoutParams: WindowManager.LayoutParams?, sideModeValue: Int) {
        try {
            val clazz = Class.forName(LAYOUT_PARAMS_CLASS_NAME)
            // Wraps the given params with the class's first declared constructor, then calls its
            // setDisplaySideMode with a primitive int argument.
            val layoutParameters = clazz.declaredConstructors[0].newInstance(layoutParams)
            val sideModeMethod = clazz.getDeclaredMethod("setDisplaySideMode", Int::class.javaPrimitiveType)
            sideModeMethod.invoke(layoutParameters, sideModeValue)
            // This step runs only after the side mode call succeeds. Any caught exception above
            // skips it.
            setDisplayCutoutModeAlways(layoutParams)
        } catch (e: ClassNotFoundException) {
            Log.e(TAG, "setDisplaySideMode ClassNotFoundException")
        } catch (e: NoSuchMethodException) {
            Log.e(TAG, "setDisplaySideMode NoSuchMethodException")
        } catch (e: IllegalAccessException) {
            Log.e(TAG, "setDisplaySideMode IllegalAccessException")
        } catch (e: InvocationTargetException) {
            Log.e(TAG, "setDisplaySideMode InvocationTargetException")
        } catch (e: InstantiationException) {
            Log.e(TAG, "setDisplaySideMode InstantiationException")
        }

    }

    /**
     * set display cutout mode always
     *
     * @param layoutParams layoutParams
     */
    fun setDisplayCutoutModeAlways(layoutParams: WindowManager.LayoutParams?) {
        try {
            val clazz = Class.forName(LAYOUT_PARAMS_CLASS_NAME)
            val sideModeMethod = clazz.getDeclaredMethod("setDisplayCutoutModeAlways",
                WindowManager.LayoutParams::class.java)
            // A null receiver invokes the method as static, passing the plain layout params.
            // Nothing is constructed here, so InstantiationException is not caught.
            sideModeMethod.invoke(null, layoutParams)
        } catch (e: ClassNotFoundException) {
            Log.e(TAG, "setDisplayCutoutModeAlways ClassNotFoundException info")
        } catch (e: NoSuchMethodException) {
            Log.e(TAG, "setDisplayCutoutModeAlways NoSuchMethodException info")
        } catch (e: IllegalAccessException) {
            Log.e(TAG, "setDisplayCutoutModeAlways IllegalAccessException info")
        } catch (e: InvocationTargetException) {
            Log.e(TAG, "setDisplayCutoutModeAlways InvocationTargetException info")
        }

    }
}
