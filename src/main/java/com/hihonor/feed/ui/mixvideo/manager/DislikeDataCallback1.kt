/*
 * Boolean callback singleton that ignores its argument and does nothing.
 */
package com.hihonor.feed.ui.mixvideo.manager

internal object DislikeDataCallback1 : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Nothing to do.
    }
}
