/*
 * Holds fixed tables of seven packed colors and picks one table from a mode flag, a line type and
 * a transparency value. Each table is built once by converting the ARGB `Int` constants below with
 * `Color.pack`, which yields sRGB color longs. `getHighlightOpacityFullColors` only branches and
 * returns one of the `TS_*` arrays by reference, so every caller shares that same `LongArray` and
 * any write to it would be seen by all later callers. No other state is kept, and calls can come
 * in any order.
 */
package com.hihonor.servicecore.utils.transparent

import android.graphics.Color

object TransparentColorParamsUtils {
    /**
     * For COLOR_4 through COLOR_48, a larger suffix always means a larger `Int`. From COLOR_50 on,
     * the values are negative, so numeric order no longer follows the suffix.
     */
    private const val COLOR_4 = 184549375
    private const val COLOR_5 = 234881023
    private const val COLOR_6 = 268435455
    private const val COLOR_7 = 318767103
    private const val COLOR_8 = 352321535
    private const val COLOR_9 = 402653183
    private const val COLOR_11 = 486539263
    private const val COLOR_12 = 536870911
    private const val COLOR_13 = 570425343
    private const val COLOR_14 = 620756991
    private const val COLOR_15 = 654311423
    private const val COLOR_16 = 704643071
    private const val COLOR_17 = 738197503
    private const val COLOR_18 = 788529151
    private const val COLOR_19 = 822083583
    private const val COLOR_20 = 872415231
    private const val COLOR_21 = 922746879
    private const val COLOR_22 = 956301311
    private const val COLOR_23 = 1006632959
    private const val COLOR_24 = 1040187391
    private const val COLOR_25 = 1090519039
    private const val COLOR_26 = 1124073471
    private const val COLOR_27 = 1174405119
    private const val COLOR_28 = 1207959551
    private const val COLOR_29 = 1258291199
    private const val COLOR_30 = 1308622847
    private const val COLOR_32 = 1392508927
    private const val COLOR_34 = 1476395007
    private const val COLOR_38 = 1644167167
    private const val COLOR_40 = 1728053247
    private const val COLOR_41 = 1778384895
    private const val COLOR_42 = 1811939327
    private const val COLOR_43 = 1862270975
    private const val COLOR_44 = 1895825407
    private const val COLOR_45 = 1946157055
    private const val COLOR_47 = 2030043135
    private const val COLOR_48 = 2063597567
    private const val COLOR_50 = -2130706433
    private const val COLOR_52 = -2046820353
    private const val COLOR_54 = -1962934273
    private const val COLOR_58 = -1795162113
    private const val COLOR_60 = -1711276033
    /**
     * Every array here has the same shape: indices 0, 1, 3, 4 and 6 share one constant, index 2
     * holds the highest suffix and index 5 a middle one. For example, this array uses 5, 43 and
     * 23.
     */
    val highlightOpacityFullLightColors =
        longArrayOf(
            Color.pack(COLOR_5),
            Color.pack(COLOR_5),
            Color.pack(COLOR_43),
            Color.pack(COLOR_5),
            Color.pack(COLOR_5),
            Color.pack(COLOR_23),
            Color.pack(COLOR_5)
        )
    val highlightOpacityFullLightColors1 =
        longArrayOf(
            Color.pack(COLOR_5),
            Color.pack(COLOR_5),
            Color.pack(COLOR_41),
            Color.pack(COLOR_5),
            Color.pack(COLOR_5),
            Color.pack(COLOR_21),
            Color.pack(COLOR_5)
        )
    val highlightOpacityFullLightColors2 =
        longArrayOf(
            Color.pack(COLOR_20),
            Color.pack(COLOR_20),
            Color.pack(COLOR_60),
            Color.pack(COLOR_20),
            Color.pack(COLOR_20),
            Color.pack(COLOR_40),
            Color.pack(COLOR_20)
        )
    /**
     * Holds the same constants as `highlightOpacityFullDarkColors1` in the same order, yet the two
     * are separate array objects.
     */
    val highlightOpacityFullDarkColors =
        longArrayOf(
            Color.pack(COLOR_4),
            Color.pack(COLOR_4),
            Color.pack(COLOR_30),
            Color.pack(COLOR_4),
            Color.pack(COLOR_4),
            Color.pack(COLOR_16),
            Color.pack(COLOR_4)
        )
    val highlightOpacityFullDarkColors1 =
        longArrayOf(
            Color.pack(COLOR_4),
            Color.pack(COLOR_4),
            Color.pack(COLOR_30),
            Color.pack(COLOR_4),
            Color.pack(COLOR_4),
            Color.pack(COLOR_16),
            Color.pack(COLOR_4)
        )
    /**
     * Like `highlightOpacityFullLightColors2`, this variant uses much higher suffixes in every
     * slot than the first two arrays of its group (15/52/32 against 4/30/16).
     */
    val highlightOpacityFullDarkColors2 =
        longArrayOf(
            Color.pack(COLOR_15),
            Color.pack(COLOR_15),
            Color.pack(COLOR_52),
            Color.pack(COLOR_15),
            Color.pack(COLOR_15),
            Color.pack(COLOR_32),
            Color.pack(COLOR_15)
        )
    val TS_DARK_LINE_0_POS_DEF =
        longArrayOf(
            Color.pack(COLOR_5),
            Color.pack(COLOR_5),
            Color.pack(COLOR_18),
            Color.pack(COLOR_5),
            Color.pack(COLOR_5),
            Color.pack(COLOR_13),
            Color.pack(COLOR_5)
        )
    val TS_DARK_LINE_0_POS_MAX =
        longArrayOf(
            Color.pack(COLOR_4),
            Color.pack(COLOR_4),
            Color.pack(COLOR_16),
            Color.pack(COLOR_4),
            Color.pack(COLOR_4),
            Color.pack(COLOR_11),
            Color.pack(COLOR_4)
        )
    val TS_DARK_LINE_0_POS_MIN =
        longArrayOf(
            Color.pack(COLOR_6),
            Color.pack(COLOR_6),
            Color.pack(COLOR_20),
            Color.pack(COLOR_6),
            Color.pack(COLOR_6),
            Color.pack(COLOR_15),
            Color.pack(COLOR_6)
        )
    val TS_DARK_LINE_1_POS_DEF =
        longArrayOf(
            Color.pack(COLOR_5),
            Color.pack(COLOR_5),
            Color.pack(COLOR_16),
            Color.pack(COLOR_5),
            Color.pack(COLOR_5),
            Color.pack(COLOR_11),
            Color.pack(COLOR_5)
        )
    val TS_DARK_LINE_1_POS_MAX =
        longArrayOf(
            Color.pack(COLOR_4),
            Color.pack(COLOR_4),
            Color.pack(COLOR_14),
            Color.pack(COLOR_4),
            Color.pack(COLOR_4),
            Color.pack(COLOR_9),
            Color.pack(COLOR_4)
        )
    val TS_DARK_LINE_1_POS_MIN =
        longArrayOf(
            Color.pack(COLOR_6),
            Color.pack(COLOR_6),
            Color.pack(COLOR_18),
            Color.pack(COLOR_6),
            Color.pack(COLOR_6),
            Color.pack(COLOR_13),
            Color.pack(COLOR_6)
        )
    val TS_DARK_LINE_2_POS_DEF =
        longArrayOf(
            Color.pack(COLOR_7),
            Color.pack(COLOR_7),
            Color.pack(COLOR_22),
            Color.pack(COLOR_7),
            Color.pack(COLOR_7),
            Color.pack(COLOR_17),
            Color.pack(COLOR_7)
        )
    val TS_DARK_LINE_2_POS_MAX =
        longArrayOf(
            Color.pack(COLOR_6),
            Color.pack(COLOR_6),
            Color.pack(COLOR_20),
            Color.pack(COLOR_6),
            Color.pack(COLOR_6),
            Color.pack(COLOR_15),
            Color.pack(COLOR_6)
        )
    val TS_DARK_LINE_2_POS_MIN =
        longArrayOf(
            Color.pack(COLOR_8),
            Color.pack(COLOR_8),
            Color.pack(COLOR_24),
            Color.pack(COLOR_8),
            Color.pack(COLOR_8),
            Color.pack(COLOR_19),
            Color.pack(COLOR_8)
        )
    /**
     * In light mode the MIN/MAX arrays are declared before DEF in a different order than in dark
     * mode. Only the names decide which one the selector returns, not the order of declaration.
     */
    val TS_LIGHT_LINE_0_POS_DEF =
        longArrayOf(
            Color.pack(COLOR_5),
            Color.pack(COLOR_5),
            Color.pack(COLOR_20),
            Color.pack(COLOR_5),
            Color.pack(COLOR_5),
            Color.pack(COLOR_15),
            Color.pack(COLOR_5)
        )
    val TS_LIGHT_LINE_0_POS_MIN =
        longArrayOf(
            Color.pack(COLOR_6),
            Color.pack(COLOR_6),
            Color.pack(COLOR_22),
            Color.pack(COLOR_6),
            Color.pack(COLOR_6),
            Color.pack(COLOR_17),
            Color.pack(COLOR_6)
        )
    val TS_LIGHT_LINE_0_POS_MAX =
        longArrayOf(
            Color.pack(COLOR_4),
            Color.pack(COLOR_4),
            Color.pack(COLOR_18),
            Color.pack(COLOR_4),
            Color.pack(COLOR_4),
            Color.pack(COLOR_13),
            Color.pack(COLOR_4)
        )
    val TS_LIGHT_LINE_1_POS_DEF =
        longArrayOf(
            Color.pack(COLOR_5),
            Color.pack(COLOR_5),
            Color.pack(COLOR_16),
            Color.pack(COLOR_5),
            Color.pack(COLOR_5),
            Color.pack(COLOR_11),
            Color.pack(COLOR_5)
        )
    val TS_LIGHT_LINE_1_POS_MIN =
        longArrayOf(
            Color.pack(COLOR_6),
            Color.pack(COLOR_6),
            Color.pack(COLOR_18),
            Color.pack(COLOR_6),
            Color.pack(COLOR_6),
            Color.pack(COLOR_13),
            Color.pack(COLOR_6)
        )
    val TS_LIGHT_LINE_1_POS_MAX =
        longArrayOf(
            Color.pack(COLOR_4),
            Color.pack(COLOR_4),
            Color.pack(COLOR_14),
            Color.pack(COLOR_4),
            Color.pack(COLOR_4),
            Color.pack(COLOR_9),
            Color.pack(COLOR_4)
        )
    val TS_LIGHT_LINE_2_POS_DEF =
        longArrayOf(
            Color.pack(COLOR_14),
            Color.pack(COLOR_14),
            Color.pack(COLOR_29),
            Color.pack(COLOR_14),
            Color.pack(COLOR_14),
            Color.pack(COLOR_24),
            Color.pack(COLOR_14)
        )
    val TS_LIGHT_LINE_2_POS_MIN =
        longArrayOf(
            Color.pack(COLOR_16),
            Color.pack(COLOR_16),
            Color.pack(COLOR_32),
            Color.pack(COLOR_16),
            Color.pack(COLOR_16),
            Color.pack(COLOR_27),
            Color.pack(COLOR_16)
        )
    val TS_LIGHT_LINE_2_POS_MAX =
        longArrayOf(
            Color.pack(COLOR_12),
            Color.pack(COLOR_12),
            Color.pack(COLOR_26),
            Color.pack(COLOR_12),
            Color.pack(COLOR_12),
            Color.pack(COLOR_21),
            Color.pack(COLOR_12)
        )

