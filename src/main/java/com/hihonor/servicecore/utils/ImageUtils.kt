/*
 * Wraps platform image and blur extensions, reached by class and method name through
 * invokeStaticFun, invokeDeclaredMethod and invokeInnerFun. Each call catches every Throwable and
 * logs it, so a missing class or method never escapes to the caller. Bitmap methods fall back to
 * their input, support checks fall back to false, and setters do nothing. Most calls also log the
 * elapsed milliseconds. reduceNoiseBitmap chains resizeImage, isAverageNoiseSupported and
 * jniNoiseBitmap in that order.
 */
package com.hihonor.servicecore.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Log
import android.view.View
import android.view.WindowManager

/**
 * 图像处理工具类
 */
object ImageUtils {

    private const val TAG = "ImageUtils"

    /**
     * Holds both the noise support check and the noise routine, each called as a static method
     * with the names below.
     */
    private const val CLASS_NAME_HWPICAVERAGENOISES: String =
        "com.hihonor.android.hwpicaveragenoises.HwPicAverageNoises"

    /**
     * Owner of styleBlur, which blurBitmap calls with a null receiver.
     */
    private const val CLASS_NAME_BLURALGORITHM: String =
        "com.hihonor.iimagekit.blur.BlurAlgorithm"

    /**
     * 窗口管理 扩展类名
     */
    private val CLASS_NAME_WINDOW_MANAGEREX: String = "com." + DeviceUtils.vendor + ".android.view.WindowManagerEx"
    /**
     * 窗口管理布局参数 扩展类名
     */
    private val CLASS_NAME_LAYOUTPARAMSEX: String = "$CLASS_NAME_WINDOW_MANAGEREX\$LayoutParamsEx"
    /**
     * The three setters named setBlurEnabled, setBlurMode and setBlurProgress are static calls on
     * the LayoutParamsEx class. setBlurStyle goes through invokeInnerFun together with a
     * LayoutParams object.
     */
    private const val METHOD_NAME_SETBLURSTYLE: String = "setBlurStyle"
    private const val METHOD_NAME_STYLEBLUR: String = "styleBlur"
    private const val METHOD_NAME_SETBLURENABLED: String = "setBlurEnabled"
    private const val METHOD_NAME_SETBLURMODE: String = "setBlurMode"
    private const val METHOD_NAME_SETBLURPROGRESS: String = "setBlurProgress"
    private const val METHOD_NAME_GETBLURFRATUREENABLED: String = "getBlurFeatureEnabled"

    private const val METHOD_NAME_ISAVERAGENOISESUPPORTED: String = "isAverageNoiseSupported"
    private const val METHOD_NAME_JNINOISEBITMAP: String = "jniNoiseBitmap"

    /**
     * 是否支持降噪
     */
    private fun isAverageNoiseSupported(): Boolean {
        // A missing class or method ends in the catch branch, so unsupported devices report false
        // rather than throwing.
        return try {
            val time = System.currentTimeMillis()
            // The as? cast with the elvis operator turns a null or non-Boolean return into false.
            val result = (invokeStaticFun(
                CLASS_NAME_HWPICAVERAGENOISES,
                METHOD_NAME_ISAVERAGENOISESUPPORTED,
                arrayOf<Class<*>?>(),
                arrayOf<Any?>()
            ) as? Boolean) ?: false
            Logger.d(
                TAG,
                "isAverageNoiseSupported:" + result + ",time:%s",
                System.currentTimeMillis() - time
            )
            result
        } catch (e: Throwable) {
            Logger.e(TAG, e, "isAverageNoiseSupported error")
            false
        }
    }

    /**
     * 降噪处理，失败时返回原图
     */
    private fun jniNoiseBitmap(input: Bitmap): Bitmap {
        return try {
            val time = System.currentTimeMillis()
            // A null or non-Bitmap return falls back to input, so callers always receive a usable
            // bitmap.
            val result = invokeStaticFun(
                CLASS_NAME_HWPICAVERAGENOISES,
                METHOD_NAME_JNINOISEBITMAP,
                arrayOf<Class<*>?>(Bitmap::class.java),
                arrayOf<Any?>(input)
            ) as? Bitmap ?: input
            Logger.d(
                TAG,
                "jniNoiseBitmap:" + result + ",time:%s",
                System.currentTimeMillis() - time
            )
            result
        } catch (e: Throwable) {
            Logger.e(TAG, e, "jniNoiseBitmap error")
            input
        }
    }

