/*
 * Looks up two static methods of a BitmapEx class once in init, then calls them for each bitmap.
 * init must run first: until it succeeds the Method fields stay null, the safe-call invoke yields
 * null, and both lookups return -1. They also return -1 on any reflection exception.
 * analyzeVisualEffectStyle reports the ordinal of the enum the method returns, while
 * getDarkenColor passes an Int result straight through.
 */
package com.hihonor.servicecore.utils.transparent

import android.annotation.SuppressLint
import android.graphics.Bitmap
import com.hihonor.servicecore.utils.Logger
import java.lang.reflect.Method

object BitmapVisualEffectUtil {
    const val TAG = "BitmapVisualEffectUtil"

    private const val BITMAP_EX_CLASS_NAME = "com.hihonor.android.graphics.BitmapEx"

    private const val BITMAP_EX_METHOD_NAME = "analyzeVisualEffectStyle"

    private const val DARK_COLOR_METHOD_NAME = "getDarkenColor"

    private var getDarkenColor: Method? = null

    private var bitmapExClass: Class<*>? = null

    private var analyzeVisualEffectStyle: Method? = null

    /**
     * Both lookups share one try, so if the first getMethod throws, getDarkenColor stays
     * unresolved as well.
     */
    fun init() {
        try {
            bitmapExClass = Class.forName(BITMAP_EX_CLASS_NAME)
            analyzeVisualEffectStyle = bitmapExClass?.getMethod(BITMAP_EX_METHOD_NAME, Bitmap::class.java)
            getDarkenColor = bitmapExClass?.getMethod(DARK_COLOR_METHOD_NAME, Bitmap::class.java)
        } catch (e: Exception) {
            Logger.e(TAG, "init error: ${e.message}")
        }
    }

    /**
     * 根据背景bitmap分析渲染样式
     */
    @SuppressLint("SuspiciousIndentation")
    fun analyzeVisualEffectStyle(bitmap: Bitmap): Int {
            try {
                    // The receiver is null because the target is a static method.
                    val result = analyzeVisualEffectStyle?.invoke(null, bitmap)
                if (result is Enum<*>) {
                    // For example, an enum result that is the third constant yields 2; -1 can
                    // never be an ordinal, so it marks failure.
                    val ordinal = result.ordinal
                    Logger.d(TAG, "analyzeVisualEffectStyle success: $ordinal")
                    return ordinal
                }
            } catch (e: Exception) {
                Logger.e(TAG, "analyzeVisualEffectStyle error: ${e.message}")
            }
       return -1
    }
    
    /**
     * 获取加深后的颜色
     */
    fun getDarkenColor(bitmap: Bitmap): Int {
        return try {
            // Any non-Int result, including null when init has not resolved the method, maps to
            // -1.
            val darkenColor = getDarkenColor?.invoke(null, bitmap)
            if (darkenColor is Int) {
                darkenColor
            } else {
                -1
            }
        } catch (e: Exception) {
            Logger.e(TAG, "getDarkenColor error: ${e.message}")
            -1
        }
    }

}
