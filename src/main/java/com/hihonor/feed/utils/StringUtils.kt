/*
 * Formats count strings for display, switching to units of ten thousand (万) with at most one
 * decimal.
 */
package com.hihonor.feed.utils

import java.text.DecimalFormat

object StringUtils {
    private val formate  = DecimalFormat("#.#")

    fun getFormate():DecimalFormat{
        return formate
    }

     const val TEN_THOUSAND: Int = 10000

    /**
     * 格式化数量，达到一万时以“万”为单位
     */
    fun formateMixVideoNumber(num: String?, default: String)= num?.run {
        val doubleNumber = toDoubleOrNull() ?: 0.0
        when {
            doubleNumber == 0.0 -> default
            doubleNumber < TEN_THOUSAND -> doubleNumber.toInt().toString()
            else -> {
                val tenThousand = formate.format(doubleNumber / TEN_THOUSAND)
                "${tenThousand}万"
            }
        }
    }?:default


}
