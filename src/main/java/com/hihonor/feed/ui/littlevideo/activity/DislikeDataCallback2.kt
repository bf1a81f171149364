/*
 * Ignores the Boolean it receives, so invoking it has no effect.
 */
package com.hihonor.feed.ui.littlevideo.activity

object DislikeDataCallback2 : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
