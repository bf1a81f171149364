/*
 * Integer codes for the playback scenes: unknown, short, small and fullscreen.
 */
package com.hihonor.feed.videoplay.view

internal object PlayScene {
    const val SCENE_UNKNOWN = 0
    const val SCENE_SHORT = 1
    const val SCENE_SMALL = 2
    const val SCENE_FULLSCREEN = 3
}
