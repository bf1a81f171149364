/*
 * Suspends the calling coroutine for 600 milliseconds without blocking its thread.
 */
package com.hihonor.feed.ui.viewmodel

import kotlinx.coroutines.delay

internal suspend fun delayShowLoading600() {
    delay(600)
}
