/*
 * Wraps a value together with its position in a list.
 */
package com.hihonor.search.widget.exposure.model

import androidx.annotation.Keep

@Keep
data class InExposureData<T>(
    val data: T,
    val position: Int,
) {
    // 只按数据判断相等，不比较位置
    override fun equals(other: Any?): Boolean {
        return other is InExposureData<*> && data == other.data
    }

    override fun hashCode(): Int {
        // Hashes only data, which keeps hashing consistent with equals; null data gives 0.
        return data?.hashCode() ?: 0
    }
}
