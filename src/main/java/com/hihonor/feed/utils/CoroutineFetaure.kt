/*
 * Returns the first flow element that satisfies a predicate, stopping collection early by throwing
 * from a private collector. An empty flow, or one with no match, yields null.
 */
package com.hihonor.feed.utils

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

private suspend inline fun <T> Flow<T>.collectWhile(
    crossinline predicate: suspend (T) -> Boolean
) {
    val collector = object : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Throwing stops the upstream collect at the first false predicate, and passing this
            // collector lets the catch block check that the abort came from this collector.
            if (!predicate(value)) throw AbortFlowException(this)
        }
    }
    try {
        collect(collector)
    } catch (e: AbortFlowException) {
        e.checkOwnership(collector)
        // the coroutine may have been cancelled before the abort was thrown
        coroutineContext.ensureActive()
    }
}

suspend fun <T> Flow<T>.firstOrNull(
    predicate: suspend (T) -> Boolean
): T? {
    var result: T? = null
    collectWhile {
        if (predicate(it)) {
            result = it
            false
        } else {
            true
        }
    }
    return result
}