    /**
     * 模糊处理，失败时返回原图
     */
    fun blur(input: Bitmap, radius: Int, downscale: Int): Bitmap {
        return try {
            val time = System.currentTimeMillis()
            // javaPrimitiveType yields int rather than Integer, so the lookup targets a (Bitmap,
            // int, int) signature; boxed types would not match it.
            val result = invokeStaticFun(
                "com.hihonor.android.widget.effect.engine.HwBlurEngine",
                "blur",
                arrayOf<Class<*>?>(
                    Bitmap::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                ),
                arrayOf<Any?>(input, radius, downscale)
            ) as? Bitmap ?: input
            Logger.d(
                TAG,
                "blur:" + result + ",time:%s",
                System.currentTimeMillis() - time
            )
            result
        } catch (e: Throwable) {
            Logger.e(TAG, e, "blur error")
            input
        }
    }

    /**
     * 将bitmap按样式模糊后写入blurBitmap
     */
    fun blurBitmap(
        context: Context?,
        bitmap: Bitmap,
        blurBitmap: Bitmap,
        blurRadius: Int
    ) {
        try {
            // The result is written into the caller-supplied blurBitmap and nothing is returned.
            // The catch logs only the exception message, without the stack trace.
            invokeDeclaredMethod(
                CLASS_NAME_BLURALGORITHM,
                null,
                METHOD_NAME_STYLEBLUR,
                arrayOf<Class<*>?>(
                    Context::class.java,
                    Bitmap::class.java,
                    Bitmap::class.java,
                    Int::class.javaPrimitiveType
                ),
                arrayOf(context, bitmap, blurBitmap, blurRadius)
            )
        } catch (e: Throwable) {
            Logger.e(TAG, "blurBitmap " + e.message)
        }
    }

    /**
     * 是否支持毛玻璃特性
     */
    fun getBlurFeatureEnabled(): Boolean {
        return try {
            val time = System.currentTimeMillis()
            // Queried on the window-manager extension class, whose name is composed from
            // DeviceUtils.vendor. A null or non-Boolean result counts as unsupported.
            val result = (invokeStaticFun(
                CLASS_NAME_WINDOW_MANAGEREX,
                METHOD_NAME_GETBLURFRATUREENABLED,
                arrayOf<Class<*>?>(),
                arrayOf<Any?>()
            ) as? Boolean) ?: false
            Logger.d(
                TAG,
                "getBlurFeatureEnabled:" + result + ",time:%s",
                System.currentTimeMillis() - time
            )
            result
        } catch (e: Throwable) {
            Logger.e(TAG, e, "getBlurFeatureEnabled error")
            false
        }
    }

    /**
     * 降噪，不支持时返回原图
     */
    fun reduceNoiseBitmap(srcBitmap: Bitmap, targetWidth: Float, targetHeight: Float): Bitmap? {
        // The resize always runs first. Its output is only used when noise reduction is supported;
        // otherwise the untouched srcBitmap is returned.
        val resultBitmap = resizeImage(srcBitmap, targetWidth, targetHeight)
        return if (isAverageNoiseSupported()) {
            jniNoiseBitmap(resultBitmap)
        } else srcBitmap
    }

