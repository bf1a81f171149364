/*
 * Display mode values 0 to 4, the set the DisplayMode annotation accepts.
 */
package com.hihonor.feed.videoplay.view

object DisplayModeHelper {
    const val DISPLAY_MODE_DEFAULT = 0
    const val DISPLAY_MODE_ASPECT_FILL_X = 1
    const val DISPLAY_MODE_ASPECT_FILL_Y = 2
    const val DISPLAY_MODE_ASPECT_FIT = 3
    const val DISPLAY_MODE_ASPECT_FILL = 4
}
