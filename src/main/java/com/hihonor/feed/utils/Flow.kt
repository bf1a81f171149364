package com.hihonor.feed.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.takeWhile

/**
 * Returns the first element matching the given [predicate], or `null` if no such element was found.
 */
suspend fun <T> Flow<T>.firstOrNull(predicate: suspend (T) -> Boolean): T? {
    var result: T? = null
    // Returning false on the first match stops collection, so later elements are never produced. A
    // null result means either no match or a matching null element.
    takeWhile {
        if (predicate(it)) {
            result = it
            false
        } else {
            true
        }
    }.collect()
    return result
}
