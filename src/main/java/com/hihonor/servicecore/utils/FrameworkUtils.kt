/*
 * Sends framework-specific window, display, wallpaper, system-property and scan-install calls to
 * one of two implementations, HonorFrameworkUtils or HwFrameworkUtils. Each method wraps both
 * calls in an anonymous IGetFAction and passes it to SafelyUtil, which decides which branch runs.
 * Actions that return nothing go through setFActionSafely. Queries go through getFActionSafely,
 * with a name string and a default, or through getFBitmapSafely, with neither. Where a query
 * promises a non-null type, a trailing elvis turns a null from SafelyUtil into the default. Screen
 * setup returns its results through the callback interfaces declared at the end.
 */
package com.hihonor.servicecore.utils

import android.app.Activity
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.view.WindowInsets
import android.view.WindowManager
import com.hihonor.servicecore.utils.safely.IGetFAction
import com.hihonor.servicecore.utils.safely.SafelyUtil
import com.hihonor.servicecore.utils.safely.getSystemPropertyEx

/**
 * Description: 框架工具类
 */
object FrameworkUtils {

    /**
     * 设置荣耀/华为特有的标志
     */
    fun addHnFlags(intent: Intent, flag: Long) {
        // Unit actions return nothing to the caller, so the caller cannot tell whether either
        // branch ran.
        SafelyUtil.setFActionSafely(object : IGetFAction<Unit> {
            override fun onGetHonorF() {
                HonorFrameworkUtils.addHnFlags(intent, flag)
            }

            override fun onGetHwF() {
                HwFrameworkUtils.addHnFlags(intent, flag)
            }
        })
    }

    /**
     * 设置荣耀/华为特有的标志
     */
    fun addHwFlags(params: WindowManager.LayoutParams?, flag: Int) {
        SafelyUtil.setFActionSafely(object : IGetFAction<Unit> {
            override fun onGetHonorF() {
                HonorFrameworkUtils.addHwFlags(params, flag)
            }

            override fun onGetHwF() {
                HwFrameworkUtils.addHwFlags(params, flag)
            }
        })
    }

    /**
     * 获取壁纸Bitmap
     */
    fun getBitmap(manager: WallpaperManager): Bitmap? {
        // getFBitmapSafely takes no key and no default, so a null from SafelyUtil or from the
        // chosen framework reaches the caller unchanged.
        return SafelyUtil.getFBitmapSafely(object : IGetFAction<Bitmap?> {
            override fun onGetHonorF(): Bitmap? {
                return HonorFrameworkUtils.getBitmap(manager)
            }

            override fun onGetHwF(): Bitmap? {
                return HwFrameworkUtils.getBitmap(manager)
            }
        })
    }

    /**
     * 获取显示模式
     */
    fun getDisplayMode(): Int {
        // The name string and the default 0 go to SafelyUtil, and the elvis repeats 0, so a null
        // result also becomes 0 and the method never returns null.
        return SafelyUtil.getFActionSafely("getDisplayMode", object : IGetFAction<Int> {
            override fun onGetHonorF(): Int {
                return HonorFrameworkUtils.getDisplayMode()
            }

            override fun onGetHwF(): Int {
                return HwFrameworkUtils.getDisplayMode()
            }
        }, 0) ?: 0
    }

    /**
     * 获取完整显示模式
     */
    fun getDisplayModeFull(): Int {
        // Follows the same pattern as getDisplayMode, with its own name string; 0 is both the
        // SafelyUtil default and the null fallback.
        return SafelyUtil.getFActionSafely("getDisplayModeFull", object : IGetFAction<Int> {
            override fun onGetHonorF(): Int {
                return HonorFrameworkUtils.getDisplayModeFull()
            }

            override fun onGetHwF(): Int {
                return HwFrameworkUtils.getDisplayModeFull()
            }
        }, 0) ?: 0
    }

    /**
     * 获取扫码安装列表
     */
    fun getScanInstallList(): List<String>? {
        // The list is returned as produced, with no default, so callers must handle null as well
        // as an empty list.
        return SafelyUtil.getFBitmapSafely(object : IGetFAction<List<String>?> {
            override fun onGetHonorF(): List<String>? {
                return HonorFrameworkUtils.getScanInstallList()
            }

            override fun onGetHwF(): List<String>? {
                return HwFrameworkUtils.getScanInstallList()
            }

        })
    }

