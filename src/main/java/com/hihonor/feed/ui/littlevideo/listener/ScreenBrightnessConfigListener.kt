/*
 * Paired callbacks asking the host to add or to clear screen flags.
 */
package com.hihonor.feed.ui.littlevideo.listener

interface ScreenBrightnessConfigListener {

    fun onScreenAddFlags()

    fun onScreenClearFlags()
}
