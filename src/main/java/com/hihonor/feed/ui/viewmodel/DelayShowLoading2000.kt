/*
 * Suspends the calling coroutine for 2000 milliseconds without blocking its thread.
 */
package com.hihonor.feed.ui.viewmodel

import kotlinx.coroutines.delay

internal suspend fun delayShowLoading2000() {
    delay(2000)
}
