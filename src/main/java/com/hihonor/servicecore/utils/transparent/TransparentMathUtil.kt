/*
 * Maps a transparency value, meant as 0..100, to blur radius, mask and overlay colors and
 * saturation, and also provides fixed ARGB colors for wallpaper variants. Each function first
 * scales the value to t = value / 100, then evaluates a linear or quadratic formula. The functions
 * share no state; `baseColorMath` also logs each result.
 */
package com.hihonor.servicecore.utils.transparent

import android.annotation.SuppressLint

import com.hihonor.servicecore.utils.Logger

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.math.roundToInt

object TransparentMathUtil {
    /**
     * 浅色默认壁紙
     */
    const val LIGHT_DEFAULT_WALLPAPER_BASE_COLOR = 0x33000000.toInt()
    const val LIGHT_DEFAULT_WALLPAPER_OVERLAY_COLOR = 0x33E5E5E5.toInt()
    const val LIGHT_DEFAULT_WALLPAPER_PRESS_COLOR = 0x4CFFFFFF.toInt()

    /**
     * 深色默认壁紙
     */
    const val DARK_DEFAULT_WALLPAPER_BASE_COLOR = 0x59000000.toInt()
    const val DARK_DEFAULT_WALLPAPER_OVERLAY_COLOR = 0x4DB5B5B5.toInt()
    const val DARK_DEFAULT_WALLPAPER_PRESS_COLOR = 0x26FFFFFF.toInt()

    /**
     * 特别暗的深色默认壁纸
     */
    const val DARK_EXTREME_DARK_WALLPAPER_BASE_COLOR = 0x59000000.toInt()
    const val DARK_EXTREME_DARK_WALLPAPER_OVERLAY_COLOR = 0x26FFFFFF.toInt()
    const val DARK_EXTREME_DARK_WALLPAPER_PRESS_COLOR = 0x26FFFFFF.toInt()

    /**
     * 特别暗的浅色默认壁纸
     */
    const val LIGHT_EXTREME_DARK_WALLPAPER_BASE_COLOR = 0x33000000.toInt()
    const val LIGHT_EXTREME_DARK_WALLPAPER_OVERLAY_COLOR = 0x26FFFFFF
    const val LIGHT_EXTREME_DARK_WALLPAPER_PRESS_COLOR = 0x4CFFFFFF.toInt()
    fun baseColorMath(
        transparentValue: Int = 75,
        maskColor: Int = 0x00ffffff
    ): Int {
        val t = transparentValue / 100.0
        // The alpha is (22 - 4t) percent of 255, truncated by `toInt`. For example, t = 0.75 gives
        // 19% of 255, which is 48.45 and becomes 48, while t = 0 gives 56 and t = 1 gives 45. The
        // clamp only takes effect for values above 550.
        val alpha = ((22 + (-4 * t)) / 100 * 255).toInt().coerceIn(0, 255)
        // Infix calls bind left to right, so this is `(alpha shl 24) or rgb`. Any alpha already
        // present in `maskColor` is dropped.
        val newMaskColor = alpha shl 24 or (maskColor and 0x00ffffff)
        Logger.d(
            "baseColorMath",
            "t: $t, alpha: $alpha, maskColor: $maskColor, newMaskColor: $newMaskColor"
        )
        return newMaskColor
    }

    fun blurRadiusMath(transparentValue: Int = 75): Int {
        val t = transparentValue / 100.0
        // 模糊半径使用二次函数拟合：5.2578t^2-17.233t+19.999
        return (t * t * 5.2578 - 17.233 * t + 19.999).roundToInt()
    }

    fun highLightStrokeMath(
        isTransparentMode: Boolean = false,
        transparentInt: Int = 75
    ): Int {
        return 6
    }

    /**
     * 按透明度计算叠加色的透明度，保留 overlayColor 的 RGB
     */
    fun overlayColorMath(
        transparentValue: Int = 75,
        overlayColor: Int = 0x00ffffff,
        isDark: Boolean
    ): Int {
        val t = transparentValue / 100.0
        // With t = 0.75, dark mode gives 29% of 255, which truncates to 73, and light mode gives
        // 19%, which truncates to 48.
        val alpha = if (isDark) {
            ((26 + (4 * t)) / 100 * 255).toInt().coerceIn(0, 255)
        } else {
            ((16 + (4 * t)) / 100 * 255).toInt().coerceIn(0, 255)
        }
        return alpha shl 24 or (overlayColor and 0x00ffffff)
    }

    /**
     * 四舍五入保留两位小数
     */
    @SuppressLint("NumberDetector")
    fun Double.roundTo2Digits(): Float {
        // BigDecimal.valueOf(Double) takes the shortest decimal form of the value, so 1.425 rounds
        // up to 1.43.
        return BigDecimal.valueOf(this).setScale(2, RoundingMode.HALF_UP).toFloat()
    }

    fun saturationMath(isDark: Boolean, transparentValue: Int = 75): Float {
        val t = transparentValue / 100.0
        // Over t = 0..1, the dark result runs from 1.35 to 1.45 and the light result from 1.4 to
        // 1.5.
        return if (isDark) {
            (1.35 + 0.1 * t).roundTo2Digits()
        } else {
            (1.4 + 0.1 * t).roundTo2Digits()
        }
    }
}
