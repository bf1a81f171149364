/*
 * Waits 300 ms inside an IO-dispatcher context, then, back on the caller's context, stores the
 * given state in the item's coverState.
 */
package com.hihonor.feed.ui.littlevideo.activity

import com.hihonor.feed.data.bean.LittleVideoData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class HideCoverAction(private val item: LittleVideoData, private val state: Int) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            delay(300)
        }
        item.coverState = state
    }
}
