/*
 * Turns a read or watch count into a short localized label. Chinese uses a ten-thousand unit above
 * 9999, and other languages use thousand and million units. Fractions are truncated to one
 * decimal, not rounded.
 */
package com.hihonor.feed.utils

import android.content.res.Resources
import com.hihonor.feed.R
import com.hihonor.servicecore.utils.getLanguage

object NumberFormatUtils {
    private const val LANGUAGE_ZH = "zh"
    const val THOUSAND = 1000
    const val WAN = 10000
    const val MILLION = 1000000

    private fun formatBigNumOther(resources: Resources, num: Int): String {
        return when {
            num < THOUSAND -> resources.getQuantityString(
                R.plurals.read_or_watch_count,
                num,
                num
            )
            // Integer division truncates: 12345 gives "12.3", and 999999 gives "999.9" rather than
            // rounding up to a million.
            num < MILLION -> resources.getString(
                R.string.read_or_watch_count_unit_thousand,
                StringBuilder().append("${num / THOUSAND}.${num % THOUSAND / (THOUSAND / 10)}")
            )
            else -> resources.getString(
                R.string.read_or_watch_count_unit_million,
                StringBuilder().append("${num / MILLION}.${num % MILLION / (MILLION / 10)}")
            )
        }
    }

    private fun formatBigNumZH(resources: Resources, num: Int): String {
        return when {
            // 123456 becomes 12 and 3456 / 1000 = 3, giving "12.3".
            num < WAN -> resources.getQuantityString(R.plurals.read_or_watch_count, num, num)
            else -> resources.getString(
                R.string.read_or_watch_count_unit_wan,
                StringBuilder().append("${num / WAN}.${num % WAN / (WAN / 10)}")
            )
        }
    }

    fun formatBigNum(resources: Resources, num: Int): String {
        // Only an exact "zh" language code selects the Chinese grouping.
        return if (LANGUAGE_ZH == getLanguage()) {
            formatBigNumZH(resources, num)
        } else {
            formatBigNumOther(resources, num)
        }
    }

}
