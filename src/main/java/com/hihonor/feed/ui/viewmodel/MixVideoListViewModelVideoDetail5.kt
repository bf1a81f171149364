/*
 * Suspends the calling coroutine for 50 milliseconds without blocking its thread.
 */
package com.hihonor.feed.ui.viewmodel

import kotlinx.coroutines.delay

internal suspend fun videoDetail50() {
    delay(50)
}