    fun getSystemProperty(propertyName: String?, defValue: String? = null): String? {
        // A null name returns defValue right away, before SafelyUtil or either framework is
        // called; otherwise the name itself becomes the key passed to SafelyUtil.
        if (propertyName == null) return defValue
        return SafelyUtil.getFActionSafely(propertyName, object : IGetFAction<String?> {
            override fun onGetHonorF(): String? {
                return HonorFrameworkUtils.getSystemProperty(propertyName, defValue)
            }

            // A null from either framework, or from SafelyUtil, falls back to defValue through the
            // trailing elvis.
            override fun onGetHwF(): String? {
                return HwFrameworkUtils.getSystemProperty(propertyName, defValue)
            }
        }, defValue) ?: defValue
    }

    fun getSystemPropertyBoolean(propertyName: String?, defValue: Boolean): Boolean {
        // defValue is used three times: for a null name here, as the framework's own fallback, and
        // as SafelyUtil's default, with the elvis catching any null that remains.
        if (propertyName == null) return defValue
        return SafelyUtil.getFActionSafely(propertyName, object : IGetFAction<Boolean> {
            override fun onGetHonorF(): Boolean {
                return HonorFrameworkUtils.getSystemPropertyBoolean(propertyName, defValue)
            }

            override fun onGetHwF(): Boolean {
                return HwFrameworkUtils.getSystemPropertyBoolean(propertyName, defValue)
            }
        }, defValue) ?: defValue
    }

    /**
     * 读取开关提供字符串值, 提供自定义拓展
     * @param propertyName 属性
     * @param defValue 默认值
     * @return 属性值
     */
    fun getSystemPropertyEx(propertyName: String?, defValue: String? = null): String? {
        // This path works like getSystemProperty but calls each framework's getSystemPropertyEx,
        // so both branches must offer that variant.
        if (propertyName == null) return defValue
        return SafelyUtil.getFActionSafely(propertyName, object : IGetFAction<String?> {
            override fun onGetHonorF(): String? {
                return HonorFrameworkUtils.getSystemPropertyEx(propertyName, defValue)
            }

            override fun onGetHwF(): String? {
                return HwFrameworkUtils.getSystemPropertyEx(propertyName, defValue)
            }
        }, defValue) ?: defValue
    }

    /**
     * For example, getSystemPropertyInt(null, 5) returns 5 at once. With a non-null name, a null
     * from SafelyUtil also ends as 5 through the trailing elvis.
     */
    fun getSystemPropertyInt(propertyName: String?, defValue: Int): Int {
        if (propertyName == null) return defValue
        return SafelyUtil.getFActionSafely(propertyName, object : IGetFAction<Int> {
            override fun onGetHonorF(): Int {
                return HonorFrameworkUtils.getSystemPropertyInt(propertyName, defValue)
            }

            override fun onGetHwF(): Int {
                return HwFrameworkUtils.getSystemPropertyInt(propertyName, defValue)
            }
        }, defValue) ?: defValue
    }

    /** 可以帮助初始化一些屏幕信息 */
    fun initScreen(
        activity: Activity,
        screenInitCallback: ScreenInitCallback,
        screenRotationCallback: ScreenRotationCallback,
        callback: ScreenWindowInsetsCallback? = null
    ) {
        // All four arguments are forwarded unchanged, including a null insets callback. Screen
        // size, rotation and insets reach the caller only through the callbacks, never as a return
        // value.
        SafelyUtil.setFActionSafely(object : IGetFAction<Unit> {
            override fun onGetHonorF() {
                HonorFrameworkUtils.initScreen(
                    activity,
                    screenInitCallback,
                    screenRotationCallback,
                    callback
                )
            }

            override fun onGetHwF() {
                HwFrameworkUtils.initScreen(
                    activity,
                    screenInitCallback,
                    screenRotationCallback,
                    callback
                )
            }
        })
    }

