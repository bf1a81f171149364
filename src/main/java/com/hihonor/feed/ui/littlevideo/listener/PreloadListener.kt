/*
 * Single-method interface, so a Kotlin lambda can serve as the preload callback.
 */
package com.hihonor.feed.ui.littlevideo.listener

fun interface PreloadListener {

    fun onPreload()
}