    /**
     * 缩放到目标宽高，失败时返回原图
     */
    fun resizeImage(srcBitmap: Bitmap, targetWidth: Float, targetHeight: Float): Bitmap {
        val bw = srcBitmap.width
        val bh = srcBitmap.height
        val matrix = Matrix()
        // Scale factors are target divided by source per axis. For example, a 200x100 source with
        // target 100x100 gives 0.5 and 1.0, which yields a 100x100 bitmap.
        matrix.postScale(targetWidth / bw, targetHeight / bh)
        var resizemap: Bitmap = srcBitmap
        resizemap = try {
            // Passing true for the filter argument requests bilinear filtering while scaling. Any
            // throw here, such as from a zero-sized result, returns srcBitmap instead.
            Bitmap.createBitmap(resizemap, 0, 0, bw, bh, matrix, true)
        } catch (e: Throwable) {
            Logger.e(TAG, e)
            srcBitmap
        }
        return resizemap
    }

    /**
     * 毛玻璃模糊开关
     */
    fun setBlurEnabled(view: View, on: Boolean) {
        try {
            // Logs the composed class name through android.util.Log under its own tag, separately
            // from Logger.
            Log.i("initVendorEx", "CLASS_NAME_WINDOW_MANAGEREX = $CLASS_NAME_WINDOW_MANAGEREX")
            val time = System.currentTimeMillis()
            // The view is passed first and the primitive boolean type must match the target
            // signature. The return value is ignored.
            invokeStaticFun(
                CLASS_NAME_LAYOUTPARAMSEX,
                METHOD_NAME_SETBLURENABLED,
                arrayOf<Class<*>?>(View::class.java, Boolean::class.javaPrimitiveType),
                arrayOf(view, on)
            )
            Logger.d(
                TAG,
                "setBlurEnabled,time:%s",
                System.currentTimeMillis() - time
            )
        } catch (e: Throwable) {
            Logger.e(TAG, e, "setBlurEnabled error")
        }
    }

    /**
     * 调节毛玻璃模糊模式
     */
    fun setBlurMode(view: View, mode: Int) {
        try {
            val time = System.currentTimeMillis()
            // Static call on LayoutParamsEx with (View, int). The meaning of mode values is left
            // to the called method.
            invokeStaticFun(
                CLASS_NAME_LAYOUTPARAMSEX,
                METHOD_NAME_SETBLURMODE,
                arrayOf<Class<*>?>(
                    View::class.java,
                    Int::class.javaPrimitiveType
                ),
                arrayOf(view, mode)
            )
            Logger.d(
                TAG,
                "setBlurMode,time:%s",
                System.currentTimeMillis() - time
            )
        } catch (e: Throwable) {
            Logger.e(TAG, e, "setBlurMode error")
        }
    }

    /**
     * 设置毛玻璃模糊进度
     */
    fun setBlurProgress(view: View, progress: Float) {
        try {
            val time = System.currentTimeMillis()
            // Same pattern with a primitive float progress. Any failure is only logged, leaving
            // the view's blur state as it was.
            invokeStaticFun(
                CLASS_NAME_LAYOUTPARAMSEX,
                METHOD_NAME_SETBLURPROGRESS,
                arrayOf<Class<*>?>(View::class.java, Float::class.javaPrimitiveType),
                arrayOf(view, progress)
            )
            Logger.d(
                TAG,
                "setBlurProgress,time:%s",
                System.currentTimeMillis() - time
            )
        } catch (e: Throwable) {
            Logger.e(TAG, e, "setBlurProgress error")
        }
    }

    /**
     * 设置窗口布局参数的毛玻璃样式
     */
    fun setBlurStyle(
        lp: WindowManager.LayoutParams?,
        blurEffect: Int,
        whiteBlurEffect: Int
    ) {
        try {
            val time = System.currentTimeMillis()
            // Unlike the other setters, this hands lp to invokeInnerFun along with the class and
            // method name. A null lp is passed through unchanged.
            invokeInnerFun(
                CLASS_NAME_LAYOUTPARAMSEX,
                METHOD_NAME_SETBLURSTYLE,
                lp,
                arrayOf<Class<*>?>(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                ),
                arrayOf(blurEffect, whiteBlurEffect)
            )
            Logger.d(
                TAG,
                "setBlurStyle,time:%s",
                System.currentTimeMillis() - time
            )
        } catch (e: Throwable) {
            Logger.e(TAG, e, "setBlurStyle error")
        }
    }
}