    fun isFoldable(): Boolean {
        // Uses the same name string as isVerticalInwardFoldDevice below, while the branches call
        // isFoldable. false is both the default and the null fallback.
        return SafelyUtil.getFActionSafely("isVerticalInwardFoldDevice", object : IGetFAction<Boolean> {
            override fun onGetHonorF(): Boolean {
                return HonorFrameworkUtils.isFoldable()
            }

            override fun onGetHwF(): Boolean {
                return HwFrameworkUtils.isFoldable()
            }
        }, false) ?: false
    }

    /**
     * 是否处于多窗口模式
     */
    fun isInMultiWindowMode(): Boolean {
        // false is returned when SafelyUtil gives no result, so callers cannot tell "not in
        // multi-window" apart from "not determined".
        return SafelyUtil.getFActionSafely("isInMultiWindowMode", object : IGetFAction<Boolean> {
            override fun onGetHonorF(): Boolean {
                return HonorFrameworkUtils.isInMultiWindowMode()
            }

            override fun onGetHwF(): Boolean {
                return HwFrameworkUtils.isInMultiWindowMode()
            }
        }, false) ?: false
    }

    fun isVerticalInwardFoldDevice(): Boolean {
        // This query shares its name string with isFoldable above, so any per-key handling in
        // SafelyUtil treats the two the same.
        return SafelyUtil.getFActionSafely("isVerticalInwardFoldDevice", object : IGetFAction<Boolean> {
            override fun onGetHonorF(): Boolean {
                return HonorFrameworkUtils.isVerticalInwardFoldDevice()
            }

            override fun onGetHwF(): Boolean {
                return HwFrameworkUtils.isVerticalInwardFoldDevice()
            }
        }, false) ?: false
    }

    /**
     * 成功的时候返回 true
     * 扫码安装,安装单个apk
     */
    fun scanInstallApk(path: String): Boolean {
        // The Boolean goes through getFBitmapSafely, which has no default, so the elvis maps null
        // to false. A false result therefore covers both a failed install and no result at all.
        return SafelyUtil.getFBitmapSafely(object : IGetFAction<Boolean> {
            override fun onGetHonorF(): Boolean {
                return HonorFrameworkUtils.scanInstallApk(path)
            }

            override fun onGetHwF(): Boolean {
                return HwFrameworkUtils.scanInstallApk(path)
            }
        }) ?: false
    }

    /**
     * 设置侧边异形屏
     */
    fun setDisplaySideMode(params: WindowManager.LayoutParams?, model: Int) {
        // params may be null and is passed on as is; each framework implementation decides what
        // happens to a null.
        SafelyUtil.setFActionSafely(object : IGetFAction<Unit> {
            override fun onGetHonorF() {
                HonorFrameworkUtils.setDisplaySideMode(params, model)
            }

            override fun onGetHwF() {
                HwFrameworkUtils.setDisplaySideMode(params, model)
            }
        })
    }

    /**
     * 使用魔法效果
     */
    fun setIsMagicStyle(params: WindowManager.LayoutParams?, model: Int) {
        // Works like setDisplaySideMode: the nullable params and the model int go unchanged to
        // whichever branch SafelyUtil runs.
        SafelyUtil.setFActionSafely(object : IGetFAction<Unit> {
            override fun onGetHonorF() {
                HonorFrameworkUtils.setIsMagicStyle(params, model)
            }

            override fun onGetHwF() {
                HwFrameworkUtils.setIsMagicStyle(params, model)
            }
        })
    }

    /**
     * 初始化屏幕的尺寸
     */
    interface ScreenInitCallback {
        /**
         * Receives the screen width and height found during initScreen, through whichever
         * framework branch runs.
         */
        fun onScreenInit(width: Int, height: Int)
    }

    /**
     * 可以帮助初始化一些屏幕信息
     */
    interface ScreenRotationCallback {

        /**
         * @param rotation (Surface.ROTATION_0  、 Surface.ROTATION_90
         *             、 Surface.ROTATION_180  、 Surface.ROTATION_270)
         */
        fun onScreenRotationInit(rotation: Int)
    }

    /**
     * 屏幕窗口Insets回调
     */
    interface ScreenWindowInsetsCallback {

        /** 窗口Insets信息 */
        fun onScreenWindowInsetsCallback(insets: WindowInsets)
    }
}
