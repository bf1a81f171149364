package com.hihonor.servicecore.utils

import java.text.SimpleDateFormat
import java.util.Date

/**
 * 扩展方法 安全的parse
 *
 * @param str String
 * @return Date?
 */
fun SimpleDateFormat.parseSafely(str: String): Date? {
    // Both unparsable and malformed input give null rather than throwing.
    return try {
        parse(str)
    } catch (e: Exception) {
        Logger.e("DateUtils parseSafely error!$e")
        null
    }
}
