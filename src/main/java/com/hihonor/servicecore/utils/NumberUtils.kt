package com.hihonor.servicecore.utils

/** Number parsing that answers null instead of throwing on empty or malformed text. */
object NumberUtils {

    fun toIntSafely(value: String?): Int? = value?.trim()?.toIntOrNull()

    fun toLongSafely(value: String?): Long? = value?.trim()?.toLongOrNull()

    fun toDoubleSafely(value: String?): Double? = value?.trim()?.toDoubleOrNull()
}