    /**
     * 按深浅色模式、线条类型（6、7 或其他）和透明度（0 取最小值，100 取最大值，其余取默认值）选择颜色参数
     */
    fun getHighlightOpacityFullColors(
        type: Int = 0,
        isDarkMode: Boolean = false,
        transparentValue: Int = 75
    ): LongArray {
        // The match is on exact equality, so values do not blend between tables. For example, 1
        // and 99 both give the DEF table, and so do values outside 0..100 such as -5 or 150. With
        // the defaults (0, false, 75) the result is `TS_LIGHT_LINE_0_POS_DEF`.
        return when (transparentValue) {
            0 -> {
                if (isDarkMode) {
                    when (type) {
                        // The type numbers map to the line names in reverse: 6 selects LINE_2 and
                        // 7 selects LINE_1. Every other type, including 0 and negative numbers,
                        // falls back to LINE_0.
                        6 -> TS_DARK_LINE_2_POS_MIN
                        7 -> TS_DARK_LINE_1_POS_MIN
                        else -> TS_DARK_LINE_0_POS_MIN
                    }
                } else {
                    when (type) {
                        6 -> TS_LIGHT_LINE_2_POS_MIN
                        7 -> TS_LIGHT_LINE_1_POS_MIN
                        else -> TS_LIGHT_LINE_0_POS_MIN
                    }
                }
            }
            // For example, the call (type = 7, isDarkMode = true, transparentValue = 100) returns
            // `TS_DARK_LINE_1_POS_MAX`.
            100 -> {
                if (isDarkMode) {
                    when (type) {
                        6 -> TS_DARK_LINE_2_POS_MAX
                        7 -> TS_DARK_LINE_1_POS_MAX
                        else -> TS_DARK_LINE_0_POS_MAX
                    }
                } else {
                    when (type) {
                        6 -> TS_LIGHT_LINE_2_POS_MAX
                        7 -> TS_LIGHT_LINE_1_POS_MAX
                        else -> TS_LIGHT_LINE_0_POS_MAX
                    }
                }
            }
            else -> {
                // This branch is shared by 75 and by every value that is neither 0 nor 100.
                if (isDarkMode) {
                    when (type) {
                        6 -> TS_DARK_LINE_2_POS_DEF
                        7 -> TS_DARK_LINE_1_POS_DEF
                        else -> TS_DARK_LINE_0_POS_DEF
                    }
                } else {
                    when (type) {
                        6 -> TS_LIGHT_LINE_2_POS_DEF
                        7 -> TS_LIGHT_LINE_1_POS_DEF
                        else -> TS_LIGHT_LINE_0_POS_DEF
                    }
                }
            }
        }
    }
}
